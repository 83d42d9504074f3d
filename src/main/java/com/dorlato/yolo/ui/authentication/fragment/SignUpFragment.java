/*
 * Drives a sign-up form that either registers a new email user or completes a Google or Facebook
 * account, then hands the result to the presenter's doLogin. Social data arrives in one of two
 * ways: through fragment arguments read in bindData, or through the updateGoogleData and
 * updateFaceBookData view callbacks. Each path fills the name and email, locks the email field,
 * hides both password fields and stores a partial User in socialUser. A social profile picture is
 * fetched with Glide, written as a PNG to external storage, and its local path is put into
 * socialUser; on newer platforms a storage permission request comes first and the save is retried
 * after the grant. On submit, validated checks the fields in a fixed order, and a non-null
 * socialUser is what turns the password checks off.
 */
package com.dorlato.yolo.ui.authentication.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlato.yolo.R;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.User;
import com.dorlato.yolo.ui.authentication.presenter.AuthenticationPresenter;
import com.dorlato.yolo.ui.authentication.view.AuthenticationView;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.utils.FaceBookUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SignUpFragment extends BaseFragment<AuthenticationPresenter, AuthenticationView> implements AuthenticationView {
    /**
     * Request code that onActivityResult looks for before treating the returned intent as a Google
     * sign-in result.
     */
    private static final int RC_SIGN_IN = 9;
    /**
     * Request code sent with the write-storage permission request in checkStoragePermissions.
     */
    private static final int STORAGE_PERMISSION = 3;
    /**
     * Last picture URL passed to saveImage, kept so onRequestPermissionsResult can rerun the save
     * after the permission is granted; it is stored even when null or empty.
     */
    String imageUrl = "";
    @BindView(R.id.imageViewBack)
    AppCompatImageView imageViewBack;
    @BindView(R.id.appCompatTextView)
    AppCompatTextView appCompatTextView;
    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;
    @BindView(R.id.editTextUserName)
    TextInputEditText editTextUserName;
    @BindView(R.id.textInputUserName)
    TextInputLayout textInputUserName;
    @BindView(R.id.editTextEmail)
    TextInputEditText editTextEmail;
    @BindView(R.id.textInputEmail)
    TextInputLayout textInputEmail;
    @BindView(R.id.editTextCode)
    TextInputEditText editTextCode;
    @BindView(R.id.textInputCode)
    TextInputLayout textInputCode;
    @BindView(R.id.editTextPhone)
    TextInputEditText editTextPhone;
    @BindView(R.id.textInputPhone)
    TextInputLayout textInputPhone;
    @BindView(R.id.editTextPassword)
    TextInputEditText editTextPassword;
    @BindView(R.id.textInputPassword)
    TextInputLayout textInputPassword;
    @BindView(R.id.editTextConfirmPassword)
    TextInputEditText editTextConfirmPassword;
    @BindView(R.id.textInputConfirmPassword)
    TextInputLayout textInputConfirmPassword;
    @BindView(R.id.radioButtonMale)
    AppCompatRadioButton radioButtonMale;
    @BindView(R.id.radioButtonFemale)
    AppCompatRadioButton radioButtonFemale;
    @BindView(R.id.linearGender)
    LinearLayout linearGender;
    @BindView(R.id.buttonSignUp)
    AppCompatButton buttonSignUp;
    /**
     * Partial user from a Google, Facebook or email attempt; null means a plain email sign-up that
     * has not been submitted yet, and a non-null value during validation makes validated skip the
     * password checks.
     */
    User socialUser;

    @Override
    protected int createLayout() {
        return R.layout.signup_fragment;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected AuthenticationView createView() {
        // The fragment acts as its own AuthenticationView, so presenter callbacks such as
        // updateGoogleData and updateFaceBookData come back to this class.
        return this;
    }

    @OnClick(R.id.imageViewBack)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    @Override
    protected void bindData() {
        // Both arguments hold JSON: "fb_user" decodes to FBUserData and "google_user" decodes to a
        // User. If both are present, the Google one runs second and replaces socialUser.
        if (getArguments() != null && getArguments().containsKey("fb_user")) {
            updateFaceBookData(new Gson().fromJson(
                    getArguments().getString("fb_user", "{}")
                    , FaceBookUtils.FBUserData.class));
        }
        if (getArguments() != null && getArguments().containsKey("google_user")) {
            updateGoogleData(new Gson().fromJson(
                    getArguments().getString("google_user", "{}")
                    , User.class));
        }

    }

    @OnClick(R.id.viewCode)
    public void onClickCode() {
        // Keeps only the text that ends one character before the hyphen, so a choice like "+91 -
        // India" (hyphen at index 4) becomes substring(0, 3), which is "+91". The chosen text must
        // contain a hyphen at index 1 or later.
        presenter.openCodelisting(getActivity(), s -> editTextCode.setText(s.substring(0, s.indexOf("-") - 1)));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in request is handled here; other request codes go no further than
        // the superclass.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; in that case the
            // loader is hidden and nothing is sent to the presenter.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            presenter.doGoogleLogin(account);
        } catch (ApiException e) {
            hideLoader();
        }
    }

    @Override
    public void updateGoogleData(GoogleSignInAccount account) {
        // Login type "G" together with the account id and email forms the social user. The
        // password fields are hidden because validated skips them while socialUser is set.
        socialUser = new User.UserBuilder().setSocial_id(account.getId()).setLogin_type("G").setEmail(account.getEmail()).build();
        editTextUserName.setText(account.getDisplayName());
        editTextEmail.setText(account.getEmail());
        editTextEmail.setEnabled(false);
        textInputPassword.setVisibility(View.GONE);
        textInputConfirmPassword.setVisibility(View.GONE);
        if (account.getPhotoUrl() != null)
            saveImage(account.getPhotoUrl().toString());
    }

    /**
     * Fills the form from a User passed in arguments. saveImage reads the remote picture URL first
     * and the field is cleared afterwards, so socialUser carries a profile image only once the
     * save callback sets the local file path.
     */
    private void updateGoogleData(User socialUser) {
        this.socialUser = socialUser;
        editTextUserName.setText(socialUser.getUser_name());
        editTextEmail.setText(socialUser.getEmail());
        editTextEmail.setEnabled(false);
        textInputPassword.setVisibility(View.GONE);
        textInputConfirmPassword.setVisibility(View.GONE);
        saveImage(this.socialUser.getProfile_image());
        this.socialUser.setProfile_image(null);
    }

    /**
     * Returns early for a null or empty URL. On API 23 and up, if checkStoragePermissions has to
     * ask for the permission, no load starts and the stored imageUrl is retried after the grant.
     * Otherwise the loader is shown and Glide loads the image into the target below.
     */
    private void saveImage(final String imgUrl) {
        imageUrl = imgUrl;
        if (imgUrl == null)
            return;
        if (imgUrl.isEmpty())
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkStoragePermissions()) {
            return;
        }
        showLoader();
        SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                hideLoader();
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The PNG is written inside Single.create with no scheduler set, so the write runs
                // on the thread that delivered the resource; on success the Single emits the
                // file's absolute path.
                Single.<String>create(emitter -> {
                    FileOutputStream out = null;
                    try {
                        // Files go to the external storage root, then the app name, then "png",
                        // and the folder is created on first use. The file name adds the current
                        // time in milliseconds narrowed to an int.
                        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + "/png";
                        File myDir = new File(root);
                        if (!myDir.exists())
                            myDir.mkdirs();
                        long tsLong = System.currentTimeMillis();
                        String name = "pngEntity" + (int) tsLong + ".png";
                        File file = new File(myDir, name);
                        out = new FileOutputStream(file);
                        // The cast expects Glide to deliver a BitmapDrawable; any exception in
                        // this block is only printed.
                        Bitmap icon = ((BitmapDrawable) resource).getBitmap();
                        icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                        emitter.onSuccess(file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed whether or not compression succeeded.
                        try {
                            if (out != null)
                                out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoader();
                        // Puts the local file path into the social user, so the path is part of
                        // the user later passed to doLogin.
                        socialUser.setProfile_image(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });

            }
        };
        Glide.with(getActivity())
                .load(imgUrl)
                .into(target);
    }

    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is not yet granted and a request was just started,
     * and false when the permission is already held. saveImage treats true as a reason to stop and
     * wait.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean checkStoragePermissions() {
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            String[] PERMISSIONS_STORAGE = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            requestPermissions(
                    PERMISSIONS_STORAGE,
                    STORAGE_PERMISSION
            );
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant reruns saveImage with the URL stored before the request; a refusal leaves the
        // picture unsaved.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage(imageUrl);
        }
    }

    @OnClick(R.id.buttonSignUp)
    public void onClickSignUP() {
        // An email user kept from a refused attempt is dropped, so the password checks run again.
        if (socialUser != null && socialUser.getLogin_type().equalsIgnoreCase("s")) socialUser = null;
        if (validated()) {
            // A social user keeps its id, login type, email and picture and receives only the
            // editable name, gender, country code and phone. Otherwise a fresh email user is built
            // with login type "S" and the typed password. Gender is "M" when the male button is
            // checked and "F" in every other case.
            if (socialUser == null || socialUser.getLogin_type().equalsIgnoreCase("s")) {
                socialUser = new User.UserBuilder().setUser_name(editTextUserName.getText().toString())
                        .setEmail(editTextEmail.getText().toString())
                        .setCountry_code(editTextCode.getText().toString())
                        .setPhone_number(editTextPhone.getText().toString())
                        .setPassword(editTextPassword.getText().toString())
                        .setGender(radioButtonMale.isChecked() ? "M" : "F")
                        .setLogin_type("S")
                        .build();

            } else {
                socialUser.setUser_name(editTextUserName.getText().toString());
                socialUser.setGender(radioButtonMale.isChecked() ? "M" : "F");
                socialUser.setCountry_code(editTextCode.getText().toString());
                socialUser.setPhone_number(editTextPhone.getText().toString());
            }
            presenter.doLogin(socialUser);
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so at most one field shows an
     * error after a submit.
     */
    private boolean validated() {
        cleanError();
        if (editTextUserName.getText().toString().trim().isEmpty()) {
            setTextInputError(textInputUserName, getString(R.string.blank_name));
            return false;
        }
        // Names must be 3 to 25 letters, digits, underscores or hyphens: "ab" and "john doe" fail,
        // and "john_doe" passes.
        if (!editTextUserName.getText().toString().matches("^[A-Za-z0-9_-]{3,25}$")) {
            setTextInputError(textInputUserName, getString(R.string.valid_name));
            return false;
        }
        if (editTextEmail.getText().toString().trim().isEmpty()) {
            setTextInputError(textInputEmail, getString(R.string.blank_email));
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(editTextEmail.getText().toString()).matches()) {
            setTextInputError(textInputEmail, getString(R.string.valid_email));
            return false;

        }
        // An empty phone passes, while a non-empty one needs at least six characters, so "12345"
        // fails.
        if (!editTextPhone.getText().toString().isEmpty() & editTextPhone.getText().toString().length() < 6) {
            setTextInputError(textInputPhone, getString(R.string.valid_phone));
            return false;
        }
        // The four password checks apply only while socialUser is null, which is the email sign-up
        // case.
        if (editTextPassword.getText().toString().isEmpty() & socialUser == null) {
            setTextInputError(textInputPassword, getString(R.string.blank_password));
            return false;
        }
        if (editTextPassword.getText().toString().length() < 6 & socialUser == null) {
            setTextInputError(textInputPassword, getString(R.string.valid_password));
            return false;
        }
        if (editTextConfirmPassword.getText().toString().isEmpty() & socialUser == null) {
            setTextInputError(textInputConfirmPassword, getString(R.string.blank_cpassword));
            return false;
        }
        if (!editTextPassword.getText().toString().equals(editTextConfirmPassword.getText().toString()) & socialUser == null) {
            setTextInputError(textInputConfirmPassword, getString(R.string.password_mismatch));
            return false;
        }
        return true;
    }

    /**
     * Clears every field's error first, so an error from an earlier attempt does not stay on a
     * field that now passes.
     */
    private void cleanError() {
        textInputUserName.setErrorEnabled(false);
        textInputEmail.setErrorEnabled(false);
        textInputCode.setErrorEnabled(false);
        textInputPhone.setErrorEnabled(false);
        textInputPassword.setErrorEnabled(false);
        textInputConfirmPassword.setErrorEnabled(false);
    }

    @Override
    public void updateFaceBookData(FaceBookUtils.FBUserData userData) {
        // Sets up the form the same way as the Google path but with login type "F". The picture
        // URL goes straight to saveImage, which ignores null or empty values.
        socialUser = new User.UserBuilder().setSocial_id(userData.getId()).setLogin_type("F").setEmail(userData.getEmail()).build();
        editTextUserName.setText(userData.getName());
        editTextEmail.setText(userData.getEmail());
        editTextEmail.setEnabled(false);
        textInputPassword.setVisibility(View.GONE);
        textInputConfirmPassword.setVisibility(View.GONE);
        saveImage(userData.getPictureUrl());
    }
}

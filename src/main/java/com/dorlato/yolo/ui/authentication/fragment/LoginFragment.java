/*
 * Drives the login screen. Email and password are checked locally and then handed to
 * AuthenticationPresenter, while the Google and Facebook buttons start social sign-in. The Google
 * path runs through the hosting AuthenticationActivity's sign-in client: it signs out, launches
 * the sign-in intent with RC_SIGN_IN, gets the result in onActivityResult and passes the account
 * to the presenter. A loader is shown when the Google path starts and hidden when sign-out fails
 * or a result arrives. The AuthenticationView callbacks at the end pass Facebook or Google profile
 * data to the presenter to open sign-up.
 */
package com.dorlato.yolo.ui.authentication.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.activity.AuthenticationActivity;
import com.dorlato.yolo.ui.authentication.dialog.ForgotPasswordDialog;
import com.dorlato.yolo.ui.authentication.presenter.AuthenticationPresenter;
import com.dorlato.yolo.ui.authentication.view.AuthenticationView;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.utils.FaceBookUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LoginFragment extends BaseFragment<AuthenticationPresenter, AuthenticationView> implements AuthenticationView {
    @BindView(R.id.appCompatImageView)
    AppCompatImageView appCompatImageView;
    @BindView(R.id.editTextEmail)
    TextInputEditText editTextEmail;
    @BindView(R.id.textInputEmail)
    TextInputLayout textInputEmail;
    @BindView(R.id.editTextPassword)
    TextInputEditText editTextPassword;
    @BindView(R.id.textInputPassword)
    TextInputLayout textInputPassword;
    @BindView(R.id.buttonLogin)
    AppCompatButton buttonLogin;
    @BindView(R.id.viewCenterHorizontal)
    View viewCenterHorizontal;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.textViewOr)
    AppCompatTextView textViewOr;
    @BindView(R.id.buttonGoogle)
    AppCompatButton buttonGoogle;
    @BindView(R.id.buttonFaceBook)
    AppCompatButton buttonFaceBook;

    /**
     * Request code that links the intent launched from onclickSocialeLogin to the check in
     * onActivityResult, so both places must use this same constant.
     */
    private static final int RC_SIGN_IN = 9;


    /**
     * Both the sign-up link and the new-here text open the same screen through the presenter.
     */
    @OnClick({R.id.textViewSignUp, R.id.textViewNewHere})
    public void openSignUp(){
        presenter.openSignUpFragment();
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int createLayout() {
        return R.layout.login_fragment;
    }

    @Override
    protected AuthenticationView createView() {
        return this;
    }

    @Override
    protected void bindData() {

    }

    @OnClick(R.id.buttonLogin)
    public void omClickLogin() {
        // The fields reach the presenter only after validate passes, and the text is sent as
        // typed, without trimming.
        if (validate()) {
            presenter.doUserLogin(editTextEmail.getText().toString(), editTextPassword.getText().toString());
        }
    }


    @OnClick({R.id.buttonGoogle,R.id.buttonFaceBook})
    public void onclickSocialeLogin(View view) {
        switch (view.getId()){
            case R.id.buttonFaceBook:
                presenter.doFaceBookLogIn();
                break;
            case R.id.buttonGoogle:
                showLoader();
                // Kept in a local because inside the anonymous listener "this" means the listener,
                // not the fragment.
                LoginFragment fragment = this;
                ((AuthenticationActivity)getActivity()).getmGoogleSignInClient().signOut().addOnCompleteListener(getActivity(),
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                               if(task.isSuccessful()){
                                   // The unqualified startActivityForResult resolves to the
                                   // fragment's own method, so the result comes back to this
                                   // fragment's onActivityResult.
                                   startActivityForResult(((AuthenticationActivity)fragment.getActivity()).getmGoogleSignInClient().getSignInIntent(), RC_SIGN_IN);
                               }
                               else {
                                   // No intent was launched, so nothing else would hide the loader
                                   // shown above.
                                   fragment.hideLoader();
                               }
                            }
                        });
                break;
        }
    }

    /**
     * Checks stop at the first failure, so at most one field shows an error. With both fields
     * empty, only the email error appears.
     */
    private boolean validate() {
        clearError();
        if (editTextEmail.getText().toString().isEmpty()) {
            setTextInputError(textInputEmail, getString(R.string.blank_email_user_name));
            return false;
        } else if (editTextPassword.getText().toString().isEmpty()) {
            setTextInputError(textInputPassword, getString(R.string.blank_password));
            return false;
        }
        return true;
    }

    @OnClick(R.id.textViewForgotPassword)
    public void onClickForgotPassword(){
       new ForgotPasswordDialog().show(getFragmentManager(),"Forgot Password");
    }


    /********Handle Google Social Login*************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            // Only results that carry RC_SIGN_IN are read here; other request codes get only the
            // base handling above.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        hideLoader();
        try {
            // getResult with ApiException.class throws that exception when sign-in failed or was
            // cancelled, so the presenter is called only with an account.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            presenter.doGoogleLogin(account);
        } catch (ApiException e) {
            hideLoader();
        }
    }

    private void clearError() {
        // Clearing both layouts before validating stops an error from an earlier attempt staying
        // on a field that is now filled.
        textInputEmail.setErrorEnabled(false);
        textInputPassword.setErrorEnabled(false);
    }

    /***********Get Social Data****************/
    @Override
    public void updateFaceBookData(FaceBookUtils.FBUserData fbUserData) {
        presenter.openSignUpFragment(fbUserData);
    }

    @Override
    public void updateGoogleData( GoogleSignInAccount account) {
        presenter.openSignUpFragment(account);
    }
}

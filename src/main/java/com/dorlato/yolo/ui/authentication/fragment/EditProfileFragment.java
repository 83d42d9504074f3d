/*
 * Lets a signed-in user edit their stored profile. bindData fills the form from the session user
 * and starts a new User that holds only the country code and phone. Picking a photo, a country
 * code or a place writes straight into that User. After validated passes, the update button copies
 * name, code, phone and gender into it and hands it to the presenter. Location and coordinates
 * reach the User only through the place picker result in onActivityResult, and the email field is
 * shown but disabled.
 */
package com.dorlato.yolo.ui.authentication.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.Patterns;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.User;
import com.dorlato.yolo.ui.authentication.presenter.AuthenticationPresenter;
import com.dorlato.yolo.ui.authentication.view.AuthenticationView;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.listener.ItemEventListener;
import com.dorlato.yolo.utils.FaceBookUtils;
import com.dorlato.yolo.utils.imagepicker.ImageChooserDialog;
import com.dorlato.yolo.utils.imagepicker.ImagePicker;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;

import javax.inject.Inject;

public class EditProfileFragment extends BaseFragment<AuthenticationPresenter, AuthenticationView> implements AuthenticationView {

    @BindView(R.id.imageViewProfile)
    AppCompatImageView imageViewProfile;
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
    @BindView(R.id.editTextLocatoin)
    TextInputEditText editTextLocatoin;
    @BindView(R.id.textInputLocation)
    TextInputLayout textInputLocation;
    @BindView(R.id.radioButtonMale)
    AppCompatRadioButton radioButtonMale;
    @BindView(R.id.radioButtonFemale)
    AppCompatRadioButton radioButtonFemale;
    @BindView(R.id.linearGender)
    LinearLayout linearGender;
    @BindView(R.id.buttonSignUp)
    AppCompatButton buttonSignUp;

    @Inject
    Session session;

    /**
     * Working copy sent on update; created in updateUserDetails, so the handlers that write to it
     * depend on bindData having run first.
     */
    User user;
    /**
     * Request code for the place picker, matched in onActivityResult to tell its result from any
     * other.
     */
    int PLACE_PICKER_REQUEST = 1;

    @Override
    protected int createLayout() {
        return R.layout.edit_profile_fragment;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected AuthenticationView createView() {
        return this;
    }

    @Override
    protected void bindData() {
        setDesposed(false);
        toolbar.setToolbarModeBack(getString(R.string.edit_profile), false);
        updateUserDetails();
    }

    @OnClick(R.id.imageViewProfile)
    public void onClickProfile() {
        ImageChooserDialog dialog = ImageChooserDialog.newInstance(false);
        dialog.setImageCallBack(new ImageChooserDialog.ImageCallBack() {
            @Override
            public void sendImage(ImagePicker imagePicker) {
                // Only a confirmed pick changes the stored image path and the preview; a cancelled
                // chooser leaves both alone.
                if (imagePicker.isPick()) {
                    user.setProfile_image(imagePicker.getImagePath());
                    Glide.with(getActivity()).load(imagePicker.getImagePath()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageViewProfile);
                }
            }
        });
        dialog.show(getFragmentManager(), "image picker");
    }

    @Override
    public void updateFaceBookData(FaceBookUtils.FBUserData fbUserData) {

    }

    @Override
    public void updateGoogleData(GoogleSignInAccount account) {

    }

    private void updateUserDetails(){
        UserEntity entity = session.getUser();
        // CircleCrop shows the stored photo as a circle.
        Glide.with(this).load(entity.getProfileImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageViewProfile);
        editTextUserName.setText(entity.getUserName());
        editTextEmail.setText(entity.getEmail());
        editTextEmail.setEnabled(false);
        editTextCode.setText(entity.getCountryCode());
        editTextPhone.setText(entity.getPhoneNumber());
        // Only the female button is set from the session value, and the match ignores case, so "f"
        // also checks it.
        radioButtonFemale.setChecked(entity.getGender().equalsIgnoreCase("F"));
        editTextLocatoin.setText(entity.getLocation());
        // The User starts with only these two values; name and gender are added on update, and
        // image and location only through the pickers.
        user = new User.UserBuilder().setCountry_code(entity.getCountryCode()).setPhone_number(entity.getPhoneNumber()).build();
    }

    @OnClick(R.id.buttonSignUp)
    public void onClickUpdate() {
        if (validated()) {
            user.setCountry_code(editTextCode.getText().toString());
            user.setPhone_number(editTextPhone.getText().toString());
            user.setUser_name(editTextUserName.getText().toString());
            // Any state with male unchecked is sent as "F".
            user.setGender(radioButtonMale.isChecked() ? "M" : "F");
            presenter.updateUserProfile(user);
        }
    }

    /**
     * Checks the fields in order, stops at the first failure and shows its message under that
     * field. Names need 3 to 25 letters, digits, "_" or "-": "ab" and "john doe" fail, "john_doe"
     * passes, and because only the empty check trims, " abc" fails the pattern. A phone may be
     * blank; otherwise it needs at least 6 characters: "12345" fails, "123456" passes. Location
     * must not be empty.
     */
    private boolean validated() {
        cleanError();
        if (editTextUserName.getText().toString().trim().isEmpty()) {
            setTextInputError(textInputUserName, getString(R.string.blank_name));
            return false;
        } else if (!editTextUserName.getText().toString().matches("^[A-Za-z0-9_-]{3,25}$")) {
            setTextInputError(textInputUserName, getString(R.string.valid_name));
            return false;
        } else if (editTextEmail.getText().toString().trim().isEmpty()) {
            setTextInputError(textInputEmail, getString(R.string.blank_email));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(editTextEmail.getText().toString()).matches()) {
            setTextInputError(textInputEmail, getString(R.string.valid_email));
            return false;
        } else if (!editTextPhone.getText().toString().isEmpty() && editTextPhone.getText().toString().length() < 6) {
            setTextInputError(textInputPhone, getString(R.string.valid_phone));
            return false;
        } else if (editTextLocatoin.getText().toString().isEmpty()) {
            setTextInputError(textInputLocation, getString(R.string.blank_location));
            return false;
        } else
            return true;
    }

    /**
     * Resets the error state of these five layouts before the checks run again.
     */
    private void cleanError() {
        textInputUserName.setErrorEnabled(false);
        textInputEmail.setErrorEnabled(false);
        textInputCode.setErrorEnabled(false);
        textInputPhone.setErrorEnabled(false);
        textInputLocation.setErrorEnabled(false);
    }

    @OnClick(R.id.viewCode)
    public void onClickCode() {
        // The listing returns one string per entry; for "+91 - India", indexOf("-") is 4, so
        // substring(0, 3) gives "+91".
        presenter.openCodelisting(getActivity(), new ItemEventListener() {
            @Override
            public void onItemEventFired(String value) {
                // keep only the code part before the " - " separator
                editTextCode.setText(value.substring(0, value.indexOf("-") - 1));
            }
        });
    }

    @OnClick(R.id.viewLocation)
    public void onClickLocation() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        // If Play services are missing or need repair, the trace is printed and the picker does
        // not open.
        try {
            startActivityForResult(builder.build(requireActivity()), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes and a cancelled picker are ignored.
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == Activity.RESULT_OK) {
            Place place = PlacePicker.getPlace(requireActivity(), data);
            // Joining with "" turns the place name and both coordinates into strings for the
            // setters.
            user.setLocation("" + place.getName());
            user.setLatitude("" + place.getLatLng().latitude);
            user.setLongitude("" + place.getLatLng().longitude);
            editTextLocatoin.setText(place.getName());
        }
    }
}

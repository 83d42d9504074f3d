/*
 * Lets the user change their password. It checks the current, new and confirmation fields in a
 * fixed order. When all pass, it hides the keyboard and sends the current and new values to
 * AuthenticationPresenter. Errors show on the matching input layout, one at a time. The back image
 * goes through the activity's back handling, and the toolbar is set to full-screen mode in
 * bindData. The social-data callbacks that AuthenticationView requires do nothing here.
 */
package com.dorlato.yolo.ui.authentication.fragment;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.authentication.presenter.AuthenticationPresenter;
import com.dorlato.yolo.ui.authentication.view.AuthenticationView;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.utils.FaceBookUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class ResetPasswordFragment extends BaseFragment<AuthenticationPresenter, AuthenticationView> implements AuthenticationView {
    @BindView(R.id.imageViewLogo)
    AppCompatImageView imageViewLogo;
    @BindView(R.id.textViewResetLabel)
    AppCompatTextView textViewResetLabel;
    @BindView(R.id.textViewInstruction)
    AppCompatTextView textViewInstruction;
    @BindView(R.id.editTextCurrentPassword)
    TextInputEditText editTextCurrentPassword;
    @BindView(R.id.textInputCurrentPassword)
    TextInputLayout textInputCurrentPassword;
    @BindView(R.id.editTextNewPassword)
    TextInputEditText editTextNewPassword;
    @BindView(R.id.textInputNewPassword)
    TextInputLayout textInputNewPassword;
    @BindView(R.id.editTextConfirmPassword)
    TextInputEditText editTextConfirmPassword;
    @BindView(R.id.textInputConfirmPassword)
    TextInputLayout textInputConfirmPassword;
    @BindView(R.id.buttonReset)
    AppCompatButton buttonReset;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int createLayout() {
        return R.layout.reset_password_fragment;
    }

    @Override
    protected AuthenticationView createView() {
        return this;
    }

    @Override
    protected void bindData() {
       // toolbar is inherited from BaseFragment and set to full-screen mode for this screen.
       toolbar.setToolbarModeFullScreen();
    }

    @OnClick(R.id.buttonReset)
    public void omClickReset() {

        // The keyboard is hidden only when input is valid, so after a failed check it stays open
        // for fixing the field.
        if (validated()) {
            hideKeyBoard();
            // The confirmation value is not sent; it serves only the match check in validated.
            presenter.resetPassword(editTextCurrentPassword.getText().toString(), editTextNewPassword.getText().toString());
        }
    }

    /**
     * Rules run in order and stop at the first failure: current non-empty, new non-empty, new at
     * least 6 characters, confirmation non-empty, confirmation equal to new. For example, new
     * "abc12" fails the length rule on the new field. New "abc123" with confirmation "abc124"
     * fails only the last rule, on the confirmation field.
     */
    private boolean validated() {
        cleanError();
        if (editTextCurrentPassword.getText().toString().isEmpty()) {
            setTextInputError(textInputCurrentPassword, getString(R.string.blank_currant_password));
            return false;
        } else if (editTextNewPassword.getText().toString().isEmpty()) {
            setTextInputError(textInputNewPassword, getString(R.string.blank_new_password));
            return false;
        } else if (editTextNewPassword.getText().toString().length() < 6) {
            setTextInputError(textInputNewPassword, getString(R.string.valid_new_password));
            return false;
        } else if (editTextConfirmPassword.getText().toString().isEmpty()) {
            setTextInputError(textInputConfirmPassword, getString(R.string.blank_cpassword));
            return false;
        } else if (!editTextNewPassword.getText().toString().equals(editTextConfirmPassword.getText().toString())) {
            setTextInputError(textInputConfirmPassword, getString(R.string.password_mismatch));
            return false;
        }
        return true;
    }

    private void cleanError() {
        // All three layouts are cleared, so only the error from this run stays visible.
        textInputCurrentPassword.setErrorEnabled(false);
        textInputNewPassword.setErrorEnabled(false);
        textInputConfirmPassword.setErrorEnabled(false);
    }

    @OnClick(R.id.imageViewBack)
    public void onClickBack(){
        // Hands back handling to the activity, the same path the system back button takes.
        getActivity().onBackPressed();
    }

    /***********Get Social Data****************/
    @Override
    public void updateFaceBookData(FaceBookUtils.FBUserData fbUserData) {

    }

    @Override
    public void updateGoogleData( GoogleSignInAccount account) {

    }
}

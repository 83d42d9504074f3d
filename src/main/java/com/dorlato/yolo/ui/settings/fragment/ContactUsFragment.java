/*
 * Shows a contact form with name, email and message fields, and bindData prefills name and email
 * from the Session's user. A tap on send runs validated, which checks name and email and marks the
 * first failing field on its TextInputLayout. Only when every check passes are the three texts
 * wrapped in a ContactUs and passed to the presenter's submiteRequest. The back image hands
 * control to the host activity's back handling.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Patterns;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.ContactUs;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.settings.presenter.SettingsPresenter;
import com.dorlato.yolo.ui.settings.view.SettingsView;

import javax.inject.Inject;

public class ContactUsFragment extends BaseFragment<SettingsPresenter, SettingsView> implements SettingsView {


    @BindView(R.id.imageViewLogo)
    AppCompatImageView imageViewLogo;
    @BindView(R.id.textViewGetInTouch)
    AppCompatTextView textViewGetInTouch;
    @BindView(R.id.editTextName)
    TextInputEditText editTextName;
    @BindView(R.id.textInputName)
    TextInputLayout textInputName;
    @BindView(R.id.editTextEmail)
    TextInputEditText editTextEmail;
    @BindView(R.id.textInputEmail)
    TextInputLayout textInputEmail;
    @BindView(R.id.editTextMessage)
    AppCompatEditText editTextMessage;
    @BindView(R.id.buttonSend)
    AppCompatButton buttonSend;

    /**
     * Read in bindData for the user's email and user name; ContactUsFragment_MembersInjector sets
     * it.
     */
    @Inject
    Session session;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @OnClick(R.id.buttonSend)
    public void onClickSend() {
        if (validated()) {
            // Values are taken as typed, and the message field is never checked, so an empty
            // message is still submitted.
            presenter.submiteRequest(new ContactUs(
                    editTextName.getText().toString(),
                    editTextEmail.getText().toString(),
                    editTextMessage.getText().toString()));
        }
    }

    @OnClick(R.id.imageViewBack)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    private boolean validated() {
        // Clears errors left by the previous attempt first, so a field that has been fixed since
        // then loses its old error.
        cleanError();
        if (editTextName.getText().toString().isEmpty()) {
            setTextInputError(textInputName, getString(R.string.blank_name_));
            return false;
        }
        // Checks stop at the first failure, so at most one field shows an error; an empty name
        // hides any problem with the email.
        if (editTextEmail.getText().toString().isEmpty()) {
            setTextInputError(textInputEmail, getString(R.string.blank_email));
            return false;
        }
        // Example: "a@b" is not empty but fails the EMAIL_ADDRESS pattern, so the valid_email
        // error is shown.
        if (!Patterns.EMAIL_ADDRESS.matcher(editTextEmail.getText().toString()).matches()) {
            setTextInputError(textInputEmail, getString(R.string.valid_email));
            return false;
        }
        return true;
    }

    private void cleanError() {
        textInputName.setErrorEnabled(false);
        textInputEmail.setErrorEnabled(false);
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeFullScreen();

        // Overwrites whatever the two fields held with the session user's values each time
        // bindData runs.
        editTextEmail.setText(session.getUser().getEmail());
        editTextName.setText(session.getUser().getUserName());
    }

    @Override
    protected int createLayout() {
        return R.layout.contact_us_fragment;
    }

    @Override
    protected SettingsView createView() {
        return this;
    }
}

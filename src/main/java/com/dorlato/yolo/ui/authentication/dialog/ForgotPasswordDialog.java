/*
 * Sends a password-reset request for an email the user types into this dialog. A send tap runs
 * validate, then subscribes to the repository call and keeps its Disposable so onDestroyView can
 * cancel a request still pending. On success an alert on the host activity shows the server
 * message and this dialog closes. On failure onError shows an error under the email field that
 * depends on the exception type.
 */
package com.dorlato.yolo.ui.authentication.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.exception.ApplicationException;
import com.dorlato.yolo.exception.ServerException;
import com.dorlato.yolo.model.ForgotPassword;
import com.dorlato.yolo.ui.base.BaseActivity;
import com.dorlato.yolo.ui.base.BaseDialogFragment;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class ForgotPasswordDialog extends BaseDialogFragment {
    @BindView(R.id.editTextEmail)
    TextInputEditText editTextEmail;
    @BindView(R.id.textInputEmail)
    TextInputLayout textInputEmail;

    /**
     * Set in onSubscribe of the reset request; null until the first send tap gets past validation.
     */
    private Disposable forgotPasswordDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_forgot_password, container, false);
        ButterKnife.bind(this, view);
        // Removes the dialog's title bar while the view is still being built, before the dialog
        // appears.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((BaseActivity) getActivity()).activityComponent.inject(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing stops result callbacks from running after the views they update are gone.
        if (forgotPasswordDisposable != null) forgotPasswordDisposable.dispose();
        super.onDestroyView();
    }

    @OnClick(R.id.buttonLogin)
    public void onClickSend() {
        if (validate()) {
            editTextEmail.clearFocus();
            showLoader();
            userRepository.forgotPassword(new ForgotPassword(editTextEmail.getText().toString())).subscribe(new SingleObserver<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                    forgotPasswordDisposable = d;
                }

                @Override
                public void onSuccess(ResponseBody responseBody) {

                    // The alert belongs to the activity rather than to this dialog, so it stays on
                    // screen after dismiss() below closes the form.
                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).setPositiveButton("ok", null).create();
                    dialog.setTitle(R.string.title_success);
                    if (dialog.isShowing()) dialog.dismiss();
                    dialog.setMessage(responseBody.message);
                    dialog.show();
                    hideLoader();
                    dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    ForgotPasswordDialog.this.onError(e);
                }
            });
        }
    }

    @OnClick(R.id.buttonCancel)
    public void omClickCancel() {
        dismissAllowingStateLoss();
    }

    /**
     * Checks run top to bottom and the first matching type picks the text: server and application
     * exceptions show their own message, a refused connection or a timeout shows a fixed hint,
     * anything else a generic one. An exception thrown while showing the error is printed and not
     * passed on.
     */
    public void onError(Throwable e) {
        hideLoader();
        try {
            if (e instanceof ServerException)
                setTextInputError(textInputEmail, e.getMessage());
            else if (e instanceof ConnectException)
                setTextInputError(textInputEmail, "Connect to internet");
            else if (e instanceof ApplicationException)
                setTextInputError(textInputEmail, e.getMessage());
            else if (e instanceof SocketTimeoutException)
                setTextInputError(textInputEmail, "Connection time out");
            else
                setTextInputError(textInputEmail, "Something wrong here");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private boolean validate() {
        clearError();
        if (editTextEmail.getText().toString().isEmpty()) {
            setTextInputError(textInputEmail, getString(R.string.blank_email));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(editTextEmail.getText().toString()).matches()) {
            setTextInputError(textInputEmail, getString(R.string.valid_email));
            return false;
        } else
            return true;
    }

    private void clearError() {
        textInputEmail.setErrorEnabled(false);
    }

}

package com.dorlato.yolo.ui.base;

import android.app.ProgressDialog;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;

import com.dorlato.yolo.data.repository.UserRepository;

import javax.inject.Inject;

/**
 * Base of the app's dialogs. Subclasses inject themselves through the host BaseActivity's
 * activityComponent.
 */
public class BaseDialogFragment extends DialogFragment {

    @Inject
    protected UserRepository userRepository;

    private ProgressDialog loaderDialog;

    public void showLoader() {
        // Built on the activity present at the first call, and reused until the view is destroyed.
        if (loaderDialog == null) {
            loaderDialog = new ProgressDialog(getActivity());
            loaderDialog.setMessage("Please wait");
            loaderDialog.setIndeterminate(true);
            loaderDialog.setCancelable(false);
            loaderDialog.setCanceledOnTouchOutside(false);
        }
        if (!loaderDialog.isShowing())
            loaderDialog.show();
    }

    public void hideLoader() {
        if (loaderDialog != null && loaderDialog.isShowing())
            loaderDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        hideLoader();
        loaderDialog = null;
        super.onDestroyView();
    }

    public void setTextInputError(TextInputLayout textInputLayout, String errorMessage) {
        textInputLayout.requestFocus();
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(errorMessage);
    }
}

/*
 * Shows a popup without a title bar, with close, report and block options, and passes the chosen
 * action to a listener given to newInstance. Butter Knife binds the three text views in
 * onCreateView to onClickOption. That method calls the matching listener method when a listener is
 * set, then dismisses the dialog whichever option was tapped.
 */
package com.dorlato.yolo.ui.user.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlato.yolo.R;

public class UserOptionDialog extends DialogFragment {

    /**
     * Set only through newInstance and may be null; then report and block just close the popup.
     */
    UserOptionDialogInterface userOptionDialogInterface ;


    public static UserOptionDialog newInstance (UserOptionDialogInterface userOptionDialogInterface){
        UserOptionDialog userOptionDialog = new UserOptionDialog() ;
        userOptionDialog.userOptionDialogInterface = userOptionDialogInterface ;

        return  userOptionDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_user_popup, container, false);
        ButterKnife.bind(this, view) ;
        // Drops the dialog's title area so only the inflated popup layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }



    @OnClick({R.id.textViewClose, R.id.textViewReportUser, R.id.textViewBlockUser})
    public void onClickOption(View view) {
        // The listener is called before dismiss(), and every branch, default included, ends by
        // dismissing.
        switch (view.getId()){
            case R.id.textViewBlockUser:
                if(userOptionDialogInterface != null){
                    userOptionDialogInterface.onClickBlockUser();
                }
                dismiss();
                break;
            case R.id.textViewClose:
                dismiss();
                break;

            case R.id.textViewReportUser:
                if(userOptionDialogInterface != null){
                    userOptionDialogInterface.onClickReportUser();
                }
                dismiss();
                break;


            default:
                dismiss();
                break ;

        }
    }

    /**
     * Has a callback for report and one for block; close has none.
     */
    public interface UserOptionDialogInterface {
          void onClickReportUser();
          void onClickBlockUser();
    }
}

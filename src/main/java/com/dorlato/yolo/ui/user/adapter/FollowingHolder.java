/*
 * Holds the views of one following row and handles its follow button. The adapter sets userEntity
 * and the callback on each bind; a tap reads the current state, asks for confirmation when leaving
 * following or unblock, then rewrites isFollow, the button's selection and label, and reports a
 * UserStatus through the callback. The button is selected unless the state is follow, and its text
 * is the capitalized state.
 */
package com.dorlato.yolo.ui.user.adapter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.utils.StringUtils;

public class FollowingHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageViewProfile)
    AppCompatImageView imageViewProfile;
    @BindView(R.id.textViewName)
    AppCompatTextView textViewName;
    @BindView(R.id.buttonFollow)
    AppCompatButton buttonFollow;

    /**
     * Shares identity with the adapter's list entry, so changes here persist across rebinds.
     */
    UserEntity userEntity;
    /**
     * When null, taps still change local state but nothing is reported.
     */
    FollowingAdapter.FollowersAdapterInterFace followersAdapterInterFace;


    public FollowingHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields and attaches the button click through
        // FollowingHolder_ViewBinding; it must run before those fields are used.
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.buttonFollow)
    public void onClickFollowButton(final View view){
        // Three paths: following confirms an unfollow, unblock confirms an unblock, and any other
        // state follows immediately without a dialog.
        if(userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.following.toString())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
            // Not cancelable, so only the two buttons dismiss it; the message joins the
            // unfollow_alert text, the user name and " ?".
            builder.setMessage(view.getContext().getString(R.string.unfollow_alert) + userEntity.getUserName() + " ?")
                    .setTitle(R.string.title_are_you_sure)
                    .setCancelable(false)
                    .setPositiveButton(R.string.unfollow, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Example: state following, user confirms; isFollow becomes follow,
                            // the button is deselected and relabelled, and the callback receives
                            // UserStatus(id, unfollow).
                            userEntity.setIsFollow(UserStatus.Status.follow.toString());
                            view.setSelected(!(userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.follow.toString())));
                            ((AppCompatButton) view).setText(StringUtils.capitalize(userEntity.getIsFollow()));
                            if (followersAdapterInterFace != null) {
                                followersAdapterInterFace.onClickUpdateUserStatus(new UserStatus(userEntity.getUserId(), UserStatus.Status.unfollow));
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Cancelling changes neither isFollow nor the button.
                            dialog.cancel();
                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }else
        if(userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.unblock.toString())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
            builder.setMessage(view.getContext().getString(R.string.unblock_alert) + userEntity.getUserName() + " ?")
                    .setCancelable(false)
                    .setPositiveButton(R.string.unblock, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Local state still lands on follow, but the reported status is
                            // unblock.
                            userEntity.setIsFollow(UserStatus.Status.follow.toString());
                            view.setSelected(!(userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.follow.toString())));
                            ((AppCompatButton)view).setText(StringUtils.capitalize(userEntity.getIsFollow()));
                            if(followersAdapterInterFace != null){
                                followersAdapterInterFace.onClickUpdateUserStatus(new UserStatus(userEntity.getUserId(), UserStatus.Status.unblock));
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }else {
            // Example: state follow; isFollow becomes following, the button becomes selected
            // because the state is no longer follow, and the callback gets follow.
            userEntity.setIsFollow(UserStatus.Status.following.toString());
            view.setSelected(!(userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.follow.toString())));
            ((AppCompatButton) view).setText(StringUtils.capitalize(userEntity.getIsFollow()));
            if (followersAdapterInterFace != null) {
                followersAdapterInterFace.onClickUpdateUserStatus(new UserStatus(userEntity.getUserId(), UserStatus.Status.follow));
            }
        }
    }
}

/*
 * Holds the views of one follower row and handles its follow button. The adapter sets userEntity
 * and the callback on each bind; a tap checks the current state, confirms by dialog when leaving
 * following or unblock, then updates isFollow, the button's selection and text, and reports a
 * UserStatus through the callback. The button's look mirrors isFollow: selected unless the state
 * is follow, text the capitalized state.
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

public class FollowersHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageViewProfile)
    AppCompatImageView imageViewProfile;
    @BindView(R.id.textViewName)
    AppCompatTextView textViewName;
    @BindView(R.id.buttonFollow)
    AppCompatButton buttonFollow;

    /**
     * The same object as the adapter's list entry, so state written here survives rebinding.
     */
    UserEntity userEntity;
    /**
     * Null means state changes are made locally but not reported.
     */
    FollowersAdapter.FollowersAdapterInterFace followersAdapterInterFace;


    public FollowersHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields and wires the button click through
        // FollowersHolder_ViewBinding; must precede any use of those fields.
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.buttonFollow)
    public void onClickFollowButton(final View view){
        // Three paths: following asks before unfollowing, unblock asks before unblocking, and any
        // other state follows at once with no dialog.
        if(userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.following.toString())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
            // Not cancelable, so only the two buttons close the dialog; the message is the
            // unfollow_alert text plus the user name and " ?".
            builder.setMessage(view.getContext().getString(R.string.unfollow_alert) + userEntity.getUserName() + " ?")
                    .setTitle(R.string.title_are_you_sure)
                    .setCancelable(false)
                    .setPositiveButton(R.string.unfollow, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Example: state following, user confirms; isFollow becomes follow,
                            // the button is deselected and relabelled, and the callback gets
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
                            // Cancel leaves isFollow and the button untouched.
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

                            // Unblocking also ends in the follow state locally, yet the status
                            // reported is unblock.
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
            // Example: state follow; isFollow becomes following, the button turns selected since
            // the state is no longer follow, and the callback gets follow.
            userEntity.setIsFollow(UserStatus.Status.following.toString());
            view.setSelected(!(userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.follow.toString())));
            ((AppCompatButton) view).setText(StringUtils.capitalize(userEntity.getIsFollow()));
            if (followersAdapterInterFace != null) {
                followersAdapterInterFace.onClickUpdateUserStatus(new UserStatus(userEntity.getUserId(), UserStatus.Status.follow));
            }
        }
    }
}

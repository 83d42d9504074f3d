/*
 * Shows another user's profile. It reads the user from its arguments, asks the presenter for
 * details, and once they arrive embeds a PostListFragmentChild for the posts, unless the follow
 * status equals unblock. Toolbar tab clicks switch the child's adapter type. Bus events for follow
 * changes, user data and profile updates refresh the state on the main thread. The fragment is its
 * own UserProfileView, so presenter results come back through updateUserProfileDetails and
 * showMessage.
 */
package com.dorlato.yolo.ui.user.fragment;

import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.model.ottbus.ProfileUpdateRequest;
import com.dorlato.yolo.model.ottbus.UserBusModel;
import com.dorlato.yolo.ui.activity.ToolbarActivity;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.user.dialog.UserOptionDialog;
import com.dorlato.yolo.ui.user.presenter.UserProfilePresenter;
import com.dorlato.yolo.ui.user.view.UserProfileView;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

public class ProfileFragment extends BaseFragment<UserProfilePresenter, UserProfileView> implements UserProfileView, ToolbarActivity.ProfileInterFace {

    /**
     * Starts empty so bindData can set just the id from "user_id"; updateUserProfileDetails later
     * replaces the whole object.
     */
    UserEntity userEntity = new UserEntity();

    /**
     * Null until details arrive with a status other than unblock, and set back to null when the
     * status becomes unblock.
     */
    PostListFragmentChild postListFragmentChild;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected UserProfileView createView() {
        // A registration failure is caught and logged so that view creation still returns this
        // fragment.
        try {
            Yolo.getBus().register(this);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return this;
    }

    @Override
    public void onDestroy() {
        leaveBus();
        super.onDestroy();
    }

    @Override
    protected int createLayout() {
        return R.layout.user_profile_fragment;
    }

    @Subscribe
    public void userUpdate(UserBusModel userBusModel) {
        // Only events for the displayed user count. The new follow state is stored, then
        // updateUserProfileDetails runs again so the child list is created or dropped to match.
        if (isAdded())
            if (userEntity.getUserId().equalsIgnoreCase(userBusModel.getUserEntity().getUserId())) {
                new Handler(getActivity().getMainLooper()).post(() -> {
                    userEntity.setIsFollow(userBusModel.getType().getName());
                    updateUserProfileDetails(userEntity);
                });
            } else if (userEntity.getUserId().equalsIgnoreCase(userBusModel.getUserEntity().getUserId())) {
                userEntity.setIsFollow(userBusModel.getType().getName());
            }
    }

    @Subscribe
    public void updateUserdata(UserEntity userEntity) {
        // Relays the user to the child on the main thread, checking isAdded again because the
        // fragment may detach before the task runs.
        if (isAdded()) {
            new Handler(getActivity().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && postListFragmentChild != null)
                        postListFragmentChild.updateUserdata(userEntity);
                }
            });
        }
    }

    @Subscribe
    public void updateUserProfile(ProfileUpdateRequest profileUpdateRequest) {
        // A profile update for the displayed user refetches the details, which return through
        // updateUserProfileDetails.
        if (isAdded() && userEntity.getUserId().equalsIgnoreCase(profileUpdateRequest.getUserId())) {
            new Handler(getActivity().getMainLooper()).post(() -> presenter.getUserDetails(profileUpdateRequest.getUserId()));
        }
    }


    @Override
    protected void bindData() {
        // "user_details" JSON takes precedence over a bare "user_id". With neither, nothing loads
        // and no menu or toolbar mode is set. Example: only user_id "42" gives an entity holding
        // just that id before the fetch.
        if (getArguments().containsKey("user_details")) {
            String userString = getArguments() != null && getArguments().containsKey("user_details") ? getArguments().getString("user_details") : "";
            this.userEntity = new Gson().fromJson(userString, UserEntity.class);
        } else if (getArguments().containsKey("user_id")) {
            this.userEntity.setUserId(getArguments().getString("user_id"));
        } else {
            return;
        }

        presenter.getUserDetails(this.userEntity.getUserId());
        setHasOptionsMenu(true);
        toolbar.setToolbarModeOtherUserProfile(this, userEntity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A single always-visible action item; any selection goes through onOptionsItemSelected.
        menu.add(R.string.search)
                .setIcon(R.drawable.chat_report)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu does nothing until a follow status is known and while that status equals
        // unblock. Otherwise it opens the report/block dialog, and blocking first asks for
        // confirmation.
        if (userEntity.getIsFollow() == null) {
            return super.onOptionsItemSelected(item);
        }
        if (userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.unblock.toString())) {
            return super.onOptionsItemSelected(item);
        }
        UserOptionDialog.newInstance(new UserOptionDialog.UserOptionDialogInterface() {
            @Override
            public void onClickReportUser() {
                presenter.reportUser(userEntity);
            }

            @Override
            public void onClickBlockUser() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.block_alert, userEntity.getUserName())).setTitle(R.string.title_are_you_sure).setCancelable(false)
                        .setPositiveButton(R.string.block, (dialog, id) -> presenter.blockUser(userEntity))
                        .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel());
                builder.create().show();
            }
        }).show(getFragmentManager(), "User option");
        return super.onOptionsItemSelected(item);
    }

    /**
     * The tab callbacks from the toolbar are ignored while no child list exists.
     */
    @Override
    public void onClickPhotos() {
        if (postListFragmentChild != null)
            postListFragmentChild.setProfileAdapterType(PostListFragmentChild.ProfileAdapterType.PHOT0S);
    }

    @Override
    public void onClickPost() {
        if (postListFragmentChild != null)
            postListFragmentChild.setProfileAdapterType(PostListFragmentChild.ProfileAdapterType.POST);
    }

    @Override
    public void onClickTagged() {
        if (postListFragmentChild != null)
            postListFragmentChild.setProfileAdapterType(PostListFragmentChild.ProfileAdapterType.TAGGED);

    }

    @Override
    public void updateUserProfileDetails(UserEntity userEntity) {
        this.userEntity = userEntity;

        if (!isAdded())
            return;
        toolbar.updateOtherUserProfileDetails(userEntity);
        // getIsFollow() must be non-null here or this line throws. The child is created only once,
        // the first time the status is something other than unblock.
        if (postListFragmentChild == null && !userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.unblock.toString())) {
            postListFragmentChild = PostListFragmentChild.newInstance(presenter, this.userEntity.getUserId());
            openChildFragment(postListFragmentChild);
            toolbar.onSelectOtherTab(null);
        } else if (postListFragmentChild != null && this.userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.unblock.toString())) {
            // When the status turns to unblock, the child's paging is reset without a request, its
            // loading view shows an empty message, and the reference is dropped.
            postListFragmentChild.resetPageCountNoWS();
            postListFragmentChild.showMessage("");
            postListFragmentChild = null;
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages reach the screen only through the child list, so they are dropped while it is
        // null.
        if (postListFragmentChild != null)
            postListFragmentChild.showMessage(message);
    }
}

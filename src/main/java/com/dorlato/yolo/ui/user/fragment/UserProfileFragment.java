/*
 * Shows the signed-in user's own profile. bindData puts the toolbar and the host's bottom bar into
 * profile mode, asks the presenter for this user's details using the session's user id, and turns
 * on an options menu with one settings entry. The presenter answers through
 * updateUserProfileDetails, which hands the data to the parent list fragment. The three toolbar
 * callbacks switch which kind of content the parent's adapter shows.
 */
package com.dorlato.yolo.ui.user.fragment;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.activity.ToolbarActivity;
import com.dorlato.yolo.ui.user.view.UserProfileView;

import javax.inject.Inject;

public class UserProfileFragment extends PostListFragmentChild implements UserProfileView, ToolbarActivity.ProfileInterFace {

    /**
     * Holds the current login state; its user id picks which profile bindData loads.
     */
    @Inject
    Session session;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeUserProfile(this);
        presenter.getUserDetails(session.getUser().getUserId());
        // The host must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity= (MainActivity) getActivity();
        activity.updateBottomBarModeProfile();
        // Without this flag the framework never calls onCreateOptionsMenu, so the settings icon
        // would not appear.
        setHasOptionsMenu(true);
        super.bindData();
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu,inflater);
        MenuItem menuItem= menu.add("Settings").setIcon(R.drawable.profile_settings);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is not inspected, so any selection delivered here opens the settings screen
        // before the parent's handling runs.
        presenter.openSettingsFragment();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickPhotos() {
        setProfileAdapterType(ProfileAdapterType.PHOT0S);
    }

    @Override
    public void onClickPost() {

        setProfileAdapterType(ProfileAdapterType.POST);
    }

    @Override
    public void onClickTagged() {
        setProfileAdapterType(ProfileAdapterType.TAGGED);

    }

    @Override
    public void updateUserProfileDetails(UserEntity userEntity) {
        // The details arrive asynchronously and may land after the fragment has left its activity,
        // in which case the update is skipped.
        if (isAdded()) {
            toolbar.setToolbarModeUserProfile(this);
            super.updateUserdata(userEntity);

        }

    }

    @Override
    protected UserProfileView createView() {
        return this;
    }


}

/*
 * Pages through the users who liked a post, using the FollowersPresenter handed in by its parent.
 * callWs requests a page for postId, and the results arrive through the parent's updateFollowList
 * into setAdapter, which builds the adapter on the first result and appends later pages.
 * onAppliedFilter drops the adapter and resets the page counter so the next result starts a fresh
 * list. A tapped user opens the own-profile screen when the id matches the session user, and that
 * user's profile otherwise.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.LikeList;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.user.adapter.FollowingAdapter;
import com.dorlato.yolo.ui.user.presenter.FollowersPresenter;
import com.dorlato.yolo.ui.user.view.FollowersView;

import java.util.List;

import javax.inject.Inject;

public class LikeListFragmentChild extends AbstractToroRecycleViewFragment<UserEntity, FollowersPresenter, FollowersView> {
    @Inject
    Session session;
    /**
     * Set only by newInstance. A fragment rebuilt through the no-argument constructor has it null,
     * and createView then uses the parent fragment as the view.
     */
    FollowersPresenter followersPresenter;
    FollowingAdapter followersAdapter;
    String seachText = "";
    String postId;

    public LikeListFragmentChild() {
    }

    public static LikeListFragmentChild newInstance(FollowersPresenter presenter, String postId) {
        LikeListFragmentChild fragmentChild = new LikeListFragmentChild();
        fragmentChild.followersPresenter = presenter;
        fragmentChild.postId = postId;
        return fragmentChild;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void callWs(int pageCount, int maxPage) {
        // The page number travels as a string, so page 2 is sent as "2".
        presenter.getLikeList(new LikeList(pageCount + "", postId));

    }

    public void onAppliedFilter() {

        // With the adapter gone, the next setAdapter call takes the build branch instead of
        // appending.
        followersAdapter = null;
        resetPageCount();
    }

    public void setSeachText(String seachText) {
        this.seachText = seachText;
    }

    @Override
    public void setAdapter(List<UserEntity> result) {
        // Only the first result after a reset builds and attaches an adapter. While one exists,
        // later pages are appended to it and notifyAdapter does nothing.
        if (myRecyclerView != null && followersAdapter == null) {
            followersAdapter = FollowingAdapter.newInstance(result, new FollowingAdapter.FollowersAdapterInterFace() {
                @Override
                public void onClickUpdateUserStatus(UserStatus userStatus) {
                    ((FollowersPresenter) presenter).updateUserStatus(userStatus);
                }

                @Override
                public void onClickUserProfile(UserEntity user) {
                    // Ids match ignoring case, so "AB12" and "ab12" both count as the session
                    // user.
                    if (user.getUserId().equalsIgnoreCase(session.getUserId())) {
                        ((FollowersPresenter) presenter).openMyProfileFragment();

                    } else {
                        ((FollowersPresenter) presenter).openProfileFragment(user);

                    }
                }
            }, session.getUser());
            myRecyclerView.setAdapter(followersAdapter);
            setMultiPageMode();
            crossfadeSuccess();
        } else if (followersAdapter != null) {
            // Rows are appended as received, with no check for users already in the list.
            followersAdapter.getList().addAll(result);
            followersAdapter.notifyDataSetChanged();
            crossfadeSuccess();
        }
    }

    @Override
    public void notifyAdapter(List<UserEntity> result) {

    }

    @Override
    protected FollowersView createView() {
        return followersPresenter != null ? followersPresenter.getView() : (FollowersView) getParentFragment();
    }

    @Override
    protected void bindData() {
        // When the view is rebuilt, the kept adapter is reattached so the list reappears without a
        // new request.
        if (followersAdapter != null) {
            myRecyclerView.setAdapter(followersAdapter);
            setMultiPageMode();
            crossfadeSuccess();
        }
    }

    @Override
    public void showMessage(String msg) {
        // The failure view replaces the list only while nothing has loaded. Once a list is shown,
        // messages leave it as is; on a later page the failure ends the paging.
        if (followersAdapter == null || page > 1) {
            crossfadeFail(msg);
        }
    }
}

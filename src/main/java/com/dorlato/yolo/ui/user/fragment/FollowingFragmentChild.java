/*
 * Loads and shows pages of followed users in a recycler view; the base fragment's paging calls
 * callWs with a page number, and results come back through setAdapter. Each request asks the
 * presenter for the "following" list of the given user id or, when that is null or empty, of the
 * session's user, filtered by the current search text. The first result after creation or a filter
 * reset builds the adapter and turns on multi-page mode; later results are appended to the same
 * list. Clicking a user opens the own-profile screen when the id matches the session user,
 * ignoring case, and the other user's profile otherwise.
 */
package com.dorlato.yolo.ui.user.fragment;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.FollowList;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.user.adapter.FollowingAdapter;
import com.dorlato.yolo.ui.user.presenter.FollowersPresenter;
import com.dorlato.yolo.ui.user.view.FollowersView;

import java.util.List;

import javax.inject.Inject;

public class FollowingFragmentChild extends AbstractToroRecycleViewFragment<UserEntity, FollowersPresenter,
        FollowersView> {

    /**
     * Null means no list is shown yet; onAppliedFilter nulls it so that the next result starts a
     * new list.
     */
    FollowingAdapter followersAdapter;

    FollowersPresenter followersPresenter;

    String userId;

    @Inject
    Session session;

    /**
     * Starts empty, so the first load has no filter.
     */
    String seachText = "";

    /**
     * The presenter and user id are kept in fields, not in the fragment's arguments; createView
     * uses the stored presenter's view when one was given.
     */
    public static FollowingFragmentChild newInstance(FollowersPresenter followersPresenter, String userId) {
        FollowingFragmentChild fragment = new FollowingFragmentChild();
        fragment.followersPresenter = followersPresenter;
        fragment.userId = userId;
        return fragment;
    }

    @Override
    public void notifyAdapter(List<UserEntity> users) {

    }

    @Override
    public void callWs(int pageNo, int pageSize) {
        // The page number is sent as text: for page 2, a null userId and the search "jo", the
        // request is FollowList("2", the session's user id, "following", "jo").
        presenter.getFollowList(new FollowList(pageNo + "", userId != null && !userId.isEmpty() ? userId : session.getUserId(),
                "following", seachText));
    }

    public void onAppliedFilter() {
        // Dropping the adapter makes the next setAdapter build a fresh list instead of appending
        // to the old one.
        followersAdapter = null;
        resetPageCount();
    }

    public void setSeachText(String seachText) {
        this.seachText = seachText;
    }

    @Override
    public void setAdapter(List<UserEntity> users) {
        if (myRecyclerView != null) {
            // Only the first result after a reset creates and attaches an adapter. Later pages
            // are appended to it.
            if (followersAdapter == null) {
                followersAdapter = FollowingAdapter.newInstance(users, new FollowingAdapter
                        .FollowersAdapterInterFace() {
                                              @Override
                                              public void onClickUpdateUserStatus(UserStatus userStatus) {
                                                  presenter.updateUserStatus(userStatus);
                                              }

                                              @Override
                                              public void onClickUserProfile(UserEntity userEntity) {
                                                  if (userEntity.getUserId().equalsIgnoreCase(session.getUserId())) {
                                                      presenter.openMyProfileFragment();
                                                  } else {
                                                      presenter.openProfileFragment(userEntity);
                                                  }
                                              }
                                          }, session.getUser()
                );
                myRecyclerView.setAdapter(followersAdapter);
                setMultiPageMode();
                crossfadeSuccess();
            } else {
                followersAdapter.getList().addAll(users);
                followersAdapter.notifyDataSetChanged();
                crossfadeSuccess();
            }
        }
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected FollowersView createView() {
        // With a stored presenter the child uses that presenter's view, which is the parent
        // FollowingFragment; without one it casts the parent fragment directly.
        return followersPresenter != null ? followersPresenter.getView() : (FollowersView) getParentFragment();
    }

    @Override
    protected void bindData() {
        // After a rebind, an adapter kept from before is attached again so the rows already loaded
        // show up again.
        if (followersAdapter != null) {
            myRecyclerView.setAdapter(followersAdapter);
            setMultiPageMode();
            crossfadeSuccess();
        }
    }

    @Override
    public void showMessage(String message) {
        // A failure replaces the screen only while no list is shown. Errors after data has loaded
        // leave the list in place; on a later page the failure ends the paging.
        if (followersAdapter == null || page > 1) {
            crossfadeFail(message);
        }
    }
}

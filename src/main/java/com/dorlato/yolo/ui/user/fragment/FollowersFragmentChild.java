/*
 * Shows one user's followers in a paged, swipe-refreshable list and asks the presenter for each
 * page. callWs sends a FollowList with the page number, the target user id or the signed-in user's
 * id, and the current search text. Results come back through setAdapter, which builds the adapter
 * or appends to it. onAppliedFilter, used for a new search or a pull, drops the adapter and calls
 * the base resetPageCount, so the next result starts a new list.
 */
package com.dorlato.yolo.ui.user.fragment;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractSwipeToroRecycleViewFragment;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.FollowList;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.ui.user.adapter.FollowersAdapter;
import com.dorlato.yolo.ui.user.presenter.FollowersPresenter;
import com.dorlato.yolo.ui.user.view.FollowersView;

import java.util.List;

import javax.inject.Inject;

public class FollowersFragmentChild extends AbstractSwipeToroRecycleViewFragment<UserEntity, FollowersPresenter, FollowersView > {
    FollowersAdapter followersAdapter ;
    /**
     * Presenter shared by the parent through newInstance; createView takes the view from it.
     */
    FollowersPresenter followersPresenter ;
    String userId ;
    /**
     * Starts empty, so requests carry no filter until the parent's debounced search sets one.
     */
    String seachText = "" ;
    @Inject
    Session session ;

    public static FollowersFragmentChild newInstance(FollowersPresenter followersPresenter, String userId ){
        FollowersFragmentChild followersFragment = new FollowersFragmentChild() ;
        followersFragment.followersPresenter = followersPresenter;
        followersFragment.userId = userId ;

        return  followersFragment ;
    }


    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected FollowersView createView() {
        // Without a shared presenter, the parent fragment is cast to FollowersView, so this child
        // must then sit inside one.
        return followersPresenter != null ? followersPresenter.getView() : (FollowersView) getParentFragment();
    }

    @Override
    public void showMessage(String message) {
        crossfadeFail(message);
    }

    @Override
    public void callWs(int pageCount, int pageSize) {
        // Uses the presenter field injected into the base class, not followersPresenter.
        if(presenter != null) {
            // For page 2, no user id and search "an", the request is ("2", the session's user id,
            // "follower", "an").
            presenter.getFollowList(
                    new FollowList(
                            pageCount + "",
                            (userId != null && !userId.isEmpty()) ? userId : session.getUserId(),
                            "follower",
                            seachText
                    )
            );
        }
    }

    @Override
    protected void bindData() {
        // When the view is built again, an existing adapter is reattached so the loaded pages show
        // again.
        if(followersAdapter != null){
            myRecyclerView.setAdapter(followersAdapter);
            crossfadeSuccess();
        }
    }

    @Override
    public void setAdapter(List<UserEntity> userEntities) {
        // Only the first result after a reset builds an adapter; while one exists later pages are
        // appended to it.
        if(myRecyclerView != null && followersAdapter ==null){
            followersAdapter = FollowersAdapter.newInstance(userEntities, new FollowersAdapter.FollowersAdapterInterFace() {
                @Override
                public void onClickUpdateUserStatus(UserStatus userStatus) {
                 // Follow-state changes go straight to the presenter.
                 presenter.updateUserStatus(userStatus);
                }

                @Override
                public void onClickUserProfile(UserEntity userEntity) {
                    // Tapping the signed-in user opens their own profile; ids are compared
                    // ignoring case.
                    if(userEntity.getUserId().equalsIgnoreCase(session.getUserId())){
                        presenter.openMyProfileFragment(); ;
                    }else{
                        presenter.openProfileFragment(userEntity);
                    }

                }
            }, session.getUser());
            myRecyclerView.setAdapter(followersAdapter);
            setEnableSuperSwipe(true, SwipeType.FULL);
            crossfadeSuccess();
        } else if (followersAdapter != null) {
            // The adapter's list grows in place, then the whole list is redrawn.
            followersAdapter.getList().addAll(userEntities);
            followersAdapter.notifyDataSetChanged();
            crossfadeSuccess();
        }
    }

    /**
     * A push at the end of the list asks for the next page, which setAdapter appends.
     */
    @Override
    public void loadMoreData() {
        page++;
        // Page size 0 is passed; callWs does not read it.
        callWs(page, 0);
    }

    /**
     * A pull reloads the list from its first page.
     */
    @Override
    public void loadNewdata() {
        onAppliedFilter();
    }

    @Override
    public void notifyAdapter(List<UserEntity> reponseModel) {


    }

    public void onAppliedFilter() {
        // A null adapter makes the next setAdapter build a new one instead of appending.
        this.followersAdapter = null ;
        resetPageCount();
    }

    /**
     * Only stores the text; the next callWs sends it.
     */
    public void setSeachText(String searchText) {
        seachText = searchText ;
    }
}

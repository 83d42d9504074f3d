/*
 * Shows the home feed of posts, newest first, with pull-to-refresh and paging keyed on post insert
 * dates. callWs loads the first batch, and setAdapter builds an adapter whose callbacks pass item
 * actions to the presenter. loadMoreData fetches posts older than the last item, and loadNewdata
 * fetches by the first and last insert dates and merges the result into the list. The fragment
 * joins the event bus in newInstance, and its @Subscribe handlers update the viewer's user data,
 * drop posts by blocked or unfollowed users, and show an empty state after a post update.
 */
package com.dorlato.yolo.ui.home.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.busmodel.UpdatePostBusModel;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractSwipeToroRecycleViewFragment;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.PostComment;
import com.dorlato.yolo.model.PostList;
import com.dorlato.yolo.model.ottbus.UserBusModel;
import com.dorlato.yolo.ui.home.adapter.HomeAdapter;
import com.dorlato.yolo.ui.home.presenter.HomePresenter;
import com.dorlato.yolo.ui.home.view.HomeView;
import com.dorlato.yolo.utils.DebugLog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class HomeFragmentChild extends AbstractSwipeToroRecycleViewFragment<PostEntity, HomePresenter, HomeView> {

    HomePresenter homePresenter;
    HomeAdapter homeAdapter;
    @Inject
    Session session;

    /**
     * Becomes the is_saved value of each PostList request: true sends "1" and false sends "0".
     */
    boolean isBookMark = false;
    public static HomeFragmentChild newInstance(HomePresenter presenter) {
        HomeFragmentChild homeFragmentChild = new HomeFragmentChild();
        homeFragmentChild.homePresenter = presenter;
        // The fragment is registered before it is attached, so the @Subscribe methods can be
        // called while it is not added; each one checks isAdded or the adapter first.
        Yolo.getBus().register(homeFragmentChild);
        return  homeFragmentChild;
    }

    @Override
    public void onDestroy() {
        leaveBus();
        super.onDestroy();
    }

    @Override
    public void callWs(int page, int count) {
        // page and count are ignored: the first batch is requested as "down" with no date, and
        // setAdapter receives the result.
        presenter.getPostList(new PostList("down").
                setIs_saved((isBookMark ? "1" : "0")), list -> setAdapter(list));

    }

    @Override
    public void loadMoreData() {
        // The last item is the oldest post, so its insert date is the cursor for the next older
        // page; with a missing or empty list, the page count is reset instead.
        if(homeAdapter != null && homeAdapter.getList().size() > 0)
        presenter.getPostList(new PostList("down",homeAdapter.getList().get(homeAdapter.getItemCount()-1).getInsertdate()).setIs_saved((isBookMark ? "1" : "0")) , new HomePresenter.PostListInterface() {
            @Override
            public void updatePostList(List<PostEntity> postEntities) {
                notifyAdapter(postEntities);
            }

        });
        else{
            resetPageCount();
        }
    }

    @Override
    public void loadNewdata() {

        if (homeAdapter != null && homeAdapter.getList().size() > 0)
            presenter.getPostList(new PostList("top", homeAdapter.getList().get(0).getInsertdate(), homeAdapter.getList().get(homeAdapter.getItemCount() - 1).getInsertdate()).setIs_saved((isBookMark ? "1" : "0")), new HomePresenter.PostListInterface() {
                @Override
                public void updatePostList(List<PostEntity> postEntities) {
                    // Ends the swipe progress also when no newer post came.
                    removeSwipeProgress();
                    if (postEntities.size() > 0) {
                        // For a TOP or FULL swipe, the posts are merged without notifying, the
                        // whole list is sorted, and one notifyDataSetChanged follows; other swipe
                        // types merge and notify through updateAdapter without sorting.
                        if(swipeType == SwipeType.TOP|| swipeType==SwipeType.FULL  ){
                            DebugLog.e(":::::Sorting data:::::");
                            onlyUpdateAdapterData(postEntities);
                            // newest first
                            Collections.sort(homeAdapter.getList(), new Comparator<PostEntity>() {
                                public int compare(PostEntity o1, PostEntity o2) {
                                    // Insert dates must be numeric strings, because Long.valueOf
                                    // throws otherwise; dates 100, 300, 200 come out as 300, 200,
                                    // 100.
                                    long left = Long.valueOf(o1.getInsertdate());
                                    long right = Long.valueOf(o2.getInsertdate());

                                    if(left==right)return 0;
                                    else if (left<right)return 1;
                                    else return -1;
                                }
                            });


                            homeAdapter.notifyDataSetChanged();
                        }else {
                            updateAdapter(postEntities);
                        }
                    }
                }

            });
        else
            resetPageCount();
    }
    /**
     * A post already in the list, found with PostEntity.equals, is replaced at its index, and any
     * other post goes to index 0. New posts A then B therefore end up in the order B, A.
     */
    private void updateAdapter(List<PostEntity> list) {

        for(PostEntity postEntity : list ) {

            int index =  homeAdapter.getList().indexOf(postEntity);
            if (index >=0 )
                homeAdapter.getList().set(index,postEntity);
            else
                homeAdapter.getList().add(0,postEntity);
        }
        homeAdapter.notifyDataSetChanged();
        removeSwipeProgress();
    }
    /**
     * Same merge as updateAdapter, but the caller does the notify so it can sort first.
     */
    private void onlyUpdateAdapterData(List<PostEntity> list) {

        for(PostEntity postEntity : list ) {

            int index =  homeAdapter.getList().indexOf(postEntity);
            if (index >=0 )
                homeAdapter.getList().set(index,postEntity);
            else
                homeAdapter.getList().add(0,postEntity);
        }
        removeSwipeProgress();
    }
    @Override
    public void setAdapter(List<PostEntity> list) {
        if(myRecyclerView!=null) {

            // Builds a new adapter on every call, replacing any earlier adapter and its list.
            homeAdapter = HomeAdapter.newInstance(list, new HomeAdapter.HomeAdapterInterface() {
                @Override
                public void onPostComment(PostComment postComment) {
                    presenter.postComment(postComment);
                }

                @Override
                public void onClickComments(PostEntity postEntity) {
                    hideKeyBoard();
                    presenter.openCommentFragment(postEntity);
                }

                @Override
                public void onClickOpenProfile(UserEntity userEntity) {

                    hideKeyBoard();
                    // User ids are compared ignoring case to choose between the viewer's own
                    // profile and another user's profile.
                    if (userEntity.getUserId().equalsIgnoreCase(session.getUserId())) {
                        presenter.openMyProfileFragment();
                    } else {
                        presenter.openProfileFragment(userEntity);
                    }
                }

                @Override
                public void onClickLike(String action, String postID) {
                    presenter.likePost(action, postID);
                }

                @Override
                public void onClickShare(PostEntity postEntity) {
                    sharePost(postEntity);
                }

                @Override
                public void onClickLocation(String location) {
                    presenter.openLocationScreen(location);
                }

                @Override
                public void onClickDeletePost(PostEntity postEntity) {
                    presenter.deletePost(postEntity);
                }

                @Override
                public void onClickEditPost(PostEntity postEntity) {
                    presenter.openEditPost(postEntity);
                }

                @Override
                public void onClickReport(PostEntity postEntity) {
                    presenter.openReportScreen(postEntity);
                }

                @Override
                public void onClickBookMark(PostEntity entity) {

                    // With an empty list, the adapter is dropped and the page count is reset
                    // without a request before the save is sent.
                    if (homeAdapter.getList().size() == 0)
                    {
                        homeAdapter = null ;
                        resetPageCountNoWS();

                    }

                    presenter.savePost(entity);

                }

                @Override
                public void onClickLikeList(PostEntity entity) {
                    presenter.openLikeListFragment(entity);
                }
            }, session.getUser(), HomeAdapter.Type.FEED);

            myRecyclerView.setAdapter(homeAdapter);
            setEnableSuperSwipe(true);
            crossfadeSuccess();
        }
    }

    @Subscribe
    public void updateUserdata(final UserEntity userEntity){
        // This check must come before getActivity, which returns null once the fragment is
        // detached.
        if (!isAdded()){
            return;
        }

        // Bus events can arrive on any thread, so the adapter change is posted to the main looper;
        // the fragment may be detached before it runs, which is why isAdded is checked again.
        Handler mainHandler = new Handler(getActivity().getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {

                if(!isAdded()) return;
                    if (homeAdapter != null)
                        homeAdapter.setUserEntity(userEntity);
            }
        };
        mainHandler.post(myRunnable);

    }

    @Subscribe
    public void updateUserDetails(UserBusModel userBusModel){
        if(homeAdapter != null){
            // Removes every post whose author id matches the blocked or unfollowed user, ignoring
            // case.
            if(userBusModel.getType() == UserBusModel.Type.BLOCK || userBusModel.getType() == UserBusModel.Type.UNFOLLOW){
                int index = -1;
                List<PostEntity> list = new ArrayList<>();
                // Looping over a copy lets posts be removed from the adapter list without a
                // ConcurrentModificationException, and the index is read before removal so the
                // right row is animated out.
                list.addAll(homeAdapter.getList());
               for(PostEntity postEntity : list){
                    if(postEntity.getUserId().equalsIgnoreCase(userBusModel.getUserEntity().getUserId())){
                       index = homeAdapter.getList().indexOf(postEntity);
                       homeAdapter.getList().remove(postEntity);
                       homeAdapter.notifyItemRemoved(index);
                   }
                }
            }
        }
    }

    @Override
    public void notifyAdapter(List<PostEntity> list) {

        // Older posts go at the end, which keeps the newest-first order.
        homeAdapter.getList().addAll(list);
        homeAdapter.notifyDataSetChanged();
        removeSwipeProgress();

    }

    @Override
    protected void inject(FragmentComponent fragmentComponent){ fragmentComponent.inject(this);}

    @Override
    protected HomeView createView() {
        // Falls back to the parent fragment, cast to HomeView, when no presenter was passed to
        // newInstance.
        return homePresenter != null ? homePresenter.getView() : (HomeView) getParentFragment();
    }

    @Override
    public void showMessage(String message) {

        // Inside HomeFragment, only "connect to internet" shows the failure state; other messages
        // stop the swipe spinner when posts are shown, and otherwise show an empty state that
        // offers to create a post.
        if(homePresenter.getView() instanceof  HomeFragment){
            if(message.equalsIgnoreCase( "connect to internet")){
                crossfadeFail(message);
            }else{
                if(homeAdapter!=null && homeAdapter.getItemCount()>0){
                    removeSwipeProgress();
                }else{
                    setUpCustomeData(view -> presenter.openCreatePostFragment());
                }

            }
        }
        else{
            crossfadeFail(message);
        }
    }

    @Subscribe
    public void updatePost(UpdatePostBusModel updatePostBusModel){

        if (!isAdded()){
            return;
        }

        // Waits 500 ms on the main looper before checking whether the feed is empty, and checks
        // isAdded again because the fragment may have been detached during the wait.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!isAdded()) return;

                if(homeAdapter == null || homeAdapter.getItemCount() == 0){
                    setUpCustomeData(view -> presenter.openCreatePostFragment());
                }
        },500);
    }

    @Override
    protected void bindData() {
        // An adapter kept across a rebuilt view is reattached and refreshed with newer posts; with
        // no adapter, the first load fetches the first batch.
        if(homeAdapter != null){
            myRecyclerView.setAdapter(homeAdapter);
            swipeRefresh.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.GONE);
            loadNewdata();

        }else if(isFirstLoad){
            callWs(0,0);
        }
    }
    /**
     * Does nothing until an adapter exists; otherwise it scrolls to the newest post and requests
     * newer ones.
     */
    public void makeRefreshView() {
        if (homeAdapter != null){
            myRecyclerView.smoothScrollToPosition(0);
            loadNewdata();
        }
    }
}

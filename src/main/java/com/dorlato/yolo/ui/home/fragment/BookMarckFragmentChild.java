/*
 * Shows a swipe-to-refresh feed of posts through HomeAdapter, either as a general feed or, with
 * isBookMark set, as the saved-posts list. callWs builds the adapter from the first page.
 * loadMoreData and loadNewdata page using the insertdate of the last and first items as cursors,
 * so both need a non-empty list and otherwise reset paging. Adapter callbacks pass user actions to
 * the presenter, while Otto bus subscriptions update the shown user, drop posts of blocked or
 * unfollowed users and show a create-post placeholder. The adapter's list is the state every
 * method reads and changes in place.
 */
package com.dorlato.yolo.ui.home.fragment;

import android.os.Handler;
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

public class BookMarckFragmentChild extends AbstractSwipeToroRecycleViewFragment<PostEntity, HomePresenter, HomeView> {

    @Inject
    Session session;

    /**
     * Null until setAdapter runs, and set back to null when a bookmark click finds the list empty,
     * so most methods check it before touching the list.
     */
    HomeAdapter homeAdapter;

    /**
     * Presenter passed to newInstance; only createView reads it, to reuse that presenter's view.
     */
    HomePresenter homePresenter;
    /**
     * Sent as is_saved "1" when true and "0" otherwise; BookMarkFragment sets it before loading.
     */
    boolean isBookMark = false;


    public static BookMarckFragmentChild newInstance(HomePresenter homePresenter) {
        BookMarckFragmentChild homeFragmentChild = new BookMarckFragmentChild();
        homeFragmentChild.homePresenter = homePresenter;
        Yolo.getBus().register(homeFragmentChild);
        return homeFragmentChild;
    }

    @Override
    public void callWs(int pageNumber, int pageSize) {
            // pageNumber and pageSize are not used: the first page is a "down" request with no
            // cursor, and its result replaces any existing adapter through setAdapter.
            presenter.getPostList(new PostList("down").setIs_saved((isBookMark ? "1" :"0")), new HomePresenter.PostListInterface() {
                @Override
                public void updatePostList(List<PostEntity> postEntityList) {
                    setAdapter(postEntityList);
                }
            });
    }

    @Override
    public void loadMoreData() {
        // Uses the last item's insertdate as the cursor for the next page, which notifyAdapter
        // appends at the end; with no items there is no cursor, so paging is reset instead.
        if (homeAdapter!=null && homeAdapter.getList().size()>0){
            presenter.getPostList(new PostList( "down",
                    homeAdapter.getList().get(homeAdapter.getItemCount() - 1).getInsertdate()).setIs_saved((isBookMark ? "1" :"0")), new HomePresenter.PostListInterface() {
                @Override
                public void updatePostList(List<PostEntity> postEntityList) {
                    notifyAdapter(postEntityList);
                }
            });
        }else {
            resetPageCount();
        }

    }



    @Override
    public void loadNewdata() {
        if (homeAdapter!=null && homeAdapter.getList().size()>0){
            // Requests direction "top" with the first and last item's insertdate as bounds; the
            // reply is merged into the list, not appended.
            presenter.getPostList(new PostList("top", homeAdapter.getList().get(0).getInsertdate(),
                    homeAdapter.getList().get(homeAdapter.getItemCount() - 1).getInsertdate()).setIs_saved((isBookMark ? "1" :"0")), new HomePresenter.PostListInterface() {
                @Override
                public void updatePostList(List<PostEntity> postEntityList) {
                    // Ends the swipe progress also when no newer post came.
                    removeSwipeProgress();
                    if (postEntityList.size() > 0) {
                        // For a top or full swipe, merge without notifying, sort, then notify
                        // once, because merging alone puts new posts [A, B] in front as B, A.
                        if (swipeType == SwipeType.TOP || swipeType == SwipeType.FULL) {
                            DebugLog.e(":::::Sorting data:::::");
                            onlyUpdateAdapterData(postEntityList);
                            Collections.sort(homeAdapter.getList(), new Comparator<PostEntity>() {
                                @Override
                                public int compare(PostEntity arg0, PostEntity arg1) {
                                    // insertdate is parsed as a long and larger values sort first:
                                    // 200 against 100 returns -1, so the 200 post goes ahead.
                                    long lhsTimestamp = Long.valueOf(arg0.getInsertdate());
                                    long rhsTimestamp = Long.valueOf(arg1.getInsertdate());
                                    return (lhsTimestamp == rhsTimestamp ? 0 : (lhsTimestamp < rhsTimestamp ? 1 : -1));
                                }
                            });
                            homeAdapter.notifyDataSetChanged();
                        } else {
                            updateAdapter(postEntityList);
                        }
                    }
                }
            });
        }else {
            resetPageCount();
        }
    }

    /**
     * Merges by PostEntity equality: a post already in the list is replaced in place, while a new
     * one is inserted at index 0. Incoming [A, B] therefore ends up as B, A, then the old posts.
     * Notifies the whole data set and stops the swipe progress.
     */
    private void updateAdapter(List<PostEntity> postEntityList) {
        for (PostEntity postEntity : postEntityList) {
            int index = homeAdapter.getList().indexOf(postEntity);
            if (index >= 0) {
                homeAdapter.getList().set(index, postEntity);
            } else {
                homeAdapter.getList().add(0, postEntity);
            }
        }
        homeAdapter.notifyDataSetChanged();
        removeSwipeProgress();
    }

    /**
     * Same merge as updateAdapter but without notifying, so the caller can sort first and notify
     * once.
     */
    private void onlyUpdateAdapterData(List<PostEntity> postEntityList) {
        for (PostEntity postEntity : postEntityList) {
            int index = homeAdapter.getList().indexOf(postEntity);
            if (index >= 0) {
                homeAdapter.getList().set(index, postEntity);
            } else {
                homeAdapter.getList().add(0, postEntity);
            }
        }

        removeSwipeProgress();
    }

    @Override
    public void setAdapter(List<PostEntity> postEntityList) {
        // Does nothing before the RecyclerView exists; otherwise replaces any earlier adapter with
        // one over the given list, of type SAVE_FEED only for BookMarkFragment, then enables swipe
        // and shows the list.
        if (myRecyclerView !=null) {
            homeAdapter = HomeAdapter.newInstance(postEntityList, new HomeAdapter.HomeAdapterInterface() {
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
                    // Ids are compared ignoring case; a match opens the signed-in user's own
                    // profile instead of another user's.
                    if (userEntity.getUserId().equalsIgnoreCase(session.getUserId())) {
                        presenter.openMyProfileFragment();
                    } else {
                        presenter.openProfileFragment(userEntity);
                    }
                }

                @Override
                public void onClickLike(String postId, String likeStatus) {
                    presenter.likePost(postId, likeStatus);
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
                public void onClickBookMark(PostEntity postEntity) {
                    // An empty list drops the adapter and resets paging without a request, so
                    // later loads take the no-adapter branches.
                    if (homeAdapter.getList().size() == 0) {
                        homeAdapter = null;
                        resetPageCountNoWS();
                    }
                    presenter.savePost(postEntity);
                }

                @Override
                public void onClickLikeList(PostEntity postEntity) {
                    presenter.openLikeListFragment(postEntity);
                }

            }, session.getUser(), this instanceof BookMarkFragment ? HomeAdapter.Type.SAVE_FEED:HomeAdapter.Type.FEED);
            myRecyclerView.setAdapter(homeAdapter);
            setEnableSuperSwipe(true);
            crossfadeSuccess();
        }
    }

    @Subscribe
    public void updateUserdata(UserEntity userEntity) {
        // The adapter update is posted to the main looper, and isAdded is checked again inside
        // because the fragment may detach before the runnable runs.
        if (isAdded()) {
            Handler mainHandler = new Handler(getActivity().getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && homeAdapter != null) {
                        homeAdapter.setUserEntity(userEntity);
                    }
                }
            });
        }
    }

    @Subscribe
    public void updateUserDetails(UserBusModel userBusModel) {
        // Only BLOCK and UNFOLLOW events remove posts: every post whose user id matches, ignoring
        // case.
        if (homeAdapter != null && (userBusModel.getType() == UserBusModel.Type.BLOCK || userBusModel.getType() == UserBusModel.Type.UNFOLLOW)) {
            // Iterates a copy, because removing from the list being iterated would throw
            // ConcurrentModificationException.
            List<PostEntity> postEntities = new ArrayList<>();
            postEntities.addAll(homeAdapter.getList());

            for (PostEntity postEntity : postEntities) {
                if (postEntity.getUserId().equalsIgnoreCase(userBusModel.getUserEntity().getUserId())) {
                    // The index is read before removal so notifyItemRemoved gets the position the
                    // post had.
                    int index = homeAdapter.getList().indexOf(postEntity);

                    homeAdapter.getList().remove(postEntity);
                    homeAdapter.notifyItemRemoved(index);
                }

            }
        }
    }

    @Override
    public void notifyAdapter(List<PostEntity> postEntityList) {
        // Appends an older page after the existing items.
        homeAdapter.getList().addAll(postEntityList);
        homeAdapter.notifyDataSetChanged();
        removeSwipeProgress();
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected HomeView createView() {
        return homePresenter.getView();
    }

    @Override
    public void showMessage(String message) {
        // "connect to internet" always shows the failure view; any other message only stops the
        // swipe progress while posts are shown, and shows the failure view when the list is empty.
        if (message.equalsIgnoreCase("connect to internet")) {
            crossfadeFail(message);
        }else {
            if (homeAdapter!=null && homeAdapter.getItemCount()>0){
                removeSwipeProgress();
            }else {
                crossfadeFail(message);
            }
        }
    }

    @Subscribe
    public void updatePost(UpdatePostBusModel updatePostBusModel) {
        // After a 500 ms wait the empty check runs on the UI thread; with no posts, a placeholder
        // is shown whose click opens post creation.
        Handler handler = new Handler();
        int UPDATE_DELIAY = 500;
        handler.postDelayed(() -> {
            if (!isAdded()) {
                return;
            }
            getActivity().runOnUiThread(() -> {
            if (homeAdapter==null || homeAdapter.getItemCount() == 0) {
                setUpCustomeData(v -> {
                    presenter.openCreatePostFragment();
                });
            }
        });
        }, UPDATE_DELIAY);
    }

    @Override
    protected void bindData() {
        // A kept adapter means the view is being rebuilt: it is reattached, the list is shown
        // instead of the loader, and newer posts are fetched. Without an adapter, only the first
        // load requests the first page.
        if (homeAdapter != null ) {
            myRecyclerView.setAdapter(homeAdapter);
            swipeRefresh.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.GONE);
            loadNewdata();
        }else if (isFirstLoad){
            callWs(0,0);
        }
    }
}

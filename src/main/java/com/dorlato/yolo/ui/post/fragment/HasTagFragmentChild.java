/*
 * Shows the posts for one tag as a three-column photo grid, fetching them through the injected
 * presenter and merging later replies into the adapter's list. The first bind calls callWs, whose
 * reply builds the adapter in setAdapter. loadMoreData asks for posts after the last item's insert
 * date and appends them; loadNewdata sends the first and last insert dates and merges the reply
 * into the existing list. The presenter given to newInstance is used only by createView to find
 * the view. newInstance registers the fragment on the app bus, and onDestroy calls leaveBus.
 */
package com.dorlato.yolo.ui.post.fragment;

import android.view.View;

import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractSwipeToroRecycleViewFragment;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.PostListByTag;
import com.dorlato.yolo.ui.post.presenter.HasTagPresenter;
import com.dorlato.yolo.ui.post.view.HasTagView;
import com.dorlato.yolo.ui.user.adapter.PhotoAdapter;
import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class HasTagFragmentChild extends AbstractSwipeToroRecycleViewFragment<PostEntity, HasTagPresenter, HasTagView> {

    /**
     * Null until setAdapter runs; loadMoreData and loadNewdata send nothing while it is null or
     * empty.
     */
    PhotoAdapter homeAdapter;

    HasTagPresenter hasTagPresenter;

    @Inject
    Session session;
    /**
     * Tag text passed to newInstance and sent with every PostListByTag request; empty by default.
     */
    String place="";


    public static HasTagFragmentChild newInstance(HasTagPresenter hasTagPresenter,String place) {

        HasTagFragmentChild fragmentHome = new HasTagFragmentChild();
        fragmentHome.hasTagPresenter = hasTagPresenter;
        fragmentHome.place=place;
        // Registered before the fragment is attached; onDestroy calls leaveBus.
        Yolo.getBus().register(fragmentHome);
        return fragmentHome;
    }

    @Override
    public void onDestroy() {
        leaveBus();
        super.onDestroy();
    }

    @Override
    public void callWs(int start, int end) {

        presenter.getPostListByTag(new PostListByTag(place,"down"), new HasTagPresenter.PostListInterface() {
            @Override
            public void updatePostList(List<PostEntity> postModels) {
                setAdapter(postModels);
            }
        });
    }

    @Override
    public void loadMoreData() {
        // With items [A, B, C], the request carries C's insert date and the reply is appended
        // after C by notifyAdapter.
        if (homeAdapter != null && homeAdapter.getList().size() > 0) {
            presenter.getPostListByTag(new PostListByTag(place,"down",
                    homeAdapter.getList().get(homeAdapter.getItemCount() - 1).getInsertdate()), new HasTagPresenter.PostListInterface() {
                @Override
                public void updatePostList(List<PostEntity> postModels) {
                    notifyAdapter(postModels);
                }
            });
        }

    }

    @Override
    public void loadNewdata() {
        if (homeAdapter != null && homeAdapter.getList().size() > 0) {
            // Sends "top" with the insert dates of the first and last items currently listed.
            presenter.getPostListByTag(new PostListByTag(place,
                    "top", homeAdapter.getList().get(0).getInsertdate(),
                    homeAdapter.getList().get(homeAdapter.getItemCount() - 1).getInsertdate()),
                    new HasTagPresenter.PostListInterface() {
                        @Override
                        public void updatePostList(List<PostEntity> postModels) {
                            // An empty result leaves the list unchanged and only ends the swipe progress.
                            removeSwipeProgress();
                            if (postModels.size() > 0) {
                                // For a TOP or FULL swipe the merged list is re-sorted newest
                                // first; any other swipe type just puts unseen posts at the front.
                                if (swipeType == SwipeType.TOP || swipeType == SwipeType.FULL) {
                                    onlyUpdateAdapterData(postModels);
                                    Collections.sort(homeAdapter.getList(), new Comparator<PostEntity>() {
                                        @Override
                                        public int compare(PostEntity chatList, PostEntity t1) {
                                            // Each insert date must be a decimal number string;
                                            // otherwise Long.valueOf throws NumberFormatException.
                                            long a = Long.valueOf(chatList.getInsertdate());
                                            long b = Long.valueOf(t1.getInsertdate());

                                            // Descending order: with dates 5 and 9, comparing 5 to
                                            // 9 returns 1, so the post dated 9 comes first.
                                            return a == b ? 0 : a < b ? 1 : -1;
                                        }
                                    });
                                    homeAdapter.notifyDataSetChanged();
                                } else {
                                    updateAdapter(postModels);
                                }
                            }
                        }
                    });
        }
    }

    private void updateAdapter(List<PostEntity> postModels) {
        // indexOf matches by PostEntity.equals: a known post replaces its entry in place, an
        // unknown one goes to index 0, so new posts [X, Y] leave the list starting Y, X.
        for (PostEntity model : postModels) {
            int index = homeAdapter.getList().indexOf(model);
            if (index >= 0) {
                homeAdapter.getList().set(index, model);
            } else {
                homeAdapter.getList().add(0, model);
            }
        }
        homeAdapter.notifyDataSetChanged();

        removeSwipeProgress();
    }

    /**
     * Same merge as updateAdapter without notifying the adapter; the caller sorts and then
     * notifies.
     */
    private void onlyUpdateAdapterData(List<PostEntity> postModels) {

        for (PostEntity model : postModels) {
            int index = homeAdapter.getList().indexOf(model);
            if (index >= 0) {
                homeAdapter.getList().set(index, model);
            } else {
                homeAdapter.getList().add(0, model);
            }
        }
        removeSwipeProgress();
    }

    @Override
    public void setAdapter(List<PostEntity> postModels) {

        // Skipped when the recycler view does not exist yet; the reply is then dropped and
        // homeAdapter stays null.
        if (myRecyclerView != null) {
            homeAdapter = PhotoAdapter.newInstance(postModels, new PhotoAdapter.PhotoAdapterInterface() {
                @Override
                public void onClickMedia(PostEntity postEntity) {
                    ((HasTagPresenter) presenter).openPostDetails(
                            postEntity);
                }
            });

            // Three columns, and 1sdp padding on every side of the grid.
            getGridLayoutManager().setSpanCount(3);
            myRecyclerView.setAdapter(homeAdapter);

            myRecyclerView.setPadding(getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                    getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                    getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                    getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp));

            setPedding(false);
            setEnableSuperSwipe(true);

            crossfadeSuccess();


        }
    }

    @Override
    public void notifyAdapter(List<PostEntity> postModel) {
        // Appends at the end without the equals match used by the merge methods.
        homeAdapter.getList().addAll(postModel);
        homeAdapter.notifyDataSetChanged();
        removeSwipeProgress();
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected HasTagView createView() {
        // Takes the view from the presenter given to newInstance, or else casts the parent
        // fragment, which must implement HasTagView.
        return hasTagPresenter != null ? hasTagPresenter.getView() : (HasTagView) getParentFragment();
    }

    @Override
    public void showMessage(String s) {

        // The failure screen appears only while nothing has loaded; with posts on screen the
        // message only ends the swipe progress.
        if (homeAdapter == null){
            crossfadeFail(s);
        }
        removeSwipeProgress();
    }

    @Subscribe
    public void updateUserdata(UserEntity userEntity) {

    }


    @Override
    protected void bindData() {
        // On a rebind with an adapter already held, the kept posts are shown again and loadNewdata
        // asks for updates; with no adapter, callWs starts the first request only when isFirstLoad
        // is set.
        if (homeAdapter != null) {
            myRecyclerView.setAdapter(homeAdapter);
            swipeRefresh.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.GONE);
            // The span count is set in a Runnable queued on the recycler view instead of right
            // away.
            myRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    getGridLayoutManager().setSpanCount(3);
                }
            });

            myRecyclerView.setPadding(getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                    getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                    getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp),
                    getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp));
            setPedding(false);
            setEnableSuperSwipe(true);
            loadNewdata();
        } else if (isFirstLoad) {
            callWs(0, 0);
        }
    }
}

/*
 * Shows posts for one place, or for one tag when the place text starts with "#", as a three-column
 * grid with swipe loading. The first request builds the adapter. Scrolling fetches older posts
 * after the last item's insert date, and a pull fetches newer ones between the first and last
 * dates, merging them into the same list. The presenter is shared with the parent and handed in
 * through newInstance. The fragment registers on the app's event bus when created and calls
 * leaveBus when destroyed.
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
import com.dorlato.yolo.model.PostListByLocation;
import com.dorlato.yolo.ui.post.presenter.LocationPresenter;
import com.dorlato.yolo.ui.post.view.LocationView;
import com.dorlato.yolo.ui.user.adapter.PhotoAdapter;
import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class LocationFragmentChild extends AbstractSwipeToroRecycleViewFragment<PostEntity, LocationPresenter, LocationView> {
    @Inject
    Session session;
    /**
     * Null after the framework rebuilds the fragment through the no-argument constructor;
     * createView then falls back to the parent fragment.
     */
    LocationPresenter locationPresenter;
    PhotoAdapter homeAdapter;
    /**
     * Must not be null, since search calls startsWith on it.
     */
    String place = "";

    public LocationFragmentChild() {

    }

    public static LocationFragmentChild newInstance(LocationPresenter locationPresenter, String place) {
        LocationFragmentChild fragment = new LocationFragmentChild();
        fragment.locationPresenter = locationPresenter;
        fragment.place = place;
        Yolo.getBus().register(fragment);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // leaveBus runs before the base class's own teardown.
        leaveBus();
        super.onDestroy();
    }

    /**
     * A leading "#" makes this a tag search. "#beach" sends "beach" with search_type "tags", and
     * any other text is sent as a place. Unset timestamps stay null.
     */
    private PostListByLocation search(String type, String timestamp, String endTimestamp) {
        boolean tag = place.startsWith("#");
        PostListByLocation search = new PostListByLocation(tag ? place.substring(1) : place, type, timestamp, endTimestamp);
        return tag ? search.setSearch_type("tags") : search;
    }

    @Override
    public void callWs(int pageCount, int maxPage) {
        // Paging here goes by insert date, not by page number, so the first request is "down" with
        // no dates.
        presenter.getPostListByLocation(search("down", null, null), new LocationPresenter.PostListInterface() {
            @Override
            public void updatePostList(List<PostEntity> result) {
                setAdapter(result);
            }
        });
    }

    @Override
    public void loadMoreData() {
        // Without a loaded, non-empty list there is no date to page from, so no request is made.
        if (homeAdapter != null && homeAdapter.getList().size() > 0) {
            // The oldest shown item's insert date is the cursor: if the list ends with a post
            // dated 1000, the request is "down" from 1000.
            String lastDate = homeAdapter.getList().get(homeAdapter.getItemCount() - 1).getInsertdate();
            presenter.getPostListByLocation(search("down", lastDate, null), new LocationPresenter.PostListInterface() {
                @Override
                public void updatePostList(List<PostEntity> result) {
                    notifyAdapter(result);
                }
            });
        }
    }

    @Override
    public void loadNewdata() {
        if (homeAdapter != null && homeAdapter.getList().size() > 0) {
            // The two dates bracket the posts already shown and are sent with the direction "top".
            String firstDate = homeAdapter.getList().get(0).getInsertdate();
            String lastDate = homeAdapter.getList().get(homeAdapter.getItemCount() - 1).getInsertdate();
            presenter.getPostListByLocation(search("top", firstDate, lastDate), new LocationPresenter.PostListInterface() {
                @Override
                public void updatePostList(List<PostEntity> result) {
                    // An empty reply leaves the list untouched and only ends the swipe progress.
                    removeSwipeProgress();
                    if (result.size() > 0) {
                        // For these swipe types the new posts are merged and the whole list is
                        // re-sorted by date; for any other type they are only merged.
                        if (swipeType == SwipeType.TOP || swipeType == SwipeType.FULL) {
                            onlyUpdateAdapterData(result);
                            Collections.sort(homeAdapter.getList(), new Comparator<PostEntity>() {
                                @Override
                                public int compare(PostEntity userEntity, PostEntity userEntity1) {
                                    // Dates are parsed as longs, so a non-numeric insert date
                                    // throws NumberFormatException here.
                                    long a = Long.valueOf(userEntity.getInsertdate()),
                                            b = Long.valueOf(userEntity1.getInsertdate());

                                    if ((a == b)) return 0;

                                    // The larger date comes first: comparing 300 with 200 gives
                                    // -1, so the post dated 300 sorts ahead and the newest is at
                                    // the top.
                                    return a < b ? 1 : -1;

                                }
                            });
                            homeAdapter.notifyDataSetChanged();
                        } else {
                            updateAdapter(result);
                        }
                    }
                }
            });
        }
    }

    /**
     * Each incoming post either replaces an equal one in place or goes to index 0. New posts [A,
     * B] therefore end up as B, A above the old list.
     */
    private void updateAdapter(List<PostEntity> result) {
        for (PostEntity postEntity : result) {

            int i = homeAdapter.getList().indexOf(postEntity);
            if (i >= 0) {
                homeAdapter.getList().set(i, postEntity);
            } else {
                homeAdapter.getList().add(0, postEntity);
            }
        }
        homeAdapter.notifyDataSetChanged();
        removeSwipeProgress();
    }

    /**
     * Does the same merge without notifying; the caller sorts first and notifies afterwards.
     */
    private void onlyUpdateAdapterData(List<PostEntity> result) {

        for (PostEntity postEntity : result) {

            int i = homeAdapter.getList().indexOf(postEntity);
            if (i >= 0) {
                homeAdapter.getList().set(i, postEntity);
            } else {
                homeAdapter.getList().add(0, postEntity);
            }
        }
        removeSwipeProgress();
    }

    @Override
    public void setAdapter(List<PostEntity> result) {
        if (myRecyclerView != null) {
            // A new adapter replaces any earlier one, so the list restarts from this result.
            homeAdapter = PhotoAdapter.newInstance(result, new PhotoAdapter.PhotoAdapterInterface() {
                @Override
                public void onClickMedia(PostEntity items) {
                    ((LocationPresenter) presenter).openPostDetails(items);
                }
            });
            getGridLayoutManager().setSpanCount(3);
            myRecyclerView.setAdapter(homeAdapter);
            // One _1sdp of padding on each side.
            myRecyclerView.setPadding(getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp), getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp), getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp), getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp));
            setPedding(false);
            setEnableSuperSwipe(true);

            crossfadeSuccess();
        }
    }

    @Override
    public void notifyAdapter(List<PostEntity> result) {
        // Reached only from loadMoreData, which has already checked that homeAdapter exists.
        homeAdapter.getList().addAll(result);
        homeAdapter.notifyDataSetChanged();
        removeSwipeProgress();
    }


    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected LocationView createView() {
        return locationPresenter != null ? locationPresenter.getView() : (LocationView) getParentFragment();
    }

    @Override
    public void showMessage(String msg) {
        // The failure view shows only while nothing has loaded; the swipe progress ends either
        // way.
        if (homeAdapter == null) {
            crossfadeFail(msg);
        }
        removeSwipeProgress();
    }

    @Override
    protected void bindData() {
        if (homeAdapter != null) {
            myRecyclerView.setAdapter(homeAdapter);
            swipeRefresh.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.GONE);
            // post queues the span count change to run later on the UI thread, after the current
            // pass.
            myRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    getGridLayoutManager().setSpanCount(3);
                }
            });
            myRecyclerView.setPadding(getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp), getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp), getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp), getActivity().getResources().getDimensionPixelSize(R.dimen._1sdp));
            loadNewdata();
            setPedding(false);
            setEnableSuperSwipe(true);
            loadNewdata();
        } else {
            // With no adapter yet, a request goes out only when isFirstLoad is set.
            if (isFirstLoad) {
                callWs(0, 0);
            }
        }
    }

    @Subscribe
    public void updateUserdata(UserEntity user) {

    }
}

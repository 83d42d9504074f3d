/*
 * Base fragment for a paged list with pull-down refresh and push-up load-more. onActivityCreated
 * builds a one-column GridLayoutManager, requests page 1 through callWs and, if enabled, attaches
 * the custom header and footer through setSuperSwipe. Subclasses answer each request by calling
 * crossfadeSuccess or crossfadeFail. Those two clear the swipe spinners, drop isRuning and, on
 * page 1, crossfade between the list, the loading bar and the empty text. The page, isRuning and
 * isFullayLoaded fields are the paging state that subclasses and the reset methods share.
 */
package com.dorlato.yolo.coreadapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.activity.ToolbarActivity;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.base.RootView;
import com.dorlato.yolo.utils.SuperSwipeRefreshLayout;

import im.ene.toro.widget.Container;

import javax.inject.Inject;

public abstract class AbstractSwipeToroRecycleViewFragment<T, P extends BasePresenter<V>, V extends RootView>
        extends AbstractSwipeToroAdapterFragment<T, P, V> {
    /**
     * Page number passed to callWs. It starts at 1, and several branches treat 1 as the first
     * load, where the whole list or the empty text is swapped in.
     */
    public int page = 1;
    /**
     * Set by crossfadeFail and cleared by both reset methods.
     */
    public boolean isFullayLoaded = false;
    @BindView(R.id.my_recycler_view)
    public Container myRecyclerView;
    @BindView(R.id.swipe_refresh)
    public SuperSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.frameLayoutMain)
    FrameLayout frameLayoutMain;
    GridLayoutManager gridLayoutManager;
    BroadcastReceiver mVideoPlayStopReceiver;
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    /**
     * True while a request is outstanding: set before each callWs from this class, cleared by
     * crossfadeSuccess and crossfadeFail.
     */
    boolean isRuning = false;
    /**
     * Guards the initial request in onActivityCreated, so a recreated view does not ask for page 1
     * again once a first call has returned.
     */
    public boolean isFirstLoad = false;
    /**
     * When true, the 45sdp bottom space is kept as list padding at rest and moved to the container
     * margin while the footer is pushed.
     */
    boolean isPedding = true;
    protected SwipeType swipeType = SwipeType.FULL;
    boolean enableSuperSwipe = false;
    @BindView(R.id.linearPost)
    LinearLayout linearPost;
    @BindView(R.id.textViewTitle)
    AppCompatTextView textViewTitle;
    @BindView(R.id.textViewDescripation)
    AppCompatTextView textViewDescripation;
    @Inject
    Session session;

    public boolean isRuning() {
        return isRuning;
    }

    public void setPedding(boolean pedding) {
        isPedding = pedding;
    }

    public boolean isEnableSuperSwipe() {
        return enableSuperSwipe;
    }

    /**
     * setSuperSwipe dereferences gridLayoutManager and swipeRefresh, so enabling here needs both
     * to exist already. Before that, the flag alone makes onActivityCreated attach the views.
     */
    public void setEnableSuperSwipe(boolean enableSuperSwipe) {
        this.enableSuperSwipe = enableSuperSwipe;
        if (this.enableSuperSwipe)
            setSuperSwipe();
    }

    /**
     * Same as the one-argument form, but it also picks which edges react. The type must be set
     * before setSuperSwipe runs, because that method reads it to choose the views and listeners.
     */
    public void setEnableSuperSwipe(boolean enableSuperSwipe, SwipeType swipeType) {
        this.enableSuperSwipe = enableSuperSwipe;
        this.swipeType = swipeType;
        if (this.enableSuperSwipe)
            setSuperSwipe();
    }

    public GridLayoutManager getGridLayoutManager() {
        // Lazily creates a one-column manager. onActivityCreated always replaces it with a fresh
        // one, so a manager set earlier does not survive view creation.
        if (gridLayoutManager == null)
            gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        return this.gridLayoutManager;
    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    public Container getMyRecyclerView() {
        return myRecyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is kept in a field so that onDestroyView can remove exactly this instance
        // from the activity's app bar.
        if (getActivity() != null && getActivity() instanceof ToolbarActivity) {
            final AbstractSwipeToroRecycleViewFragment fragment = this;
            ((ToolbarActivity) getActivity()).getAppBarLayout().addOnOffsetChangedListener(offsetChangedListener = (appBarLayout, i) -> {
                // The listener is removed in onDestroyView, and empty is null once the bindings
                // are cleared.
                if (fragment.empty == null) return;
                // The offset is 0 when the bar is expanded and down to minus the scroll range when
                // it is collapsed. For example, a range of 200 at offset -50 gives a bottom margin
                // of 150, and a fully collapsed bar gives 0.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragment.empty.getLayoutParams();
                params.setMargins(0, 0, 0, appBarLayout.getTotalScrollRange() + i);
            });
        }
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        myRecyclerView.setLayoutManager(gridLayoutManager);
        // Any exception from callWs or setSuperSwipe ends in crossfadeFail(null). isFirstLoad is
        // then still false, so the next onActivityCreated retries page 1.
        try {
            if (!isFirstLoad) {
                isRuning = true;
                callWs(page, 0);
                isFirstLoad = true;
            }
            // progressBar is set only once a header has been created. If it is null, setSuperSwipe
            // has not yet run for this view, so this runs it when the flag was set before the view
            // existed.
            if (enableSuperSwipe && progressBar != null) {
                setSuperSwipe();
            }
        } catch (Exception e) {
            crossfadeFail(null);
        }

    }

    @Override
    public void onDestroyView() {
        // The activity's app bar is already unbound when the activity itself is being destroyed.
        if (offsetChangedListener != null && getActivity() instanceof ToolbarActivity && ((ToolbarActivity) getActivity()).getAppBarLayout() != null) {
            ((ToolbarActivity) getActivity()).getAppBarLayout().removeOnOffsetChangedListener(offsetChangedListener);
        }
        offsetChangedListener = null;
        // The listener is removed before super.onDestroyView so that it is gone before empty is
        // released.
        super.onDestroyView();
    }

    /**
     * Builds the header and footer views and wires the listeners. With a reversed layout the
     * list's newest end is at the bottom, so the two roles swap. The top slot then holds the
     * footer view and calls loadMoreData, and the bottom slot holds the header view and calls
     * loadNewdata.
     */
    private void setSuperSwipe() {
        gridLayoutManager.setItemPrefetchEnabled(true);
        //set header and footer view
        if (swipeType == SwipeType.FULL || swipeType == SwipeType.TOP) {
            swipeRefresh.setHeaderView(gridLayoutManager.getReverseLayout() ? createFooterView() : createHeaderView());
        }
        if (swipeType == SwipeType.FULL || swipeType == SwipeType.BOTTOM) {
            swipeRefresh.setFooterView(gridLayoutManager.getReverseLayout() ? createHeaderView() : createFooterView());
        }
        swipeRefresh.requestDisallowInterceptTouchEvent(true);
        swipeRefresh.setTargetScrollWithLayout(true);
        //swipe fresh refreshing callback
        if (swipeType == SwipeType.FULL || swipeType == SwipeType.TOP) {
            swipeRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

                @Override
                public void onRefresh() {
                    // In a reversed layout this top pull was given the footer view, so only the
                    // footer fields are guaranteed to be set here.
                    if (gridLayoutManager.getReverseLayout()) {
                        footerTextView.setText(R.string.loading_new_data);
                        footerImageView.setVisibility(View.GONE);
                        footerProgressBar.setVisibility(View.VISIBLE);
                        loadMoreData();
                    } else {
                        textView.setText(R.string.loading_new_data);
                        imageView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        loadNewdata();
                    }
                }

                @Override
                public void onPullEnable(boolean enable) {
                    if (gridLayoutManager.getReverseLayout()) {
                        footerTextView.setText(enable ? R.string.released_to_load : R.string.pull_up_to_refresh);
                        footerImageView.setVisibility(View.VISIBLE);
                        // The two arrows rotate in opposite senses. The footer arrow points one
                        // way at 180 and flips to 0 when release would trigger; the header arrow
                        // below goes from 0 to 180.
                        footerImageView.setRotation(enable ? 0 : 180);
                    } else {
                        textView.setText(enable ? R.string.released_to_add : R.string.pull_down_to_add);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setRotation(enable ? 180 : 0);
                    }
                }

                @Override
                public void onPullDistance(int distance) {
                }
            });
        }
        swipeRefresh.setDefaultCircleProgressColor(Color.WHITE);
        if (swipeType == SwipeType.FULL || swipeType == SwipeType.BOTTOM) {
            swipeRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (gridLayoutManager.getReverseLayout()) {
                        textView.setText(R.string.loading_new_data);
                        imageView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        // Mirror of onRefresh. In a reversed layout the bottom slot carries the
                        // header view, so the header fields and loadNewdata are used.
                        loadNewdata();
                    } else {
                        footerTextView.setText(R.string.loading_new_data);
                        footerImageView.setVisibility(View.GONE);
                        footerProgressBar.setVisibility(View.VISIBLE);
                        loadMoreData();
                    }
                }

                @Override
                public void onPushEnable(boolean enable) {
                    if (gridLayoutManager.getReverseLayout()) {
                        textView.setText(enable ? R.string.released_to_add : R.string.pull_down_to_add);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setRotation(enable ? 180 : 0);
                    } else {
                        footerTextView.setText(enable ? R.string.released_to_load : R.string.pull_up_to_refresh);
                        footerImageView.setVisibility(View.VISIBLE);
                        footerImageView.setRotation(enable ? 0 : 180);
                    }
                }

                @Override
                public void onPushDistance(int distance) {
                    // while the footer is pulled, move the bottom space from the list padding to the container margin
                    if (isPedding) {
                        // A distance above 0 means the footer is showing. A distance of 0 restores
                        // the resting layout, which is the same state removeSwipeProgress sets.
                        if (distance > 0) {
                            myRecyclerView.setPadding(0, 0, 0, 0);
                            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) frameLayoutMain.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen._45sdp));
                        } else {
                            myRecyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen._45sdp));
                            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) frameLayoutMain.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, 0);
                        }
                    }
                }
            });
        }
    }


    /**
     * Footer widgets, set each time createFooterView runs, so they always refer to the most
     * recently created footer.
     */
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    /**
     * The view is inflated without a parent so that SuperSwipeRefreshLayout can attach it. It
     * starts with the arrow visible and the spinner hidden.
     */
    private View createFooterView() {
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.home_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        return footerView;
    }

    /**
     * Header widgets, set by createHeaderView. They stay null until a header is created, which
     * removeSwipeProgress and onActivityCreated check for.
     */
    private ProgressBar progressBar;
    private AppCompatTextView textView;
    private ImageView imageView;

    /**
     * Unlike the footer, the arrow's visibility is left as the layout defines it. Only the spinner
     * is hidden.
     */
    private View createHeaderView() {
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.home_head, null);
        progressBar = (ProgressBar) footerView.findViewById(R.id.pb_view);
        textView = (AppCompatTextView) footerView.findViewById(R.id.text_view);
        imageView = (ImageView) footerView.findViewById(R.id.image_view);
        progressBar.setVisibility(View.GONE);
        return footerView;
    }


    /**
     * Empty hook that subclasses override; it runs when the newest end is pulled.
     */
    public void loadNewdata() {
    }

    /**
     * Empty hook that subclasses override; it runs when the oldest end is pushed.
     */
    public void loadMoreData() {
    }


    /**
     * Restarts paging from page 1 and sends the request with id 0, as the first load does.
     */
    public void resetPageCount() {
        page = 1;
        isRuning = true;
        isFullayLoaded = false;
        callWs(page, 0);
    }

    /**
     * Resets the same state without sending a request. isRuning is left true, so the caller is
     * expected to issue callWs and later report through crossfadeSuccess or crossfadeFail.
     */
    public void resetPageCountNoWS() {
        page = 1;
        isRuning = true;
        isFullayLoaded = false;
    }

    /**
     * On pages after the first, only the spinners and the mini progress bar are cleared. On page
     * 1, the list replaces the empty text and the loading bar fades out.
     */
    public void crossfadeSuccess() {
        removeSwipeProgress();
        isRuning = false;

        if (page == 1) {
            // This return also skips hiding progressBarMini at the end.
            if (swipeRefresh == null)
                return;
            if (empty != null)
                empty.setVisibility(View.GONE);
            swipeRefresh.setAlpha(0f);
            swipeRefresh.setVisibility(View.VISIBLE);

            swipeRefresh.animate().alpha(1f).setDuration(1000).setListener(null);

            // Only the alpha fades; the bar's visibility is left unchanged.
            pbLoading.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });

            swipeRefresh.setAlpha(1f);


            swipeRefresh.setVisibility(View.VISIBLE);
        }
        progressBarMini.setVisibility(View.GONE);
    }

    /**
     * Puts the loading indicator back in front of the list: pbLoading fades in, empty is hidden,
     * and swipeRefresh fades to transparent.
     */
    public void crossfadeCallAgine() {
        pbLoading.setAlpha(0f);
        pbLoading.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);

        pbLoading.animate().alpha(1f).setDuration(600).setListener(null);
        empty.animate().alpha(1f).setDuration(600).setListener(null);


        swipeRefresh.animate().alpha(0f).setDuration(600).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {


            }
        });
    }

    /**
     * Ends loading as an error or end of data. It clears the spinners, marks the list as fully
     * loaded and, only for page 1 with bound views, swaps the list for the empty text. A null or
     * empty message keeps the text already shown, while a message of one space replaces it.
     */
    public void crossfadeFail(String msg) {
        removeSwipeProgress();
        isRuning = false;
        isFullayLoaded = true;
        if (progressBarMini != null)
            progressBarMini.setVisibility(View.GONE);
        // Later pages keep the items already shown. A failed page 2 only stops the spinners.
        if (page > 1 || swipeRefresh == null || empty == null) {
            return;
        }
        empty.setAlpha(0f);
        empty.setVisibility(View.VISIBLE);
        empty.setText(msg == null || msg.isEmpty() ? empty.getText().toString() : msg);


        empty.animate().alpha(1f).setDuration(1000).setListener(null);
        pbLoading.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The animation ends after 1000 ms and may outlive the fragment, so the views are
                // touched only while it is still added and bound.
                if (isAdded()) {
                    if (pbLoading != null)
                        pbLoading.setVisibility(View.GONE);
                }
            }
        });
        // Detaching the adapter means an empty page 1 shows no stale rows behind the message.
        myRecyclerView.setAdapter(null);
        swipeRefresh.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                if (isAdded()) {
                    if (swipeRefresh != null)
                        swipeRefresh.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Returns header and footer to their idle state (arrow visible, spinner hidden) and stops both
     * refresh modes. With isPedding set, it also moves the 45sdp bottom space back from the
     * container margin to the list padding. Each view is null-checked because it may run before
     * the views are created or after they are released.
     */
    public void removeSwipeProgress() {

        //for refresh
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        //for load more
        if (footerImageView != null) {
            footerImageView.setVisibility(View.VISIBLE);
        }
        if (footerProgressBar != null) {
            footerProgressBar.setVisibility(View.GONE);
        }
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(false);

        if (swipeRefresh != null)
            swipeRefresh.setLoadMore(false);
        if (myRecyclerView != null && isPedding) {
            myRecyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen._45sdp));
        }
        if (frameLayoutMain != null && isPedding) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) frameLayoutMain.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }

    }

    @Override
    protected int createLayout() {
        return R.layout.main_swipe_toro_recycle_view;
    }

    /**
     * Needs session.getUser() to be non-null. It shows the prompt block and then calls
     * crossfadeFail(" "), which on page 1 hides the list and sets the empty text to a single
     * space, leaving the prompt visible.
     */
    public void setUpCustomeData(View.OnClickListener onClickListener) {

        linearPost.setVisibility(View.VISIBLE);
        textViewTitle.setText("Hey! " + session.getUser().getUserName() + " we\u2019re waiting to see your awesomeness");

        textViewDescripation.setOnClickListener(onClickListener);
        crossfadeFail(" ");

    }

    /**
     * Which edges react. FULL wires both the pull-down and push-up views and listeners, TOP only
     * the pull-down ones, BOTTOM only the push-up ones.
     */
    public enum SwipeType {
        FULL, TOP, BOTTOM
    }
}

/*
 * Shows items in a one-column RecyclerView and fetches them page by page through callWs. Fields
 * track the current page, whether a request is in flight (isRuning) and whether paging has ended
 * (isFullayLoaded). onActivityCreated requests page 1, and a scroll listener requests the
 * following pages. In this class only crossfadeSuccess and crossfadeFail clear isRuning, so no
 * further load starts until one of them runs; they also switch between the list, the loading bar
 * and the empty text.
 */
package com.dorlato.yolo.coreadapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorlato.yolo.R;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.base.RootView;

public abstract class AbstractRecycleViewFragment<T, P extends BasePresenter<V>, V extends RootView> extends AbstractAdapterFragment<T, P, V> {



    @Override
    protected int createLayout() {
        return R.layout.main_recycle_view;
    }

    /**
     * When non-null at onActivityCreated, it is attached again and the list is shown at once
     * without the loading bar.
     */
    RecyclerView.Adapter adapter;

    @BindView(R.id.my_recycler_view)
    public RecyclerView myRecyclerView;
    /**
     * Last page requested, starting at 1; the scroll listener increments it and both reset methods
     * set it back to 1.
     */
    public int page = 1;
    /**
     * Set by crossfadeFail and cleared by the reset methods; while it is true, the scroll listener
     * requests no more pages.
     */
    public boolean isFullayLoaded = false;
    /**
     * True while a request is out; it stops the scroll listener from starting a second one.
     */
    boolean isRuning = false;
    /**
     * Makes onActivityCreated fetch page 1 only once per fragment instance, even when it runs
     * again for a new view.
     */
    public boolean isFirstLoad = false;
    private boolean isMultipageMode = false;
    GridLayoutManager gridLayoutManager;


    public boolean isRuning() {
        return isRuning;
    }

    public GridLayoutManager getGridLayoutManager() {
        if (gridLayoutManager == null)
            gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        return gridLayoutManager;

    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    public RecyclerView getMyRecyclerView() {
        return myRecyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh one-column manager replaces any earlier one, and the scroll listener reads this
        // field, so paging measures through this instance.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        myRecyclerView.setLayoutManager(gridLayoutManager);

        if(isMultipageMode)
            setMultiPageMode();

        if (adapter != null) {
            myRecyclerView.setAdapter(adapter);

            pbLoading.setVisibility(View.GONE);
            myRecyclerView.setVisibility(View.VISIBLE);

        }
        try {
            // isFirstLoad is set only after callWs returns, so if callWs throws it stays false and
            // the next onActivityCreated tries page 1 again, while crossfadeFail shows the empty
            // text.
            if (!isFirstLoad) {
                isRuning = true;
                callWs(page,0);
                isFirstLoad = true;
            }
        } catch (Exception e) {
            crossfadeFail(null);
        }


    }


    /**
     * Needs myRecyclerView to be bound already; every call adds one more scroll listener, and
     * onActivityCreated calls it for each new view while the mode is on.
     */
    public void setMultiPageMode() {
        isMultipageMode = true;
        myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int totalItemCount,visibleItemCount,firstVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Example: with items 15 to 19 on screen out of 20, 15 + 5 equals 20, so page 2 is
                // requested; the sum reaches the total only when the last item is visible.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();
                firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                // Load the next page once the last item is on screen
                if ((firstVisibleItem + visibleItemCount) == totalItemCount && !isRuning && !isFullayLoaded) {
                    // isRuning goes true before callWs, so further scroll events cannot request
                    // the same page twice.
                    page++;
                    isRuning = true;
                    callWs(page,0);
                    progressBarMini.setVisibility(View.VISIBLE);
                }


            }
        });

    }

    /**
     * Starts again from page 1 and reopens paging after a failure; isRuning is set first so
     * scrolling cannot start a parallel load.
     */
    public void resetPageCount() {
        page = 1;
        isRuning = true;
        isFullayLoaded=false;
        callWs(page,0);
    }

    /**
     * Same reset without a request; isRuning stays true until crossfadeSuccess or crossfadeFail
     * runs, so the caller has to start a load itself or paging stays blocked.
     */
    public void resetPageCountNoWS() {
        page = 1;
        isRuning = true;
        isFullayLoaded=false;
    }


    /**
     * Only page 1 fades the list in and the loading bar out; later pages only hide the small bar.
     * If the list view is already null, it returns before hiding that bar.
     */
    public void crossfadeSuccess() {
        isRuning = false;

        if (page == 1) {
            if(myRecyclerView==null)
                return;
            if (empty != null) empty.setVisibility(View.GONE);
            // Set the content view to 0% opacity but visible, so that it is visible
            // (but fully transparent) during the animation.
            myRecyclerView.setAlpha(0f);
            myRecyclerView.setVisibility(View.VISIBLE);

            // Animate the content view to 100% opacity, and clear any animation
            // listener set on the view.
            myRecyclerView.animate()
                    .alpha(1f)
                    .setDuration(1000)
                    .setListener(null);

            // Animate the loading view to 0% opacity.
            pbLoading.animate()
                    .alpha(0f)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }
                    });

            myRecyclerView.setAlpha(1f);
            myRecyclerView.setVisibility(View.VISIBLE);
        }
        progressBarMini.setVisibility(View.GONE);

    }

    /**
     * Fades the loading bar in and the list out for a new request; the empty text is hidden and
     * its alpha brought back to 1.
     */
    public void crossfadeCallAgine() {
        // Show the loading view at 0% opacity so it can fade in.
        pbLoading.setAlpha(0f);
        pbLoading.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);

        pbLoading.animate()
                .alpha(1f)
                .setDuration(600)
                .setListener(null);

        empty.animate()
                .alpha(1f)
                .setDuration(600)
                .setListener(null);

        myRecyclerView.animate()
                .alpha(0f)
                .setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                });
    }

    /**
     * Ends paging, so scrolling loads nothing more until a reset. Past page 1 it only hides the
     * small bar and keeps the items already shown; on page 1 it detaches the adapter and fades the
     * empty text in.
     */
    public void crossfadeFail(String message) {

        isRuning = false;
        isFullayLoaded=true;
        progressBarMini.setVisibility(View.GONE);
        if(page>1)
            return;
        // Set the empty view to 0% opacity but visible, so that it is visible
        // (but fully transparent) during the animation.
        empty.setAlpha(0f);
        empty.setVisibility(View.VISIBLE);
        // A non-empty message replaces the text; null or empty keeps the current text.
        if(message!=null)
            if(!message.isEmpty())
                empty.setText(message);
            else
                empty.setText(empty.getText().toString());

        else
            empty.setText(empty.getText().toString());

        // Animate the empty view to 100% opacity, and clear any animation
        // listener set on the view.
        empty.animate()
                .alpha(1f)
                .setDuration(1000)
                .setListener(null);

        // Animate the loading view to 0% opacity. After the animation ends,
        // set its visibility to GONE as an optimization step (so it won't
        // participate in layout passes, etc.)
        pbLoading.animate()
                .alpha(0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The fade ends 1000 ms later, when the fragment may be detached or its
                        // views nulled by unbind, so both are checked.
                        if (isAdded() && pbLoading != null)
                            pbLoading.setVisibility(View.GONE);
                    }
                });
        myRecyclerView.setAdapter(null);
        // Animate the list to 0% opacity. After the animation ends,
        // set its visibility to GONE.
        myRecyclerView.animate()
                .alpha(0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isAdded() && myRecyclerView != null)
                            myRecyclerView.setVisibility(View.GONE);
                    }
                });

    }



}

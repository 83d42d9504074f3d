/*
 * Base list fragment that shows items in a Toro Container with a one-column GridLayoutManager,
 * loads them page by page through callWs, and crossfades between loading, content and empty
 * states. onActivityCreated installs the layout manager and requests page 1. setMultiPageMode adds
 * a scroll listener that requests further pages. The results come back through crossfadeSuccess or
 * crossfadeFail. The page, isRuning and isFullayLoaded fields are shared by all of these. The
 * scroll listener reads the gridLayoutManager field directly, so it relies on onActivityCreated
 * having already set it.
 */
package com.dorlato.yolo.coreadapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dorlato.yolo.R;
import com.dorlato.yolo.ui.activity.ToolbarActivity;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.base.RootView;

import im.ene.toro.widget.Container;

public abstract class AbstractToroRecycleViewFragment<T, P extends BasePresenter<V>, V extends RootView> extends AbstractAdapterFragment<T, P, V>
{

  @BindView(R.id.my_recycler_view) public Container myRecyclerView;
  /**
   * One-based page number; crossfadeSuccess and crossfadeFail treat page 1 as the whole screen and
   * later pages as appended items.
   */
  public int page = 1;
   /**
    * Once true, the scroll listener stops asking for more pages; crossfadeFail sets it and the
    * reset methods clear it.
    */
   public boolean isFullayLoaded = false ;
  /**
   * True while a request is in flight, which keeps the scroll listener from firing overlapping
   * requests.
   */
  boolean isRuning = false ;
  GridLayoutManager gridLayoutManager  ;
  AppBarLayout.OnOffsetChangedListener offsetChangedListener;

  /**
   * Makes the initial load happen once per fragment instance, even if onActivityCreated runs again
   * for a recreated view.
   */
  public boolean isFirstLoad = false;
  public boolean isRuning() {
    return isRuning;
  }
  /**
   * Created lazily, so callers get a manager even before onActivityCreated runs.
   */
  public GridLayoutManager getGridLayoutManager() {
    if (gridLayoutManager==null)
      gridLayoutManager = new GridLayoutManager(getActivity() , 1);
    return gridLayoutManager;
  }

  public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
    this.gridLayoutManager = gridLayoutManager;
  }
  public Container getMyRecyclerView() {
    return myRecyclerView;
  }





  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() != null && getActivity() instanceof ToolbarActivity) {

      // Keep the empty view clear of the collapsing app bar
      offsetChangedListener = (appBarLayout, verticalOffset) -> {
        if (empty==null)
          return;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) empty.getLayoutParams();
        // With a scroll range of 200, the offset is 0 when the bar is expanded (margin 200) and
        // -200 when it is collapsed (margin 0).
        params.setMargins(0, 0, 0,(appBarLayout.getTotalScrollRange() + verticalOffset) );
        empty.requestLayout();
      };
      ((ToolbarActivity) getActivity()).getAppBarLayout().addOnOffsetChangedListener(offsetChangedListener);

    }
    // Replaces any manager passed to setGridLayoutManager earlier.
    gridLayoutManager =new GridLayoutManager(getActivity(), 1);
      myRecyclerView.setLayoutManager(gridLayoutManager);
    setcount();
      try {
          if (!isFirstLoad) {
              isRuning = true;
              // If callWs throws, isFirstLoad stays false, so the next onActivityCreated tries
              // page 1 again.
              callWs(page, 0);
              isFirstLoad = true;
          }
      }
      catch (Exception e){
          // page is still 1 here, so crossfadeFail shows the empty view instead of only hiding the
          // mini progress bar.
          crossfadeFail(null);
      }
  }
  public void setMultiPageMode(){
    myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      int visibleItemCount, totalItemCount, firstVisibleItem ;
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      // Request the next page once the end of the list is reached
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = gridLayoutManager.getItemCount();
        firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
        // Exact equality, for example first visible 7 plus 3 visible children equals 10 items,
        // which triggers page 2.
        if ((firstVisibleItem + visibleItemCount == totalItemCount) && (!isRuning) && !isFullayLoaded) {
          page++;
          isRuning = true;
          callWs(page, 0);
          // The small bar marks a later-page load; crossfadeSuccess and crossfadeFail hide it
          // again.
          progressBarMini.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Starts over from page 1 and reloads only while the fragment is attached.
   */
  public void resetPageCount() {
    page = 1 ;
    isRuning = true;
    isFullayLoaded = false ;
    if (isAdded())
      callWs(page, 0);

  }
  /**
   * isRuning is left true, so paging stays blocked until a crossfade method reports a result.
   */
  public void resetPageCountNoWS() {
    page = 1 ;
    isRuning = true;
    isFullayLoaded = false ;

  }


  /**
   * Clears isRuning so scrolling can request the next page; the list fade-in happens only for page
   * 1.
   */
  public void crossfadeSuccess() {
    isRuning = false ;

    if (page == 1) {
      if (myRecyclerView==null)
        return;
      if (empty != null) empty.setVisibility(View.GONE);
      myRecyclerView.setAlpha(0f);
      myRecyclerView.setVisibility(View.VISIBLE);
      myRecyclerView.animate().alpha(1f).setDuration(1000).setListener(null);
      pbLoading.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
        }
      });
      myRecyclerView.setAlpha(1f);
      myRecyclerView.setVisibility(View.VISIBLE);
    }
    progressBarMini.setVisibility(View.GONE);
    pbLoading.setVisibility(View.GONE);

  }

  /**
   * Brings the main progress bar back and fades the list out, without touching the paging flags.
   */
  public void crossfadeCallAgine() {
    pbLoading.setAlpha(0f);
    pbLoading.setVisibility(View.VISIBLE);
    empty.setVisibility(View.GONE);
    pbLoading.animate().alpha(1f).setDuration(600).setListener(null);
    empty.animate().alpha(1f).setDuration(600).setListener(null);
    myRecyclerView.animate().alpha(0f).setDuration(600).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {

      }
    });
  }


  /**
   * Marks the list fully loaded so paging stops; on later pages the items already shown stay and
   * only the mini bar is hidden.
   */
  public void crossfadeFail(String msg) {
    isRuning = false ;
    isFullayLoaded = true ;
    progressBarMini.setVisibility(View.GONE);
    if (page > 1) return;
    empty.setAlpha(0f);
    empty.setVisibility(View.VISIBLE);
    // A null or empty msg keeps the text the empty view already shows.
    empty.setText((msg == null || msg.isEmpty()) ? empty.getText().toString() : msg);
    empty.animate().alpha(1f).setDuration(1000).setListener(null);
    pbLoading.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        // The animation can end after the fragment is detached or its views unbound, hence the
        // checks.
        if (isAdded() && pbLoading!=null)
        pbLoading.setVisibility(View.GONE);
      }
    });
    myRecyclerView.setAdapter(null);
    myRecyclerView.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        if (isAdded() && myRecyclerView!=null)
           myRecyclerView.setVisibility(View.GONE);
      }
    });
  }

  @Override protected int createLayout() {
    return R.layout.main_toro_recycle_view;
  }

  public  void setcount(){

  }

  @Override public void onDestroyView() {
    // The activity's app bar is already unbound when the activity itself is being destroyed.
    if (offsetChangedListener != null && getActivity() instanceof ToolbarActivity && ((ToolbarActivity) getActivity()).getAppBarLayout() != null)
      ((ToolbarActivity) getActivity()).getAppBarLayout().removeOnOffsetChangedListener(offsetChangedListener);
    // Cleared so that a later onActivityCreated registers a fresh listener.
    offsetChangedListener = null;
    super.onDestroyView();
  }



}

/*
 * Connects RecentActivityFragment's annotated fields and click handlers to the views of a layout.
 * The constructor finds each view by id in the given source and casts it to the field's type. For
 * the two tab labels and the close icon it also sets a debouncing click listener that calls the
 * fragment's handler. Those three views are kept so unbind can detach their listeners. unbind may
 * run only once, and it nulls the fragment's view fields.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class RecentActivityFragment_ViewBinding implements Unbinder {
  private RecentActivityFragment target;

  /**
   * Holds the follower tab view so unbind can clear its click listener.
   */
  private View view2131296826;

  private View view2131296870;

  private View view2131296550;

  @UiThread
  public RecentActivityFragment_ViewBinding(final RecentActivityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.textViewFollower, "field 'textViewFollower' and method 'onViewClicked'");
    target.textViewFollower = Utils.castView(view, R.id.textViewFollower, "field 'textViewFollower'", AppCompatTextView.class);
    view2131296826 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewYour, "field 'textViewYour' and method 'onViewClicked'");
    target.textViewYour = Utils.castView(view, R.id.textViewYour, "field 'textViewYour'", AppCompatTextView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearSlider = Utils.findRequiredViewAsType(source, R.id.linearSlider, "field 'linearSlider'", LinearLayout.class);
    target.imageViewTextSlider = Utils.findRequiredViewAsType(source, R.id.imageViewTextSlider, "field 'imageViewTextSlider'", AppCompatImageView.class);
    // The close icon has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.imageViewClosed, "method 'onClickClosed'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClosed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentActivityFragment target = this.target;
    // A second unbind throws here instead of failing later on the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so work posted before unbind must check
    // them.
    target.textViewFollower = null;
    target.textViewYour = null;
    target.linearSlider = null;
    target.imageViewTextSlider = null;

    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}

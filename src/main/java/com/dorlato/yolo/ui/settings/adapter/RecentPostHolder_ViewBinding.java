/*
 * Extends the shared binding with the end image view and wires its tap to onClickPost through a
 * debouncing listener. Unbind undoes both before running the shared unbind.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class RecentPostHolder_ViewBinding extends RecentBaseHolder_ViewBinding {
  private RecentPostHolder target;

  private View imageViewEndView;

  @UiThread public RecentPostHolder_ViewBinding(RecentPostHolder target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewEnd, "field 'imageViewEnd' and method 'onClickPost'");
    target.imageViewEnd = Utils.castView(view, R.id.imageViewEnd, "field 'imageViewEnd'", AppCompatImageView.class);
    imageViewEndView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap opens post details once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPost();
      }
    });
  }

  @Override
  public void unbind() {
    RecentPostHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewEnd = null;

    // Detaching the listener drops its reference to target; the parent then clears the shared
    // fields.
    imageViewEndView.setOnClickListener(null);
    imageViewEndView = null;

    super.unbind();
  }
}

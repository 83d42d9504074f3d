/*
 * Binds TagListFragment's views: it finds editTextSearch and routes taps on buttonDone to
 * onClickDone. unbind nulls the field and removes the listener, and it may run only once per
 * binding.
 */
package com.dorlato.yolo.ui.post.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class TagListFragment_ViewBinding implements Unbinder {
  private TagListFragment target;

  private View buttonDoneView;

  @UiThread
  public TagListFragment_ViewBinding(final TagListFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the layout has no view with this id.
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.buttonDone, "method 'onClickDone'");
    buttonDoneView = view;
    // The debouncing listener ignores taps that come in right after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}

/*
 * Wires CommentFragment's views to its inflated layout. The profile image and the message field
 * are looked up by id and assigned, and the send button gets a debouncing click listener that
 * calls onClickSendComment. unbind reverses this and may run only once.
 */
package com.dorlato.yolo.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  /**
   * Kept so that unbind can detach the click listener from the send view.
   */
  private View view2131296577;

  @UiThread
  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    View view;
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", AppCompatImageView.class);
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", AppCompatEditText.class);
    // Required lookups throw when the id is missing from the layout, and the message names the
    // field or method.
    view = Utils.findRequiredView(source, R.id.imageViewSend, "method 'onClickSendComment'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewProfile = null;
    target.editTextMessage = null;

    view2131296577.setOnClickListener(null);
    view2131296577 = null;
  }
}

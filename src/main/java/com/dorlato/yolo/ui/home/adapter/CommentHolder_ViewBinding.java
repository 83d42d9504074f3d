/*
 * Wires a CommentHolder to its inflated row. The constructor fills the holder's view fields and
 * just-now string, then routes taps on the reply text to onClickReply. unbind nulls those view
 * fields and detaches the listener, and it may run only once.
 */
package com.dorlato.yolo.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class CommentHolder_ViewBinding implements Unbinder {
  private CommentHolder target;

  private View viewReply;

  @UiThread
  public CommentHolder_ViewBinding(final CommentHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when its id is missing from the row, and the quoted text names the field
    // in that error.
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", AppCompatImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", AppCompatTextView.class);
    target.textViewComment = Utils.findRequiredViewAsType(source, R.id.textViewComment, "field 'textViewComment'", AppCompatTextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.textViewReply, "field 'textViewReply' and method 'onClickReply'");
    target.textViewReply = Utils.castView(view, R.id.textViewReply, "field 'textViewReply'", AppCompatTextView.class);
    // The reply view is kept so that unbind can detach its listener later.
    viewReply = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClickReply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReply();
      }
    });
    // The string is read once from resources, using the row's context.
    target.justnow = source.getContext().getResources().getString(R.string.just_now);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentHolder target = this.target;
    // Clearing the target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewProfile = null;
    target.textViewName = null;
    target.textViewComment = null;
    target.textViewTime = null;
    target.textViewReply = null;

    viewReply.setOnClickListener(null);
    viewReply = null;
  }
}

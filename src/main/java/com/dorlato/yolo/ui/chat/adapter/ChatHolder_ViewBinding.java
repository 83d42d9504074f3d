/*
 * ButterKnife binding for ChatHolder. The constructor looks up each view by id, assigns it to the
 * holder's field, and wires imageViewPost's click to onClickImage through a debounced listener.
 * unbind reverses this and can run only once.
 */
package com.dorlato.yolo.ui.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class ChatHolder_ViewBinding implements Unbinder {
  private ChatHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View imageViewPostView;

  @UiThread
  public ChatHolder_ViewBinding(final ChatHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", AppCompatImageView.class);
    target.linearLayoutMessage = Utils.findRequiredViewAsType(source, R.id.linearLayoutMessage, "field 'linearLayoutMessage'", LinearLayout.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", AppCompatTextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", AppCompatTextView.class);
    target.imageViewMyProfile = Utils.findRequiredViewAsType(source, R.id.imageViewMyProfile, "field 'imageViewMyProfile'", AppCompatImageView.class);
    // Looked up and cast in two steps because the same view serves both as a field and as the
    // source of the click listener.
    view = Utils.findRequiredView(source, R.id.imageViewPost, "field 'imageViewPost' and method 'onClickImage'");
    target.imageViewPost = Utils.castView(view, R.id.imageViewPost, "field 'imageViewPost'", AppCompatImageView.class);
    imageViewPostView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // opens one viewer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickImage();
      }
    });
    target.cardViewImage = Utils.findRequiredViewAsType(source, R.id.cardViewImage, "field 'cardViewImage'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatHolder target = this.target;
    // Target is cleared first, so a second unbind throws IllegalStateException instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewProfile = null;
    target.linearLayoutMessage = null;
    target.textViewMessage = null;
    target.textViewTime = null;
    target.imageViewMyProfile = null;
    target.imageViewPost = null;
    target.cardViewImage = null;

    // Removing the listener drops the view's reference to the holder through the anonymous class.
    imageViewPostView.setOnClickListener(null);
    imageViewPostView = null;
  }
}

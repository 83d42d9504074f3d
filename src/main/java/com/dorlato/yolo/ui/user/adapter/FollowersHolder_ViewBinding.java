/*
 * Connects a FollowersHolder to its row: the constructor copies the image, name and button views
 * into the holder's fields and routes button taps to onClickFollowButton, and unbind reverses
 * both.
 */
package com.dorlato.yolo.ui.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class FollowersHolder_ViewBinding implements Unbinder {
  private FollowersHolder target;

  private View buttonFollowView;

  @UiThread
  public FollowersHolder_ViewBinding(final FollowersHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", AppCompatImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonFollow, "field 'buttonFollow' and method 'onClickFollowButton'");
    target.buttonFollow = Utils.castView(view, R.id.buttonFollow, "field 'buttonFollow'", AppCompatButton.class);
    buttonFollowView = view;
    // Ignores further taps until a message posted to the view re-enables it, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFollowButton(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowersHolder target = this.target;
    // A second call fails because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewProfile = null;
    target.textViewName = null;
    target.buttonFollow = null;

    // Dropping the listener and fields leaves no link between the views and the holder.
    buttonFollowView.setOnClickListener(null);
    buttonFollowView = null;
  }
}

/*
 * ButterKnife binding for ChatListHolder. The constructor assigns four required views by id, and
 * unbind nulls them once. There are no click listeners to detach.
 */
package com.dorlato.yolo.ui.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class ChatListHolder_ViewBinding implements Unbinder {
  private ChatListHolder target;

  @UiThread
  public ChatListHolder_ViewBinding(ChatListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from chat_list_row or the view has the wrong type.
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", AppCompatImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", AppCompatTextView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", AppCompatTextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListHolder target = this.target;
    // Target is cleared before the fields, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewProfile = null;
    target.textViewName = null;
    target.textViewMessage = null;
    target.imageViewIcon = null;

  }
}

/*
 * Holds the four views of a recent-chat row. ButterKnife binds them in the constructor, and
 * ChatListAdapter fills them on each bind.
 */
package com.dorlato.yolo.ui.chat.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlato.yolo.R;

public class ChatListHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.imageViewProfile)
  AppCompatImageView imageViewProfile;
  @BindView(R.id.textViewName)
  AppCompatTextView textViewName;
  @BindView(R.id.textViewMessage)
  AppCompatTextView textViewMessage;
  @BindView(R.id.imageViewIcon)
  AppCompatImageView imageViewIcon;


  /**
   * The Unbinder returned by bind is discarded, so the fields stay bound for the holder's whole
   * lifetime.
   */
  public ChatListHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}

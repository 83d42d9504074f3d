/*
 * Renders the recent-chats list. Each row shows a circle-cropped avatar, a name with an optional
 * verified badge, the last message, and an unread icon. The bound FireBaseRecentChat is stored as
 * the row's tag, and the click listener reads it back to pass to ChatListAdapterInterface.
 * newInstance sets the callback, the user and the preferences.
 */
package com.dorlato.yolo.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.core.AppPreferences;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.firebase.FireBaseRecentChat;

import java.util.List;

public class ChatListAdapter extends AbstractRecycleViewAdapter<FireBaseRecentChat, ChatListHolder> {
  AppPreferences appPreferences;
  UserEntity user;
  ChatListAdapterInterface chatListAdapterInterface;

  public static ChatListAdapter newInstance(List<FireBaseRecentChat> list, ChatListAdapterInterface chatListAdapterInterface, UserEntity user) {
    ChatListAdapter chatAdapter = new ChatListAdapter(list);
    chatAdapter.chatListAdapterInterface = chatListAdapterInterface;
    chatAdapter.user = user;
    chatAdapter.appPreferences = new AppPreferences(Yolo.getContext());
    return chatAdapter;

  }

  public ChatListAdapter(List<FireBaseRecentChat> list) {
    super(list);
  }

  @Override
  public ChatListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ChatListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_row, parent, false));
  }

  @Override
  public void onAdded() {

  }

  @Override
  public void onRemoved() {

  }

  @Override
  public void onBindViewHolder(ChatListHolder holder, int position) {
    FireBaseRecentChat recentChat = getList().get(position);
    Glide.with(holder.itemView.getContext()).load(recentChat.image)
            .apply(new RequestOptions().bitmapTransform(new CircleCrop()))
            .into(holder.imageViewProfile);

    holder.textViewName.setText(getList().get(position).name);
    // For example, isCelib "1" or "1" in any case shows the verify drawable at the end. A null
    // value or "0" passes 0, which clears a badge left on a recycled row.
    int celebRes = (recentChat.isCelib != null && recentChat.isCelib.equalsIgnoreCase("1")) ? R.drawable.verify : 0;
    holder.textViewName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, celebRes, 0);
    // The tag lets the click listener read the item currently bound to this row.
    holder.itemView.setTag(recentChat);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Guards the callback, so an adapter made with the plain constructor can still be clicked.
        if (chatListAdapterInterface != null) {
          chatListAdapterInterface.onClickChatList((FireBaseRecentChat) v.getTag());
        }
      }
    });


    holder.textViewMessage.setText(recentChat.message);
    // Visibility follows the text actually set. An empty message, or a null one that TextView
    // shows as empty, hides the line.
    holder.textViewMessage.setVisibility(holder.textViewMessage.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    // Any non-null count other than "0" shows the icon. For example, "3" shows it, while "0" or
    // null hides it.
    holder.imageViewIcon.setVisibility(recentChat.unReadCount != null && !recentChat.unReadCount.equalsIgnoreCase("0") ? View.VISIBLE : View.GONE);


  }

  public interface ChatListAdapterInterface {
    void onClickChatList(FireBaseRecentChat fireBaseRecentChat);
  }

}

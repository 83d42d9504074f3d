/*
 * Renders a chat's messages as RecyclerView rows. Each bind compares the message's sender id with
 * the current user, case-insensitively, to choose alignment, avatar and bubble. The type code
 * picks the content: "t" shows text, "i" loads the text as an image URL, and "s" parses the text
 * as sticker JSON. Taps on another sender's avatar go to ChatAdapterInterFace. newInstance sets
 * the user and the callback, and binding dereferences both.
 */
package com.dorlato.yolo.ui.chat.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dorlato.yolo.R;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;
import com.dorlato.yolo.data.entity.StickerEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.firebase.FireBaseMessage;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.List;

public class ChatAdapter extends AbstractRecycleViewAdapter<FireBaseMessage, ChatHolder> {
  /**
   * The current user, set only by newInstance. It is read on every bind.
   */
  UserEntity user;
  private ChatAdapterInterFace chatAdapterInterFace;

  public static ChatAdapter newInstance(List<FireBaseMessage> fireBaseMessages, UserEntity user, ChatAdapterInterFace chatAdapterInterFace) {
    ChatAdapter chatAdapter = new ChatAdapter(fireBaseMessages);
    chatAdapter.user = user;
    chatAdapter.chatAdapterInterFace = chatAdapterInterFace;
    return chatAdapter;

  }

  /**
   * Leaves user and the callback null, so a bind would fail at user.getUserId(). Use newInstance
   * instead.
   */
  public ChatAdapter(List<FireBaseMessage> list) {
    super(list);
  }

  @Override
  public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ChatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_row, parent, false));
  }

  @Override
  public void onAdded() {

  }

  @Override
  public void onRemoved() {

  }

  @Override
  public void onBindViewHolder(ChatHolder holder, int position) {
    // The holder keeps the message so its click handlers and database callback read the item that
    // is currently bound.
    holder.fireBaseMessage = getList().get(position);
    // Starts one asynchronous database read per bind to load the sender's avatar.
    holder.updateUserData(user.getUserId().equalsIgnoreCase(holder.fireBaseMessage.getIdSender()));
    holder.position = position;

    setType(holder);

    holder.textViewMessage.setText(getList().get(position).getText());

    // For "i", the message text is loaded directly as an image URL. For "s", the text is parsed
    // with Gson as a StickerEntity, and its sticker image is loaded.
    if (holder.fireBaseMessage.getType().equalsIgnoreCase("i"))
      Glide.with(holder.itemView.getContext()).load(holder.fireBaseMessage.getText()).into(holder.imageViewPost);
    if (holder.fireBaseMessage.getType().equalsIgnoreCase("s"))
      Glide.with(holder.itemView.getContext()).load(new Gson().fromJson(holder.fireBaseMessage.getText(), StickerEntity.class).getStickerImage()).into(holder.imageViewPost);


    // Text is shown only for type "t". Any other type, including unknown codes, shows the image
    // view instead.
    holder.textViewMessage.setVisibility(holder.fireBaseMessage.getType().equalsIgnoreCase("t") ? View.VISIBLE : View.GONE);
    holder.imageViewPost.setVisibility(holder.fireBaseMessage.getType().equalsIgnoreCase("t") ? View.GONE : View.VISIBLE);

    // The timestamp is epoch milliseconds held as a string. The pattern gives a 12-hour time with
    // an AM/PM marker. A non-numeric value is caught, and the time text is then cleared on this
    // bind.
    try {
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
      holder.textViewTime.setText(dateFormat.format(Long.parseLong(getList().get(position).getTimestamp())));
    } catch (Exception e) {
      holder.textViewTime.setText("");
      e.printStackTrace();
    }

    // The listener is replaced on every bind and reads holder.fireBaseMessage when clicked, so the
    // id passed is that of the latest bound message.
    holder.imageViewProfile.setOnClickListener(view -> {
      chatAdapterInterFace.onClickUser(holder.fireBaseMessage.getIdSender());
    });


  }

  /**
   * Own messages get gravity END for the row and text, the send bubble, the own avatar and the
   * time at START. Other senders get the mirror image with the received bubble. The image card
   * gets END in both branches.
   */
  private void setType(ChatHolder holder) {
    FrameLayout.LayoutParams frameLayoutParams;
    LinearLayout.LayoutParams linearLayoutParams;
    if (user.getUserId().equalsIgnoreCase(holder.fireBaseMessage.getIdSender())) {
      holder.imageViewMyProfile.setVisibility(View.VISIBLE);
      holder.imageViewProfile.setVisibility(View.GONE);
      // The casts require chat_row to place linearLayoutMessage in a FrameLayout and the text,
      // time and card in a LinearLayout. Any other parent type throws ClassCastException.
      frameLayoutParams = (FrameLayout.LayoutParams) holder.linearLayoutMessage.getLayoutParams();
      frameLayoutParams.gravity = Gravity.END;
      linearLayoutParams = (LinearLayout.LayoutParams) holder.textViewMessage.getLayoutParams();
      linearLayoutParams.gravity = Gravity.END;
      ((LinearLayout.LayoutParams) holder.cardViewImage.getLayoutParams()).gravity = Gravity.END;
      holder.textViewMessage.setBackgroundResource(R.drawable.send_bubol);
      linearLayoutParams = (LinearLayout.LayoutParams) holder.textViewTime.getLayoutParams();
      linearLayoutParams.gravity = Gravity.START;

    } else {
      holder.imageViewMyProfile.setVisibility(View.GONE);
      holder.imageViewProfile.setVisibility(View.VISIBLE);
      frameLayoutParams = (FrameLayout.LayoutParams) holder.linearLayoutMessage.getLayoutParams();
      frameLayoutParams.gravity = Gravity.START;
      linearLayoutParams = (LinearLayout.LayoutParams) holder.textViewMessage.getLayoutParams();
      linearLayoutParams.gravity = Gravity.START;
      ((LinearLayout.LayoutParams) holder.cardViewImage.getLayoutParams()).gravity = Gravity.END;
      holder.textViewMessage.setBackgroundResource(R.drawable.recived_bubol);
      linearLayoutParams = (LinearLayout.LayoutParams) holder.textViewTime.getLayoutParams();
      linearLayoutParams.gravity = Gravity.END;

    }
  }


  /**
   * Callback for taps on another sender's avatar. It receives that sender's id.
   */
  public interface ChatAdapterInterFace {
    void onClickUser(String userId);
  }

}

/*
 * View holder for one chat row. ButterKnife binds its views in the constructor. The adapter sets
 * fireBaseMessage and position on each bind and then calls updateUserData. That method reads the
 * sender's node under "user/" once from Firebase and loads its image, circle-cropped, into the own
 * or the other avatar. Tapping the post image of an "i" message opens it with ACTION_VIEW.
 */
package com.dorlato.yolo.ui.chat.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.model.firebase.FireBaseMessage;
import com.dorlato.yolo.model.firebase.FireBaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ChatHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.imageViewProfile)
  AppCompatImageView imageViewProfile;
  @BindView(R.id.linearLayoutMessage)
  LinearLayout linearLayoutMessage;
  @BindView(R.id.textViewMessage)
  AppCompatTextView textViewMessage;
  @BindView(R.id.textViewTime)
  AppCompatTextView textViewTime;

  @BindView(R.id.imageViewMyProfile)
  AppCompatImageView imageViewMyProfile;


  @BindView(R.id.imageViewPost)
  AppCompatImageView imageViewPost;


  @BindView(R.id.cardViewImage)
  CardView cardViewImage;


  /**
   * Both are written by ChatAdapter on every bind. fireBaseMessage must be set before
   * updateUserData or onClickImage runs.
   */
  int position = 0;
  FireBaseMessage fireBaseMessage;

  public ChatHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);

  }

  public void updateUserData(boolean isMe) {

    // A one-shot asynchronous read. The target view is chosen from isMe as captured at call time,
    // even if the holder is rebound before the callback arrives.
    FirebaseDatabase.getInstance().getReference().child("user/" + fireBaseMessage.getIdSender()).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot dataSnapshot) {
        // Expects a user node to exist at that path and loads its image field with a CircleCrop
        // transform.
        Glide.with(itemView.getContext()).load(dataSnapshot.getValue(FireBaseUser.class).image)
                .apply(new RequestOptions().bitmapTransform(new CircleCrop())).into(isMe ? imageViewMyProfile : imageViewProfile);
      }

      // Read errors are ignored, so the avatar keeps whatever it showed before.
      @Override
      public void onCancelled(DatabaseError databaseError) {

      }
    });
  }


  @OnClick(R.id.imageViewPost)
  public void onClickImage() {
    // Only "i" messages open. Sticker and text messages ignore the tap.
    if (!fireBaseMessage.getType().equalsIgnoreCase("i"))
      return;
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.parse(fireBaseMessage.getText()), "image/*");
    itemView.getContext().startActivity(intent);
  }
}

/*
 * Row for a multi-post activity: rebuilds a set of thumbnails in the container, one per post, each
 * loading its media and opening its own post's details on tap.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.RecentActivityEntity;

public class RecentPostListHolder extends RecentBaseHolder{
  /**
   * Square thumbnail size and the gap after each thumbnail, read from dimension resources as
   * pixels.
   */
  @BindDimen(R.dimen._35sdp)int imageSize;
  @BindDimen(R.dimen._10sdp)int imageMargine;

  @BindView(R.id.postListContener) LinearLayout postListContener;
  public static RecentPostListHolder newInstance(ViewGroup parent) {
    return new RecentPostListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_activity_post_list, parent,false));
  }
  public RecentPostListHolder(View itemView) {
    super(itemView);
  }
  @Override
  public void bindData() {
    // Holders are reused, so the previous entity's thumbnails are cleared before new ones are
    // added; an empty post list leaves the container empty.
    postListContener.removeAllViews();
    for (RecentActivityEntity.PostList postList:recentActivityEntity.getPostList()) {
      AppCompatImageView imageView = new AppCompatImageView(itemView.getContext());
      LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(imageSize,imageSize);
      // Only the end margin is set, so thumbnails are spaced apart and a gap also follows the last
      // one.
      layoutParam.setMargins(0,0,imageMargine,0);
      imageView.setLayoutParams(layoutParam);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // Each listener captures its own PostList, so a tap opens the post that thumbnail shows.
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (recentAdapterInterface!=null)
            recentAdapterInterface.onClickPostDetails(postList.getPostId());
        }
      });
      Glide.with(itemView.getContext()).load(postList.getPostMedia()).into(imageView);
      postListContener.addView(imageView);
    }

  }
}

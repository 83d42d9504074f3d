/*
 * Row for a single-post activity: shows the first post's media in the end image and opens that
 * post's details when the image is tapped.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.RecentActivityEntity;

public class RecentPostHolder extends RecentBaseHolder{
  @BindView(R.id.imageViewEnd) AppCompatImageView imageViewEnd;
  public static RecentPostHolder newInstance(ViewGroup parent) {
    return new RecentPostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_activity_post, parent,false));
  }
  public RecentPostHolder(View itemView) {
    super(itemView);
  }

  /**
   * Uses the first post of the bound entity, so a post-type entity needs a non-empty post list;
   * the tap does nothing when no listener is set.
   */
  @OnClick(R.id.imageViewEnd)
  public void onClickPost(){
    if (recentAdapterInterface!=null)
      recentAdapterInterface.onClickPostDetails(recentActivityEntity.getPostList().get(0).getPostId());
  }

  @Override
  public void bindData() {
    Glide.with(itemView.getContext())
        .load(recentActivityEntity.getPostList().get(0).getPostMedia())
        .into(imageViewEnd);
  }
}

/*
 * Base holder for every recent activity row: binds the avatar views, the description text and the
 * just-now string that all layouts share. Subclasses add their own views and fill them in
 * bindData, which RecentAdapter calls after setting recentActivityEntity and the listener.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.RecentActivityEntity;

public abstract class RecentBaseHolder extends RecyclerView.ViewHolder{
  @BindView(R.id.imageViewProfileBig) AppCompatImageView imageViewProfileBig;
  @BindView(R.id.imageViewProfileSub) AppCompatImageView imageViewProfileSub;
  @BindView(R.id.imageViewProfile) AppCompatImageView imageViewProfile;
  @BindView(R.id.textViewDescripation) AppCompatTextView textViewDescripation;
  @BindString(R.string.just_now) String justnow;
  RecentAdapter.RecentAdapterInterface recentAdapterInterface;
  RecentActivityEntity recentActivityEntity;
  public RecentBaseHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
  public abstract void bindData();
}

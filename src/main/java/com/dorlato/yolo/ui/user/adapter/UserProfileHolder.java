/*
 * Holds the profile header row: the user picture, name, follower and following counts, and a strip
 * of three tabs for photos, posts and tagged items. The picture is loaded once, circle-cropped,
 * when the holder is created. Tab clicks arrive through the view binding's listeners and go to
 * onSelectTab, which keeps the selected state on the three tab layouts. bind ignores post data, so
 * rebinding never changes the header's contents.
 */
package com.dorlato.yolo.ui.user.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.ui.home.adapter.HomeBaseHolder;

public class UserProfileHolder extends HomeBaseHolder {
    @BindView(R.id.imageViewUser)
    AppCompatImageView imageViewUser;
    @BindView(R.id.textViewUserName)
    AppCompatTextView textViewUserName;
    @BindView(R.id.textViewFollowerCount)
    AppCompatTextView textViewFollowerCount;
    @BindView(R.id.cardViewFollowers)
    CardView cardViewFollowers;
    @BindView(R.id.textViewFollowingCount)
    AppCompatTextView textViewFollowingCount;
    @BindView(R.id.cardViewFollowing)
    CardView cardViewFollowing;
    @BindView(R.id.imageViewDivider)
    AppCompatImageView imageViewDivider;
    @BindView(R.id.relativeLayoutPhotos)
    RelativeLayout relativeLayoutPhotos;
    @BindView(R.id.relativeLayoutPosts)
    RelativeLayout relativeLayoutPosts;
    @BindView(R.id.textViewPhotos)
    AppCompatTextView textViewPhotos;
    @BindView(R.id.relativeLayoutTagged)
    RelativeLayout relativeLayoutTagged;
    @BindView(R.id.linearTabView)
    LinearLayout linearTabView;
    @BindView(R.id.imageViewDividerList)
    AppCompatImageView imageViewDividerList;

    public UserProfileHolder(View itemView) {
        super(itemView);
        // Loading here rather than in onBindViewHolder means the image is requested once for each
        // created header holder, and a recycled header keeps the image it already has.
        Glide.with(itemView.getContext()).load("https://www.fotkaplus.co.uk/wp-content/uploads/2016/04/carousel-profile-4.jpg").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageViewUser);
    }

    @OnClick({R.id.relativeLayoutPhotos, R.id.relativeLayoutPosts, R.id.relativeLayoutTagged})
    public void onSelectTab(View view) {
        // All three tabs are cleared before the clicked one is set, so exactly one tab stays
        // selected. An id other than the three would leave none selected.
        relativeLayoutPhotos.setSelected(false);
        relativeLayoutPosts.setSelected(false);
        relativeLayoutTagged.setSelected(false);
        switch (view.getId()) {
            case R.id.relativeLayoutPhotos:
                relativeLayoutPhotos.setSelected(true);
                break;
            case R.id.relativeLayoutPosts:
                relativeLayoutPosts.setSelected(true);
                break;
            case R.id.relativeLayoutTagged:
                relativeLayoutTagged.setSelected(true);
                break;

        }
    }

    /**
     * The header shows no post data, so this override does nothing.
     */
    @Override
    public void bind(PostEntity postEntity) {

    }

}

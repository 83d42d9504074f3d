/*
 * Shows an image post: hides the video player, shows the image view and a small spinner, and loads
 * the post's media with Glide into the image view. The spinner is hidden whether the load succeeds
 * or fails.
 */
package com.dorlato.yolo.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorlato.yolo.data.entity.PostEntity;

public class HomeImageHolder extends HomeBaseHolder {

    /**
     * Uses the one-argument constructor, so homeAdapterInterface stays null for this holder.
     */
    public HomeImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(PostEntity postEntity) {
            // videoPlayer and imageViewPost are optional bindings, so the layout for this holder
            // must contain both, or these calls throw NullPointerException.
            videoPlayer.setVisibility(View.GONE);
            imageViewPost.setVisibility(View.VISIBLE);
            progressBarMini.setVisibility(View.VISIBLE);
            // Glide is tied to the item's context, and the listener runs before Glide sets the
            // result on imageViewPost.
            Glide.with(itemView.getContext()).load(postEntity.getPostMedia()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The spinner hides on both success and failure. Returning
                    // false lets Glide display the result itself.
                    progressBarMini.setVisibility(View.GONE);
                    return false;
                }
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBarMini.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageViewPost);
    }


}

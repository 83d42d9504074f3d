/*
 * Binds one video post into a RecyclerView row and plays it through Toro's ExoPlayerViewHelper.
 * bind must run before initialize, because initialize builds the helper from the mediaUri that
 * bind stores. After that, Toro drives initialize, play, pause and release. The helper's event
 * listener swaps the thumbnail and the mini progress bar as playback buffers, plays or pauses.
 * release tears the helper down, and the next initialize builds a new one.
 */
package com.dorlato.yolo.ui.home.adapter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.data.entity.PostEntity;
import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class HomeVideoHolder extends HomeBaseHolder implements ToroPlayer {


    /**
     * Null until initialize and again after release, so every playback method checks it before
     * delegating.
     */
    ExoPlayerViewHelper helper;
    private EventListener eventListener;


    @BindView(R.id.imageViewPost)
    AppCompatImageView imageViewPost;
    @BindView(R.id.videoPlayer)
    PlayerView videoPlayer;
    @BindView(R.id.imageViewUser)
    AppCompatImageView appCompatImageView;
    @BindView(R.id.imageViewUserIcon)
    AppCompatImageView imageViewUserIcon;


    /**
     * Written by bind and read only when initialize creates the helper; a helper that already
     * exists keeps the Uri it was built with.
     */
    Uri mediaUri;


    public HomeVideoHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void bind(PostEntity item) {
        videoPlayer.setVisibility(View.VISIBLE);
        // The player gets the proxy URL from Yolo.getProxy, while Glide below loads the raw post
        // media address for the thumbnail.
        mediaUri = Uri.parse(Yolo.getProxy(itemView.getContext()).getProxyUrl(item.getPostMedia()));
        Glide.with(itemView.getContext()).load(item.getPostMedia()).into(imageViewPost);


    }


    @NonNull
    @Override
    public View getPlayerView() {

        return videoPlayer;
    }

    @NonNull
    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // With no helper, a new PlaybackInfo is returned so the @NonNull contract holds before
        // initialize and after release.
        return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    @Override
    public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
        // Created at most once between releases, so calling initialize again reuses the existing
        // player.
        if (helper == null) {
            helper = new ExoPlayerViewHelper(HomeVideoHolder.this,
                    mediaUri,
                    null, Yolo.getExoConfig());

        }

        // Built and registered only once per helper, so repeated initialize calls add no duplicate
        // listeners; release clears it together with the helper.
        if (eventListener == null) {
            eventListener = new EventListener() {
                @Override
                public void onBuffering() {
                    progressBarMini.setVisibility(View.VISIBLE);

                }

                @Override
                public void onPlaying() {
                    // The thumbnail covers the player until frames play; onPaused shows it again
                    // over the paused video.
                    imageViewPost.setVisibility(View.GONE);
                    progressBarMini.setVisibility(View.GONE);
                }

                @Override
                public void onPaused() {

                    imageViewPost.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCompleted() {

                }
            };
            if (helper != null) {
                helper.addPlayerEventListener(eventListener);

            }
        }

        if (helper != null)
            helper.initialize(container, playbackInfo);
    }

    @Override
    public void play() {

        if (helper != null)
            helper.play();
    }

    @Override
    public void pause() {
        if (helper != null)
            helper.pause();
    }

    @Override
    public boolean isPlaying() {
        return helper != null && helper.isPlaying();
    }

    @Override
    public void release() {
        // The listener is detached before the helper is released, and both are nulled so the next
        // initialize builds fresh ones.
        if (helper != null) {
            if (eventListener != null) {
                helper.removePlayerEventListener(eventListener);
            }

            eventListener = null;
            helper.release();
            helper = null;
            // Restores the thumbnail so a released row shows its image instead of an empty player.
            imageViewPost.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean wantsToPlay() {
        // play only when at least 85% of the item is visible
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;

    }

    @Override
    public int getPlayerOrder() {

        // Toro orders players by this value; it is -1 (RecyclerView.NO_POSITION) while the holder
        // has no adapter position.
        return getAdapterPosition();
    }


    @Override
    public void onSettled(Container container) {

    }


    @Override
    public String toString() {
        return "ExoPlayer{" + hashCode() + " " + getAdapterPosition() + "}";
    }


}

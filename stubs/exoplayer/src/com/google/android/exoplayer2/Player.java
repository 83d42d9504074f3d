// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2, not served at that version): Player.
package com.google.android.exoplayer2;

/**
 * Only part of the real Player interface is declared here; the real one also has, for example,
 * stop, getDuration and setRepeatMode.
 */
public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    long getCurrentPosition();

    void seekTo(long positionMs);

    void release();
}

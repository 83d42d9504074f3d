// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2, not served at that version): SimpleExoPlayer.
// No decoding: it keeps the play/pause state, goes buffering → ready after prepare (on its looper,
// like the real one), tells its listeners, and counts the playing time as the position.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private long playingSince = -1;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        setState(STATE_BUFFERING);
        // The real player reaches READY only once media has loaded, and reports an error when
        // loading fails. This stub goes to READY on the next turn of its looper whatever the
        // source holds, unless release or another state change comes first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playbackState == STATE_BUFFERING) setState(STATE_READY);
            }
        });
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        positionMs = getCurrentPosition();
        this.playWhenReady = playWhenReady;
        setState(playbackState);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public long getCurrentPosition() {
        return playingSince < 0 ? positionMs : positionMs + SystemClock.elapsedRealtime() - playingSince;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
        if (playingSince >= 0) playingSince = SystemClock.elapsedRealtime();
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        positionMs = getCurrentPosition();
        playingSince = -1;
        playbackState = STATE_IDLE;
        mediaSource = null;
        listeners.clear();
    }

    private void setState(int state) {
        positionMs = getCurrentPosition();
        playbackState = state;
        playingSince = state == STATE_READY && playWhenReady && mediaSource != null ? SystemClock.elapsedRealtime() : -1;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}

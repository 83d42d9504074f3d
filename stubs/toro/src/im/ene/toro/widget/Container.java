// Stand-in for Toro 3 (im.ene.toro.widget, not served): Container, a RecyclerView that plays its
// ToroPlayer items. Items are initialized when attached and released (position kept) when
// detached, with the list or alone; whenever the list is at rest, the wanting item with the lowest order plays and the
// others pause.
package im.ene.toro.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

/**
 * Plays the ToroPlayer view holders in this list. Each player is initialized with the PlaybackInfo
 * saved under its player order when it is attached, and it saves its current info under that order
 * before it is released on detach. After a layout, an attach or a settled scroll, a dispatch is
 * posted if the list is at rest. That dispatch plays the wanting player with the lowest order and
 * pauses every other player that is playing.
 */
public class Container extends RecyclerView {

    private final SparseArray<PlaybackInfo> playbackInfos = new SparseArray<>();
    private final Runnable dispatcher = new Runnable() {
        @Override
        public void run() {
            dispatchPlayback();
        }
    };

    public Container(Context context) {
        super(context);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer) {
            ToroPlayer player = (ToroPlayer) holder;
            player.initialize(this, playbackInfos.get(player.getPlayerOrder()));
            schedulePlayback();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer) {
            releasePlayer((ToroPlayer) holder);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        schedulePlayback();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            for (ToroPlayer player : players()) {
                player.onSettled(this);
            }
            schedulePlayback();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ToroPlayer player : players()) {
            player.initialize(this, playbackInfos.get(player.getPlayerOrder()));
        }
        schedulePlayback();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(dispatcher);
        for (ToroPlayer player : players()) {
            releasePlayer(player);
        }
        super.onDetachedFromWindow();
    }

    private void releasePlayer(ToroPlayer player) {
        playbackInfos.put(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
        player.release();
    }

    private void schedulePlayback() {
        if (getScrollState() == SCROLL_STATE_IDLE) {
            removeCallbacks(dispatcher);
            post(dispatcher);
        }
    }

    private void dispatchPlayback() {
        List<ToroPlayer> players = players();
        ToroPlayer chosen = null;
        for (ToroPlayer player : players) {
            if (player.wantsToPlay() && (chosen == null || player.getPlayerOrder() < chosen.getPlayerOrder())) {
                chosen = player;
            }
        }
        for (ToroPlayer player : players) {
            if (player != chosen && player.isPlaying()) player.pause();
        }
        if (chosen != null && !chosen.isPlaying()) chosen.play();
    }

    private List<ToroPlayer> players() {
        List<ToroPlayer> players = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof ToroPlayer) players.add((ToroPlayer) holder);
        }
        return players;
    }
}

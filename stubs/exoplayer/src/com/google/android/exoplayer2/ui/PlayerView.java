// Stand-in for ExoPlayer 2.8 UI (com.google.android.exoplayer2.ui, not served at that version): PlayerView,
// a plain FrameLayout that holds the player it shows (there is no video surface or controller).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    private Player player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void hideController() {
        // The stand-in draws no playback controls, so they are always hidden.
    }
}

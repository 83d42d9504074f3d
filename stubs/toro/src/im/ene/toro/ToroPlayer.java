// Stand-in for Toro 3 (im.ene.toro, not served): ToroPlayer, a list item that a Container can play.
package im.ene.toro;

import android.view.View;

import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public interface ToroPlayer {

    View getPlayerView();

    PlaybackInfo getCurrentPlaybackInfo();

    /** Called when the item is attached to the Container, with the position it was left at (or null). */
    void initialize(Container container, PlaybackInfo playbackInfo);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    boolean wantsToPlay();

    /** Among the items that want to play, the Container plays the one with the lowest order. */
    int getPlayerOrder();

    /** Called when the Container stops scrolling. */
    void onSettled(Container container);

    interface EventListener {

        void onBuffering();

        void onPlaying();

        void onPaused();

        void onCompleted();
    }
}

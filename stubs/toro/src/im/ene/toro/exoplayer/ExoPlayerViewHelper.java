// Stand-in for Toro 3's ExoPlayer extension (im.ene.toro.exoplayer, not served): ExoPlayerViewHelper,
// which runs a (stand-in) SimpleExoPlayer for one ToroPlayer whose player view is a PlayerView.
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.CopyOnWriteArrayList;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class ExoPlayerViewHelper {

    private final ToroPlayer player;
    private final Uri uri;
    private final CopyOnWriteArrayList<ToroPlayer.EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private PlaybackInfo playbackInfo = new PlaybackInfo();
    private SimpleExoPlayer exoPlayer;

    /**
     * This stub ignores fileExt and config and always builds a default SimpleExoPlayer with a
     * looping extractor source, unlike Toro's helper, which builds its player and media source
     * from the config it is given.
     */
    public ExoPlayerViewHelper(ToroPlayer player, Uri uri, String fileExt, Config config) {
        this.player = player;
        this.uri = uri;
    }

    /** Makes and prepares the player on first use, then moves it to the given position. */
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (playbackInfo != null) this.playbackInfo = playbackInfo;
        if (exoPlayer == null) {
            Context context = container.getContext();
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            exoPlayer = ExoPlayerFactory.newSimpleInstance(context,
                    new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
            exoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    for (ToroPlayer.EventListener listener : eventListeners) {
                        if (playbackState == Player.STATE_BUFFERING) listener.onBuffering();
                        else if (playbackState == Player.STATE_READY && playWhenReady) listener.onPlaying();
                        else if (playbackState == Player.STATE_READY) listener.onPaused();
                        else if (playbackState == Player.STATE_ENDED) listener.onCompleted();
                    }
                }
            });
            ((PlayerView) player.getPlayerView()).setPlayer(exoPlayer);
            exoPlayer.prepare(new LoopingMediaSource(new ExtractorMediaSource(uri,
                    new DefaultDataSourceFactory(context, Util.getUserAgent(context, "Toro"), bandwidthMeter),
                    new DefaultExtractorsFactory(), null, null)));
        }
        exoPlayer.seekTo(this.playbackInfo.getResumePosition());
    }

    public void play() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(true);
    }

    public void pause() {
        if (exoPlayer != null) exoPlayer.setPlayWhenReady(false);
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    public PlaybackInfo getLatestPlaybackInfo() {
        if (exoPlayer != null) playbackInfo = new PlaybackInfo(exoPlayer.getCurrentPosition());
        return playbackInfo;
    }

    public void addPlayerEventListener(ToroPlayer.EventListener listener) {
        eventListeners.add(listener);
    }

    public void removePlayerEventListener(ToroPlayer.EventListener listener) {
        eventListeners.remove(listener);
    }

    public void release() {
        if (exoPlayer != null) {
            getLatestPlaybackInfo();
            ((PlayerView) player.getPlayerView()).setPlayer(null);
            exoPlayer.release();
            exoPlayer = null;
        }
    }
}

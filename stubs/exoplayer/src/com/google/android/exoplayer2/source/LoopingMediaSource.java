// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.source, not served at that version): LoopingMediaSource.
// The stand-in player never reaches an end, so there is nothing to repeat.
package com.google.android.exoplayer2.source;

public final class LoopingMediaSource implements MediaSource {

    public LoopingMediaSource(MediaSource childSource) {
    }
}

// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.source, not served at that version): MediaSource.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}

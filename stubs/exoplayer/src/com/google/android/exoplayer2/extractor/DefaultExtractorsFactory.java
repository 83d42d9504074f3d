// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.extractor, not served at that version):
// DefaultExtractorsFactory. The stand-in player parses no media.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}

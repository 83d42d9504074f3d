// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.trackselection, not served at that version):
// DefaultTrackSelector. There are no tracks to choose from.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}

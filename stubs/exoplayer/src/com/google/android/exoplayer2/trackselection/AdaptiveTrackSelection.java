// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.trackselection, not served at that version):
// AdaptiveTrackSelection.Factory. There are no tracks to choose from.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection {

    private AdaptiveTrackSelection() {
    }

    public static final class Factory {

        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}

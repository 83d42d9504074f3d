// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.upstream, not served at that version):
// DefaultBandwidthMeter. Nothing is transferred, so there is nothing to measure.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener<Object> {
}

package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.9's BandwidthMeter: the type adaptive track selection is built with;
 * it measures nothing.
 */
public interface BandwidthMeter {
}

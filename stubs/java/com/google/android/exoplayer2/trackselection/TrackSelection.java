package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.9's TrackSelection: only the factory type a track selector is built
 * with.
 */
public interface TrackSelection {

    interface Factory {
    }
}

package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.9's TrackSelector: the type a player is created with; it selects
 * nothing.
 */
public interface TrackSelector {
}

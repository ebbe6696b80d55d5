package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.9's TrackSelectionArray: only a type for
 * Player.EventListener.onTracksChanged; the stand-in holds no selections.
 */
public final class TrackSelectionArray {
}

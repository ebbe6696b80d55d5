package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.9's TrackGroupArray: only a type for
 * Player.EventListener.onTracksChanged; the stand-in holds no tracks.
 */
public final class TrackGroupArray {
}

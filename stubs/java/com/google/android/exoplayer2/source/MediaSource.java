package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.9's MediaSource: the type a player is prepared with; it loads nothing.
 */
public interface MediaSource {
}

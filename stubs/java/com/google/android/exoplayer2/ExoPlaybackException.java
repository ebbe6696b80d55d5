package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.9's playback error: a plain exception type for
 * Player.EventListener.onPlayerError. The stand-in player never raises it.
 */
public final class ExoPlaybackException extends Exception {
}

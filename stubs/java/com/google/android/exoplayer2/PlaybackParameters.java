package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.9's playback speed and pitch: only a type for
 * Player.EventListener.onPlaybackParametersChanged; the stand-in keeps no values in it.
 */
public final class PlaybackParameters {
}

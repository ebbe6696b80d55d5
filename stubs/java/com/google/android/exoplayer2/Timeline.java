package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.9's media timeline: only a type for
 * Player.EventListener.onTimelineChanged; the stand-in builds no timelines.
 */
public abstract class Timeline {
}

package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Stand-in for ExoPlayer 2.9's SimpleExoPlayer: keeps the player's state (play-when-ready, the
 * source it was prepared with, whether it was released) and plays nothing.
 */
public class SimpleExoPlayer implements Player {

    private boolean mPlayWhenReady;
    private MediaSource mMediaSource;
    private boolean mReleased;

    SimpleExoPlayer() {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    /**
     * Throws once the player is released, since a released player cannot be reused.
     */
    public void prepare(MediaSource mediaSource) {
        if (mReleased) {
            throw new IllegalStateException("Player is released");
        }
        mMediaSource = mediaSource;
    }

    /**
     * The last source given to prepare, or null if prepare was never called. It is kept after
     * release so the played source can still be read.
     */
    public MediaSource getMediaSource() {
        return mMediaSource;
    }

    public void release() {
        mReleased = true;
    }

    public boolean isReleased() {
        return mReleased;
    }
}

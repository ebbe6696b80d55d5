package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.9's DataSource: only the factory type media sources are built with;
 * nothing is read through it.
 */
public interface DataSource {

    interface Factory {
    }
}

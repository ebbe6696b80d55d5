package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Stand-in for the auto image slider's indicator animation kinds: only the one the app picks.
 * The stand-in slider draws no indicator.
 */
public enum IndicatorAnimationType {
    WORM
}

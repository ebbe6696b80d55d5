package com.smarteist.autoimageslider;

/**
 * Stand-in for the auto image slider's page transition kinds: only the one the app picks. The
 * stand-in slider uses the pager's plain scroll for every kind.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}

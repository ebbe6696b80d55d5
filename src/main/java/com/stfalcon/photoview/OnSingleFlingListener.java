package com.stfalcon.photoview;

import android.view.MotionEvent;

/**
 * Lets a listener take over single-finger flings; returning true marks the fling as consumed.
 */
public interface OnSingleFlingListener {

    /**
     * Callback when the user swipes a single finger across the screen.
     *
     * @param e1        - MotionEvent the user first touch.
     * @param e2        - MotionEvent the user last touch.
     * @param velocityX - distance of pixels the user swiped in the X axis.
     * @param velocityY - distance of pixels the user swiped in the Y axis.
     * @return true if the event is consumed, else false
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}

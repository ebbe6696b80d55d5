/*
 * Callback contract for drag, fling and scale gestures with their offsets, velocities and focus
 * point.
 */
package com.stfalcon.photoview;

interface OnGestureListener {
    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX,
                        float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);
}

package com.stfalcon.photoview;

import android.widget.ImageView;

/**
 * Notified when a tap lands inside the view but outside the displayed photo.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo which is outside of the photo.
     * @param imageView the {@code View} touched. This can currently only be an {@link ImageView} or children of.
     */
    void onOutsidePhotoTap(ImageView imageView);
}

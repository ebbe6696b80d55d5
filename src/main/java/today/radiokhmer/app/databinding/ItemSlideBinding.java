/*
 * Binds the item_slide layout, a FrameLayout root holding a FrameLayout, two ImageViews and a
 * TextView. inflate builds the views and calls bind, which fetches the four children by id in
 * order and stores them with the root; nothing is looked up later. The first absent child ends
 * binding with a NullPointerException naming its resource, and later children are not checked.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;

public final class ItemSlideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flShadowContainer;

    @NonNull
    public final ImageView ivAutoImageSlider;

    /**
     * A second ImageView beside ivAutoImageSlider; bind requires both ids to be present in the
     * layout.
     */
    @NonNull
    public final ImageView ivGifContainer;

    @NonNull
    public final TextView tvAutoImageSlider;

    private ItemSlideBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flShadowContainer, @NonNull ImageView ivAutoImageSlider,
            @NonNull ImageView ivGifContainer, @NonNull TextView tvAutoImageSlider) {
        this.rootView = rootView;
        this.flShadowContainer = flShadowContainer;
        this.ivAutoImageSlider = ivAutoImageSlider;
        this.ivGifContainer = ivGifContainer;
        this.tvAutoImageSlider = tvAutoImageSlider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The view joins parent just when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlideBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.fl_shadow_container;
            FrameLayout flShadowContainer = ViewBindings.findChildViewById(rootView, id);
            if (flShadowContainer == null) {
                break missingId;
            }

            id = R.id.iv_auto_image_slider;
            ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoImageSlider == null) {
                break missingId;
            }

            // Example: if iv_gif_container is missing, id becomes R.id.iv_gif_container, the break
            // skips tv_auto_image_slider, and the message names iv_gif_container.
            id = R.id.iv_gif_container;
            ImageView ivGifContainer = ViewBindings.findChildViewById(rootView, id);
            if (ivGifContainer == null) {
                break missingId;
            }

            id = R.id.tv_auto_image_slider;
            TextView tvAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoImageSlider == null) {
                break missingId;
            }

            // Requires the inflated root to be a FrameLayout; otherwise ClassCastException is
            // thrown once all four lookups succeed.
            return new ItemSlideBinding((FrameLayout) rootView, flShadowContainer,
                    ivAutoImageSlider, ivGifContainer, tvAutoImageSlider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_horizontal layout, whose root is a CardView holding two FrameLayouts, an
 * ImageView and a TextView. inflate builds the tree and calls bind, which fetches all four
 * children by id in order and keeps them with the root in public final fields. Unlike layouts
 * where layout is the root, here it is a FrameLayout found among the children. The first absent
 * child ends binding with a NullPointerException carrying its resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;

public final class ItemHorizontalBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * This field is typed as FrameLayout, so the view with this id in item_horizontal must be one
     * or the assignment in bind throws ClassCastException. item_book binds the same id as a
     * LinearLayout.
     */
    @NonNull
    public final FrameLayout flShadowContainer;

    @NonNull
    public final ImageView ivAutoImageSlider;

    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final TextView tvAutoImageSlider;

    private ItemHorizontalBinding(@NonNull CardView rootView,
            @NonNull FrameLayout flShadowContainer, @NonNull ImageView ivAutoImageSlider,
            @NonNull FrameLayout layout, @NonNull TextView tvAutoImageSlider) {
        this.rootView = rootView;
        this.flShadowContainer = flShadowContainer;
        this.ivAutoImageSlider = ivAutoImageSlider;
        this.layout = layout;
        this.tvAutoImageSlider = tvAutoImageSlider;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView, since the inflate call itself
        // never attaches.
        View root = inflater.inflate(R.layout.item_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHorizontalBinding bind(@NonNull View rootView) {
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

            id = R.id.layout;
            FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.tv_auto_image_slider;
            TextView tvAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoImageSlider == null) {
                break missingId;
            }

            // The root must be a CardView for this cast. After it, the binding holds every view
            // and does no more lookups.
            return new ItemHorizontalBinding((CardView) rootView, flShadowContainer,
                    ivAutoImageSlider, layout, tvAutoImageSlider);
        }
        // Example: a missing iv_auto_image_slider leaves id at that value, so layout and
        // tv_auto_image_slider are never looked up before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

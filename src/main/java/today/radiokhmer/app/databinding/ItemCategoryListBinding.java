/*
 * Binds the item_category_list layout, whose root is a SquareLayout, to typed fields for its
 * ImageView, KHTextView and inner LinearLayout. The two inflate overloads differ only in whether a
 * parent is supplied, and both finish in bind. bind checks the three children in the order image,
 * layout, text and throws a NullPointerException naming the first absent one.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHTextView;
import today.radiokhmer.app.ui.views.SquareLayout;

public final class ItemCategoryListBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot with the SquareLayout type, so callers need no cast.
     */
    @NonNull
    private final SquareLayout rootView;

    @NonNull
    public final ImageView imgCategory;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final KHTextView txtCategory;

    private ItemCategoryListBinding(@NonNull SquareLayout rootView, @NonNull ImageView imgCategory,
            @NonNull LinearLayout layout, @NonNull KHTextView txtCategory) {
        this.rootView = rootView;
        this.imgCategory = imgCategory;
        this.layout = layout;
        this.txtCategory = txtCategory;
    }

    @Override
    @NonNull
    public SquareLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.item_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryListBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.img_category;
            ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
            if (imgCategory == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.txt_category;
            KHTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtCategory == null) {
                break missingId;
            }

            // This line is reached only after all three lookups return views. The root must be a
            // SquareLayout, or the cast throws ClassCastException.
            return new ItemCategoryListBinding((SquareLayout) rootView, imgCategory, layout,
                    txtCategory);
        }
        // Example: with txt_category absent, id was last set to R.id.txt_category, so that entry's
        // resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_category layout, whose LinearLayout root holds an ImageView, a KHTextView and a
 * nested view with id layout. inflate creates the tree and passes it to bind, which fetches the
 * three children by id in a fixed order and keeps them in public final fields. The first one
 * missing aborts binding with a NullPointerException naming its resource.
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

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCategory;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final KHTextView txtCategory;

    private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCategory,
            @NonNull LinearLayout layout, @NonNull KHTextView txtCategory) {
        this.rootView = rootView;
        this.imgCategory = imgCategory;
        this.layout = layout;
        this.txtCategory = txtCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but the view is added to it only when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.img_category;
            ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
            if (imgCategory == null) {
                break missingId;
            }

            // Unlike item_book, layout here is a separate child found by id rather than the root,
            // so it must exist below the root.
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

            // The cast requires the root of item_category to be a LinearLayout; any other root
            // type throws ClassCastException here after all lookups succeed.
            return new ItemCategoryBinding((LinearLayout) rootView, imgCategory, layout,
                    txtCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

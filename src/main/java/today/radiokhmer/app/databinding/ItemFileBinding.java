/*
 * Binds the item_file layout to fields for an ImageView and two KHTextViews, with the root
 * LinearLayout also stored as layout. inflate creates the views and defers to bind, which resolves
 * the three children in a fixed order. Binding fails fast with a NullPointerException naming the
 * first missing child.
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

public final class ItemFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final KHTextView txtSize;

    @NonNull
    public final KHTextView txtTitle;

    private ItemFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
            @NonNull LinearLayout layout, @NonNull KHTextView txtSize,
            @NonNull KHTextView txtTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.layout = layout;
        this.txtSize = txtSize;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params for that container. The
        // view is added separately and only when asked, so the one-argument inflate returns a
        // detached view.
        View root = inflater.inflate(R.layout.item_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            // No lookup is done here: the root is reused as layout, and a root that is not a
            // LinearLayout throws ClassCastException. id stays at R.id.img_icon, which does not
            // matter because this step cannot break out.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.txt_size;
            KHTextView txtSize = ViewBindings.findChildViewById(rootView, id);
            if (txtSize == null) {
                break missingId;
            }

            id = R.id.txt_title;
            KHTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ItemFileBinding((LinearLayout) rootView, imgIcon, layout, txtSize, txtTitle);
        }
        // This line is reached only through a break, so id always names the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

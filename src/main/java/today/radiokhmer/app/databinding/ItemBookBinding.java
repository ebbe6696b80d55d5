/*
 * Binds the item_book layout: inflate builds the view tree and hands it to bind, which looks up
 * each required child by id and stores it in a public final field next to the root. The root
 * LinearLayout also serves as the layout field, so only four children are searched for. A missing
 * child stops binding with a NullPointerException that names its resource. Once built, the object
 * only holds references and does no further lookups.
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

public final class ItemBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout flShadowContainer;

    @NonNull
    public final ImageView imgBook;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final KHTextView txtAuthor;

    @NonNull
    public final KHTextView txtTitle;

    private ItemBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flShadowContainer,
            @NonNull ImageView imgBook, @NonNull LinearLayout layout,
            @NonNull KHTextView txtAuthor, @NonNull KHTextView txtTitle) {
        this.rootView = rootView;
        this.flShadowContainer = flShadowContainer;
        this.imgBook = imgBook;
        this.layout = layout;
        this.txtAuthor = txtAuthor;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens by hand below, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.fl_shadow_container;
            LinearLayout flShadowContainer = ViewBindings.findChildViewById(rootView, id);
            if (flShadowContainer == null) {
                break missingId;
            }

            id = R.id.img_book;
            ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
            if (imgBook == null) {
                break missingId;
            }

            // The root itself serves as layout, so no id lookup is done for it, and a root that is
            // not a LinearLayout makes this cast throw ClassCastException.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.txt_author;
            KHTextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
            if (txtAuthor == null) {
                break missingId;
            }

            id = R.id.txt_title;
            KHTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ItemBookBinding((LinearLayout) rootView, flShadowContainer, imgBook, layout,
                    txtAuthor, txtTitle);
        }
        // Example: if txt_author is absent, id still holds R.id.txt_author and the message ends
        // with its full resource name in package:type/entry form. Children after the first missing
        // one are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

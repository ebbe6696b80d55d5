/*
 * Binds the item_tv layout, a SquareLayout holding an ImageView, a KHBTextView and an inner
 * LinearLayout. inflate creates the tree and calls bind, which looks up the three children by id
 * in a fixed order and stores them in public final fields with the root. A missing child stops
 * binding with a NullPointerException that names the first absent id.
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
import today.radiokhmer.app.ui.views.KHBTextView;
import today.radiokhmer.app.ui.views.SquareLayout;

public final class ItemTvBinding implements ViewBinding {
    @NonNull
    private final SquareLayout rootView;

    @NonNull
    public final ImageView imgStation;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final KHBTextView txtStation;

    private ItemTvBinding(@NonNull SquareLayout rootView, @NonNull ImageView imgStation,
            @NonNull LinearLayout layout, @NonNull KHBTextView txtStation) {
        this.rootView = rootView;
        this.imgStation = imgStation;
        this.layout = layout;
        this.txtStation = txtStation;
    }

    @Override
    @NonNull
    public SquareLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching sets the root's layout params. addView
        // follows only when attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.img_station;
            ImageView imgStation = ViewBindings.findChildViewById(rootView, id);
            if (imgStation == null) {
                break missingId;
            }

            // layout is a child with its own id here, not the root as in item_book, so it has to
            // sit below the SquareLayout.
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.txt_station;
            KHBTextView txtStation = ViewBindings.findChildViewById(rootView, id);
            if (txtStation == null) {
                break missingId;
            }

            // A root of any type other than SquareLayout throws ClassCastException here.
            return new ItemTvBinding((SquareLayout) rootView, imgStation, layout, txtStation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

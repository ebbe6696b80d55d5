/*
 * Binds the item_radio layout: a CardView holding an ImageView, a ProgressBar, a KHBTextView, two
 * KHTextViews and an inner LinearLayout. inflate inflates the tree and hands it to bind, which
 * resolves six children in order and keeps them in public final fields. When any child is absent,
 * binding stops at that one and throws a NullPointerException naming its resource, so a partly
 * built object is never returned.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHBTextView;
import today.radiokhmer.app.ui.views.KHTextView;

public final class ItemRadioBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgStation;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ProgressBar progressCircular;

    /**
     * Typed as KHBTextView while txtStatus and txtTitle use KHTextView, so the view with id
     * txt_station in item_radio must be a KHBTextView or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final KHBTextView txtStation;

    @NonNull
    public final KHTextView txtStatus;

    @NonNull
    public final KHTextView txtTitle;

    private ItemRadioBinding(@NonNull CardView rootView, @NonNull ImageView imgStation,
            @NonNull LinearLayout layout, @NonNull ProgressBar progressCircular,
            @NonNull KHBTextView txtStation, @NonNull KHTextView txtStatus,
            @NonNull KHTextView txtTitle) {
        this.rootView = rootView;
        this.imgStation = imgStation;
        this.layout = layout;
        this.progressCircular = progressCircular;
        this.txtStation = txtStation;
        this.txtStatus = txtStatus;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attaching waits for attachToParent, which with a
        // null parent would fail in addView.
        View root = inflater.inflate(R.layout.item_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.img_station;
            ImageView imgStation = ViewBindings.findChildViewById(rootView, id);
            if (imgStation == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so if both progress_circular and txt_title are
            // missing, only progress_circular is reported.
            id = R.id.progress_circular;
            ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.txt_station;
            KHBTextView txtStation = ViewBindings.findChildViewById(rootView, id);
            if (txtStation == null) {
                break missingId;
            }

            id = R.id.txt_status;
            KHTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txt_title;
            KHTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root of item_radio must be a CardView, otherwise this cast throws
            // ClassCastException.
            return new ItemRadioBinding((CardView) rootView, imgStation, layout, progressCircular,
                    txtStation, txtStatus, txtTitle);
        }
        // getResourceName turns the int id into its full package:type/entry name, for example
        // ending in id/txt_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

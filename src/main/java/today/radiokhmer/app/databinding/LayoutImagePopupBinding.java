/*
 * Binds the layout_image_popup layout: a FrameLayout root holding an ImageView btn_close, a
 * TouchImageView and a ProgressBar. inflate builds the tree and calls bind, which finds the three
 * children by id in order and keeps them in public final fields; there is no layout field. The
 * first missing child ends binding with a NullPointerException naming its resource.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.TouchImageView;

public final class LayoutImagePopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    /**
     * Typed as TouchImageView, so the img_image view in the layout must be of that class or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TouchImageView imgImage;

    @NonNull
    public final ProgressBar progressBar;

    private LayoutImagePopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
            @NonNull TouchImageView imgImage, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.imgImage = imgImage;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImagePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached view whose root has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImagePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_image_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImagePopupBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that is reported.
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.img_image;
            TouchImageView imgImage = ViewBindings.findChildViewById(rootView, id);
            if (imgImage == null) {
                break missingId;
            }

            // This lookup runs last, so if btn_close is also missing, only btn_close is reported.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout.
            return new LayoutImagePopupBinding((FrameLayout) rootView, btnClose, imgImage,
                    progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

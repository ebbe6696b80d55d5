/*
 * Holds typed references to an info panel's retry button, progress bar and text view, all found
 * once in a LinearLayout root. inflate builds the view tree and passes it to bind, which looks up
 * each required child and fails fast if one is absent, so code using the fields never sees a null
 * view.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHTextView;

public final class LayoutInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  /**
   * Same object as the root: bind casts rootView instead of searching for a child.
   */
  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final KHTextView txtInfo;

  private LayoutInfoViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout layoutInfo, @NonNull ProgressBar progressBar,
      @NonNull KHTextView txtInfo) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.layoutInfo = layoutInfo;
    this.progressBar = progressBar;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens in
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutInfo = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_info;
      KHTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      return new LayoutInfoViewBinding((LinearLayout) rootView, btnRetry, layoutInfo, progressBar,
          txtInfo);
    }
    // id still holds the last ID tried; for example, if btn_retry is found but progress_bar is
    // missing, id is R.id.progress_bar here, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the report screen's LinearLayout-rooted layout to typed fields for its button, two
 * KHETextView fields, an info view and two ad containers. inflate creates the view tree and
 * delegates to bind, which resolves each child by id and only then calls the private constructor,
 * so every field of a returned binding is non-null. A missing child ends binding with a
 * NullPointerException that names the missing id, and getRoot returns the top-level view to place
 * on screen.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.InfoView;
import today.radiokhmer.app.ui.views.KHETextView;
import today.radiokhmer.app.ui.views.KHTextView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, cast in bind, not a separate child.
   */
  @NonNull
  public final LinearLayout activityMediaList;

  @NonNull
  public final KHTextView btnReport;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutAdTop;

  @NonNull
  public final KHETextView txtEmail;

  @NonNull
  public final KHETextView txtMessage;

  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMediaList, @NonNull KHTextView btnReport,
      @NonNull InfoView infoView, @NonNull LinearLayout layoutAdBottom,
      @NonNull LinearLayout layoutAdTop, @NonNull KHETextView txtEmail,
      @NonNull KHETextView txtMessage) {
    this.rootView = rootView;
    this.activityMediaList = activityMediaList;
    this.btnReport = btnReport;
    this.infoView = infoView;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutAdTop = layoutAdTop;
    this.txtEmail = txtEmail;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so no parent layout params
   * are generated for the root.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params and attaches by hand; attachToParent true requires a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    LinearLayout activityMediaList = (LinearLayout) rootView;

    // Set before each lookup so that, after any break, it still holds the id of the child just
    // found missing; with btn_report present and info_view absent, id is R.id.info_view when the
    // message is built.
    int id;
    missingId: {
      id = R.id.btn_report;
      KHTextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.layout_ad_bottom;
      LinearLayout layoutAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBottom == null) {
        break missingId;
      }

      id = R.id.layout_ad_top;
      LinearLayout layoutAdTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTop == null) {
        break missingId;
      }

      id = R.id.txt_email;
      KHETextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_message;
      KHETextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, activityMediaList, btnReport,
          infoView, layoutAdBottom, layoutAdTop, txtEmail, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

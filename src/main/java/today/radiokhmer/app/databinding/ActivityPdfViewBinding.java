/*
 * Wraps an inflated PDF-screen layout whose root is a LinearLayout and exposes its required child
 * views as typed final fields. Both inflate overloads lead into bind, which looks up every child
 * by id and either builds the binding through the private constructor or throws when one is
 * absent, so a returned binding never has a null field. getRoot gives callers the top-level view
 * to display.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.InfoView;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills this field by casting the root itself rather than by
   * looking up a child.
   */
  @NonNull
  public final LinearLayout activityNewsList;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutAdTop;

  @NonNull
  public final PDFView pdfView;

  private ActivityPdfViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityNewsList, @NonNull FrameLayout content,
      @NonNull InfoView infoView, @NonNull LinearLayout layoutAdBottom,
      @NonNull LinearLayout layoutAdTop, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.activityNewsList = activityNewsList;
    this.content = content;
    this.infoView = infoView;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutAdTop = layoutAdTop;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent only supplies layout params, then adds the root
   * itself when attachToParent is true; parent must be non-null in that case, since addView is
   * called on it.
   */
  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast both for activityNewsList and for the root
   * field; any other type throws ClassCastException.
   */
  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    LinearLayout activityNewsList = (LinearLayout) rootView;

    // Holds the last id tried, so after a break it names the view that was not found; for example,
    // if content is found but info_view is not, the message names info_view.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new ActivityPdfViewBinding((LinearLayout) rootView, activityNewsList, content,
          infoView, layoutAdBottom, layoutAdTop, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the news_item_title layout (a LinearLayout root with font, save and share
 * image buttons, a progress container, two KHTextView labels and a KHBTextView title) into final
 * fields set once. Callers get an instance only through inflate or bind, and both inflate
 * overloads end in bind, which looks up each child by id in declaration order. A complete set
 * yields the holder. The first absent id stops the search and is reported by resource name in a
 * NullPointerException.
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
import today.radiokhmer.app.ui.views.KHTextView;

public final class NewsItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFont;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final KHTextView txtCategory;

  @NonNull
  public final KHTextView txtDate;

  @NonNull
  public final KHBTextView txtTitle;

  private NewsItemTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFont,
      @NonNull ImageView btnSave, @NonNull ImageView btnShare, @NonNull LinearLayout progressBar,
      @NonNull KHTextView txtCategory, @NonNull KHTextView txtDate, @NonNull KHBTextView txtTitle) {
    this.rootView = rootView;
    this.btnFont = btnFont;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.progressBar = progressBar;
    this.txtCategory = txtCategory;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the root take that parent's layout params without
    // attaching it yet. Attaching happens only through addView, so a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.news_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null, so only one missing id is ever reported. For example, with
    // btn_save absent, btn_font passes, id becomes R.id.btn_save, and btn_share onward are never
    // searched.
    missingId: {
      id = R.id.btn_font;
      ImageView btnFont = ViewBindings.findChildViewById(rootView, id);
      if (btnFont == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_category;
      KHTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_date;
      KHTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      // This title must be a KHBTextView. The lookup returns whatever view carries the id, so a
      // view of another type fails with ClassCastException at this assignment.
      KHBTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new NewsItemTitleBinding((LinearLayout) rootView, btnFont, btnSave, btnShare,
          progressBar, txtCategory, txtDate, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

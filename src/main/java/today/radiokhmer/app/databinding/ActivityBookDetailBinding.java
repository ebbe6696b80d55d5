/*
 * Gives typed, final references to the views of the activity_book_detail layout. The inflate
 * methods build that layout and pass the root to bind, and bind can also be called directly on an
 * existing root. bind casts the root, then looks up thirteen child ids in a fixed order. It
 * returns a fully populated binding or throws naming the first id that is absent. Several fields
 * use the app's own InfoView and KHTextView types, so the views found under those ids must be of
 * exactly those kinds.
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
import today.radiokhmer.app.ui.views.InfoView;
import today.radiokhmer.app.ui.views.KHTextView;

public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMediaList;

  @NonNull
  public final KHTextView btnRead;

  @NonNull
  public final LinearLayout btnReport;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutAdTop;

  @NonNull
  public final KHTextView txtAuthor;

  @NonNull
  public final KHTextView txtCategory;

  @NonNull
  public final KHTextView txtContent;

  @NonNull
  public final KHTextView txtView;

  /**
   * Private, so instances come only from bind once all thirteen views are known to be non-null.
   */
  private ActivityBookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMediaList, @NonNull KHTextView btnRead,
      @NonNull LinearLayout btnReport, @NonNull LinearLayout btnSave, @NonNull ImageView imgBook,
      @NonNull ImageView imgCover, @NonNull ImageView imgSave, @NonNull InfoView infoView,
      @NonNull LinearLayout layoutAdBottom, @NonNull LinearLayout layoutAdTop,
      @NonNull KHTextView txtAuthor, @NonNull KHTextView txtCategory, @NonNull KHTextView txtContent,
      @NonNull KHTextView txtView) {
    this.rootView = rootView;
    this.activityMediaList = activityMediaList;
    this.btnRead = btnRead;
    this.btnReport = btnReport;
    this.btnSave = btnSave;
    this.imgBook = imgBook;
    this.imgCover = imgCover;
    this.imgSave = imgSave;
    this.infoView = infoView;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutAdTop = layoutAdTop;
    this.txtAuthor = txtAuthor;
    this.txtCategory = txtCategory;
    this.txtContent = txtContent;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done separately below. Calling
    // this with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any missing-id
      // message can be produced.
      LinearLayout activityMediaList = (LinearLayout) rootView;

      id = R.id.btn_read;
      // id is set before each lookup so that a break leaves it naming the view just missed.
      // Example: if the first six views exist but info_view does not, id ends as R.id.info_view
      // and the txt_ lookups are skipped.
      KHTextView btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btn_report;
      LinearLayout btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_book;
      ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.info_view;
      // The lookup result is unchecked-cast to InfoView at this assignment, so a different view
      // type under info_view fails here rather than at the null check.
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

      id = R.id.txt_author;
      KHTextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_category;
      KHTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_content;
      KHTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_view;
      KHTextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // Only reached after all thirteen checks pass; the root appears twice in the argument list,
      // as rootView and as activityMediaList.
      return new ActivityBookDetailBinding((LinearLayout) rootView, activityMediaList, btnRead,
          btnReport, btnSave, imgBook, imgCover, imgSave, infoView, layoutAdBottom, layoutAdTop,
          txtAuthor, txtCategory, txtContent, txtView);
    }
    // Converts the int id into its resource name, of the form package:id/entry, so the exception
    // names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

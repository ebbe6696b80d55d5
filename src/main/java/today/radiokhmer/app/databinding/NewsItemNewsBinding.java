/*
 * Binds the views of the news_item_news layout (a LinearLayout root with an image inside a card, a
 * progress container and three KHTextView labels) into final fields, so callers reach them without
 * lookups. Both inflate overloads end in bind, which resolves each child by id in a fixed order.
 * It then either builds the holder or throws, naming the first absent id. The constructor is
 * private, so instances come only from these static methods, and every field is set once.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHTextView;

public final class NewsItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final KHTextView txtCategory;

  @NonNull
  public final KHTextView txtDate;

  @NonNull
  public final KHTextView txtTitle;

  private NewsItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNews,
      @NonNull CardView layoutImage, @NonNull LinearLayout progressBar,
      @NonNull KHTextView txtCategory, @NonNull KHTextView txtDate, @NonNull KHTextView txtTitle) {
    this.rootView = rootView;
    this.imgNews = imgNews;
    this.layoutImage = layoutImage;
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
  public static NewsItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params shape the root, while false defers attaching to the
    // addView below; that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves id holding the failing one. For example, if txt_date is absent,
    // img_news through txt_category pass, and id is R.id.txt_date when the throw runs.
    missingId: {
      id = R.id.img_news;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.layout_image;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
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
      KHTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException if the root it is handed is not a
      // LinearLayout.
      return new NewsItemNewsBinding((LinearLayout) rootView, imgNews, layoutImage, progressBar,
          txtCategory, txtDate, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a news image item: a LinearLayout root containing one ScaleImageView, which bind locates
 * by ID. inflate creates the tree and routes it through bind, so any binding handed out holds a
 * non-null image view.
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
import today.radiokhmer.app.views.ScaleImageView;

public final class NewsItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Of the custom ScaleImageView type, so the view behind img_image must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScaleImageView imgImage;

  private NewsItemImageBinding(@NonNull LinearLayout rootView, @NonNull ScaleImageView imgImage) {
    this.rootView = rootView;
    this.imgImage = imgImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_image, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_image;
      ScaleImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      return new NewsItemImageBinding((LinearLayout) rootView, imgImage);
    }
    // id can only be R.id.img_image here, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

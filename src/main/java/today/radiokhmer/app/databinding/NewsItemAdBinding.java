/*
 * Wraps an ad item layout that is just a LinearLayout root, exposing it both through getRoot and
 * as the layout field; bind performs no ID lookups.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import today.radiokhmer.app.R;

public final class NewsItemAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; there is no child view behind this field.
   */
  @NonNull
  public final LinearLayout layout;

  private NewsItemAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemAdBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, since casting null succeeds, and
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root fails this cast with ClassCastException.
    LinearLayout layout = (LinearLayout) rootView;

    return new NewsItemAdBinding((LinearLayout) rootView, layout);
  }
}

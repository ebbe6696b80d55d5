/*
 * Gives typed, final references to the activity_media_list layout: a LinearLayout root with a
 * banner container, a FrameLayout named content, and two bottom layouts. inflate builds the layout
 * and passes its root to bind, which checks four ids in order. bind returns a binding with no null
 * field, or throws NullPointerException naming the first id it cannot find.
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

import today.radiokhmer.app.R;

public final class ActivityMediaListBinding implements ViewBinding {
  /**
   * Returned by getRoot; activityMediaList is the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMediaList;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * A FrameLayout found under R.id.content, looked up like any other child beneath the root.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityMediaListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMediaList, @NonNull LinearLayout bannerContainer,
      @NonNull FrameLayout content, @NonNull LinearLayout layoutAdBottom,
      @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.activityMediaList = activityMediaList;
    this.bannerContainer = bannerContainer;
    this.content = content;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached until the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens once below. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any id check.
      LinearLayout activityMediaList = (LinearLayout) rootView;

      id = R.id.banner_container;
      // id is set before each lookup so a break reports the missed view. Example: if
      // banner_container and content exist but layout_ad_bottom does not, the message names
      // layout_ad_bottom and layout_bottom is never searched.
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_ad_bottom;
      LinearLayout layoutAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      return new ActivityMediaListBinding((LinearLayout) rootView, activityMediaList,
          bannerContainer, content, layoutAdBottom, layoutBottom);
    }
    // Resolves the int id to a name of the form package:id/entry so the exception names the layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the TV player screen's LinearLayout-rooted layout, exposing its PlayerView plus its
 * banner, ad and bottom containers as final fields. inflate creates the view tree and hands it to
 * bind, which checks seven children one at a time in a fixed order and builds the binding only
 * after all are found. If any is missing, the checks stop at it and a NullPointerException names
 * that id, so callers never get a partly filled binding.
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

import com.google.android.exoplayer2.ui.PlayerView;

import today.radiokhmer.app.R;

public final class ActivityTvPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(), filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout activityMediaList;

  @NonNull
  public final LinearLayout bannerBottomContainer;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutAdTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final PlayerView playerView;

  private ActivityTvPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMediaList, @NonNull LinearLayout bannerBottomContainer,
      @NonNull LinearLayout bannerContainer, @NonNull FrameLayout content,
      @NonNull LinearLayout layoutAdBottom, @NonNull LinearLayout layoutAdTop,
      @NonNull LinearLayout layoutBottom, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.activityMediaList = activityMediaList;
    this.bannerBottomContainer = bannerBottomContainer;
    this.bannerContainer = bannerContainer;
    this.content = content;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutAdTop = layoutAdTop;
    this.layoutBottom = layoutBottom;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned tree is not attached to any
   * container.
   */
  @NonNull
  public static ActivityTvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params and attaching is done by addView afterwards, so a null
   * parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static ActivityTvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tv_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast for both the root field and
   * activityMediaList; every child lookup searches under this same rootView.
   */
  @NonNull
  public static ActivityTvPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    LinearLayout activityMediaList = (LinearLayout) rootView;

    int id;
    // A break jumps past the return to the error path below; completing every check reaches the
    // return instead.
    missingId: {
      id = R.id.banner_bottom_container;
      LinearLayout bannerBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomContainer == null) {
        break missingId;
      }

      id = R.id.banner_container;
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

      id = R.id.layout_ad_top;
      LinearLayout layoutAdTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityTvPlayerBinding((LinearLayout) rootView, activityMediaList,
          bannerBottomContainer, bannerContainer, content, layoutAdBottom, layoutAdTop, layoutBottom,
          playerView);
    }
    // Turns the int id into its full resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

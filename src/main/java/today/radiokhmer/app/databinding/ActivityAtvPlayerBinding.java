/*
 * Gives typed, final references to the views of the activity_atv_player layout, so callers do not
 * repeat id lookups. An instance comes from either inflate method, which builds the layout and
 * hands its root to bind, or from calling bind on a root that is already inflated. bind casts the
 * root and then checks ten child ids in a fixed order. It either returns a binding in which every
 * field is non-null, or throws naming the first id it could not find.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;

public final class ActivityAtvPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMediaList;

  @NonNull
  public final LinearLayout bannerBottomContainer;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageButton imgPlay;

  @NonNull
  public final ImageButton imgSound;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutAdTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final SurfaceView videoSurface;

  @NonNull
  public final FrameLayout videoSurfaceFrame;

  /**
   * Private, so an instance exists only after bind has found every required view non-null.
   */
  private ActivityAtvPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMediaList, @NonNull LinearLayout bannerBottomContainer,
      @NonNull LinearLayout bannerContainer, @NonNull ImageButton imgPlay,
      @NonNull ImageButton imgSound, @NonNull LinearLayout layoutAdBottom,
      @NonNull LinearLayout layoutAdTop, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutControls, @NonNull SurfaceView videoSurface,
      @NonNull FrameLayout videoSurfaceFrame) {
    this.rootView = rootView;
    this.activityMediaList = activityMediaList;
    this.bannerBottomContainer = bannerBottomContainer;
    this.bannerContainer = bannerContainer;
    this.imgPlay = imgPlay;
    this.imgSound = imgSound;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutAdTop = layoutAdTop;
    this.layoutBottom = layoutBottom;
    this.layoutControls = layoutControls;
    this.videoSurface = videoSurface;
    this.videoSurfaceFrame = videoSurfaceFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // stays detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without adding the
    // view, and the addView below attaches it exactly once. When attachToParent is true, parent
    // must be non-null, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_atv_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtvPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Casts the root itself, so a root that is not a LinearLayout fails with ClassCastException
      // before any id is checked.
      LinearLayout activityMediaList = (LinearLayout) rootView;

      id = R.id.banner_bottom_container;
      // Each lookup searches below the root, and id is set first so a break carries the id just
      // missed. Example: if both banner containers are found but img_play is not, the block exits
      // with id == R.id.img_play and the remaining seven lookups never run.
      LinearLayout bannerBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomContainer == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageButton imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageButton imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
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

      id = R.id.layout_controls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.video_surface;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      id = R.id.video_surface_frame;
      FrameLayout videoSurfaceFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceFrame == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root is passed twice, as rootView
      // and as activityMediaList.
      return new ActivityAtvPlayerBinding((LinearLayout) rootView, activityMediaList,
          bannerBottomContainer, bannerContainer, imgPlay, imgSound, layoutAdBottom, layoutAdTop,
          layoutBottom, layoutControls, videoSurface, videoSurfaceFrame);
    }
    // getResourceName turns the int into a name of the form package:id/entry, such as one ending
    // in id/img_play, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception, never a null binding, whenever the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

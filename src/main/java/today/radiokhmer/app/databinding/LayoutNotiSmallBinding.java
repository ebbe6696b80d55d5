/*
 * Collects the four views of a small notification layout (two images and two text views under a
 * LinearLayout root) into final fields. Callers either inflate it from the layout resource,
 * optionally adding it to a parent, or bind an existing tree; both paths end in bind, which
 * resolves the four IDs in a fixed order and stops at the first one it cannot find.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;

public final class LayoutNotiSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusBarAlbumArt;

  @NonNull
  public final TextView statusBarArtistName;

  @NonNull
  public final ImageView statusBarCollapse;

  @NonNull
  public final TextView statusBarTrackName;

  private LayoutNotiSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statusBarAlbumArt, @NonNull TextView statusBarArtistName,
      @NonNull ImageView statusBarCollapse, @NonNull TextView statusBarTrackName) {
    this.rootView = rootView;
    this.statusBarAlbumArt = statusBarAlbumArt;
    this.statusBarArtistName = statusBarArtistName;
    this.statusBarCollapse = statusBarCollapse;
    this.statusBarTrackName = statusBarTrackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotiSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached and without a parent, so the root's layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotiSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_noti_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotiSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id pointing at
    // whichever view was missing.
    missingId: {
      id = R.id.status_bar_album_art;
      ImageView statusBarAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (statusBarAlbumArt == null) {
        break missingId;
      }

      id = R.id.status_bar_artist_name;
      TextView statusBarArtistName = ViewBindings.findChildViewById(rootView, id);
      if (statusBarArtistName == null) {
        break missingId;
      }

      id = R.id.status_bar_collapse;
      ImageView statusBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (statusBarCollapse == null) {
        break missingId;
      }

      id = R.id.status_bar_track_name;
      TextView statusBarTrackName = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTrackName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is some other view type.
      return new LayoutNotiSmallBinding((LinearLayout) rootView, statusBarAlbumArt,
          statusBarArtistName, statusBarCollapse, statusBarTrackName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID into its resource name, giving a readable
    // NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

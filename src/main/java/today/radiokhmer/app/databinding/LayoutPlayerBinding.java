/*
 * Binds a player bar layout to typed fields: a LinearLayout root with a station image, previous,
 * play and next image buttons inside a buttons LinearLayout, and two custom text views for the
 * name and title. inflate builds the tree and defers to bind, which finds each child by ID in
 * order and throws on the first one it cannot find, so every field is non-null once an instance
 * exists.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHBTextView;
import today.radiokhmer.app.ui.views.KHTextView;

public final class LayoutPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageButton imgNext;

  @NonNull
  public final ImageButton imgPlay;

  @NonNull
  public final ImageButton imgPrev;

  @NonNull
  public final ImageView imgStation;

  /**
   * Always the same LinearLayout as the root; bind casts rather than looking it up.
   */
  @NonNull
  public final LinearLayout layoutPlayer;

  @NonNull
  public final KHBTextView txtName;

  @NonNull
  public final KHTextView txtPlayerTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private LayoutPlayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull ImageButton imgNext, @NonNull ImageButton imgPlay, @NonNull ImageButton imgPrev,
      @NonNull ImageView imgStation, @NonNull LinearLayout layoutPlayer, @NonNull KHBTextView txtName,
      @NonNull KHTextView txtPlayerTitle) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.imgPrev = imgPrev;
    this.imgStation = imgStation;
    this.layoutPlayer = layoutPlayer;
    this.txtName = txtName;
    this.txtPlayerTitle = txtPlayerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever the flag says; the parent, when given, only
    // supplies layout params, and a true flag requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageButton imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageButton imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_prev;
      ImageButton imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = R.id.img_station;
      ImageView imgStation = ViewBindings.findChildViewById(rootView, id);
      if (imgStation == null) {
        break missingId;
      }

      // Casts the root between lookups; it throws ClassCastException on a non-LinearLayout root
      // and does not change id.
      LinearLayout layoutPlayer = (LinearLayout) rootView;

      id = R.id.txt_name;
      // Typed as the custom KHBTextView, so the view with this ID must be that class or a subclass
      // for the assignment to succeed.
      KHBTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_player_title;
      KHTextView txtPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerTitle == null) {
        break missingId;
      }

      return new LayoutPlayerBinding((LinearLayout) rootView, buttons, imgNext, imgPlay, imgPrev,
          imgStation, layoutPlayer, txtName, txtPlayerTitle);
    }
    // Reports only the first absent view in lookup order; for example, a tree lacking both
    // img_play and txt_name names img_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

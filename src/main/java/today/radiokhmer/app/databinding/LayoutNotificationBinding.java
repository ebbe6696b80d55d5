/*
 * Gives typed access to a notification layout: a RelativeLayout root holding an image, close,
 * next, play and previous image buttons, two text views, and the LinearLayouts grouping the
 * buttons and the text. inflate creates the tree from the layout resource and passes it to bind.
 * bind looks up nine children by ID in a fixed order, reuses the root as the notificationbg view,
 * and builds the binding only once all of them are present. Each bind call produces a new object
 * over the same views.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView imageViewNoti;

  @NonNull
  public final ImageButton imageViewNotiClose;

  @NonNull
  public final ImageButton imageViewNotiNext;

  @NonNull
  public final ImageButton imageViewNotiPlay;

  @NonNull
  public final ImageButton imageViewNotiPrev;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout notificationbg;

  @NonNull
  public final TextView textViewNotiArtist;

  @NonNull
  public final TextView textViewNotiName;

  @NonNull
  public final LinearLayout textarea;

  private LayoutNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttons, @NonNull ImageView imageViewNoti,
      @NonNull ImageButton imageViewNotiClose, @NonNull ImageButton imageViewNotiNext,
      @NonNull ImageButton imageViewNotiPlay, @NonNull ImageButton imageViewNotiPrev,
      @NonNull RelativeLayout notificationbg, @NonNull TextView textViewNotiArtist,
      @NonNull TextView textViewNotiName, @NonNull LinearLayout textarea) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.imageViewNoti = imageViewNoti;
    this.imageViewNotiClose = imageViewNotiClose;
    this.imageViewNotiNext = imageViewNotiNext;
    this.imageViewNotiPlay = imageViewNotiPlay;
    this.imageViewNotiPrev = imageViewNotiPrev;
    this.notificationbg = notificationbg;
    this.textViewNotiArtist = textViewNotiArtist;
    this.textViewNotiName = textViewNotiName;
    this.textarea = textarea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is not attached anywhere until the caller adds
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attachToRoot stays false; that sizes the root with
    // the parent's layout params without adding it, and the optional addView does the attaching.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from buttons through textarea; the first null exits the block with id naming the
    // absent view, and later IDs are never searched.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.imageView_noti;
      ImageView imageViewNoti = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoti == null) {
        break missingId;
      }

      id = R.id.imageView_noti_close;
      ImageButton imageViewNotiClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotiClose == null) {
        break missingId;
      }

      id = R.id.imageView_noti_next;
      ImageButton imageViewNotiNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotiNext == null) {
        break missingId;
      }

      id = R.id.imageView_noti_play;
      ImageButton imageViewNotiPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotiPlay == null) {
        break missingId;
      }

      id = R.id.imageView_noti_prev;
      ImageButton imageViewNotiPrev = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotiPrev == null) {
        break missingId;
      }

      // There is no lookup for this one, so id keeps R.id.imageView_noti_prev until the next
      // assignment; a cast failure here throws ClassCastException, not the missing-view error.
      RelativeLayout notificationbg = (RelativeLayout) rootView;

      id = R.id.textView_noti_artist;
      TextView textViewNotiArtist = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotiArtist == null) {
        break missingId;
      }

      id = R.id.textView_noti_name;
      TextView textViewNotiName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotiName == null) {
        break missingId;
      }

      id = R.id.textarea;
      LinearLayout textarea = ViewBindings.findChildViewById(rootView, id);
      if (textarea == null) {
        break missingId;
      }

      return new LayoutNotificationBinding((RelativeLayout) rootView, buttons, imageViewNoti,
          imageViewNotiClose, imageViewNotiNext, imageViewNotiPlay, imageViewNotiPrev,
          notificationbg, textViewNotiArtist, textViewNotiName, textarea);
    }
    // Example: if every view up to textView_noti_artist is found but textView_noti_name is absent,
    // id is R.id.textView_noti_name and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

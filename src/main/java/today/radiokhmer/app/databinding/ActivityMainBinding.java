/*
 * Gives typed, final references to the activity_main layout, whose root is a DrawerLayout holding
 * a ViewPager, an InfoView, a bottom bar and two button layouts. inflate builds the layout and
 * calls bind. bind looks up six child ids and casts the root partway through the sequence. It
 * returns a binding with no null field, or throws NullPointerException naming the first absent id.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.InfoView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as drawer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout btnLocal;

  @NonNull
  public final LinearLayout btnSave;

  /**
   * Not a child lookup: bind fills it by casting the root, so it and getRoot() refer to one
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so an instance exists only after all six lookups and the root cast have succeeded.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout btnLocal,
      @NonNull LinearLayout btnSave, @NonNull DrawerLayout drawer, @NonNull InfoView infoView,
      @NonNull LinearLayout layoutAdBottom, @NonNull LinearLayout layoutBottom,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnLocal = btnLocal;
    this.btnSave = btnSave;
    this.drawer = drawer;
    this.infoView = infoView;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutBottom = layoutBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added once below when requested. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The first two lookups run before the root is cast. A root that is not a DrawerLayout but
      // also lacks btn_local therefore reports the missing id instead of a ClassCastException.
      id = R.id.btn_local;
      LinearLayout btnLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnLocal == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast happens after btn_save is found, so a wrong root type fails here only when both
      // buttons exist.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.info_view;
      // id is set before each search so a break exits with the missed view's id. Example: with
      // view_pager absent, id is R.id.view_pager after the first five lookups succeed.
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and the same object is also passed as
      // drawer.
      return new ActivityMainBinding((DrawerLayout) rootView, btnLocal, btnSave, drawer, infoView,
          layoutAdBottom, layoutBottom, viewPager);
    }
    // Converts the numeric id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

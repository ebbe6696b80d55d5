/*
 * Gives typed, final references to the activity_book_list layout, which combines a RecyclerView
 * inside a SwipeRefreshLayout with an InfoView and two ad containers. inflate builds the layout
 * and delegates to bind. bind casts the root, checks five ids in order, and either returns a
 * binding or throws NullPointerException naming the first absent id.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.InfoView;

public final class ActivityBookListBinding implements ViewBinding {
  /**
   * The root returned by getRoot; activityMediaList holds the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMediaList;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutAdTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so every instance has passed bind's checks and holds no null field.
   */
  private ActivityBookListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMediaList, @NonNull InfoView infoView,
      @NonNull LinearLayout layoutAdBottom, @NonNull LinearLayout layoutAdTop,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.activityMediaList = activityMediaList;
    this.infoView = infoView;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutAdTop = layoutAdTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards only on request. attachToParent
    // true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Casting the root rather than looking it up means a non-LinearLayout root fails with
      // ClassCastException first.
      LinearLayout activityMediaList = (LinearLayout) rootView;

      id = R.id.info_view;
      // id is updated before each search so a break exits with the missing view's id. Example:
      // with no recycler_view in the layout, id is R.id.recycler_view and refresh_layout is never
      // looked up.
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All five lookups succeeded here; the root is passed as both rootView and
      // activityMediaList.
      return new ActivityBookListBinding((LinearLayout) rootView, activityMediaList, infoView,
          layoutAdBottom, layoutAdTop, recyclerView, refreshLayout);
    }
    // Resolves the numeric id to a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

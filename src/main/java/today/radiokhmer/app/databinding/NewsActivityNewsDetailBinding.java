/*
 * Wraps a news detail screen layout whose LinearLayout root holds a FrameLayout content area, an
 * InfoView, three LinearLayout containers and a RecyclerView. inflate creates the tree from the
 * layout resource and passes it to bind. bind resolves the six child IDs one after another and
 * builds the binding only when every one is found; otherwise it throws, naming the missing ID.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.InfoView;

public final class NewsActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, assigned by a cast in bind, so this field and getRoot are one view.
   */
  @NonNull
  public final LinearLayout activityNewsDetail;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final LinearLayout layoutAdTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottom1;

  @NonNull
  public final RecyclerView recyclerView;

  private NewsActivityNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityNewsDetail, @NonNull FrameLayout content,
      @NonNull InfoView infoView, @NonNull LinearLayout layoutAdTop,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutBottom1,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityNewsDetail = activityNewsDetail;
    this.content = content;
    this.infoView = infoView;
    this.layoutAdTop = layoutAdTop;
    this.layoutBottom = layoutBottom;
    this.layoutBottom1 = layoutBottom1;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached; the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity_news_detail, parent, false);
    // Attaching is deferred to this addView because the inflater was told not to attach; parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup, so a wrong root type throws ClassCastException before id is ever
      // assigned.
      LinearLayout activityNewsDetail = (LinearLayout) rootView;

      // From here on, each ID is stored in id before its search, so the error path below can name
      // it.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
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

      id = R.id.layout_bottom1;
      LinearLayout layoutBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new NewsActivityNewsDetailBinding((LinearLayout) rootView, activityNewsDetail, content,
          infoView, layoutAdTop, layoutBottom, layoutBottom1, recyclerView);
    }
    // Example: if content and info_view are found but layout_ad_top is absent, id is
    // R.id.layout_ad_top here and the exception message names it; later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home fragment layout, rooted at a NestedScrollView, to eleven required children: a
 * SliderView, three RecyclerViews, three ad containers and four KHTextViews. inflate builds the
 * tree and defers to bind, which resolves the children one by one in a fixed order and passes them
 * to the private constructor only when all are present. The first absent child ends binding with a
 * NullPointerException naming its id. getRoot returns that scroll view as the view to display.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smarteist.autoimageslider.SliderView;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHTextView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final KHTextView btnSeeAllBest;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final LinearLayout layoutAdBottom;

  @NonNull
  public final LinearLayout layoutAdMiddle;

  @NonNull
  public final LinearLayout layoutAdTop;

  /**
   * Bound from recycler_view; recyclerViewAll and recyclerViewBest come from their own ids, so the
   * three lists are separate views.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewAll;

  @NonNull
  public final RecyclerView recyclerViewBest;

  @NonNull
  public final KHTextView txtBest;

  @NonNull
  public final KHTextView txtCategory;

  @NonNull
  public final KHTextView txtNews;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull KHTextView btnSeeAllBest, @NonNull SliderView imageSlider,
      @NonNull LinearLayout layoutAdBottom, @NonNull LinearLayout layoutAdMiddle,
      @NonNull LinearLayout layoutAdTop, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewAll, @NonNull RecyclerView recyclerViewBest,
      @NonNull KHTextView txtBest, @NonNull KHTextView txtCategory, @NonNull KHTextView txtNews) {
    this.rootView = rootView;
    this.btnSeeAllBest = btnSeeAllBest;
    this.imageSlider = imageSlider;
    this.layoutAdBottom = layoutAdBottom;
    this.layoutAdMiddle = layoutAdMiddle;
    this.layoutAdTop = layoutAdTop;
    this.recyclerView = recyclerView;
    this.recyclerViewAll = recyclerViewAll;
    this.recyclerViewBest = recyclerViewBest;
    this.txtBest = txtBest;
    this.txtCategory = txtCategory;
    this.txtNews = txtNews;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the returned tree is detached, and its root's layout params from
   * XML are not resolved against a parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only; attaching is done with addView afterwards, which
   * requires parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView; the cast happens at the constructor call, after all
   * eleven lookups, so missing children are reported first.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is overwritten before each lookup; for instance, with the first seven children present
    // and recycler_view_best absent, the break leaves id at R.id.recycler_view_best, and txt_best,
    // txt_category and txt_news are not looked up.
    missingId: {
      id = R.id.btn_see_all_best;
      KHTextView btnSeeAllBest = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllBest == null) {
        break missingId;
      }

      id = R.id.image_slider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.layout_ad_bottom;
      LinearLayout layoutAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBottom == null) {
        break missingId;
      }

      id = R.id.layout_ad_middle;
      LinearLayout layoutAdMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdMiddle == null) {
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

      id = R.id.recycler_view_all;
      RecyclerView recyclerViewAll = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAll == null) {
        break missingId;
      }

      id = R.id.recycler_view_best;
      RecyclerView recyclerViewBest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBest == null) {
        break missingId;
      }

      id = R.id.txt_best;
      KHTextView txtBest = ViewBindings.findChildViewById(rootView, id);
      if (txtBest == null) {
        break missingId;
      }

      id = R.id.txt_category;
      KHTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_news;
      KHTextView txtNews = ViewBindings.findChildViewById(rootView, id);
      if (txtNews == null) {
        break missingId;
      }

      return new FragmentHomeBinding((NestedScrollView) rootView, btnSeeAllBest, imageSlider,
          layoutAdBottom, layoutAdMiddle, layoutAdTop, recyclerView, recyclerViewAll,
          recyclerViewBest, txtBest, txtCategory, txtNews);
    }
    // getResourceName gives the full resource name for id, so the exception text identifies the
    // view by name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

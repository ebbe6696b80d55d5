/*
 * Binds the tool_bar_detail layout (an AppBarLayout root with a back image button, an AndroidX
 * Toolbar and a KHMoulTextView title) into final fields fixed at construction. Both inflate
 * overloads feed bind, which finds the three children by id in order and builds the holder. If it
 * cannot find one, it throws a NullPointerException naming the first missing id.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHMoulTextView;

public final class ToolBarDetailBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final KHMoulTextView txtTitle;

  private ToolBarDetailBinding(@NonNull AppBarLayout rootView, @NonNull ImageView btnBack,
      @NonNull Toolbar toolBar, @NonNull KHMoulTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolBar = toolBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_bar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The txt_title id is shared with other layouts, but the lookup is scoped to this root's
    // children, so a view with that id elsewhere in the window does not satisfy it.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      KHMoulTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires the root to be an AppBarLayout; any other type throws ClassCastException here.
      return new ToolBarDetailBinding((AppBarLayout) rootView, btnBack, toolBar, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

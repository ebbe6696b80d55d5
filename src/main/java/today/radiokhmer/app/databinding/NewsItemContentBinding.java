/*
 * Binds a news content item whose LinearLayout root holds one KHTextView, the only view bind looks
 * up. inflate builds the tree from the layout resource and passes it to bind, so either path
 * returns a binding only when the text view exists.
 */
package today.radiokhmer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHTextView;

public final class NewsItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KHTextView txtContent;

  private NewsItemContentBinding(@NonNull LinearLayout rootView, @NonNull KHTextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller adds getRoot to a container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemContentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the error path always means txt_content was not found.
    missingId: {
      id = R.id.txt_content;
      KHTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new NewsItemContentBinding((LinearLayout) rootView, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

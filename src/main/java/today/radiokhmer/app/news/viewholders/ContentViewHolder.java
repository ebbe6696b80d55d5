/*
 * A row holder for body text that looks up the txt_content view once, so binding can set text
 * without another findViewById.
 */
package today.radiokhmer.app.news.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHTextView;

public class ContentViewHolder extends RecyclerView.ViewHolder {

    public KHTextView txtContent;

    public ContentViewHolder(@NonNull View itemView) {
        super(itemView);
        txtContent = itemView.findViewById(R.id.txt_content);
    }
}

/*
 * Holds one file row's container, icon, title and size views, looked up by id once when the holder
 * is built.
 */
package today.radiokhmer.app.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHTextView;

public class FileViewHolder extends RecyclerView.ViewHolder {
    public ImageView imgIcon;
    public KHTextView txtTitle, txtSize;
    public LinearLayout layout;

    /**
     * Each lookup runs only at construction, so an adapter that rebinds a recycled row sets values
     * on these fields without searching the view tree again.
     */
    public FileViewHolder(View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.layout);
        imgIcon = itemView.findViewById(R.id.img_icon);
        txtTitle = itemView.findViewById(R.id.txt_title);
        txtSize = itemView.findViewById(R.id.txt_size);
    }
}

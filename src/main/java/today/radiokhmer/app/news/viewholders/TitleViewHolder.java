package today.radiokhmer.app.news.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHBTextView;
import today.radiokhmer.app.ui.views.KHTextView;

/**
 * Caches the header views of a news detail, including the save, share and font buttons.
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {

    public KHBTextView txtTitle;
    public KHTextView txtCategory;
    public KHTextView txtDate;
    public ImageView btnSave, btnShare, btnFont;
    public LinearLayout progressBar;

    /**
     * Any field is null when the inflated layout lacks its id; the assignment fails if an id refers
     * to a view of another type.
     */
    public TitleViewHolder(@NonNull View itemView) {
        super(itemView);
        txtTitle = itemView.findViewById(R.id.txt_title);
        txtCategory = itemView.findViewById(R.id.txt_category);
        txtDate = itemView.findViewById(R.id.txt_date);
        btnSave = itemView.findViewById(R.id.btn_save);
        btnShare = itemView.findViewById(R.id.btn_share);
        btnFont = itemView.findViewById(R.id.btn_font);
        progressBar = itemView.findViewById(R.id.progress_bar);

    }
}

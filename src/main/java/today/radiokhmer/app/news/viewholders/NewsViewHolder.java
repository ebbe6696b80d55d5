/*
 * Holds the views of one news-list row: the image card, the picture, the title, category and date
 * texts, and a progress area. Each view is found by id once, in the constructor, so binding reuses
 * the references. A field stays null if the inflated layout lacks that id.
 */
package today.radiokhmer.app.news.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHTextView;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    public CardView layoutImage;
    public ImageView imgNews;
    public KHTextView txtTitle;
    public KHTextView txtCategory;
    public KHTextView txtDate;
    /**
     * The progress area is typed as a LinearLayout container, not a ProgressBar.
     */
    public LinearLayout progressBar;
    public NewsViewHolder(@NonNull View itemView) {
        super(itemView);
        layoutImage = itemView.findViewById(R.id.layout_image);
        imgNews = itemView.findViewById(R.id.img_news);
        txtTitle = itemView.findViewById(R.id.txt_title);
        txtCategory = itemView.findViewById(R.id.txt_category);
        txtDate = itemView.findViewById(R.id.txt_date);
        progressBar = itemView.findViewById(R.id.progress_bar);
    }
}

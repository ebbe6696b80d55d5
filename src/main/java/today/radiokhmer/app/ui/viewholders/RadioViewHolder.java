/*
 * Caches the views of one radio station row: its container, its station image, the station name in
 * the bold font, the title and status in the regular font, and a circular progress bar.
 */
package today.radiokhmer.app.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHBTextView;
import today.radiokhmer.app.ui.views.KHTextView;

public class RadioViewHolder extends RecyclerView.ViewHolder {
    public ImageView imgStation;
    public KHBTextView txtStation;
    public KHTextView txtTitle, txtStatus;
    public ProgressBar progressBar;
    public LinearLayout layout;

    /**
     * The row layout passed in must define all six ids, because findViewById returns null for a
     * missing id and the matching field then stays null.
     */
    public RadioViewHolder(View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.layout);
        imgStation = itemView.findViewById(R.id.img_station);
        txtStation = itemView.findViewById(R.id.txt_station);
        txtTitle = itemView.findViewById(R.id.txt_title);
        txtStatus = itemView.findViewById(R.id.txt_status);
        progressBar = itemView.findViewById(R.id.progress_circular);
    }
}

/*
 * Caches the container, station image and bold station name of one TV row, found by id once at
 * construction, so binding a recycled row only sets values on these fields.
 */
package today.radiokhmer.app.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import today.radiokhmer.app.R;
import today.radiokhmer.app.ui.views.KHBTextView;

public class TVViewHolder extends RecyclerView.ViewHolder {
    public ImageView imgStation;
    public KHBTextView txtStation;
    public LinearLayout layout;

    public TVViewHolder(View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.layout);
        imgStation = itemView.findViewById(R.id.img_station);
        txtStation = itemView.findViewById(R.id.txt_station);
    }
}

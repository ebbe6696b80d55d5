/*
 * A row holder that looks up the img_image ScaleImageView once, when the holder is created, for
 * later binding.
 */
package today.radiokhmer.app.news.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import today.radiokhmer.app.R;
import today.radiokhmer.app.views.ScaleImageView;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ScaleImageView imgNews;

    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
        imgNews = itemView.findViewById(R.id.img_image);
    }
}

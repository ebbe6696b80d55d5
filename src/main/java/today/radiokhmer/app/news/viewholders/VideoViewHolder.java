/*
 * A row holder that exposes the WebView found by the web_view id, looked up once when the holder
 * is created.
 */
package today.radiokhmer.app.news.viewholders;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import today.radiokhmer.app.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    public WebView videoView;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        videoView = itemView.findViewById(R.id.web_view);
    }
}

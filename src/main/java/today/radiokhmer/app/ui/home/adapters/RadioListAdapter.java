/*
 * Shows Station rows in one of two modes fixed when the adapter is built. In media mode a row
 * shows title, name and a Live/Podcast badge. A tap there copies the whole list and the tapped
 * position into static DataManager fields, then starts PlayerService with "action.ACTION_PLAY".
 * The progress bar shows on the row equal to DataManager.playPos while DataManager.isLoading is
 * set. In the other mode a tap opens MediaListActivity with the station and the adapter's Type,
 * with extras chosen by the station's type code. Glide loads images with the launcher icon as
 * placeholder and error image.
 */
package today.radiokhmer.app.ui.home.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.data.DataManager;
import today.radiokhmer.app.models.Station;
import today.radiokhmer.app.models.Type;
import today.radiokhmer.app.services.PlayerService;
import today.radiokhmer.app.ui.home.activities.MediaListActivity;
import today.radiokhmer.app.ui.viewholders.RadioViewHolder;

public class RadioListAdapter extends RecyclerView.Adapter<RadioViewHolder> {
    private Activity mActivity;
    private List<Station> stationList;
    /**
     * Chooses the binding branch for every row, so all rows of one adapter use the same mode.
     */
    private boolean isMedia;
    private Type type;

    public RadioListAdapter(Activity activity, List<Station> radioList, Type type, boolean isMedia) {
        mActivity = activity;
        stationList = radioList;
        this.type = type;
        this.isMedia = isMedia;
    }

    @Override
    public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_radio, parent, false);
        return new RadioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RadioViewHolder holder, final int position) {
        final Station station = stationList.get(position);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);

        // The image string is trimmed before loading, so a null image throws before Glide is
        // reached.
        Glide.with(mActivity).setDefaultRequestOptions(options).load(station.getImage().trim()).into(holder.imgStation);

        if (isMedia) {
            holder.txtStation.setText(station.getTitle());
            holder.txtTitle.setText(station.getName());
            holder.txtStatus.setVisibility(View.VISIBLE);
            // In media mode only "live" in any case shows Live and everything else shows Podcast;
            // the non-media branch below defaults the other way.
            if (station.getType().equalsIgnoreCase("live"))
                holder.txtStatus.setText("Live");
            else
                holder.txtStatus.setText("Podcast");

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When PlayerService's check on the link matches, isLoading is set and this
                    // row is marked changed. The rebind happens on a later layout pass, by which
                    // time playPos below holds this position, so the progress bar appears on the
                    // tapped row.
                    if (PlayerService.isFacebookVideos(station.getLink())) {
                        DataManager.isLoading = true;
                        notifyItemChanged(position);
                    }
                    // The shared play list is cleared and refilled from this adapter's stations,
                    // and playPos is set before the service receives the play action.
                    DataManager.isNewAdded = true;
                    DataManager.arrayList_play.clear();
                    DataManager.arrayList_play.addAll(stationList);
                    DataManager.playPos = position;
                    Intent intent = new Intent(mActivity, PlayerService.class);
                    intent.setAction("action.ACTION_PLAY");
                    mActivity.startService(intent);
                }
            });
            // The bar shows only on the row at playPos while loading and is hidden otherwise, so a
            // recycled holder does not keep a stale spinner.
            if (position == DataManager.playPos && DataManager.isLoading)
                holder.progressBar.setVisibility(View.VISIBLE);
            else
                holder.progressBar.setVisibility(View.GONE);
        } else {
            // txtTitle and the status visibility are not set in this mode, so they stay as the
            // item_radio layout defines them.
            holder.progressBar.setVisibility(View.GONE);
            holder.txtStation.setText(station.getName());
            // Only "podcast" in any case shows Podcast; every other type code shows Live.
            if (station.getType().equalsIgnoreCase("podcast"))
                holder.txtStatus.setText("Podcast");
            else
                holder.txtStatus.setText("Live");
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type codes are trimmed before the check, so "2 " counts as "2". "1" opens
                    // the list with is_live true; "2" also sets is_live true and adds position 1;
                    // any other code sets is_live false.
                    if (station.getType().trim().equalsIgnoreCase("1")) {
                        Intent in = new Intent(mActivity, MediaListActivity.class);
                        in.putExtra("stations", station);
                        in.putExtra("types", type);
                        in.putExtra("is_live", true);
                        mActivity.startActivity(in);
                        mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
                    } else if (station.getType().trim().equalsIgnoreCase("2")) {
                        Intent in = new Intent(mActivity, MediaListActivity.class);
                        in.putExtra("stations", station);
                        in.putExtra("types", type);
                        in.putExtra("is_live", true);
                        in.putExtra("position", 1);
                        mActivity.startActivity(in);
                        mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
                    } else {
                        Intent in = new Intent(mActivity, MediaListActivity.class);
                        in.putExtra("stations", station);
                        in.putExtra("types", type);
                        in.putExtra("is_live", false);
                        mActivity.startActivity(in);
                        mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return stationList.size();
    }
}

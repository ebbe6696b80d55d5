/*
 * Shows stations as a grid of tiles, each with an image loaded through Glide and the station name,
 * and opens the TV player for the tapped station. The adapter reads items straight from the list
 * it was given, so its size and positions follow whatever that list holds at bind time.
 */
package today.radiokhmer.app.ui.home.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.models.Station;
import today.radiokhmer.app.models.Type;
import today.radiokhmer.app.ui.home.activities.TVPlayerActivity;
import today.radiokhmer.app.ui.viewholders.TVViewHolder;

public class TVListAdapter extends RecyclerView.Adapter<TVViewHolder> {

    private Activity mActivity;
    private List<Station> stationList;

    private Type type;
    private boolean isMedia;

    public TVListAdapter(Activity mActivity, List<Station> stationList, Type type, boolean isMedia) {
        this.mActivity = mActivity;
        this.stationList = stationList;
        this.type = type;
        this.isMedia = isMedia;
    }

    @NonNull
    @Override
    public TVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself, while passing
        // the parent lets the row's layout params resolve against it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_tv, parent, false);
        return new TVViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TVViewHolder holder, int position) {
        Station station = stationList.get(position);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);

        // The launcher icon shows while the image loads and replaces it on failure; trim() strips
        // spaces around the URL and needs getImage() to be non-null.
        Glide.with(mActivity)
                .setDefaultRequestOptions(requestOptions)
                .load(station.getImage().trim())
                .into(holder.imgStation);
        holder.txtStation.setText(station.getName());
        // A new listener is set on every bind, so a recycled tile always opens the station bound
        // to it last.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mActivity, TVPlayerActivity.class);
                // The Station travels in the intent under the key "stations", and the enter and
                // hold animations replace the default transition.
                i.putExtra("stations", station);
                mActivity.startActivity(i);
                mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stationList.size();
    }
}

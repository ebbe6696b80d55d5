/*
 * Shows stations as a three-column grid, using the same three modes as the radio list: fetch by
 * type when no station is given, show a held live list when the live flag is set, and otherwise
 * fetch the station's media. Results arrive through onResponseListener, which binds the list
 * DataManager holds or, for a failed type fetch, asks for the locally stored stations.
 */
package today.radiokhmer.app.ui.home.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.data.DataManager;
import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.models.Station;
import today.radiokhmer.app.models.Type;
import today.radiokhmer.app.ui.home.adapters.TVListAdapter;
import today.radiokhmer.app.ui.views.InfoView;

public class TVFragment extends Fragment {

    private Activity mActivity;
    private View root;

    private RecyclerView recyclerView;
    private InfoView infoView;

    private List<Station> stationList;
    private Station station;
    private Type type;
    private boolean isLiveStations;

    private GridLayoutManager manager;
    private TVListAdapter adapter;

    /**
     * The type and station are stored as Serializable extras, and a null station means the
     * type-fetch mode.
     */
    public static TVFragment newInstance(Type type, Station station, boolean isLiveStations) {
        Bundle args = new Bundle();
        args.putSerializable("types", type);
        args.putSerializable("stations", station);
        args.putBoolean("is_live", isLiveStations);

        TVFragment fragment = new TVFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();
        // newInstance always sets arguments, so this branch reads all three values back under the
        // keys it wrote.
        if (getArguments() != null) {
            type = (Type) getArguments().getSerializable("types");
            station = (Station) getArguments().getSerializable("stations");
            isLiveStations = getArguments().getBoolean("is_live");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_stations, container, false);

        initGUI();

        getData();

        return root;
    }

    private void initGUI() {
        recyclerView = root.findViewById(R.id.recycler_view);
        infoView = root.findViewById(R.id.info_view);
    }

    private void getData() {
        infoView.showLoading();

        // A null station fetches by type ID; with a station, the live flag binds at once from held
        // data, and otherwise the station's media is requested.
        if (this.station == null) {
            DataManager.getInstance(mActivity).getStationsByType(onResponseListener, type.getId());
        } else {
            if (isLiveStations) {
                // No request is made here, so the loading view is hidden before binding.
                infoView.hide();
                bindDataToList();
            } else {
                DataManager.getInstance(mActivity).getMedia(onResponseListener, station);
            }
        }
    }

    /**
     * Binds the type's stations, or with a station its live list (type position 0 selects the
     * local one) or its fetched media, as the radio list does.
     */
    private void bindDataToList() {
        // The null-station test comes first, so the live flag is read only when a station exists,
        // and a non-live station always gets the media list.
        if (station == null)
            stationList = DataManager.getInstance(mActivity).getStationList();
        else if (!isLiveStations)
            stationList = DataManager.getInstance(mActivity).getMediaList();
        else if (type.getPosition() == 0)
            stationList = DataManager.getInstance(mActivity).getLiveStationList();
        else
            stationList = DataManager.getInstance(mActivity).getInterStationList();

        // Every mode uses three columns and passes false to the adapter, and each call replaces
        // the previous manager and adapter.
        manager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new TVListAdapter(mActivity, stationList, type, false);

        recyclerView.setAdapter(adapter);
    }

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            // The loading view is hidden before either outcome, so a failure replaces it with the
            // cached stations or the no-data text.
            infoView.hide();
            if (isSuccess) {
                bindDataToList();
            } else if (station == null) {
                // Only the type fetch has a local fallback, and its answer goes to
                // onLocalResponseListener.
                DataManager.getInstance(mActivity).getStationFromLocal(onLocalResponseListener, type.getId());
            } else {
                // A failed fetch for a given station shows the fixed message and binds nothing.
                infoView.showInfo("មិនមានទិន្នន័យទេ");
            }
        }
    };

    /**
     * Lists the stations cached by the last good answer when the API call fails.
     */
    private OnResponseListener onLocalResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            if (isSuccess) {
                bindDataToList();
            } else {
                // Reached when the local lookup fails too, which leaves the grid without an
                // adapter.
                infoView.showInfo("មិនមានទិន្នន័យទេ");
            }
        }
    };
}

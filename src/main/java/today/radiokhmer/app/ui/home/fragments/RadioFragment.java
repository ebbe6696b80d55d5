/*
 * Lists stations vertically in one of three modes set by its arguments. With no station it fetches
 * the stations of its type; with a station and the live flag it shows a live list DataManager
 * already holds; otherwise it fetches that station's media. Every path ends in bindDataToList,
 * which reads the matching list from DataManager and sets a new RadioListAdapter. A failed type
 * fetch falls back to stations stored locally, and update() redraws the playing row.
 */
package today.radiokhmer.app.ui.home.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.data.DataManager;
import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.models.Station;
import today.radiokhmer.app.models.Type;
import today.radiokhmer.app.ui.home.adapters.RadioListAdapter;
import today.radiokhmer.app.ui.views.InfoView;

public class RadioFragment extends Fragment {

    private Activity mActivity;
    private View root;

    private RecyclerView recyclerView;
    private InfoView infoView;

    private List<Station> stationList;
    private Station station;
    private Type type;
    private boolean isLiveStations;

    private LinearLayoutManager manager;
    private RadioListAdapter adapter;

    /**
     * The station may be null, and that null is what selects the type-fetch mode in getData and
     * bindDataToList.
     */
    public static RadioFragment newInstance(Type type, Station station, boolean isLiveStations) {
        Bundle args = new Bundle();
        args.putSerializable("types", type);
        args.putSerializable("stations", station);
        args.putBoolean("is_live", isLiveStations);

        RadioFragment fragment = new RadioFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();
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

        // The loading view stays visible until a listener hides it; only the live mode binds at
        // once without a request.
        if (this.station == null) {
            DataManager.getInstance(mActivity).getStationsByType(onResponseListener, type.getId());
        } else {
            if (isLiveStations) {
                infoView.hide();
                bindDataToList();
            } else {
                DataManager.getInstance(mActivity).getMedia(onResponseListener, station);
            }
        }
    }

    private void bindDataToList() {
        if (this.station == null) {
            stationList = DataManager.getInstance(mActivity).getStationList();

            // For type ID "47", compared ignoring case, two fixed entries with IDs "0" and "-1" go
            // in at positions 0 and 1, so fetched [A, B] becomes [All Local Radio Live,
            // International Radio Live, A, B]; the returned list must allow add.
            if (type.getId().equalsIgnoreCase("47")) {
                stationList.add(0, new Station("0", "All Local Radio Live", "", "2", "3", "", "1"));
                stationList.add(1, new Station("-1", "International Radio Live", "", "2", "3", "", "2"));
            }

            manager = new LinearLayoutManager(mActivity);
            recyclerView.setLayoutManager(manager);
            // The type list passes false to the adapter, while the live and media lists pass true.
            adapter = new RadioListAdapter(mActivity, stationList, type, false);
        } else {
            if (isLiveStations) {
                // Type position 0 picks the live list, and any other position picks
                // getInterStationList.
                if (type.getPosition() == 0)
                    stationList = DataManager.getInstance(mActivity).getLiveStationList();
                else
                    stationList = DataManager.getInstance(mActivity).getInterStationList();

                manager = new LinearLayoutManager(mActivity);
                recyclerView.setLayoutManager(manager);
                adapter = new RadioListAdapter(mActivity, stationList, type, true);
            } else {
                stationList = DataManager.getInstance(mActivity).getMediaList();

                manager = new LinearLayoutManager(mActivity);
                recyclerView.setLayoutManager(manager);
                adapter = new RadioListAdapter(mActivity, stationList, type, true);
            }
        }
        recyclerView.setAdapter(adapter);
    }

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            // Hidden before either outcome; a failed type fetch asks for the locally stored
            // stations of the same type ID, while a failed media fetch shows the fixed message.
            infoView.hide();
            if (isSuccess) {
                bindDataToList();
            } else if (station == null) {
                DataManager.getInstance(mActivity).getStationFromLocal(onLocalResponseListener, type.getId());
            } else {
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
                // Both the request and the local lookup failed, so the fixed message is shown.
                infoView.showInfo("មិនមានទិន្នន័យទេ");
            }
        }
    };

    /**
     * Redraws only the row at DataManager.playPos, and does nothing before an adapter exists, when
     * playPos is -1, or when it is past the end: with 3 items, playPos 5 is skipped.
     */
    public void update() {
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            if (DataManager.playPos != -1 && DataManager.playPos < itemCount) {
                adapter.notifyItemChanged(DataManager.playPos);
            }
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of news for one category Type received through the fragment
 * arguments. onCreateView inflates the layout, wires the views and the refresh listener, then
 * requests page 1 from NewsManager. Each reply goes to onResponseListener, which clears the
 * progress indicators and on success calls displayData. displayData reads NewsManager's current
 * list and hands it to the adapter, replacing the rows on page 1 and passing them to updateData on
 * later pages. The fields isLoading, isNoMoreData and page are shared by the refresh and scroll
 * listeners, so neither starts a request while one is in flight.
 */
package today.radiokhmer.app.news.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseFragment;
import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.models.Type;
import today.radiokhmer.app.news.adapters.NewsListAdapter;
import today.radiokhmer.app.news.data.NewsManager;
import today.radiokhmer.app.news.models.Item;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.ui.views.InfoView;
import today.radiokhmer.app.utils.AppUtil;

public class NewsListFragment extends BaseFragment {


    private String TAG = getClass().getSimpleName();
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private InfoView infoView;
    private NewsListAdapter adapter;
    private View rootView;
    private Type type;

    /**
     * True from getData until the reply arrives; both listeners check it so scrolling and
     * refreshing cannot start overlapping requests.
     */
    private boolean isLoading = false;
    /**
     * Set once a page returns fewer than 10 items; only a refresh clears it.
     */
    private boolean isNoMoreData = false;
    /**
     * Next page to request; it starts at 1 and rises only after a successful display, so a failed
     * page is asked for again.
     */
    private int page = 1;

    public static NewsListFragment newInstance(Type type) {
        Bundle bundle = new Bundle();
        // The "types" key must match the one onCreate reads back.
        bundle.putSerializable("types", type);

        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments from newInstance; without them getArguments() is null and this line
        // throws.
        type = (Type) getArguments().getSerializable("types");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment_news_list, container, false);
        initGUI();
        initEvent();
        // Runs after initGUI and initEvent, because getData uses infoView and the reply uses
        // refreshLayout and adapter.
        getData(true);
        return rootView;
    }

    void initGUI() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        infoView = rootView.findViewById(R.id.info_view);

        adapter = new NewsListAdapter(mActivity);
        layoutManager = new LinearLayoutManager(mActivity);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(onScrollListener);
    }

    void initEvent() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    void getData(boolean showLoading) {
        // Only the first load passes true; a refresh shows the swipe spinner and paging shows the
        // adapter's loading row instead.
        infoView.showLoading(showLoading);
        isLoading = true;
        NewsManager.getInstance(mActivity).getNews(onResponseListener, type.getId(), page);
    }

    private void displayData() {
        List<News> list = NewsManager.getInstance(mActivity).getNewsList();
        // A short page marks the end. For example, 7 items on page 3 stop further paging, while
        // exactly 10 keep it going until a later page comes back short.
        if (list.size() < 10) {
            isNoMoreData = true;
        }

        // Works because News is a subtype of Item.
        ArrayList<Item> items = new ArrayList<>(list);
        if (page == 1) {
            adapter.setData(items);
        } else {
            adapter.updateData(items);
        }

        page++;
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh during a request is dropped, and its spinner is stopped at once.
            if (isLoading) {
                refreshLayout.setRefreshing(false);
                return;
            }

            // Resetting to page 1 makes the next reply replace the list through setData.
            page = 1;
            isNoMoreData = false;
            getData(false);
        }
    };

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean success) {
            // Every indicator is cleared whether or not the request succeeded.
            refreshLayout.setRefreshing(false);
            isLoading = false;
            infoView.hide();
            adapter.showLoading(false);

            if (success) {
                displayData();
            } else {
                // Only a failed first page shows the message; a failure on a later page leaves the
                // rows already shown.
                if (page == 1) {
                    infoView.showInfo("Empty!");
                }
            }
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The last item is on screen when the first visible position plus the child count
            // equals the item count: 15 + 5 == 20. The nonzero adapter count stops this from
            // firing on an empty list.
            if ((layoutManager.findFirstVisibleItemPosition() + recyclerView.getChildCount())
                    == layoutManager.getItemCount() && adapter.getItemCount() != 0) {

                if (isNoMoreData) {
                    return;
                }

                // onScrolled fires many times per gesture, so this check stops duplicate page
                // requests.
                if (isLoading) {
                    return;
                }

                // Offline, nothing is requested and no loading row appears; scrolling again once
                // the device is connected retries.
                if (AppUtil.isConnected(mActivity)) {
                    adapter.showLoading(true);
                    getData(false);
                }
            }
        }
    };
}

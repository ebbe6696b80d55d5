/*
 * Shows one category's books as a two-column grid that loads one page at a time, or, for the
 * category id "-1", the locally saved bookmarks all at once. getData starts a load,
 * onResponseListener receives the result, and displayData takes the page from the NewsManager
 * singleton and hands it to the adapter. The fields page, isLoading and isNoMoreData are shared by
 * the scroll, refresh and response callbacks: page counts from 1, isLoading stops requests from
 * overlapping, and isNoMoreData ends paging after a short page.
 */
package today.radiokhmer.app.ui.book.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseFragment;
import today.radiokhmer.app.databinding.FragmentBookListBinding;
import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.models.Category;
import today.radiokhmer.app.news.data.NewsManager;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.ui.home.adapters.GridListAdapter;
import today.radiokhmer.app.utils.AppSharedPreferences;
import today.radiokhmer.app.utils.AppUtil;

public class BookListFragment extends BaseFragment {


    private String TAG = this.getClass().getSimpleName();
    private FragmentBookListBinding binding;

    /**
     * Read from the arguments in onCreate; getData dereferences it, so it must be set before
     * onCreateView runs.
     */
    private Category category;

    private List<News> books = new ArrayList<>();
    private GridListAdapter adapter;
    private GridLayoutManager manager;
    /**
     * Next page to request, starting at 1; it goes up only after displayData shows a page, and a
     * pull-to-refresh resets it to 1.
     */
    private int page = 1;
    private boolean isLoading = false;
    private boolean isNoMoreData = false;

    /**
     * The category is stored in the arguments under "CATEGORY" so it survives fragment
     * re-creation; onCreate reads it back with the same key, and a fragment built without this
     * method has no arguments and fails there.
     */
    public static BookListFragment newInstance(Category category) {

        Bundle args = new Bundle();
        args.putSerializable("CATEGORY", category);
        BookListFragment fragment = new BookListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = (Category) getArguments().getSerializable("CATEGORY");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBookListBinding.inflate(getLayoutInflater());

        // initGUI has to run before getData, because getData can call adapter.setData and the
        // adapter is created in initGUI.
        initGUI();
        initEvent();

        getData(true);

        if (AppSharedPreferences.getConstant(mActivity).getString("ad_status").equals("1")) {
            initAd();
        }

        return binding.getRoot();
    }

    private void initGUI() {

        manager = new GridLayoutManager(mActivity, 2);
        // The lookup reads the adapter field, which is assigned a few lines below; this works
        // because span sizes are only asked for during layout, after setAdapter.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 0 takes the full row
                if (adapter.getItemViewType(position) == 0) {
                    return 2;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(manager);
        adapter = new GridListAdapter(mActivity, books);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(onScrollListener);
    }

    private void initEvent() {
        binding.refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * isShowLoading is passed to infoView.showLoading: the first load passes true, while refresh
     * and paging pass false.
     */
    private void getData(boolean isShowLoading) {
        // Saved bookmarks are local, so they are shown offline too.
        if (AppUtil.isConnected(mActivity) || category.getId().equalsIgnoreCase("-1")) {
            if (category.getId().equalsIgnoreCase("-1")) {
                // Bookmarks arrive as one list, so paging is switched off and isLoading stays set;
                // for this category a pull-to-refresh then only stops its spinner.
                isNoMoreData = true;
                isLoading = true;
                binding.infoView.hide();
                List<News> bookmark = NewsManager.getInstance(mActivity).getBookmark(mActivity);
                adapter.setData(bookmark);
            } else {
                isLoading = true;
                binding.infoView.showLoading(isShowLoading);
                // The result arrives later through onResponseListener, and displayData reads the
                // fetched page back from NewsManager.
                NewsManager.getInstance(mActivity).getBooks(onResponseListener,
                        category.getId(), page, category.getType());

            }
        } else {
            binding.refreshLayout.setRefreshing(false);
            // Offline, the retry message only replaces an empty first page; on later pages the
            // shown items stay and paging can resume on a later scroll.
            if (page == 1) {
                binding.infoView.showInfo(getString(R.string.err_internet_not_conn), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData(true);
                    }
                });
            }
        }
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (isLoading) {
                binding.refreshLayout.setRefreshing(false);
            } else {
                page = 1;
                isNoMoreData = false;
                getData(false);
            }
        }
    };

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            // This runs on success and on failure, so the spinner and the isLoading guard are both
            // cleared before the next request.
            binding.refreshLayout.setRefreshing(false);
            isLoading = false;
            if (isSuccess) {
                binding.infoView.hide();
                displayData();
            } else {
                // A failed later page leaves the shown items and the page number unchanged, so the
                // next scroll to the bottom asks for the same page again.
                if (page == 1) {
                    binding.infoView.showInfo("No Data", true);
                }
            }
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // True when the last item is on screen: with the first visible item at 8, 4 attached
            // children and 12 items, 8 + 4 = 12, so the next page is requested.
            if ((manager.findFirstVisibleItemPosition() + recyclerView.getChildCount()) == manager.getItemCount()) {
                if (adapter.getItemCount() != 0) {
                    if (!isNoMoreData) {
                        if (!isLoading) {
                            if (AppUtil.isConnected(mActivity)) {
                                getData(false);
                            }
                        }
                    }
                }
            }
        }
    };

    private void displayData() {
        List<News> newsList = NewsManager.getInstance(mActivity).getBooks();
        // A page with fewer than 10 items counts as the last one. With 7 items isNoMoreData is
        // set; with 10 items paging goes on and a null entry is added, so the adapter gets 11
        // entries for that page.
        if (newsList.size() < 10) {
            isNoMoreData = true;
        } else {
            isNoMoreData = false;
            newsList.add(null);
        }
        // The first page replaces the list through setData; later pages go through updateData.
        if (page == 1) {
            adapter.setData(newsList);
        } else {
            adapter.updateData(newsList);
        }
        page++;
    }

    private void initAd() {
        AdView adViewTop = new AdView(mActivity, getString(R.string.BANNER), AdSize.BANNER_HEIGHT_50);
        adViewTop.loadAd();
        binding.layoutAdTop.addView(adViewTop);

        AdView adViewBottom = new AdView(mActivity, getString(R.string.BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        adViewBottom.loadAd();
        binding.layoutAdBottom.addView(adViewBottom);
    }
}

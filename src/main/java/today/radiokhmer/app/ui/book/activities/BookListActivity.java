/*
 * Shows a two-column grid of the books in the category passed under the key "CATEGORY", loading
 * them from NewsManager one page at a time. getData starts a request, onResponseListener receives
 * the answer, and displayData pushes the fetched batch into the adapter and advances page. The
 * scroll and refresh listeners call getData again. The isLoading and isNoMoreData flags stop a
 * second request from starting while one is pending or after the last page. A category id of "-1"
 * shows the locally saved bookmarks instead, in one batch and even without a connection.
 */
package today.radiokhmer.app.ui.book.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseActivity;
import today.radiokhmer.app.databinding.ActivityBookListBinding;
import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.models.Category;
import today.radiokhmer.app.news.data.NewsManager;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.ui.home.adapters.GridListAdapter;
import today.radiokhmer.app.ui.views.KHMoulTextView;
import today.radiokhmer.app.utils.AppSharedPreferences;
import today.radiokhmer.app.utils.AppUtil;

public class BookListActivity extends BaseActivity {
    private ActivityBookListBinding binding;
    private String TAG = this.getClass().getSimpleName();

    private ImageView btnBack;
    private KHMoulTextView txtTitle;
    private Category category;
    private GridLayoutManager manager;
    private GridListAdapter adapter;

    private List<News> books = new ArrayList<>();

    /**
     * page is the next page to request; only displayData, which increments it, and a refresh,
     * which resets it to 1, change it.
     */
    private int page = 1;
    private boolean isLoading = false;
    private boolean isNoMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        mActivity = this;

        category = (Category) getIntent().getSerializableExtra("CATEGORY");

        initGUI();
        initEvent();

        // The first load shows the full loading view; later loads from scrolling or refresh pass
        // false.
        getData(true);

        if (AppSharedPreferences.getConstant(mActivity).getString("ad_status").equals("1")) {
            initAd();
        }
    }

    private void initGUI() {
        btnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);

        txtTitle.setText(category.getName());

        manager = new GridLayoutManager(mActivity, 2);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter starts with the empty books list, and later batches reach it through setData
        // and updateData.
        adapter = new GridListAdapter(mActivity, books);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(onScrollListener);
    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);

        binding.refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    private void getData(boolean showLoading) {
        // Saved bookmarks are local, so they are shown offline too.
        if (AppUtil.isConnected(mActivity) || category.getId().equalsIgnoreCase("-1")) {
            if (category.getId().equalsIgnoreCase("-1")) {
                // For bookmarks both flags are set and nothing in this class clears isLoading for
                // them, so scrolling never asks for another page and a pull-to-refresh only stops
                // the spinner.
                isNoMoreData = true;
                isLoading = true;
                binding.infoView.hide();
                List<News> bookmark = NewsManager.getInstance(mActivity).getBookmark(mActivity);
                adapter.setData(bookmark);
            } else {
                isLoading = true;
                binding.infoView.showLoading(showLoading);
                // The result comes back through onResponseListener, which clears isLoading.
                NewsManager.getInstance(mActivity).getBooks(onResponseListener, category.getId(), page, category.getType());
            }
        } else {
            // Offline, the spinner is stopped, and only a load of page 1 gets the retry message; a
            // failed later page leaves the loaded list as it is.
            binding.refreshLayout.setRefreshing(false);
            if (page == 1) {
                binding.infoView.showInfo(getString(R.string.err_internet_not_conn), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData(true);
                    }
                });
            }
        }
    }

    /**
     * On page 1 the adapter contents are replaced; on later pages the new items are appended. A
     * batch of fewer than 10 items is taken as the last page; a full one gets a trailing null
     * loading entry, which updateData drops before the next page.
     */
    private void displayData() {
        // The batch is read back from NewsManager rather than handed over by the callback, so this
        // runs only from onResponded after a response with data.
        List<News> list = NewsManager.getInstance(mActivity).getBooks();
        // With a full batch of 10 on page 1, the adapter gets 11 entries including the null and
        // page becomes 2; a batch of 7 ends paging.
        if (list.size() < 10) {
            isNoMoreData = true;
        } else {
            isNoMoreData = false;
            list.add(null);
        }

        if (page == 1) {
            adapter.setData(list);
        } else {
            adapter.updateData(list);
        }
        page++;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnBack) {
                onBackPressed();
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // While a request is pending, a refresh is refused and only the spinner is stopped;
            // the pending response will update the list.
            if (isLoading) {
                binding.refreshLayout.setRefreshing(false);
            } else {
                // Starts again from page 1 and clears the end-of-data flag so that paging can resume
                // after the reload.
                page = 1;
                isNoMoreData = false;
                getData(false);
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

            int visibleItemCount = recyclerView.getChildCount();
            int totalItemCount = manager.getItemCount();
            int pastVisibleItems = manager.findFirstVisibleItemPosition();

            // True when the last item is in view: with 11 items, first visible position 7 and 4
            // children on screen, 4 + 7 equals 11.
            if (visibleItemCount + pastVisibleItems == totalItemCount) {
                if (adapter.getItemCount() != 0) {
                    if (!isNoMoreData) {
                        if (!isLoading) {
                            // Offline, reaching the end does nothing here, so no retry message
                            // appears for later pages.
                            if (AppUtil.isConnected(mActivity)) {
                                getData(false);
                            }
                        }
                    }
                }
            }
        }
    };

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean hasData) {
            // The spinner and isLoading are reset first, whatever the answer, so the next scroll
            // or refresh can request again.
            binding.refreshLayout.setRefreshing(false);
            isLoading = false;
            if (hasData) {
                binding.infoView.hide();
                displayData();
            } else {
                // An empty answer on a later page keeps the shown list and leaves isNoMoreData
                // unchanged.
                if (page == 1) {
                    binding.infoView.showInfo("No Data", true);
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.hold, R.anim.exit);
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

/*
 * Builds the home screen from data held by NewsManager. Views are looked up first, then the home
 * request starts, and only a successful response fills the slider, category row, horizontal list
 * and two-column grid. Each section reads its heading text and its list from the manager at that
 * moment, so nothing is shown while the request is pending or after it fails. Banner and rectangle
 * ads go into three binding containers when the stored "ad_status" constant equals "1". The
 * see-all button opens the book list for the horizontal section's category.
 */
package today.radiokhmer.app.ui.home.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseFragment;
import today.radiokhmer.app.databinding.FragmentHomeBinding;
import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.models.Category;
import today.radiokhmer.app.news.data.NewsManager;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.ui.book.activities.BookListActivity;
import today.radiokhmer.app.ui.home.adapters.CategoryListAdapter;
import today.radiokhmer.app.ui.home.adapters.GridListAdapter;
import today.radiokhmer.app.ui.home.adapters.HorizontalListAdapter;
import today.radiokhmer.app.ui.home.adapters.SliderAdapter;
import today.radiokhmer.app.ui.views.KHTextView;
import today.radiokhmer.app.utils.AppSharedPreferences;

public class HomeFragment extends BaseFragment {

    private FragmentHomeBinding binding;
    private View rootView;

    private SliderView imageSlider;
    private KHTextView txtCategory, txtBest, btnBestAll, txtNew;
    private RecyclerView recyclerView, recyclerViewBest, recyclerViewAll;

    /**
     * These start empty and are replaced, not filled, by the lists the manager returns on success.
     */
    private List<News> sliders = new ArrayList<>();
    private List<News> horizontal = new ArrayList<>();
    private List<News> grid = new ArrayList<>();
    private List<Category> categoryList = new ArrayList<>();


    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached here for every manager call and adapter; the fragment is attached by onCreate, so
        // getActivity() returns its host.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept for loadAd, which adds ad views to its containers, while rootView
        // serves the lookups in initGUI.
        binding = FragmentHomeBinding.inflate(inflater);
        rootView = binding.getRoot();

        // initGUI must run first, because the response callback and initEvents both use the views
        // it looks up.
        initGUI();
        getData();
        initEvents();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so binding is set; getString must return non-null here, and any
        // value other than exactly "1" skips all three ads.
        if (AppSharedPreferences.getConstant(mActivity).getString("ad_status").equals("1")) {
            loadAd();
        }
    }

    private void initGUI() {
        imageSlider = rootView.findViewById(R.id.image_slider);
        txtCategory = rootView.findViewById(R.id.txt_category);
        txtBest = rootView.findViewById(R.id.txt_best);
        btnBestAll = rootView.findViewById(R.id.btn_see_all_best);
        txtNew = rootView.findViewById(R.id.txt_news);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerViewBest = rootView.findViewById(R.id.recycler_view_best);
        recyclerViewAll = rootView.findViewById(R.id.recycler_view_all);
    }

    private void getData() {
        NewsManager.getInstance(mActivity).getHome(onResponseListener);
    }

    private void initEvents() {
        btnBestAll.setOnClickListener(onClickListener);
    }

    /**
     * Slides come from sliders and auto-cycle every 4 seconds with white and grey indicators, and
     * cycling starts at once.
     */
    private void initSlider() {
        imageSlider.setSliderAdapter(new SliderAdapter(mActivity, sliders));
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.setAutoCycleDirection(2);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        imageSlider.setScrollTimeInSec(4);
        imageSlider.startAutoCycle();
    }

    /**
     * Categories scroll horizontally under the heading text the manager supplies.
     */
    private void initCategories() {
        txtCategory.setText(NewsManager.getInstance(mActivity).getCategoriesLabel());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new CategoryListAdapter(mActivity, categoryList));
    }

    private void initList() {
        txtBest.setText(NewsManager.getInstance(mActivity).getHorizontalLabel());
        btnBestAll.setText(NewsManager.getInstance(mActivity).getHorizontalButton());
        recyclerViewBest.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewBest.setAdapter(new HorizontalListAdapter(mActivity, horizontal));
    }

    private void initGrid() {
        txtNew.setText(NewsManager.getInstance(mActivity).getGridLabel());
        // Two columns, with nested scrolling turned off so the grid does not take part in nested
        // scrolling with its parent.
        recyclerViewAll.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerViewAll.setAdapter(new GridListAdapter(mActivity, grid));
        recyclerViewAll.setNestedScrollingEnabled(false);
    }

    /**
     * One shared listener tells views apart by identity; a click on any view other than btnBestAll
     * does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i;
            if (v == btnBestAll) {
                i = new Intent(mActivity, BookListActivity.class);
                // The category is rebuilt at click time from the manager's horizontal ID and
                // label, with an empty string and "location" as its other two values.
                i.putExtra("CATEGORY", new Category(NewsManager.getInstance(mActivity).getHorizontalID(), NewsManager.getInstance(mActivity).getHorizontalLabel(), "", "location"));
                mActivity.startActivity(i);
                mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
            }
        }
    };

    /**
     * On success the four lists are copied out of the manager first, since each init method below
     * builds its adapter from those fields; a failed response leaves every section without an
     * adapter.
     */
    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            if (isSuccess) {
                sliders = NewsManager.getInstance(mActivity).getSliders();
                horizontal = NewsManager.getInstance(mActivity).getHorizontal();
                grid = NewsManager.getInstance(mActivity).getGrid();
                categoryList = NewsManager.getInstance(mActivity).getCategoryList();

                initSlider();
                initCategories();
                initList();
                initGrid();
            }
        }
    };

    private void loadAd() {
        // Each ad view is loaded and added to its own container before the variable is reused, so
        // no ad is dropped; the top and middle banners are 50 tall, the bottom one is a 250-tall
        // rectangle, and each is keyed by a string resource.
        AdView adView = new AdView(mActivity, getString(R.string.BANNER), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        binding.layoutAdTop.addView(adView);

        adView = new AdView(mActivity, getString(R.string.BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        binding.layoutAdMiddle.addView(adView);

        adView = new AdView(mActivity, getString(R.string.RECTANGLE), AdSize.RECTANGLE_HEIGHT_250);
        adView.loadAd();
        binding.layoutAdBottom.addView(adView);
    }
}

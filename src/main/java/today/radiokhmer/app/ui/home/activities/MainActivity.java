/*
 * Hosts the main tab pager, a side drawer and a bottom mini-player bar. When connected, it loads
 * settings through DataManager, falls back to home data stored on the device if that fails, and
 * only then builds one tab per Type; when offline, it shows an alert whose button closes the
 * activity. The mini-player follows PlayerService: checkPlaying reads the playing entry from
 * DataManager's static play list, and local PLAY and PAUSE broadcasts, registered in onResume,
 * update it.
 */
package today.radiokhmer.app.ui.home.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseActivity;
import today.radiokhmer.app.data.DataManager;
import today.radiokhmer.app.databinding.ActivityMainBinding;
import today.radiokhmer.app.interfaces.OnItemClickListener;
import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.models.Category;
import today.radiokhmer.app.models.Type;
import today.radiokhmer.app.services.PlayerService;
import today.radiokhmer.app.ui.book.activities.BookListActivity;
import today.radiokhmer.app.ui.book.activities.FileListActivity;
import today.radiokhmer.app.ui.home.adapters.MainPagerAdapter;
import today.radiokhmer.app.ui.views.InfoView;
import today.radiokhmer.app.ui.views.KHBTextView;
import today.radiokhmer.app.ui.views.KHMoulTextView;
import today.radiokhmer.app.ui.views.KHTextView;
import today.radiokhmer.app.utils.AppSharedPreferences;
import today.radiokhmer.app.utils.AppUtil;

public class MainActivity extends BaseActivity {

    private String TAG = this.getClass().getSimpleName();

    private ActivityMainBinding binding;

    private ImageView btnMenu;
    private DrawerLayout drawerLayout;
    private ImageView btnSearch;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private InfoView infoView;
    private LinearLayout layoutBottom;
    private LinearLayout layoutAdBottom;
    private LinearLayout layoutPlayer;
    private ImageView imgStation;
    private KHBTextView txtName;
    private KHMoulTextView txtTitle;
    private KHTextView txtPlayerTitle;
    private LinearLayout buttons;
    private ImageButton btnPrevious;
    private ImageButton btnPlay;
    private ImageButton btnNext;

    private List<Type> typeList;
    private MainPagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // mActivity comes from the base class; initGUI, the data calls and the ad code all use it,
        // so it must be set first.
        mActivity = MainActivity.this;

        // initGUI must run before initEvent, because initEvent attaches listeners to the views
        // that initGUI finds.
        initGUI();
        initEvent();

        // When offline, checkPlaying is skipped here, but onResume still calls it.
        if (AppUtil.isConnected(mActivity)) {
            getSettings();
            checkPlaying();
        } else {
            // The alert callback ignores both of its values and finishes the activity.
            AppUtil.showAlert(mActivity, "No Internet!", "\u17a7\u1794\u1780\u179a\u178e\u17cd\u1793\u17c1\u17c7\u1798\u17b7\u1793\u1794\u17b6\u1793\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1791\u17c5\u1780\u17b6\u1793\u17cb\u17a2\u17bb\u17b8\u1793\u1792\u17ba\u178e\u17c1\u178f\u1791\u17c1\nRadio Khmer Pro \u1798\u17b7\u1793\u17a2\u17b6\u1785\u1791\u17b6\u1789\u1791\u17b7\u1793\u17d2\u1793\u17d0\u1799\u1794\u17b6\u1793\u1791\u17c1\u17d4", new OnItemClickListener() {
                @Override
                public void OnItemClicked(Object value1, Object value2) {
                    mActivity.finish();
                }
            });
        }
    }

    private void initGUI() {

        drawerLayout = findViewById(R.id.drawer);
        btnMenu = findViewById(R.id.btn_menu);
        txtTitle = findViewById(R.id.txt_title);
        btnSearch = findViewById(R.id.btn_search);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        infoView = findViewById(R.id.info_view);

        layoutBottom = findViewById(R.id.layout_bottom);
        layoutAdBottom = findViewById(R.id.layout_ad_bottom);
        layoutPlayer = findViewById(R.id.layout_player);
        imgStation = findViewById(R.id.img_station);
        txtName = findViewById(R.id.txt_name);
        txtPlayerTitle = findViewById(R.id.txt_player_title);
        buttons = findViewById(R.id.buttons);
        btnPrevious = findViewById(R.id.img_prev);
        btnPlay = findViewById(R.id.img_play);
        btnNext = findViewById(R.id.img_next);
    }

    private void initEvent() {
        btnMenu.setOnClickListener(onClickListener);
        btnPrevious.setOnClickListener(onClickListener);
        btnPlay.setOnClickListener(onClickListener);
        btnNext.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves all four buttons; each check compares the clicked view by identity with
     * the stored button fields.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnMenu) {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
            if (v == btnPrevious) {
                previous();
            }
            if (v == btnPlay) {
                playPause();
            }
            if (v == btnNext) {
                next();
            }
        }
    };

    private void initPage() {
        // typeList sets both the number of tabs and the pager's offscreen limit.
        typeList = DataManager.getInstance(mActivity).getTypeList();

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches the
        // resumed state; the others stop at started.
        adapter = new MainPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, typeList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Setting the offscreen limit to the tab count keeps every tab's page alive while swiping;
        // with 5 types, all 5 pages stay in memory.
        viewPager.setOffscreenPageLimit(typeList.size());
        viewPager.setCurrentItem(0);

        // Banner ads are added only when the stored "ad_status" value is "1".
        if (AppSharedPreferences.getConstant(mActivity).getString("ad_status").equals("1")) {
            initAd();
        }
    }

    private void getSettings() {
        infoView.showLoading();
        DataManager.getInstance(MainActivity.this).getSettings(onResponseListener);
    }

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            // The loading view is hidden before either branch runs, so the local fallback runs
            // without it.
            infoView.hide();
            if (isSuccess) {
                initPage();
            } else {
                // Falls back to data stored on the device; onLocalResponseListener then builds the
                // pages or shows "Error!".
                DataManager.getInstance(mActivity).getHomeFromLocal(onLocalResponseListener);
            }
        }
    };

    private OnResponseListener onLocalResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            if (isSuccess) {
                initPage();
            } else {
                infoView.showInfo("Error!");
            }
        }
    };


    @Override
    protected void onResume() {
        // Receivers are removed before they are registered on every resume, so each is
        // registered once; they stay until onDestroy.
        unRegisterEvent();
        registerEvent();
        checkPlaying();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unRegisterEvent();
        super.onDestroy();
    }

    private void registerEvent() {

        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(onPlayed, new IntentFilter("today.radiokhmer.app.PLAY"));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(onPaused, new IntentFilter("today.radiokhmer.app.PAUSE"));
    }

    /**
     * Each receiver is unregistered in its own try block, so a failure for one does not skip the
     * other; failures are only logged.
     */
    private void unRegisterEvent() {
        try {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(onPlayed);
        } catch (Exception e) {
            AppUtil.showLog(TAG, e.toString());
        }

        try {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(onPaused);
        } catch (Exception e) {
            AppUtil.showLog(TAG, e.toString());
        }
    }

    private void checkPlaying() {
        // PlayerService.getIsPlaying is static, so this check works without binding to the
        // service.
        if (PlayerService.getIsPlaying()) {
            // Any exception while reading the current entry, such as playPos falling outside the
            // play list, hides the bar instead of crashing.
            try {
                layoutBottom.setVisibility(View.VISIBLE);
                layoutPlayer.setVisibility(View.VISIBLE);
                btnPlay.setImageResource(android.R.drawable.ic_media_pause);
                Glide.with(mActivity).load(DataManager.arrayList_play.get(DataManager.playPos).getImage()).into(imgStation);
                txtName.setText(DataManager.arrayList_play.get(DataManager.playPos).getName());
                txtPlayerTitle.setText(DataManager.arrayList_play.get(DataManager.playPos).getTitle());
            } catch (Exception e) {
                layoutBottom.setVisibility(View.GONE);
                layoutPlayer.setVisibility(View.GONE);
            }
        } else {
            layoutBottom.setVisibility(View.GONE);
            layoutPlayer.setVisibility(View.GONE);
        }
    }

    private BroadcastReceiver onPlayed = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppUtil.showLog(TAG, "Played");
            checkPlaying();
        }
    };

    /**
     * A pause only switches the button to the play icon; the bar and its station details stay
     * visible.
     */
    private BroadcastReceiver onPaused = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppUtil.showLog(TAG, "Played");
            btnPlay.setImageResource(android.R.drawable.ic_media_play);
        }
    };

    /**
     * Public and takes a View, so it can serve as a click handler; it chooses the action by the
     * clicked view's id.
     */
    public void onMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_local:
                Intent intent = new Intent(mActivity, FileListActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
                break;
            case R.id.btn_save:
                // "-1" is the category id that BookListFragment treats as the local bookmark list,
                // which it shows without a network connection or paging.
                Category category = new Category("-1", "Saved Books", "");
                Intent savedBooksIntent = new Intent(mActivity, BookListActivity.class);
                savedBooksIntent.putExtra("CATEGORY", category);
                mActivity.startActivity(savedBooksIntent);
                mActivity.overridePendingTransition(R.anim.enter, R.anim.hold);
                break;
        }
    }

    /**
     * Returns true when the package manager finds a package with that name, and false when it
     * throws NameNotFoundException.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Adds a single bottom banner into layoutAdBottom; initPage calls this only when "ad_status"
     * is "1".
     */
    private void initAd() {
        AdView adView = new AdView(mActivity, getString(R.string.BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        layoutAdBottom.addView(adView);
    }
}

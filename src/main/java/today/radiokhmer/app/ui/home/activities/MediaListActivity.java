/*
 * Shows one station's media list inside a RadioFragment, with a mini player bar beneath it that
 * mirrors the shared playback state. onCreate reads the station, type, position and live flag from
 * the launching intent, hands them to the fragment and wires the back and transport buttons. While
 * the screen exists, local PLAY and PAUSE broadcasts refresh the bar and the fragment.
 * checkPlaying reads the playing flag from PlayerService and the current item from DataManager's
 * shared play list and index. Banner ads load only when the stored ad_status constant equals "1".
 */
package today.radiokhmer.app.ui.home.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseActivity;
import today.radiokhmer.app.data.DataManager;
import today.radiokhmer.app.models.Station;
import today.radiokhmer.app.models.Type;
import today.radiokhmer.app.services.PlayerService;
import today.radiokhmer.app.ui.home.fragments.RadioFragment;
import today.radiokhmer.app.ui.views.KHBTextView;
import today.radiokhmer.app.ui.views.KHMoulTextView;
import today.radiokhmer.app.ui.views.KHTextView;
import today.radiokhmer.app.utils.AppSharedPreferences;
import today.radiokhmer.app.utils.AppUtil;

public class MediaListActivity
        extends BaseActivity {

    private String TAG = getClass().getSimpleName();
    private ImageView btnBack;
    private KHMoulTextView txtMediaListTitle;
    private RadioFragment radioFragment;

    private Station station;
    private Type type;
    private int position;
    private boolean isLiveStations;


    private LinearLayout layoutBottom;
    private LinearLayout layoutPlayer;
    private ImageView imgStation;
    private KHBTextView txtName;
    private KHTextView txtPlayerTitle;
    private LinearLayout buttons;
    private ImageButton btnPrevious;
    private ImageButton btnPlay;
    private ImageButton btnNext;
    private AdView mFAdViewTop;


    /**
     * One listener serves all four buttons and matches the clicked view by identity; a view can
     * match at most one of the separate checks.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnBack) {
                onBackPressed();
            }
            if (view == btnPrevious) {
                previous();

            }
            if (view == btnPlay) {
                playPause();

            }
            if (view == btnNext) {
                next();

            }
        }
    };

    /**
     * On a PLAY broadcast the bar is rebuilt from the shared play list and the fragment is asked
     * to refresh its own state.
     */
    private BroadcastReceiver onPlayed = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppUtil.showLog(TAG, "Played");
            checkPlaying();
            if (radioFragment != null) {
                radioFragment.update();
            }

        }
    };

    /**
     * On a PAUSE broadcast only the button icon flips back to play; the bar keeps its last station
     * until the next checkPlaying call.
     */
    private BroadcastReceiver onPaused = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppUtil.showLog(TAG, "Played");
            btnPlay.setImageResource(android.R.drawable.ic_media_play);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_list);
        mActivity = MediaListActivity.this;
        // The intent must carry a Station under "stations" and a Type under "types". Both are
        // dereferenced without null checks (type just below, station in initGUI), so a missing
        // extra throws NullPointerException.
        station = (Station) getIntent().getSerializableExtra("stations");
        type = (Type) getIntent().getSerializableExtra("types");
        isLiveStations = getIntent().getBooleanExtra("is_live", false);
        // Position defaults to 0 when absent and is stored on the Type before the fragment is
        // built, so the fragment receives it through type.
        position = getIntent().getIntExtra("position", 0);
        type.setPosition(position);
        initGUI();
        initEvent();

        // equals is called on the stored value, so a null result from getString would throw here.
        if (AppSharedPreferences.getConstant(mActivity).getString("ad_status").equals("1")) {
            initAd();
            initFBAd();
        }

    }


    private void initGUI() {
        btnBack = findViewById(R.id.btn_back);
        txtMediaListTitle = findViewById(R.id.txt_title);
        txtMediaListTitle.setText(station.getName());

        // replace swaps whatever the content container holds for this fragment; commit is
        // asynchronous, so the fragment may not be attached yet when initGUI returns.
        radioFragment = RadioFragment.newInstance(type, station, isLiveStations);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, radioFragment);
        fragmentTransaction.commit();


        AppUtil.showLog(TAG, station.getName());


        //Player
        layoutBottom = findViewById(R.id.layout_bottom);
        layoutPlayer = findViewById(R.id.layout_player);
        imgStation = findViewById(R.id.img_station);
        txtName = findViewById(R.id.txt_name);
        txtPlayerTitle = findViewById(R.id.txt_player_title);
        buttons = findViewById(R.id.buttons);
        btnPrevious = findViewById(R.id.img_prev);
        btnPlay = findViewById(R.id.img_play);
        btnNext = findViewById(R.id.img_next);

        // Selecting the title lets it scroll as a marquee when the layout uses marquee
        // ellipsizing; an unselected marquee stays still.
        txtMediaListTitle.setSelected(true);


    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);
        btnPrevious.setOnClickListener(onClickListener);
        btnPlay.setOnClickListener(onClickListener);
        btnNext.setOnClickListener(onClickListener);

    }


    @Override
    public void onBackPressed() {
        // This finishes with the hold/exit animation pair instead of calling super, so the default
        // back handling never runs here.
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.hold, R.anim.exit);
    }

    private void initAd() {

    }

    /**
     * Receivers are removed before they are registered on every resume, so each is registered once
     * however often the screen resumes; they stay until onDestroy.
     */
    @Override
    protected void onResume() {
        unRegisterEvent();
        registerEvent();
        // onCreate never calls checkPlaying, so the bar is first drawn here and is redrawn each
        // time the screen returns.
        checkPlaying();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The receivers are removed before super.onDestroy so a later broadcast cannot touch the
        // views of a destroyed activity.
        unRegisterEvent();
        if (mFAdViewTop != null) {
            mFAdViewTop.destroy();
        }
        super.onDestroy();
    }

    private void registerEvent() {
        // Both receivers use the application-context manager, the same one that unRegisterEvent
        // asks to remove them.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(onPlayed, new IntentFilter("today.radiokhmer.app.PLAY"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(onPaused, new IntentFilter("today.radiokhmer.app.PAUSE"));

    }

    private void unRegisterEvent() {
        // Each unregister has its own try, so an exception from the first still lets the second
        // run.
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
        // When the static flag is true, DataManager.playPos must be a valid index into
        // arrayList_play, or get throws IndexOutOfBoundsException. For example, a list of 3 with
        // playPos 2 shows the third item's image, name and title.
        if (PlayerService.getIsPlaying()) {
            layoutBottom.setVisibility(View.VISIBLE);
            layoutPlayer.setVisibility(View.VISIBLE);
            btnPlay.setImageResource(android.R.drawable.ic_media_pause);

            Glide.with(mActivity).load(DataManager.arrayList_play.get(DataManager.playPos).getImage()).into(imgStation);
            txtName.setText(DataManager.arrayList_play.get(DataManager.playPos).getName());
            txtPlayerTitle.setText(DataManager.arrayList_play.get(DataManager.playPos).getTitle());


        } else {
            // GONE rather than INVISIBLE, so the idle bar takes no layout space and the list can
            // fill it.
            layoutBottom.setVisibility(View.GONE);
            layoutPlayer.setVisibility(View.GONE);
        }
    }

    /**
     * The banner is added to banner_container before loadAd, so the view is already in the layout
     * when the ad arrives; onDestroy destroys it.
     */
    private void initFBAd() {

        mFAdViewTop = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(mFAdViewTop);
        mFAdViewTop.loadAd();

    }

}

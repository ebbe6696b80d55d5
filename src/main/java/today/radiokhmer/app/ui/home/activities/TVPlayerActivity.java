/*
 * Plays one station's HLS stream in an ExoPlayer view, with banner and interstitial ads around it.
 * onCreate reads the Station from the intent, keeps the screen on and builds the player through
 * setUp. When the stored ad_status is "1", it also loads two banners and an interstitial. Back
 * shows a loaded interstitial, releases the player and finishes. When configuration changes reach
 * the activity, landscape hides the toolbar and every ad area so the video has the screen, and
 * portrait restores them.
 */
package today.radiokhmer.app.ui.home.activities;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseActivity;
import today.radiokhmer.app.models.Station;
import today.radiokhmer.app.ui.views.KHMoulTextView;
import today.radiokhmer.app.utils.AppSharedPreferences;

public class TVPlayerActivity
        extends BaseActivity implements Player.EventListener {

    private String TAG = getClass().getSimpleName();
    private ImageView btnBack;
    private KHMoulTextView txtTitle;
    private Station station;


    private SimpleExoPlayer player;
    private PlayerView playerView;
    private FrameLayout layoutPlayer;
    private LinearLayout layoutBottom;
    private LinearLayout layoutAdViewTop;
    private LinearLayout layoutAdViewBottom;
    private AdView mFAdViewTop;
    private AdView mFAdViewBottom;
    private Toolbar toolbar;
    private InterstitialAd interstitialAd;

    /**
     * Only the back button is routed here; a click from any other view falls through with no
     * effect.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnBack) {
                onBackPressed();
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_player);
        mActivity = TVPlayerActivity.this;
        // The intent must carry a Station under "stations"; it is dereferenced for its name in
        // initGUI and its URL in initializePlayer, so a missing extra throws NullPointerException.
        station = (Station) getIntent().getSerializableExtra("stations");

        // initGUI must run before setUp, because initializePlayer attaches the player to
        // playerView, which initGUI looks up.
        initGUI();
        initEvent();
        setUp();
        if (AppSharedPreferences.getConstant(mActivity).getString("ad_status").equals("1")) {
            initAd();
        }
    }

    private void initGUI() {
        // The keep-screen-on flag belongs to this window, so it only holds while this activity is
        // showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toolbar = findViewById(R.id.tool_bar);
        btnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText(station.getName());
        layoutBottom = findViewById(R.id.layout_bottom);
        layoutPlayer = findViewById(R.id.content);
        playerView = findViewById(R.id.player_view);

        layoutAdViewBottom = findViewById(R.id.layout_ad_bottom);
        layoutAdViewTop = findViewById(R.id.layout_ad_top);

        // The bottom layout starts hidden, and nothing in this activity shows it again.
        layoutBottom.setVisibility(View.GONE);

    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);
    }

    private void initAd() {
        // Ad ids come from string resources. Each banner view is added to its container before
        // loadAd, so it is laid out when the ad arrives.
        mFAdViewTop = new AdView(this, getString(R.string.BANNER), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(mFAdViewTop);
        mFAdViewTop.loadAd();


        mFAdViewBottom = new AdView(this, getString(R.string.RECTANGLE), AdSize.RECTANGLE_HEIGHT_250);
        ((LinearLayout) findViewById(R.id.banner_bottom_container)).addView(mFAdViewBottom);
        mFAdViewBottom.loadAd();


        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getString(R.string.INTERSTITIAL));
        // The interstitial is only loaded here; onBackPressed shows it if loading has finished by
        // then.
        interstitialAd.loadAd();


    }

    private void setUp() {
        initializePlayer();


    }

    @Override
    public void onBackPressed() {
        // isAdLoaded keeps a still-loading interstitial from being shown. Either way, the player
        // is released and the activity finishes right after.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        releasePlayer();
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.hold, R.anim.exit);
    }

    /**
     * Leaving by any other way than back also releases the player and the ads.
     */
    @Override
    protected void onDestroy() {
        releasePlayer();
        if (interstitialAd != null) {
            // initAd creates all three ads together, so a non-null interstitial means both banners
            // exist. With ads off all three stay null and this block is skipped.
            mFAdViewTop.destroy();
            mFAdViewBottom.destroy();
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape and portrait, such as undefined, leave every
        // visibility as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.setVisibility(View.GONE);
            layoutAdViewTop.setVisibility(View.GONE);
            layoutAdViewBottom.setVisibility(View.GONE);
            // The banner containers are hidden separately from their parent ad layouts and are
            // looked up by id on each change.
            findViewById(R.id.banner_container).setVisibility(View.GONE);
            findViewById(R.id.banner_bottom_container).setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            toolbar.setVisibility(View.VISIBLE);
            layoutAdViewTop.setVisibility(View.VISIBLE);
            layoutAdViewBottom.setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_bottom_container).setVisibility(View.VISIBLE);
        }

    }

    private void initializePlayer() {
        // The bandwidth meter feeds AdaptiveTrackSelection, which picks among the stream's
        // variants by measured throughput.
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(mActivity, "RCAF"));
        // Create a default TrackSelector
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // Create the player
        player = ExoPlayerFactory.newSimpleInstance(mActivity, trackSelector);
        // The view is bound before prepare, so the first decoded frames have a surface to render
        // to.
        playerView.setPlayer(player);
        // playWhenReady is set before prepare, so playback starts as soon as enough of the stream
        // has buffered, with no separate play call.
        player.setPlayWhenReady(true);
        // Prepare the player with the source.
        HlsMediaSource videoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(station.getUrl()));
        // The station URL is treated as an HLS playlist and fetched through the HTTP data source
        // factory built above, with its user agent.
        player.prepare(videoSource);
    }

    private void releasePlayer() {
        // The null check and the reset below let releasePlayer run from both onBackPressed and
        // onDestroy; the second call does nothing.
        if (player != null) {
            player.release();
            player = null;
        }
    }


    /**
     * Every Player.EventListener callback below is empty, so no timeline, state or error event
     * changes the screen.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }
}

/*
 * Robolectric tests for the radio, news and TV tabs and the shared audio player. Lists are opened
 * from MainActivity, and taps start activities or PlayerService intents. The service is driven by
 * hand through one ServiceController, and deliver passes it each intent a screen started, so every
 * tap on a play bar or notification is followed by deliver before any check. ShadowMediaPlayer is
 * set to report every source as playable and records the last player created, which is how the
 * tests see what plays. DataManager's static play list and flags are reset before each test.
 */
package today.radiokhmer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import today.radiokhmer.app.data.DataManager;
import today.radiokhmer.app.databinding.NewsActivityNewsDetailBinding;
import today.radiokhmer.app.models.Station;
import today.radiokhmer.app.models.Type;
import today.radiokhmer.app.news.activities.NewsDetailActivity;
import today.radiokhmer.app.news.fragments.NewsListFragment;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.news.viewholders.ContentViewHolder;
import today.radiokhmer.app.news.viewholders.ImageViewHolder;
import today.radiokhmer.app.news.viewholders.VideoViewHolder;
import today.radiokhmer.app.services.PlayerService;
import today.radiokhmer.app.ui.home.activities.MainActivity;
import today.radiokhmer.app.ui.home.activities.MediaListActivity;
import today.radiokhmer.app.ui.home.activities.TVPlayerActivity;
import today.radiokhmer.app.ui.home.fragments.RadioFragment;
import today.radiokhmer.app.ui.home.fragments.TVFragment;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /**
     * Shadow of the most recent MediaPlayer, updated by the create listener whenever a new player
     * is made.
     */
    private ShadowMediaPlayer lastPlayer;
    /**
     * Created only by the test that plays media, and destroyed in tearDown.
     */
    private ServiceController<PlayerService> service;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
        ApiStandIn.resetManagers();
        // DataManager's statics live on across tests in the same JVM. The play list, position and
        // flags are set back to one starting state here.
        DataManager.arrayList_play.clear();
        DataManager.playPos = 0;
        DataManager.isPlayed = false;
        DataManager.isNewAdded = true;
        DataManager.isLoading = false;
        // Every data source reports a duration of 1000 ms and no preparation delay, so playback
        // can start without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = shadow);
    }

    @After
    public void tearDown() {
        // PlayerService keeps its playing flag in a static; destroying the service clears it.
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Rows 0, 1 and 2 of the radio tab open the local, international and podcast lists.
     */
    @Test
    public void radioTabOpensLiveListsAndStationMedia() throws Exception {
        MainActivity main = BookJobsTest.startMain();
        RecyclerView stations = list(BookJobsTest.fragment(main, RadioFragment.class));
        ApiStandIn.waitFor(() -> stations.getAdapter() != null);
        assertEquals(4, stations.getAdapter().getItemCount());

        MediaListActivity local = open(main, stations, 0, MediaListActivity.class);
        assertEquals("Phnom Penh FM 105", text(row(list(BookJobsTest.fragment(local, RadioFragment.class)), 0).itemView, R.id.txt_title));

        MediaListActivity international = open(main, stations, 1, MediaListActivity.class);
        assertEquals(1, international.getIntent().getIntExtra("position", 0));
        RecyclerView inter = list(BookJobsTest.fragment(international, RadioFragment.class));
        assertEquals("World Service Khmer", text(row(inter, 1).itemView, R.id.txt_title));

        MediaListActivity podcast = open(main, stations, 2, MediaListActivity.class);
        RecyclerView media = list(BookJobsTest.fragment(podcast, RadioFragment.class));
        // The podcast list loads its media from the API, so it is polled. The live lists above are
        // read at once.
        ApiStandIn.waitFor(() -> media.getAdapter() != null);
        assertEquals(3, media.getAdapter().getItemCount());
        assertEquals("Morning Talk: School news", text(row(media, 2).itemView, R.id.txt_station));
    }

    // Issue #7: the bar of both screens follows the service; the Facebook entry plays its resolved url.
    @Test
    public void tappedMediaPlaysAndTheBarAndNotificationDriveIt() throws Exception {
        MainActivity main = BookJobsTest.startMain();
        RecyclerView stations = list(BookJobsTest.fragment(main, RadioFragment.class));
        ApiStandIn.waitFor(() -> stations.getAdapter() != null);
        MediaListActivity screen = open(main, stations, 2, MediaListActivity.class);
        RecyclerView media = list(BookJobsTest.fragment(screen, RadioFragment.class));
        ApiStandIn.waitFor(() -> media.getAdapter() != null);

        // Tapping a media row only starts a service intent. The service is built here, and deliver
        // hands that intent to it.
        row(media, 1).itemView.findViewById(R.id.layout).performClick();
        service = Robolectric.buildService(PlayerService.class).create();
        deliver(screen);
        // Playback starts only after the source is prepared, hence the wait.
        ApiStandIn.waitFor(() -> lastPlayer != null && lastPlayer.isReallyPlaying());
        assertPlays("media/fb-9876543210.mp3");
        // The media list screen and MainActivity must show the same bar state, so each check runs
        // on both.
        for (Activity activity : new Activity[]{screen, main}) {
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());
            assertEquals("Morning Talk", text(activity, R.id.txt_name));
            assertEquals("Morning Talk: Live from Facebook", text(activity, R.id.txt_player_title));
            assertIcon(activity, android.R.drawable.ic_media_pause);
        }

        // Play and pause toggle from either screen. A pause on one shows the play icon on both,
        // and play from the other resumes the same player.
        screen.findViewById(R.id.img_play).performClick();
        deliver(screen);
        assertFalse(lastPlayer.isReallyPlaying());
        assertIcon(screen, android.R.drawable.ic_media_play);
        assertIcon(main, android.R.drawable.ic_media_play);
        main.findViewById(R.id.img_play).performClick();
        deliver(main);
        assertTrue(lastPlayer.isReallyPlaying());
        assertIcon(screen, android.R.drawable.ic_media_pause);

        // Next moves to the following row, media/101-3.mp3, and its title reaches MainActivity's
        // bar as well.
        screen.findViewById(R.id.img_next).performClick();
        deliver(screen);
        assertPlays("media/101-3.mp3");
        assertEquals("Morning Talk: School news", text(main, R.id.txt_player_title));

        // The notification's buttons send the same actions to the service.
        View notification = shadowOf(service.get()).getLastForegroundNotification().bigContentView
                .apply(RuntimeEnvironment.getApplication(), new FrameLayout(screen));
        // The big content view of the last foreground notification is inflated, so its buttons can
        // be clicked like views. Each click starts a service intent that deliver passes on.
        assertEquals("Morning Talk: School news", text(notification, R.id.textView_noti_artist));
        // Prev from the notification returns to the row 1 entry, and the bar's prev then moves to
        // row 0.
        notification.findViewById(R.id.imageView_noti_prev).performClick();
        deliver(main);
        ApiStandIn.waitFor(() -> lastPlayer.isReallyPlaying());
        assertPlays("media/fb-9876543210.mp3");
        main.findViewById(R.id.img_prev).performClick();
        deliver(main);
        assertPlays("media/101-1.mp3");
        assertEquals("Morning Talk: Farmers and the rain", text(screen, R.id.txt_player_title));

        // After the notification's close, the bar's play starts the current entry again.
        notification.findViewById(R.id.imageView_noti_close).performClick();
        // After close the bar shows the play icon. The next play must start the current entry
        // again, so the wait is for playback to resume.
        deliver(main);
        assertIcon(main, android.R.drawable.ic_media_play);
        main.findViewById(R.id.img_play).performClick();
        deliver(main);
        ApiStandIn.waitFor(() -> lastPlayer.isReallyPlaying());
        assertPlays("media/101-1.mp3");
    }

    @Test
    public void newsTabOpensArticleWithBodyRowsAndShare() throws Exception {
        MainActivity main = BookJobsTest.startMain();
        RecyclerView news = list(BookJobsTest.fragment(main, NewsListFragment.class));
        ApiStandIn.waitFor(() -> news.getAdapter().getItemCount() > 0);
        assertEquals(10, news.getAdapter().getItemCount());

        NewsDetailActivity detail = open(main, news, 1, NewsDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // More than two rows means the body has arrived, since the two summary rows come first.
        ApiStandIn.waitFor(() -> rows.getAdapter().getItemCount() > 2);
        // The summary's image and title rows, then the body: text, image, text, text, video, image.
        assertEquals(8, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder title = row(rows, 1);
        assertEquals("New bridge opens over the Tonle Sap", text(title.itemView, R.id.txt_title));
        assertEquals("2024-06-23 01:00", text(title.itemView, R.id.txt_date));
        assertEquals("ព័ត៌មានជាតិ Local News", text(title.itemView, R.id.txt_category));
        assertTrue(row(rows, 2) instanceof ContentViewHolder);
        // Binds the layout already inflated in the activity, to reach its two bottom bars and
        // check they are distinct views.
        NewsActivityNewsDetailBinding binding = NewsActivityNewsDetailBinding.bind(detail.findViewById(R.id.activity_news_detail));
        assertNotSame(binding.layoutBottom, binding.layoutBottom1);
        assertTrue(row(rows, 3) instanceof ImageViewHolder);
        VideoViewHolder video = (VideoViewHolder) row(rows, 6);
        // The video row loads the url it was given into its web view.
        assertEquals("https://www.youtube.com/watch?v=abc123", shadowOf(video.videoView).getLastLoadedUrl());

        // Share opens a chooser that wraps an intent whose text is the article's link on the API
        // host.
        row(rows, 1).itemView.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ApiStandIn.url() + "news/5002", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    // A pushed article carries just its id; here one with a Facebook video.
    @Test
    public void pushedArticleIsFetchedWhole() throws Exception {
        // Only the id is set and every other field is blank, so the whole article must come from
        // the API.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("is_pushed", true)
                .putExtra("data", new News("5004", "", "", "", "", "", "", "", ""));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        ApiStandIn.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Six rows: the two summary rows and four body rows, the last of them a video.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("Students win regional robotics prize", text(row(rows, 1).itemView, R.id.txt_title));
        VideoViewHolder video = (VideoViewHolder) row(rows, 5);
        assertEquals(ApiStandIn.url() + "facebook.com/newsdesk/videos/777001", shadowOf(video.videoView).getLastLoadedUrl());
    }

    @Test
    public void tvTabPlaysStationAndPlayerHidesBarsInLandscape() throws Exception {
        MainActivity main = BookJobsTest.startMain();
        RecyclerView grid = list(BookJobsTest.fragment(main, TVFragment.class));
        ApiStandIn.waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getItemCount());

        // Row 1 starts TVPlayerActivity, whose title and stream come from that station.
        row(grid, 1).itemView.findViewById(R.id.layout).performClick();
        ActivityController<TVPlayerActivity> controller =
                Robolectric.buildActivity(TVPlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TVPlayerActivity player = controller.get();
        assertEquals("Khmer News TV", text(player, R.id.txt_title));
        SimpleExoPlayer exo = (SimpleExoPlayer) ((PlayerView) player.findViewById(R.id.player_view)).getPlayer();
        // The ExoPlayer plays as soon as it is ready, from an HLS source built on the station's
        // m3u8 url.
        assertTrue(exo.getPlayWhenReady());
        assertEquals(ApiStandIn.url() + "tv/402/index.m3u8", ((HlsMediaSource) exo.getMediaSource()).getUri().toString());

        // Landscape hides the toolbar and every ad and banner area, and portrait shows them again.
        turn(controller, Configuration.ORIENTATION_LANDSCAPE, View.GONE);
        turn(controller, Configuration.ORIENTATION_PORTRAIT, View.VISIBLE);

        player.findViewById(R.id.btn_back).performClick();
        assertTrue(exo.isReleased());
        assertTrue(player.isFinishing());

        // leaving another way than back releases the player too
        ActivityController<TVPlayerActivity> left = Robolectric.buildActivity(TVPlayerActivity.class, player.getIntent()).setup();
        SimpleExoPlayer leftExo = (SimpleExoPlayer) ((PlayerView) left.get().findViewById(R.id.player_view)).getPlayer();
        // Leaving through pause, stop and destroy, without back, must release the player as well.
        left.pause().stop().destroy();
        assertTrue(leftExo.isReleased());

        // with a station the page lists its media, or in live mode the live list
        Type tv = new Type("48", "TV", "tv");
        // A podcast station whose media path is relative to the API host.
        Station podcast = new Station("101", "Morning Talk", "apis/radio/media.php?station=101", "", "", "", "podcast");
        // With live mode off, the hosted fragment lists the station's three media.
        RecyclerView media = list(BookJobsTest.host(TVFragment.newInstance(tv, podcast, false)));
        ApiStandIn.waitFor(() -> media.getAdapter() != null);
        assertEquals(3, media.getAdapter().getItemCount());
        assertEquals("Morning Talk", text(row(media, 2).itemView, R.id.txt_station));
        // Position 0 selects the first live list, whose first row is the same station that heads
        // the radio tab's local list.
        tv.setPosition(0);
        RecyclerView live = list(BookJobsTest.host(TVFragment.newInstance(tv, podcast, true)));
        assertEquals("Phnom Penh FM 105", text(row(live, 0).itemView, R.id.txt_station));
    }

    private static RecyclerView list(Fragment fragment) {
        // Uses getView, so the fragment's view must already exist.
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Lays the list out in fixed 1080 by 1920 bounds, unlike BookJobsTest.row. Lists in
        // screens that were never sized still get rows bound.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder;
    }

    // Taps a row and builds the activity it starts.
    private static <T extends Activity> T open(Activity from, RecyclerView list, int position, Class<T> type) {
        View row = row(list, position).itemView;
        // Rows that have a layout view take the click there, and others take it on the whole row.
        View target = row.findViewById(R.id.layout);
        (target != null ? target : row).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // Hands the service intent the screen started to the one service, then lets it answer.
    private void deliver(Activity from) throws Exception {
        // Takes the next service intent the screen started and runs it as a start command with
        // flags 0 and start id 1.
        service.withIntent(shadowOf(from).getNextStartedService()).startCommand(0, 1);
        // The condition is always true, so waitFor is called only for the work it lets run before
        // returning.
        ApiStandIn.waitFor(() -> true);
    }

    private void assertPlays(String path) {
        // Builds the expected source with Robolectric's DataSource from the full url on the API
        // host, so it compares equal to the player's source.
        assertEquals("plays " + path, DataSource.toDataSource(ApiStandIn.url() + path), lastPlayer.getDataSource());
    }

    // Turns the screen and checks the bars and ad areas of the TV player.
    private static void turn(ActivityController<TVPlayerActivity> controller, int orientation, int visibility) {
        // Copies the current configuration so that only the orientation changes.
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = orientation;
        // configurationChange delivers the change to the activity, and each of the five ids must
        // then have the expected visibility.
        controller.configurationChange(config);
        for (int id : new int[]{R.id.tool_bar, R.id.layout_ad_top, R.id.layout_ad_bottom, R.id.banner_container, R.id.banner_bottom_container}) {
            assertEquals(visibility, controller.get().findViewById(id).getVisibility());
        }
    }

    private static String text(Activity activity, int id) {
        // Searches the decor view, so views anywhere in the window are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertIcon(Activity activity, int icon) {
        ImageView play = activity.findViewById(R.id.img_play);
        // Compares the resource the play icon was created from, the same check BookJobsTest uses
        // for the save icon.
        assertEquals(icon, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}

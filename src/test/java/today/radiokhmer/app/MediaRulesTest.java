/*
 * Checks three app rules under Robolectric: how cached station JSON is split into the general,
 * live and international lists, how the player service steps through its play queue and wraps at
 * both ends, and how the news list pages and stops. Each test starts with ApiStandIn running and
 * its managers reset. The player test sets the static DataManager queue and position directly and
 * reads the result back from the same fields. The paging test forces layout passes by hand and
 * reads the last row's progress bar to tell whether a request began.
 */
package today.radiokhmer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.stream.Collectors;

import today.radiokhmer.app.data.DataManager;
import today.radiokhmer.app.models.Station;
import today.radiokhmer.app.news.fragments.NewsListFragment;
import today.radiokhmer.app.services.PlayerService;
import today.radiokhmer.app.ui.home.activities.MainActivity;
import today.radiokhmer.app.utils.AppSharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {

    /**
     * Set by the create listener in the player test, so it always holds the shadow of the most
     * recently created MediaPlayer; each assert reads the source that player was given.
     */
    private ShadowMediaPlayer lastPlayer;

    /**
     * Runs before each test, so none depends on what an earlier one left in the managers.
     */
    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
        ApiStandIn.resetManagers();
    }

    // An entry without a name is dropped; podcast and unknown types are stations; type 47 replaces
    // the live and international lists, other types add to them.
    @Test
    public void cachedStationsAreSortedAndIncompleteEntriesDropped() {
        // A bare Activity is enough here, since it only serves as the Context for the preferences
        // and DataManager.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The same payload is stored under both keys, so the two loads differ only in the type
        // passed to getStationFromLocal.
        String json = "{data:[{id:'1',type:'podcast'},{id:'2',name:'Talk',type:'podcast'},{id:'3',name:'FM',type:'live'},"
                + "{id:'4',name:'World',type:'international'},{id:'5',name:'Other',type:'tv'}]}";
        AppSharedPreferences.getConstant(activity).setString("station47", json);
        AppSharedPreferences.getConstant(activity).setString("station48", json);
        DataManager data = DataManager.getInstance(activity);
        // A one-element array lets the callback lambda write its result, which a plain local could
        // not take.
        boolean[] result = new boolean[1];

        // Type 47 gives the podcast and tv entries to the station list, the live one to the live
        // list and the international one to the international list; the nameless entry appears
        // nowhere.
        data.getStationFromLocal(ok -> result[0] = ok, "47");
        assertTrue(result[0]);
        assertEquals("[Talk, Other]", names(data.getStationList()));
        assertEquals("[FM]", names(data.getLiveStationList()));
        assertEquals("[World]", names(data.getInterStationList()));

        // Type 48 appends, so each list of that kind now holds two copies, while the station list
        // is rebuilt and still holds two entries.
        data.getStationFromLocal(ok -> result[0] = ok, "48");
        assertEquals("[Talk, Other]", names(data.getStationList()));
        assertEquals("[FM, FM]", names(data.getLiveStationList()));
        assertEquals("[World, World]", names(data.getInterStationList()));

        // Loading 47 again empties the doubled lists first, bringing each back to one entry.
        data.getStationFromLocal(ok -> result[0] = ok, "47");
        assertEquals("[FM]", names(data.getLiveStationList()));
        assertEquals("[World]", names(data.getInterStationList()));
    }

    @Test
    public void playerWrapsAtBothEndsOfTheQueue() throws Exception {
        // Every source reports 1000 ms duration and no preparation delay, so any stream URL is
        // accepted at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = shadow);
        // The queue is static and shared, so it is emptied before the three stations are added.
        DataManager.arrayList_play.clear();
        for (String id : new String[]{"201", "202", "301"}) {
            DataManager.arrayList_play.add(new Station(id, id, ApiStandIn.url() + "streams/" + id + ".mp3", "", "", "", "live"));
        }
        // Starting at the last index of three means NEXT must wrap from 2 to 0, and PREVIOUS from
        // 0 back to 2.
        DataManager.playPos = 2;
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class).create();
        try {
            service.withIntent(new Intent(PlayerService.ACTION_NEXT)).startCommand(0, 1);
            assertEquals(0, DataManager.playPos);
            // The shadow keeps a DataSource, so the expected URL is converted the same way before
            // comparing.
            assertEquals("plays 201", DataSource.toDataSource(ApiStandIn.url() + "streams/201.mp3"), lastPlayer.getDataSource());

            service.withIntent(new Intent(PlayerService.ACTION_PREVIOUS)).startCommand(0, 2);
            assertEquals(2, DataManager.playPos);
            assertEquals("plays 301", DataSource.toDataSource(ApiStandIn.url() + "streams/301.mp3"), lastPlayer.getDataSource());
        } finally {
            // Destroying in finally releases the service even when an assert fails.
            service.destroy();
        }
    }

    // Category 50 has 23 items: pages of 10, 10 and 3; the short page ends paging until a refresh.
    @Test
    public void newsPagingStopsAfterShortPageUntilRefresh() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pages are attached only after the start's answers arrive, so this waits for more
        // than one fragment.
        ApiStandIn.waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 1);
        View page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            page = f instanceof NewsListFragment ? f.getView() : page;
        }
        RecyclerView news = page.findViewById(R.id.recycler_view);
        SwipeRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        ApiStandIn.waitFor(() -> news.getAdapter().getItemCount() > 0);
        assertEquals(10, news.getAdapter().getItemCount());

        assertTrue(scrollToEndStartsLoading(news));
        ApiStandIn.waitFor(() -> news.getAdapter().getItemCount() > 10);
        assertEquals(20, news.getAdapter().getItemCount());
        assertTrue(scrollToEndStartsLoading(news));
        ApiStandIn.waitFor(() -> news.getAdapter().getItemCount() > 20);
        assertEquals(23, news.getAdapter().getItemCount());

        // The third page held only 3 of 10 rows, so scrolling to the end no longer starts a
        // request.
        assertFalse(scrollToEndStartsLoading(news));

        // SwipeRefreshLayout only accepts a pull when its list can't scroll further up.
        news.scrollToPosition(0);
        BookJobsTest.pull(refresh);
        // A count of exactly 10 shows the refresh replaced the list with the first page instead of
        // appending.
        ApiStandIn.waitFor(() -> news.getAdapter().getItemCount() == 10);
        assertTrue(scrollToEndStartsLoading(news));
    }

    // Scrolls to the last row without idling the main looper, so an answer can't arrive yet:
    // true when a request was started (the last row shows the loading row).
    private static boolean scrollToEndStartsLoading(RecyclerView list) {
        // For 23 rows the last index is 22.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // Two passes are run so the row at last is laid out after any change the first pass
        // brought about.
        layout(list);
        layout(list);
        // The holder exists only because the passes above laid out that row.
        View progress = list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.progress_bar);
        return progress.getVisibility() == View.VISIBLE;
    }

    private static void layout(View view) {
        // requestLayout marks the view dirty so the measure and layout that follow run again at a
        // fixed 480 by 800 size.
        view.requestLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * List.toString gives the bracketed form used in the asserts, for example "[Talk, Other]".
     */
    private static String names(List<Station> stations) {
        return stations.stream().map(Station::getName).collect(Collectors.toList()).toString();
    }
}

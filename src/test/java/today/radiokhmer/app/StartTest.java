package today.radiokhmer.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import today.radiokhmer.app.models.Category;
import today.radiokhmer.app.news.fragments.NewsListFragment;
import today.radiokhmer.app.ui.book.activities.BookListActivity;
import today.radiokhmer.app.ui.book.activities.FileListActivity;
import today.radiokhmer.app.ui.book.fragments.BookListFragment;
import today.radiokhmer.app.ui.category.fragments.CategoriesFragment;
import today.radiokhmer.app.ui.home.activities.MainActivity;
import today.radiokhmer.app.ui.home.fragments.HomeFragment;
import today.radiokhmer.app.ui.home.fragments.RadioFragment;
import today.radiokhmer.app.ui.home.fragments.TVFragment;
import today.radiokhmer.app.ui.views.InfoView;
import today.radiokhmer.app.utils.AppSharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
        ApiStandIn.resetManagers();
    }

    /**
     * setup() carries the activity through create, start, resume and visible before returning it.
     */
    private MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The tab bar is empty until the settings are handled, so the bar is returned only once it has
     * tabs.
     */
    private TabLayout tabsOf(MainActivity activity) throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ApiStandIn.waitFor(() -> tabs.getTabCount() > 0);
        return tabs;
    }

    @Test
    public void startBuildsOneTabPerTypeWithItsPage() throws Exception {
        MainActivity activity = startMain();
        TabLayout tabs = tabsOf(activity);
        // The expected titles and page classes are paired by position, from 0 to 5.
        String[] titles = {"Home", "Categories", "Books", "Radio", "News", "TV"};
        Class<?>[] pages = {HomeFragment.class, CategoriesFragment.class, BookListFragment.class,
                RadioFragment.class, NewsListFragment.class, TVFragment.class};
        assertEquals(titles.length, tabs.getTabCount());
        // FragmentPagerAdapter tags each page with the pager's id and the page's position
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            // For position 3 this gives "android:switcher:" followed by the pager's id and ":3".
            String tag = "android:switcher:" + R.id.view_pager + ":" + i;
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // The classes are compared exactly, so a subclass of the expected page would fail.
            assertEquals(pages[i], page.getClass());
        }
        // The good start leaves ad_status stored as "0" in the constant preferences.
        assertEquals("0", AppSharedPreferences.getConstant(activity).getString("ad_status"));
    }

    @Test
    public void offlineShowsNoInternetAlertWhoseButtonClosesTheApp() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports that the device is offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = startMain();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet!", shadowOf(alert).getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // No tabs are built because the start stops at the alert.
        assertEquals(0, tabs.getTabCount());
        // Checked before the click so the later assert shows the button caused the finish.
        assertFalse(activity.isFinishing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted to the main looper before finishing is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    // Without a cache a failed settings call shows "Error!"; after one good start the cached
    // settings build the tabs instead, also when the API refuses the call.
    @Test
    public void apiFailureUsesCachedSettingsElseError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the radiokhmer preferences file ensures the first start finds no cached
        // settings.
        context.getSharedPreferences("radiokhmer", Context.MODE_PRIVATE).edit().clear().commit();
        try {
            ApiStandIn.stop();
            MainActivity failed = startMain();
            InfoView info = failed.findViewById(R.id.info_view);
            TextView text = info.findViewById(R.id.txt_info);
            // The error text is set once the failed call returns, so the test waits for it before
            // checking visibility.
            ApiStandIn.waitFor(() -> "Error!".contentEquals(text.getText()));
            assertEquals(View.VISIBLE, info.getVisibility());
            assertEquals(0, ((TabLayout) failed.findViewById(R.id.tab_layout)).getTabCount());

            // A fresh manager state before each start, as in setUp, so a start can't reuse what
            // the previous one loaded in memory.
            ApiStandIn.restart();
            ApiStandIn.resetManagers();
            MainActivity online = startMain();
            assertEquals(6, tabsOf(online).getTabCount());
            // This good start must finish loading the radio list, so its stations are cached
            // before the next step.
            radioStations(online, 4);

            // Stopped again so the next start can only build its tabs from what the good start
            // cached.
            ApiStandIn.stop();
            ApiStandIn.resetManagers();
            MainActivity cached = startMain();
            TabLayout tabs = tabsOf(cached);
            assertEquals(6, tabs.getTabCount());
            assertEquals("Radio", tabs.getTabAt(3).getText().toString());
            // the radio tab lists the stations cached by the good start: two live entries, two podcasts
            radioStations(cached, 4);

            // an answer that the API refuses leaves the cache of the good start as it was
            ApiStandIn.restartWith("access_key", "refused");
            ApiStandIn.resetManagers();
            assertEquals(6, tabsOf(startMain()).getTabCount());
        } finally {
            ApiStandIn.restart();
        }
    }

    // waits until the radio tab (page 3) lists the given number of rows
    private void radioStations(MainActivity activity, int rows) throws Exception {
        // Returns false while the page, its view, its list or the adapter is still missing, and
        // true only at an exact row count, so too many rows keep it waiting.
        ApiStandIn.waitFor(() -> {
            Fragment radio = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":3");
            RecyclerView list = radio == null ? null : radio.requireView().findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
    }

    @Test
    public void drawerOpensFromMenuAndItsItemsOpenLocalAndSavedBooks() throws Exception {
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        // The drawer starts closed, so the open state below comes from the menu button.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.btn_menu).performClick();
        // Robolectric doesn't draw, so the drawer's slide is finished by hand once its time is up
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the drawer to the end of its slide now that the slide's time has
        // passed.
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        activity.findViewById(R.id.btn_local).performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is read in
        // turn.
        Intent local = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileListActivity.class.getName(), local.getComponent().getClassName());

        activity.findViewById(R.id.btn_save).performClick();
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), saved.getComponent().getClassName());
        // The saved-books list is opened with a Category whose id is "-1" and whose name is "Saved
        // Books".
        Category category = (Category) saved.getSerializableExtra("CATEGORY");
        assertEquals("-1", category.getId());
        assertEquals("Saved Books", category.getName());
        // Nothing is left in the queue, so each of the two clicks started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

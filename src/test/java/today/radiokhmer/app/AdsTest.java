/*
 * Robolectric tests that the ad setting decides whether screens place banner views. One test
 * writes the ad_status preference directly and builds TVPlayerActivity once with it on and once
 * with it off. The other relaunches the local API process with its ad value changed and starts
 * MainActivity through BookJobsTest.
 */
package today.radiokhmer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import today.radiokhmer.app.models.Station;
import today.radiokhmer.app.ui.home.activities.MainActivity;
import today.radiokhmer.app.ui.home.activities.TVPlayerActivity;
import today.radiokhmer.app.ui.home.fragments.HomeFragment;
import today.radiokhmer.app.utils.AppSharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    // The settings' ad status "1" makes a screen add its banners; any other status adds none.
    @Test
    public void screensAddBannersOnlyWhenAdsAreOn() {
        Station station = new Station("401", "Khmer TV 1", "http://127.0.0.1/tv/401/index.m3u8", "", "", "", "tv");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TVPlayerActivity.class).putExtra("stations", station);
        AppSharedPreferences preferences = AppSharedPreferences.getConstant(RuntimeEnvironment.getApplication());

        // Each activity is built after the preference is written, so each build sees its own
        // status.
        preferences.setString("ad_status", "1");
        TVPlayerActivity withAds = Robolectric.buildActivity(TVPlayerActivity.class, intent).setup().get();
        LinearLayout banner = withAds.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The bottom banner area also gets exactly one child when ads are on.
        assertEquals(1, ((LinearLayout) withAds.findViewById(R.id.banner_bottom_container)).getChildCount());

        preferences.setString("ad_status", "0");
        TVPlayerActivity withoutAds = Robolectric.buildActivity(TVPlayerActivity.class, intent).setup().get();
        assertEquals(0, ((LinearLayout) withoutAds.findViewById(R.id.banner_container)).getChildCount());
    }

    // With ads on in the settings, the main screen's banner goes into its own area below the
    // pages, and the Home page keeps only its own ad there.
    @Test
    public void mainScreenAddsItsBannerBelowThePages() throws Exception {
        ApiStandIn.start();
        // Clears the static mInstance of DataManager and NewsManager so the managers bind to this
        // test's activity.
        ApiStandIn.resetManagers();
        try {
            // Relaunches the local API process on a copy of its data whose top-level ad value is
            // "1".
            ApiStandIn.restartWith("ad", "1");
            MainActivity main = BookJobsTest.startMain();
            ViewGroup content = (ViewGroup) main.findViewById(R.id.layout_bottom).getParent();
            // The view just before layout_bottom in the same parent must be the main screen's own
            // ad area.
            ViewGroup own = (ViewGroup) content.getChildAt(content.indexOfChild(main.findViewById(R.id.layout_bottom)) - 1);
            assertEquals(R.id.layout_ad_bottom, own.getId());
            assertTrue(own.getChildAt(0) instanceof AdView);
            View home = BookJobsTest.fragment(main, HomeFragment.class).requireView();
            // The Home page's own layout_ad_bottom holds one view, its own ad, not a second copy
            // of the main banner.
            assertEquals(1, ((ViewGroup) home.findViewById(R.id.layout_ad_bottom)).getChildCount());
        } finally {
            // Brings the API back on its unchanged data, so later tests see the original ad value.
            ApiStandIn.restart();
        }
    }
}

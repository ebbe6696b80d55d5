package today.radiokhmer.app;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import today.radiokhmer.app.ui.home.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
        ApiStandIn.resetManagers();
    }

    @Test
    public void startBuildsOneTabPerType() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ApiStandIn.waitFor(() -> tabs.getTabCount() > 0);
        assertEquals(6, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(6, pager.getAdapter().getCount());
    }
}

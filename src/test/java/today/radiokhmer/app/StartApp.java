package today.radiokhmer.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import today.radiokhmer.app.ui.home.activities.MainActivity;

/**
 * The app's start in its host: runs MainActivity against the API stand-in until the home page has
 * loaded, prints the tabs and the texts on screen and saves the window as target/start.png. Not
 * part of the test run; the README names the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in: " + ApiStandIn.start());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ApiStandIn.waitFor(() -> {
            // The grid is looked up on every check because it may not exist yet when the tabs are
            // found.
            RecyclerView grid = activity.findViewById(R.id.recycler_view_all);
            return grid != null && grid.getAdapter() != null;
        });
        // Gives the image loads, which run off the main thread, a moment to arrive.
        Thread.sleep(1000);
        // The condition already holds, so this returns after a single pass of waitFor.
        ApiStandIn.waitFor(() -> true);

        View window = activity.getWindow().getDecorView();
        StringBuilder tabTitles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The separator goes only between titles, as in "Home | Categories".
            tabTitles.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        }
        System.out.println("Tabs: " + tabTitles);
        printTexts(window);

        // The mdpi qualifier makes dp equal px, so the window and the image are 480x800 pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and writing fails when target does not
        // exist there.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private void printTexts(View view) {
        // Hidden and off-screen views are skipped, and the TabLayout's subtree is left out because
        // the tab titles are printed above.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()) || view instanceof TabLayout) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

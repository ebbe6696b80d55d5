/*
 * Robolectric tests of the single rules behind the book screens. They cover which stored entries
 * parsing keeps, when paging stops, how view counts are shortened, when the report button is
 * enabled and what a refused report shows, and the order bookmarks keep. Each test uses a plain
 * Activity as the Context for NewsManager and for the intents that build the screens under test.
 * API reads go through the helpers of BookJobsTest.
 */
package today.radiokhmer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import today.radiokhmer.app.models.Category;
import today.radiokhmer.app.news.data.NewsManager;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.ui.book.activities.BookDetailActivity;
import today.radiokhmer.app.ui.book.activities.BookListActivity;
import today.radiokhmer.app.ui.book.activities.ReportActivity;
import today.radiokhmer.app.utils.AppSharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class BookRulesTest {

    /**
     * A plain activity made fresh in setUp. Only its Context is used.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
        ApiStandIn.resetManagers();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // id, title, date, image, type and properties are required; category is not
    @Test
    public void parsingDropsOnlyEntriesMissingARequiredKey() throws Exception {
        // Category 4 books supply complete JSON entries. Each edited copy then differs from a
        // valid entry by exactly one key.
        List<News> books = BookJobsTest.books(activity, "4", "category");
        JSONObject noTitle = new JSONObject(books.get(0).getJson());
        noTitle.remove("title");
        JSONObject noProperties = new JSONObject(books.get(1).getJson());
        noProperties.remove("properties");
        JSONObject noCategory = new JSONObject(books.get(2).getJson());
        noCategory.remove("category");
        // The stored order is no-title, no-category, no-properties, then a complete copy of book
        // 0.
        JSONArray stored = new JSONArray().put(noTitle).put(noCategory).put(noProperties)
                .put(new JSONObject(books.get(0).getJson()));
        // Written straight to the BOOKMARK preference that getBookmark parses.
        AppSharedPreferences.getConstant(activity).setString("BOOKMARK", stored.toString());

        List<News> parsed = NewsManager.getInstance(activity).getBookmark(activity);
        // Only two entries survive, read back in reverse stored order: first the complete copy of
        // book 0 (4002), then the entry without a category (4001). The entries without title or
        // properties are dropped.
        assertEquals(List.of("4002", "4001"), ids(parsed));
        assertEquals("Stars over Cambodia", parsed.get(0).getTitle());
        assertEquals("Lim Vannak", parsed.get(0).getUser().getName());
        assertTrue(parsed.get(0).getLink().endsWith("/files/books/4002.pdf"));
        // A missing category parses as an empty string instead of dropping the entry.
        assertEquals("", parsed.get(1).getCategory());
    }

    // a page under 10 books is the last: scrolling to its end asks the API for nothing more
    @Test
    public void shortPageEndsPaging() throws Exception {
        // History has five books, fewer than a page of 10.
        Intent intent = new Intent(activity, BookListActivity.class).putExtra("CATEGORY", new Category("2", "History", ""));
        BookListActivity list = Robolectric.buildActivity(BookListActivity.class, intent).setup().get();
        RecyclerView books = list.findViewById(R.id.recycler_view);
        // The test also waits until no call is running, so the first page's request is over before
        // the scroll.
        ApiStandIn.waitFor(() -> books.getAdapter().getItemCount() > 0 && callsRunning() == 0);

        // Laying out the last row runs the scroll listener that would load a next page.
        BookJobsTest.row(books, 4);
        // No call starts, the five rows stay, and position 4 is a book (type 1), so no loading row
        // was added.
        assertEquals(0, callsRunning());
        assertEquals(5, books.getAdapter().getItemCount());
        assertEquals(1, books.getAdapter().getItemViewType(4));
    }

    @Test
    public void viewCountIsShortened() throws Exception {
        News book = BookJobsTest.books(activity, "4", "category").get(0);
        // Counts under 1000 show as they are. Thousands show with one decimal and K, and millions
        // with one decimal and M, so 2345678 becomes 2.3M and 1000 becomes 1.0K.
        int[] counts = {999, 1000, 1500, 2345678};
        String[] shown = {"999", "1.0K", "1.5K", "2.3M"};
        for (int i = 0; i < counts.length; i++) {
            // The same News is reused with a new count. A fresh detail screen is built for each
            // count, and its text is read after setup.
            book.setCount(counts[i]);
            Intent intent = new Intent(activity, BookDetailActivity.class).putExtra("NEWS", book);
            BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
            assertEquals(shown[i], ((TextView) detail.findViewById(R.id.txt_view)).getText().toString());
        }
    }

    // the button needs a valid email and 10+ characters; a refused report shows the API's message
    @Test
    public void reportFormRuleAndRefusal() throws Exception {
        // Id 9999 is unknown to the API, which refuses the report.
        News unknown = new News("9999", "No such book", "", "", "book", "", "", "", "{}");
        Intent intent = new Intent(activity, ReportActivity.class).putExtra("NEWS", unknown);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        TextView email = report.findViewById(R.id.txt_email);
        TextView message = report.findViewById(R.id.txt_message);
        View send = report.findViewById(R.id.btn_report);

        // An address with no dot after the @ fails the email rule, even with a long enough
        // message.
        email.setText("reader@example");
        message.setText("Page 2 is missing.");
        assertFalse(send.isEnabled());
        email.setText("reader@example.com");
        // " too short " is 11 characters with its spaces and still leaves the button disabled, so
        // the message is trimmed to 9 before the length check. "0123456789" is exactly 10 and
        // enables it.
        message.setText(" too short ");
        assertFalse(send.isEnabled());
        message.setText("0123456789");
        assertTrue(send.isEnabled());

        send.performClick();
        ApiStandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows the API's refusal text.
        assertEquals("Book not found", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming a refusal leaves the form open, unlike a report that was sent.
        assertFalse(report.isFinishing());
    }

    @Test
    public void bookmarksAddRemoveAndListNewestFirst() throws Exception {
        // Books 0, 1 and 2 of category 3 are bookmarked in list order.
        List<News> books = BookJobsTest.books(activity, "3", "category");
        NewsManager manager = NewsManager.getInstance(activity);
        for (int i = 0; i < 3; i++) {
            manager.addToBookmark(activity, books.get(i));
        }
        // The list is newest first: the third book added (3003) leads and the first added (3004)
        // comes last.
        assertEquals(List.of("3003", "3002", "3004"), ids(manager.getBookmark(activity)));
        assertTrue(manager.isFavorite(books.get(1), activity));
        assertFalse(manager.isFavorite(books.get(3), activity));

        // Removing the middle bookmark keeps the order of the others.
        manager.removeFromBookmark(activity, books.get(1));
        assertEquals(List.of("3003", "3004"), ids(manager.getBookmark(activity)));
        assertFalse(manager.isFavorite(books.get(1), activity));
    }

    private static List<String> ids(List<News> books) {
        return books.stream().map(News::getId).collect(Collectors.toList());
    }

    // requests running on the app's HTTP client: counted from enqueue until the answer is posted
    private static int callsRunning() throws Exception {
        // Reads RetrofitClient's private static mInstance by reflection. It then asks that
        // client's OkHttp dispatcher how many calls are running.
        Field field = Class.forName("today.radiokhmer.app.network.RetrofitClient").getDeclaredField("mInstance");
        field.setAccessible(true);
        return ((OkHttpClient) ((Retrofit) field.get(null)).callFactory()).dispatcher().runningCallsCount();
    }
}

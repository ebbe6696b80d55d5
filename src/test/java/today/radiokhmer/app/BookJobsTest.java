/*
 * Robolectric tests that drive the book screens from end to end. Each test builds MainActivity and
 * waits on the lists its fragments fill from the API. It then scrolls rows into place and taps
 * them, and builds every activity a tap starts from the intent Robolectric captured. The static
 * helpers at the bottom carry this flow: startMain, fragment and host supply screens, tap turns a
 * click into the next activity, filled and row make a list readable, and books reads page 1
 * straight from NewsManager. BookRulesTest and MediaJobsTest call several of these helpers too.
 */
package today.radiokhmer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import today.radiokhmer.app.models.Category;
import today.radiokhmer.app.news.data.NewsManager;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.ui.book.activities.BookDetailActivity;
import today.radiokhmer.app.ui.book.activities.BookListActivity;
import today.radiokhmer.app.ui.book.activities.PDFViewActivity;
import today.radiokhmer.app.ui.book.activities.ReportActivity;
import today.radiokhmer.app.ui.book.fragments.BookListFragment;
import today.radiokhmer.app.ui.category.fragments.CategoriesFragment;
import today.radiokhmer.app.ui.home.activities.MainActivity;
import today.radiokhmer.app.ui.home.fragments.HomeFragment;

/**
 * Runs under Robolectric, so activities, fragments, views and the main looper all run on the JVM
 * with shadowed framework classes.
 */
@RunWith(RobolectricTestRunner.class)
public class BookJobsTest {

    /**
     * Runs before every test and before any activity is built, because the screens ask the API for
     * data as soon as they are set up.
     */
    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
        ApiStandIn.resetManagers();
    }

    @Test
    public void homeShowsSliderCategoriesBestAndNewBooks() throws Exception {
        MainActivity main = startMain();
        View home = fragment(main, HomeFragment.class).requireView();
        // Only the new-books grid is waited on. The other home lists are read right after it
        // without their own wait.
        RecyclerView all = filled(home.findViewById(R.id.recycler_view_all));

        ViewPager slider = home.findViewById(R.id.image_slider);
        assertEquals(3, slider.getAdapter().getCount());
        RecyclerView categories = home.findViewById(R.id.recycler_view);
        assertEquals("ប្រភេទ Categories", text(home.findViewById(R.id.txt_category)));
        assertEquals(4, categories.getAdapter().getItemCount());
        RecyclerView best = home.findViewById(R.id.recycler_view_best);
        assertEquals("សៀវភៅពេញនិយម Popular", text(home.findViewById(R.id.txt_best)));
        // Both book rows of the home screen hold 10 items, the size of one API page as the paging
        // tests below count it.
        assertEquals(10, best.getAdapter().getItemCount());
        assertEquals("សៀវភៅថ្មី New Books", text(home.findViewById(R.id.txt_news)));
        assertEquals(10, all.getAdapter().getItemCount());
        assertEquals("The Golden Lantern", title(all, 0));

        // "See all" lists the 12 popular books by location: a full first page and the loading row
        BookListActivity list = tap(main, home.findViewById(R.id.btn_see_all_best), BookListActivity.class);
        // The tap passes a Category under the "CATEGORY" extra. For popular books that Category
        // has the same id and type pair that books() sends to the API.
        Category popular = (Category) list.getIntent().getSerializableExtra("CATEGORY");
        assertEquals("popular", popular.getId());
        assertEquals("location", popular.getType());
        RecyclerView books = list.findViewById(R.id.recycler_view);
        // The count is polled because the list fills from an asynchronous call. Read straight
        // after setup, the adapter would still be empty.
        ApiStandIn.waitFor(() -> books.getAdapter().getItemCount() == 11);
        assertEquals(List.of("The Golden Lantern", "The Distant Temple"), titles(books, 2));
    }

    @Test
    public void categoryTapListsThatCategorysBooks() throws Exception {
        MainActivity main = startMain();
        // The categories fragment is found among MainActivity's fragments, and its grid holds the
        // same four categories the home screen counts.
        RecyclerView grid = filled(fragment(main, CategoriesFragment.class).requireView().findViewById(R.id.recycler_view));
        assertEquals(4, grid.getAdapter().getItemCount());

        // The click goes to the row's layout view, because that view starts the activity, not the
        // row's root.
        BookListActivity list = tap(main, row(grid, 1).findViewById(R.id.layout), BookListActivity.class);
        assertEquals("ប្រវត្តិសាស្ត្រ History", text(list.findViewById(R.id.txt_title)));
        // Exactly five titles are read because History has five books.
        // BookRulesTest.shortPageEndsPaging relies on the same count.
        assertEquals(List.of("Kings and Temples", "Old Phnom Penh", "Angkor: A Short History",
                "Rivers of Trade", "The Funan Kingdom"), titles(filled(list.findViewById(R.id.recycler_view)), 5));
    }

    @Test
    public void bookTabPagesOnScrollAndRefreshes() throws Exception {
        MainActivity main = startMain();
        // fragment() returns the first BookListFragment the activity's fragment manager holds.
        View tab = fragment(main, BookListFragment.class).requireView();
        RecyclerView books = tab.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<?> adapter = books.getAdapter();
        ApiStandIn.waitFor(() -> adapter.getItemCount() == 11);
        // The 11 items are 10 books plus a loading row at position 10, which has view type 0. Book
        // rows are type 1, as the 25-book test shows at its last position.
        assertEquals(0, adapter.getItemViewType(10));

        // Laying out row 10 brings the loading row on screen. The list's onScrolled runs during
        // that layout and asks for page 2.
        row(books, 10);
        // 21 items are 20 books plus a new loading row at position 20.
        ApiStandIn.waitFor(() -> adapter.getItemCount() == 21);
        assertEquals(0, adapter.getItemViewType(20));
        // Row 10 now holds the first book of page 2 where the loading row was.
        assertEquals("The Quiet Lantern", title(books, 10));

        SwipeRefreshLayout refresh = tab.findViewById(R.id.refresh_layout);
        // The list goes back to the top before the pull. The count then falls from 21 to 11, which
        // shows the refresh replaced both pages with page 1 instead of appending to them.
        row(books, 0);
        pull(refresh);
        ApiStandIn.waitFor(() -> adapter.getItemCount() == 11);
        // The spinner that pull() turns on is off again once the refreshed page is shown.
        assertFalse(refresh.isRefreshing());

        // a book list page of another category lists that category's books
        View history = host(BookListFragment.newInstance(new Category("2", "History", ""))).requireView();
        // Hosted alone, the fragment loads from its own Category argument without MainActivity
        // around it.
        assertEquals("Kings and Temples", title(filled(history.findViewById(R.id.recycler_view)), 0));
    }

    // issue #8: all 25 books of a category after scrolling, and a refresh starts again at page 1
    @Test
    public void bookListShowsAllPagesThenRefreshesFromPageOne() throws Exception {
        MainActivity main = startMain();
        RecyclerView grid = filled(fragment(main, CategoriesFragment.class).requireView().findViewById(R.id.recycler_view));
        // Row 0 of the category grid is the category with 25 books, read here in three pages of
        // 10, 10 and 5.
        BookListActivity list = tap(main, row(grid, 0).findViewById(R.id.layout), BookListActivity.class);
        RecyclerView books = list.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<?> adapter = books.getAdapter();
        ApiStandIn.waitFor(() -> adapter.getItemCount() == 11);
        row(books, 10);
        ApiStandIn.waitFor(() -> adapter.getItemCount() == 21);
        row(books, 20);
        // Page 3 brings only 5 books. The result is 25 items and no loading row, because a page
        // under 10 ends paging.
        ApiStandIn.waitFor(() -> adapter.getItemCount() == 25);
        // Type 1 at the last position is a book row, unlike the type 0 loading rows seen at 10 and
        // 20.
        assertEquals(1, adapter.getItemViewType(24));
        assertEquals("The Golden Harvest", title(books, 24));

        row(books, 0);
        pull(list.findViewById(R.id.refresh_layout));
        // Back at 11 items with page 1's first title, so the refresh reset the page number instead
        // of fetching page 4.
        ApiStandIn.waitFor(() -> adapter.getItemCount() == 11);
        assertEquals("The Golden Lantern", title(books, 0));
    }

    @Test
    public void savedBooksFromDrawerShowBookmarksNewestFirst() throws Exception {
        MainActivity main = startMain();
        // The two bookmarks are real entries from page 1 of the popular books, read through
        // books().
        List<News> popular = books(main, "popular", "location");
        NewsManager.getInstance(main).addToBookmark(main, popular.get(0));
        NewsManager.getInstance(main).addToBookmark(main, popular.get(1));

        // MainActivity's btn_save opens BookListActivity with the saved books.
        BookListActivity saved = tap(main, main.findViewById(R.id.btn_save), BookListActivity.class);
        // Book 1 was saved last and is shown first, so the saved list runs newest first.
        assertEquals(List.of(popular.get(1).getTitle(), popular.get(0).getTitle()),
                titles(saved.findViewById(R.id.recycler_view), 2));

        // offline, the saved books still show, on that screen and on a book list page
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network the screen still shows both books, so bookmarks are read from the
        // device's stored list rather than from the API.
        saved = tap(main, main.findViewById(R.id.btn_save), BookListActivity.class);
        assertEquals(2, ((RecyclerView) saved.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Category id "-1" makes a BookListFragment show the bookmarks here.
        View page = host(BookListFragment.newInstance(new Category("-1", "Saved Books", ""))).requireView();
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void bookDetailShowsBookCountsViewAndTogglesSave() throws Exception {
        MainActivity main = startMain();
        // Row 5 of the popular row is book 1002, which later checks find by its id.
        RecyclerView best = filled(fragment(main, HomeFragment.class).requireView().findViewById(R.id.recycler_view_best));
        BookDetailActivity detail = tap(main, row(best, 5).findViewById(R.id.layout), BookDetailActivity.class);
        // The detail screen gets the book as a serializable News under the "NEWS" extra, and the
        // test keeps it to compare its view count.
        News book = (News) detail.getIntent().getSerializableExtra("NEWS");
        assertEquals("The Hidden Bridge", text(detail.findViewById(R.id.txt_title)));
        assertEquals("ប្រលោមលោក Novels", text(detail.findViewById(R.id.txt_category)));
        assertEquals("A novel (ប្រលោមលោក) in 4 chapters: the hidden bridge.", text(detail.findViewById(R.id.txt_content)));
        assertEquals("អ្នកនិពន្ធ៖ Sok Dara", text(detail.findViewById(R.id.txt_author)));
        // The view count is shown shortened. BookRulesTest.viewCountIsShortened covers the rule.
        assertEquals("1.5K", text(detail.findViewById(R.id.txt_view)));
        ImageView cover = detail.findViewById(R.id.img_cover);
        ImageView image = detail.findViewById(R.id.img_book);
        // Both images load asynchronously, so the test polls until each has a drawable.
        ApiStandIn.waitFor(() -> cover.getDrawable() != null && image.getDrawable() != null);

        // the visit is counted: the next list from the API shows one view more
        ApiStandIn.waitFor(() -> books(detail, "popular", "location").stream()
                .anyMatch(b -> b.getId().equals("1002") && b.getCount() == book.getCount() + 1));

        // img_save shows the saved state and btn_save toggles it. The icon is identified by the
        // drawable resource it was created from.
        ImageView save = detail.findViewById(R.id.img_save);
        IntSupplier icon = () -> shadowOf(save.getDrawable()).getCreatedFromResId();
        assertEquals(R.drawable.ic_favorite_border, icon.getAsInt());
        detail.findViewById(R.id.btn_save).performClick();
        assertEquals(R.drawable.ic_favorite, icon.getAsInt());
        // After one tap the book is the first bookmark. A second tap removes it and leaves no
        // bookmarks at all, since this test saved no others.
        assertEquals("1002", NewsManager.getInstance(detail).getBookmark(detail).get(0).getId());
        detail.findViewById(R.id.btn_save).performClick();
        assertEquals(R.drawable.ic_favorite_border, icon.getAsInt());
        assertTrue(NewsManager.getInstance(detail).getBookmark(detail).isEmpty());
    }

    @Test
    public void readDownloadsThePdfThenShowsItsPages() throws Exception {
        // openNewestBook opens book 1001, whose PDF the API serves.
        BookDetailActivity detail = openNewestBook();
        PDFViewActivity reader = tap(detail, detail.findViewById(R.id.btn_read), PDFViewActivity.class);
        FrameLayout content = reader.findViewById(R.id.content);
        // the pager joins the PDFView already in the content area once the download is done
        ApiStandIn.waitFor(() -> content.getChildAt(content.getChildCount() - 1) instanceof RemotePDFViewPager);

        // After the download the content area is shown and the info text still reads 100%. Only
        // the info view around that text is hidden.
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("Downloading PDF file... 100%", text(reader.findViewById(R.id.txt_info)));
        assertEquals(View.GONE, reader.findViewById(R.id.info_view).getVisibility());
        ViewPager pager = (ViewPager) content.getChildAt(content.getChildCount() - 1);
        // The downloaded file has three pages, one per pager page. LocalPdfTest copies the same
        // file and also counts three.
        assertEquals(3, pager.getAdapter().getCount());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());

        // a book whose PDF the API doesn't have ends in the reader's error
        News missing = new News("9999", "", "", "", "book", "", ApiStandIn.url() + "files/books/9999.pdf", "", "{}");
        // The reader's own intent is reused with only NEWS replaced. Its link points at a PDF the
        // API does not have.
        PDFViewActivity failed = Robolectric.buildActivity(PDFViewActivity.class,
                new Intent(reader.getIntent()).putExtra("NEWS", missing)).setup().get();
        // The error text appears after the failed download, so it is polled rather than read once.
        ApiStandIn.waitFor(() -> "Sorry! Can't view.".equals(text(failed.findViewById(R.id.txt_info))));
    }

    @Test
    public void reportSendsThenGoesBack() throws Exception {
        BookDetailActivity detail = openNewestBook();
        ReportActivity report = tap(detail, detail.findViewById(R.id.btn_report), ReportActivity.class);
        ((TextView) report.findViewById(R.id.txt_email)).setText("reader@example.com");
        ((TextView) report.findViewById(R.id.txt_message)).setText("Page 2 is missing its text.");
        // Sending runs a network call and the dialog appears only when it answers, hence the wait.
        report.findViewById(R.id.btn_report).performClick();
        ApiStandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Message has been sent.", shadowOf(alert).getMessage().toString());
        // The API's _reports path returns what it has received. The test reads it back to prove
        // the report was sent, with the email as a JSON field.
        try (InputStream in = new URL(ApiStandIn.url() + "_reports").openStream()) {
            String reports = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(reports.contains("\"email\": \"reader@example.com\""));
            assertTrue(reports.contains("Page 2 is missing its text."));
        }
        // The screen stays open until the dialog is confirmed. idle() then drains the main looper,
        // so the button's reaction has run before isFinishing is checked.
        assertFalse(report.isFinishing());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(report.isFinishing());
    }

    // Book 1001 heads the home grid of new books; a tap on it opens its detail screen.
    private static BookDetailActivity openNewestBook() throws Exception {
        MainActivity main = startMain();
        RecyclerView all = filled(fragment(main, HomeFragment.class).requireView().findViewById(R.id.recycler_view_all));
        return tap(main, row(all, 0).findViewById(R.id.layout), BookDetailActivity.class);
    }

    /**
     * Builds MainActivity through its whole lifecycle. It returns once the tab layout has tabs,
     * which is the sign used here that the first API answer has arrived. Each list is still polled
     * on its own later.
     */
    static MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ApiStandIn.waitFor(() -> tabs.getTabCount() > 0);
        return main;
    }

    /**
     * Returns the first fragment of the given class in getFragments order. If none matches, the
     * test fails with the class named.
     */
    static <T extends Fragment> T fragment(FragmentActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    // adds the fragment to a plain activity of its own
    static <T extends Fragment> T host(T fragment) {
        // A bare FragmentActivity built through setup supplies android.R.id.content. commitNow
        // adds the fragment at once, so its view exists when this returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    // taps the view and builds the activity that the tap started
    private static <T extends Activity> T tap(Activity from, View view, Class<T> type) {
        view.performClick();
        // Robolectric records started intents instead of launching them. The next one is checked
        // against the expected class, then the activity is built from that same intent so its
        // extras arrive as a real start would deliver them.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // the list once the app has filled it
    private static RecyclerView filled(RecyclerView list) throws Exception {
        // The adapter may be set late, so it is checked for null before its count is read. The
        // wait ends at the first row, not at a full page.
        ApiStandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    // scrolls the list to the row and lays it out, which also runs the list's onScrolled
    static View row(RecyclerView list, int position) {
        // scrollToPosition only takes effect at the next layout, so the list is measured and laid
        // out at once within its present bounds. Only then is a view holder bound for that
        // position.
        list.scrollToPosition(position);
        list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * Lays out each row in turn before reading it, so it also works on rows that start off screen.
     */
    private static List<String> titles(RecyclerView list, int count) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            titles.add(title(list, i));
        }
        return titles;
    }

    private static String title(RecyclerView list, int position) {
        return text(row(list, position).findViewById(R.id.txt_title));
    }

    /**
     * Throws ClassCastException when the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    // A pull gesture shows the spinner, but Robolectric never ends the spinner's animation that
    // would call the listener, so the listener the screen set on the layout is called directly.
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener field by reflection, so this depends on
        // that field's name in the library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Sets refreshing first, as a real pull does. Any later false state can then only come
        // from the screen's own handling of the refresh.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    // page 1 of a category's or location's books, as the API answers it now
    static List<News> books(Activity activity, String id, String type) throws Exception {
        // The answer arrives asynchronously, so it lands in a list and the wait ends once that
        // list has an entry. Only page 1 is requested.
        List<List<News>> answer = new ArrayList<>();
        // The callback ignores its argument and reads the manager's current book list, which the
        // answer has just filled.
        NewsManager.getInstance(activity).getBooks(ok -> answer.add(NewsManager.getInstance(activity).getBooks()), id, 1, type);
        ApiStandIn.waitFor(() -> !answer.isEmpty());
        return answer.get(0);
    }
}

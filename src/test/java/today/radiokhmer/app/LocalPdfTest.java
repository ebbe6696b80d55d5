/*
 * Robolectric tests of the screen that lists PDF files found in external storage, and of the
 * reader opening one from disk. The first test lays out files on Robolectric's external storage
 * and grants the storage permission. It then checks the listing, the local reader and its error
 * for a broken file. The second test covers a denied permission and the settings prompt that
 * follows it. The PDF used is copied from the API, so it is the same three-page book BookJobsTest
 * downloads.
 */
package today.radiokhmer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import today.radiokhmer.app.ui.book.activities.FileListActivity;
import today.radiokhmer.app.ui.book.activities.PDFViewActivity;
import today.radiokhmer.app.utils.AppSharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class LocalPdfTest {

    @Before
    public void setUp() throws Exception {
        // Only the API is started, because here it just supplies the PDF's bytes.
        ApiStandIn.start();
    }

    // Job 9: with the permission, every non-empty *.pdf under external storage is listed with its
    // size, and a tap reads it in PDFViewActivity.
    @Test
    public void listsLocalPdfsAndOpensOne() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // The file sits two folders deep, so the storage walk must descend into subfolders to find
        // it.
        File book = new File(root, "Download/books/lantern.pdf");
        book.getParentFile().mkdirs();
        try (InputStream in = new URL(ApiStandIn.url() + "files/books/1001.pdf").openStream()) {
            Files.copy(in, book.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // An empty .pdf and a 2 KB file that is not a .pdf are the two files the listing must
        // skip.
        new File(root, "empty.pdf").createNewFile();
        Files.write(new File(root, "notes.txt").toPath(), new byte[2048]);
        // The grant comes before the activity is built, so no permission request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only create runs at first, so the screen's state before the walk finishes can be
        // checked.
        ActivityController<FileListActivity> controller = Robolectric.buildActivity(FileListActivity.class).create();
        FileListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // the storage is walked off the main thread, which meanwhile shows the loading view
        assertNull(list.getAdapter());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.info_view).getVisibility());
        // The rest of the lifecycle then runs, and the adapter is polled until the walk is done.
        controller.start().resume().visible();
        ApiStandIn.waitFor(() -> list.getAdapter() != null);
        // One row, lantern.pdf, because empty.pdf and notes.txt are both skipped.
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("lantern.pdf", ((TextView) row.itemView.findViewById(R.id.txt_title)).getText().toString());
        // The size is shown in whole kilobytes: the byte length divided by 1024, with the
        // remainder dropped.
        assertEquals(book.length() / 1024 + " KB", ((TextView) row.itemView.findViewById(R.id.txt_size)).getText().toString());

        row.itemView.findViewById(R.id.layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The started intent marks the file as local, so the reader opens it from the path instead
        // of downloading it.
        assertTrue(intent.getBooleanExtra("IS_LOCAL", false));
        PDFViewActivity reader = Robolectric.buildActivity(PDFViewActivity.class, intent).setup().get();
        // The page count is on the PDFView right after setup, with no wait, unlike the downloaded
        // case in BookJobsTest.
        assertEquals(3, ((PDFView) reader.findViewById(R.id.pdf_view)).getPageCount());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());

        // a file that is no PDF ends in the reader's error
        File broken = new File(root, "broken.pdf");
        Files.write(broken.toPath(), "not a pdf".getBytes());
        // The same intent is reused with URL pointing at the broken file. The error shows right
        // after setup.
        PDFViewActivity failed = Robolectric.buildActivity(PDFViewActivity.class, new Intent(intent).putExtra("URL", broken.getPath())).setup().get();
        assertEquals("Sorry! Can't view.", ((TextView) failed.findViewById(R.id.txt_info)).getText().toString());
    }

    // Without the permission it is asked for; after "don't ask again" the next visit offers the
    // app's settings instead.
    @Test
    public void asksForPermissionThenOffersSettings() {
        // Without a grant, setup makes the activity request the storage permission.
        ActivityController<FileListActivity> controller = Robolectric.buildActivity(FileListActivity.class).setup();
        FileListActivity activity = controller.get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // Activity starts recorded so far are cleared, so the final check sees only the settings
        // start.
        shadowOf(activity).clearNextStartedActivities();

        // A denial under request code 1 must store the IS_NEVER_ASK flag that the next visit
        // reads.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(AppSharedPreferences.getConstant(activity).getBoolean("IS_NEVER_ASK"));

        // A new FileListActivity finds the flag and shows a dialog instead of asking again.
        FileListActivity again = Robolectric.buildActivity(FileListActivity.class).setup().get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(again.getString(R.string.location_permission_denied), shadowOf(prompt).getTitle().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle() runs the button's work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(again).getNextStartedActivity().getAction());
    }
}

package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * Stand-in for PdfViewPager's RemotePDFViewPager: a ViewPager that, on construction, downloads
 * the url into the app's cache folder on a background thread and reports to the listener on
 * the main thread. Pages come from the adapter set on it afterwards.
 */
public class RemotePDFViewPager extends ViewPager {

    private static final int BUFFER_SIZE = 8192;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final DownloadFile.Listener mListener;

    /**
     * The file is saved as FileUtil.extractFileNameFromURL(url) in context.getCacheDir(),
     * replacing any earlier copy.
     */
    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        mListener = listener;
        final String fileUrl = url;
        final File destination =
                new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(fileUrl, destination);
            }
        }, "RemotePDFViewPager").start();
    }

    private void download(final String url, final File destination) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                final int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream();
                        OutputStream out = new FileOutputStream(destination)) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int soFar = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        soFar += read;
                        final int progress = soFar;
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onProgressUpdate(progress, total);
                            }
                        });
                    }
                }
            } finally {
                connection.disconnect();
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onSuccess(url, destination.getAbsolutePath());
                }
            });
        } catch (final IOException | RuntimeException e) {
            // A partial file is removed so a later open does not find a cut-off copy.
            destination.delete();
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onFailure(e);
                }
            });
        }
    }
}

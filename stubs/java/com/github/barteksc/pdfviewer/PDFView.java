package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for AndroidPdfViewer's PDFView, whose renderer needs native pdfium: it reads the
 * file, counts its pages and shows one plain white "Page n / total" placeholder per page,
 * stacked down or across. Nothing is rendered and the pages do not scroll.
 */
public class PDFView extends LinearLayout {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final String PDF_HEADER = "%PDF-";

    private int mPageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * The page count of the last file loaded, or 0 before any load or after a failed one.
     */
    public int getPageCount() {
        return mPageCount;
    }

    /**
     * Reads the whole file; fails for a file that is missing, does not start with "%PDF-" or has
     * no page objects. Page objects packed into compressed object streams are not seen.
     */
    private static int countPages(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith(PDF_HEADER)) {
            throw new IOException("Not a PDF file: " + file);
        }
        Matcher matcher = PAGE_OBJECT.matcher(text);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        if (count == 0) {
            throw new IOException("No pages found in " + file);
        }
        return count;
    }

    private void showPages(int pageCount, boolean horizontal, int spacing) {
        removeAllViews();
        setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        for (int i = 0; i < pageCount; i++) {
            TextView page = new TextView(getContext());
            page.setBackgroundColor(Color.WHITE);
            page.setTextColor(Color.BLACK);
            page.setGravity(Gravity.CENTER);
            page.setText("Page " + (i + 1) + " / " + pageCount);
            LayoutParams params = horizontal
                    ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Spacing goes between pages only, not before the first one.
            if (i > 0) {
                params.setMargins(horizontal ? spacing : 0, horizontal ? 0 : spacing, 0, 0);
            }
            addView(page, params);
        }
        mPageCount = pageCount;
    }

    /**
     * Collects the load settings; load() does the work at once on the calling thread.
     */
    public class Configurator {

        private final File mFile;
        private boolean mSwipeHorizontal;
        private int mSpacing;
        private OnLoadCompleteListener mOnLoadCompleteListener;
        private OnErrorListener mOnErrorListener;

        private Configurator(File file) {
            mFile = file;
        }

        /**
         * Lays the pages out left to right instead of top to bottom.
         */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            mSwipeHorizontal = swipeHorizontal;
            return this;
        }

        /**
         * Gap between pages, in pixels.
         */
        public Configurator spacing(int spacing) {
            // The value is used as raw pixels here, unlike AndroidPdfViewer, which takes dp and
            // converts it to pixels.
            mSpacing = spacing;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            mOnLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            mOnErrorListener = onErrorListener;
            return this;
        }

        /**
         * On failure the old pages are cleared and the error goes to onError, or is dropped when
         * no error listener was set.
         */
        public void load() {
            int pageCount;
            try {
                // Counts pages before load() returns, unlike AndroidPdfViewer, which decodes in a
                // background task and calls the listeners later.
                pageCount = countPages(mFile);
            } catch (IOException e) {
                removeAllViews();
                mPageCount = 0;
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(e);
                }
                return;
            }
            showPages(pageCount, mSwipeHorizontal, mSpacing);
            if (mOnLoadCompleteListener != null) {
                mOnLoadCompleteListener.loadComplete(pageCount);
            }
        }
    }
}

package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for PdfViewPager's PDFPagerAdapter: counts the pages of a PDF in the app's cache
 * folder and gives one plain white "Page n / total" placeholder per page; it renders nothing.
 */
public class PDFPagerAdapter extends PagerAdapter {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final Context mContext;
    private int mPageCount;

    /**
     * A file that is missing or cannot be read gives no pages. Page objects packed into
     * compressed object streams are not seen, so such files also count as empty.
     */
    public PDFPagerAdapter(Context context, String fileName) {
        mContext = context;
        File file = new File(context.getCacheDir(), fileName);
        try {
            mPageCount = countPages(file);
        } catch (IOException e) {
            mPageCount = 0;
        }
    }

    @Override
    public int getCount() {
        return mPageCount;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView page = new TextView(mContext);
        page.setBackgroundColor(Color.WHITE);
        page.setTextColor(Color.BLACK);
        page.setGravity(Gravity.CENTER);
        page.setText("Page " + (position + 1) + " / " + mPageCount);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Drops all pages, so a pager showing this adapter removes its page views.
     */
    public void close() {
        mPageCount = 0;
        notifyDataSetChanged();
    }

    private static int countPages(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        Matcher matcher = PAGE_OBJECT.matcher(text);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }
}

/*
 * Shows one book passed in the launching intent under the key "NEWS". onCreate reads it, fills the
 * title and the bound views, wires the buttons and records one view through NewsManager. The
 * bookmark icon follows NewsManager.isFavorite both when the screen is shown and after each save
 * tap. The read and report buttons forward the same book to PDFViewActivity and ReportActivity.
 * Two banner ads are added only when the stored ad_status constant is "1".
 */
package today.radiokhmer.app.ui.book.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.text.DecimalFormat;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseActivity;
import today.radiokhmer.app.databinding.ActivityBookDetailBinding;
import today.radiokhmer.app.news.data.NewsManager;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.ui.views.KHMoulTextView;
import today.radiokhmer.app.utils.AppSharedPreferences;

public class BookDetailActivity extends BaseActivity {
    private ActivityBookDetailBinding binding;
    private String TAG = this.getClass().getSimpleName();

    private ImageView btnBack;
    private KHMoulTextView txtTitle;
    private News news;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        mActivity = this;

        // news must be set before initGUI and displayData, which both dereference it; a launch
        // without this extra leaves it null and those calls throw a NullPointerException.
        news = (News) getIntent().getSerializableExtra("NEWS");

        // initGUI must run before initEvent, because initEvent attaches the listener to btnBack,
        // which only initGUI looks up.
        initGUI();
        initEvent();

        if (AppSharedPreferences.getConstant(mActivity).getString("ad_status").equals("1")) {
            initAd();
        }

        displayData();

        // The view is counted once per creation of this screen; the null listener means the result
        // of the update is not handled here.
        NewsManager.getInstance(mActivity).updateViewCount(null, news.getId());
    }

    private void initGUI() {
        btnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);

        txtTitle.setText(news.getTitle());
    }


    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);
        binding.btnRead.setOnClickListener(onClickListener);
        binding.btnReport.setOnClickListener(onClickListener);
        binding.btnSave.setOnClickListener(onClickListener);
    }

    private void displayData() {
        binding.infoView.hide();
        Glide.with(binding.imgCover).load(news.getCover()).into(binding.imgCover);
        Glide.with(binding.imgBook).load(news.getImage()).into(binding.imgBook);
        // The icon is chosen from the stored bookmark state, so it matches that state when the
        // screen opens.
        if (NewsManager.getInstance(mActivity).isFavorite(news, mActivity)) {
            binding.imgSave.setImageResource(R.drawable.ic_favorite);
        } else {
            binding.imgSave.setImageResource(R.drawable.ic_favorite_border);
        }
        binding.txtCategory.setText(news.getCategory());
        binding.txtContent.setText(news.getContent());
        // The raw count is shortened first, so 1,234 shows as 1.2K.
        binding.txtView.setText(getViewCountInK(news.getCount()));
        binding.txtAuthor.setText("អ្នកនិពន្ធ៖ "+news.getUser().getName());
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // These are separate ifs rather than else-ifs, but a view can match only one of them.
            if (view == btnBack) {
                onBackPressed();
            }
            if (view == binding.btnRead) {
                Intent intent = new Intent(mActivity, PDFViewActivity.class);
                intent.putExtra("NEWS", news);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.hold);
            }
            if (view == binding.btnReport) {
                Intent intent = new Intent(mActivity, ReportActivity.class);
                intent.putExtra("NEWS", news);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.hold);
            }
            if (view == binding.btnSave) {
                // Save toggles: it asks NewsManager for the current state, flips it, then sets the
                // icon to match the new state.
                if(NewsManager.getInstance(mActivity).isFavorite(news, mActivity)) {
                    NewsManager.getInstance(mActivity).removeFromBookmark(mActivity, news);
                    binding.imgSave.setImageResource(R.drawable.ic_favorite_border);
                } else {
                    NewsManager.getInstance(mActivity).addToBookmark(mActivity, news);
                    binding.imgSave.setImageResource(R.drawable.ic_favorite);
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.hold, R.anim.exit);
    }

    private void initAd() {
        // Each banner is loaded before it is attached, and the top and bottom banners use separate
        // placement ids from string resources.
        AdView adViewTop = new AdView(mActivity, getString(R.string.BANNER), AdSize.BANNER_HEIGHT_50);
        adViewTop.loadAd();
        binding.layoutAdTop.addView(adViewTop);

        AdView adViewBottom = new AdView(mActivity, getString(R.string.BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        adViewBottom.loadAd();
        binding.layoutAdBottom.addView(adViewBottom);
    }

    /**
     * Shortens a count by powers of a thousand: floor(log10) gives the digit count minus one, and
     * dividing by 3 picks the suffix. For 1,500,000, zeros is 6 and pow is 2, the value becomes
     * 1.5 and the result is 1.5M; 999 gives zeros 2 and is printed as 999.
     */
    private String getViewCountInK(int num) {
        char[] c = new char[]{' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        double value = num;
        // For 0, log10 is negative infinity, which casts to Integer.MIN_VALUE; for a negative
        // count it is NaN, which casts to 0. Both take the plain branch below.
        int zeros = (int) Math.floor(Math.log10(value)); //the number of zero after the digit
        int pow = zeros / 3; //effective pow
        if (zeros < 3 || pow > 6) {
            return new DecimalFormat("#,##0").format(num);
        } else {
            DecimalFormat decim = new DecimalFormat("#0.0");
            value = value / Math.pow(10, pow * 3); //keep number small
            return decim.format(value) + c[pow];
        }
    }
}

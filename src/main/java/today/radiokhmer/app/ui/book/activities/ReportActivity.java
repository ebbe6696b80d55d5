/*
 * Lets the user report a book: the email and message fields are checked on each edit to enable the
 * report button, and a press sends the book id, the device's Android ID, a readable device name,
 * the email and the message through NewsManager. The reply comes back through onResponseListener,
 * which shows an alert and closes the screen on success. Banner ads are added only when the stored
 * ad_status is "1".
 */
package today.radiokhmer.app.ui.book.activities;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseActivity;
import today.radiokhmer.app.databinding.ActivityReportBinding;
import today.radiokhmer.app.interfaces.OnItemClickListener;
import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.news.data.NewsManager;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.ui.views.KHMoulTextView;
import today.radiokhmer.app.utils.AppSharedPreferences;
import today.radiokhmer.app.utils.AppUtil;

public class ReportActivity extends BaseActivity {

    private String TAG = getClass().getSimpleName();

    private ActivityReportBinding binding;

    private News book;

    private ImageView btnBack;
    private KHMoulTextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        mActivity = ReportActivity.this;
        book = (News) getIntent().getSerializableExtra("NEWS");

        initGUI();
        initEvent();
        // Banners load only when the stored ad_status string is exactly "1".
        if (AppSharedPreferences.getConstant(mActivity).getString("ad_status").equals("1")){
            initAd();
        }
    }

    private void initAd() {
        AdView adViewTop = new AdView(mActivity, getString(R.string.BANNER), AdSize.BANNER_HEIGHT_50);
        adViewTop.loadAd();
        binding.layoutAdTop.addView(adViewTop);

        AdView adViewBottom = new AdView(mActivity, getString(R.string.BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        adViewBottom.loadAd();
        binding.layoutAdBottom.addView(adViewBottom);
    }

    private void initGUI(){
        btnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);

        // The title bar shows the book's title, and the info view starts hidden until a report is
        // sent.
        txtTitle.setText(book.getTitle());
        binding.infoView.hide();
    }

    private void initEvent(){
        btnBack.setOnClickListener(onClickListener);
        binding.btnReport.setOnClickListener(onClickListener);

        binding.txtEmail.addTextChangedListener(textWatcher);
        binding.txtMessage.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields share this watcher, and checkData rereads both fields, so an edit to
            // either one updates the button.
            if (checkData()){
                binding.btnReport.setEnabled(true);
                binding.btnReport.setTextColor(ContextCompat.getColor(mActivity, R.color.md_white_1000));
            }else {
                binding.btnReport.setEnabled(false);
                binding.btnReport.setTextColor(ContextCompat.getColor(mActivity, R.color.md_grey_300));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views are matched by identity against the back button and the report button.
            if (v == btnBack)
                onBackPressed();
            if (v == binding.btnReport){
                sendData();
            }
        }
    };

    private void sendData(){
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceName = getDeviceName();
        String email = binding.txtEmail.getText().toString().trim();
        String message = binding.txtMessage.getText().toString().trim();

        binding.infoView.showLoading();

        //Hide soft keyboard
        AppUtil.hideSoftKeyboard(mActivity);

        // The result arrives asynchronously in onResponseListener, which hides the loading view
        // shown above.
        NewsManager.getInstance(mActivity).report(onResponseListener, book.getId(), androidId, deviceName, email, message);
    }

    /**
     * Avoids repeating the brand when the model already starts with it: manufacturer "samsung"
     * with model "SM-G960F" gives "Samsung SM-G960F", while a model that begins with the
     * manufacturer string is capitalized and returned alone.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Uppercases the first letter at the start and after each whitespace, leaving the other
     * characters unchanged; non-letters do not clear the flag, so "lg v30" becomes "Lg V30" and
     * "3dfx" becomes "3Dfx". Null or empty input is returned as is.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    private OnResponseListener onResponseListener = new OnResponseListener() {
        @Override
        public void onResponded(boolean isSuccess) {
            binding.infoView.hide();

            // On success, the alert's button closes the screen; on failure, NewsManager's last
            // message is shown instead.
            if (isSuccess){
                AppUtil.showAlert(mActivity, "Report", "Message has been sent.", new OnItemClickListener() {
                    @Override
                    public void OnItemClicked(Object o, Object o1) {
                        onBackPressed();
                    }
                });
            }else {
                String message = NewsManager.getInstance(mActivity).getMessage();
                AppUtil.showAlert(mActivity, "Report", message);
            }
        }
    };

    /**
     * The button is enabled only when the trimmed email passes validation and the trimmed message
     * has at least 10 characters, so "Bad scan" with 8 characters keeps it disabled.
     */
    private boolean checkData(){
        if (!AppUtil.validateEmail(binding.txtEmail.getText().toString().trim()))
            return false;

        return binding.txtMessage.getText().toString().trim().length() >= 10;
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super and applies the same hold and exit animations as the
        // other book screens.
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.hold, R.anim.exit);
    }
}

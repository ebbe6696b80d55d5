/*
 * Shows a PDF for a news item passed in the intent, either from a local path or from its remote
 * link. onCreate reads the extras, adds two banner ads, then picks a path: a local file goes
 * straight to the PDFView; on API 21 and above the RemotePDFViewPager downloads the file and calls
 * back onSuccess, onFailure or onProgressUpdate; below that, write-storage permission is requested
 * and getData downloads the file with FileDownloader into a per-item file. The permission
 * callback, the Allow click listener and onActivityResult all end in getData once permission is
 * granted, using the stored IS_NEVER_ASK flag to decide between re-asking and opening app
 * settings.
 */
package today.radiokhmer.app.ui.book.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseActivity;
import today.radiokhmer.app.databinding.ActivityPdfViewBinding;
import today.radiokhmer.app.news.models.News;
import today.radiokhmer.app.utils.AppSharedPreferences;
import today.radiokhmer.app.utils.AppUtil;
import today.radiokhmer.app.utils.Constants;

public class PDFViewActivity extends BaseActivity implements DownloadFile.Listener {

    private String TAG = "PDFViewActivity";

    private News news;
    private boolean isLocal;
    private String url;

    private PDFPagerAdapter adapter;
    private RemotePDFViewPager remotePDFViewPager;

    private ActivityPdfViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfViewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        mActivity = PDFViewActivity.this;
        // FileDownloader must be set up before getData creates a task, so this runs before any
        // branch below.
        FileDownloader.setup(mActivity);

        // receiveData has to run first because the branch below reads isLocal and url, and the
        // loaders read news.
        receiveData();
        initGUI();
        initEvent();
        initAd();

        if (isLocal)
            viewPdf(url);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            loadPDF();
        else {
            // If askForPermission reports the permission as already held, the download starts at
            // once; otherwise getData is reached later through onRequestPermissionsResult.
            boolean isGranted = AppUtil.askForPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Constants.PERMISSION_STORAGE);
            if (isGranted)
                getData();
        }

    }

    private void initGUI() {

    }

    private void initEvent(){

    }

    /**
     * Fills news, isLocal and url from the extras "NEWS", "IS_LOCAL" and "URL"; isLocal defaults
     * to false when the extra is absent.
     */
    private void receiveData(){
        if (getIntent() != null){
            news = (News) getIntent().getSerializableExtra("NEWS");
            isLocal = getIntent().getBooleanExtra("IS_LOCAL", false);
            url = getIntent().getStringExtra("URL");
        }
    }

    /**
     * Creating the pager starts its download of news.getLink() with this activity as listener; the
     * pager is only added to the layout later, in onSuccess.
     */
    private void loadPDF(){
        remotePDFViewPager = new RemotePDFViewPager(PDFViewActivity.this, news.getLink(), PDFViewActivity.this);
        remotePDFViewPager.setBackgroundColor(Color.BLACK);

    }

    /**
     * Renders a file on disk with vertical scrolling and no gap between pages; the load listener
     * hides the info view, and the error listener shows the failure text.
     */
    private void viewPdf(String path){
        binding.pdfView.fromFile(new File(path))
                .swipeHorizontal(false)
                .spacing(0)
                .onLoad(onLoadCompleteListener)
                .onError(onErrorListener)
                .load();
    }

    /**
     * The target file is named after the news id under the downloader's default root, for example
     * <root>/downloads/42.pdf for id 42, so an earlier completed download is found here and shown
     * without fetching again.
     */
    private void getData(){
        binding.infoView.showLoading();
        String file = FileDownloadUtils.getDefaultSaveRootPath()+ File.separator+"downloads"+File.separator+news.getId()+".pdf";
        //create file path.pdf
        File pfile = new File(file);

        if (pfile.exists()){
            binding.infoView.hide();
            viewPdf(file);
        }else {
            // setPath with false treats the path as a file rather than a directory; progress
            // callbacks are capped at about 100 and speed is updated at most every 200 ms.
            FileDownloader.getImpl().create(news.getLink())
                    .setPath(file, false)
                    .setCallbackProgressTimes(100)
                    .setMinIntervalUpdateSpeed(200)
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // Shows the raw byte count, not a percentage.
                            binding.infoView.showLoading("Downloaded: " + Math.abs(soFarBytes) + " bytes");
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            binding.infoView.hide();

                            // Records the downloaded path in shared preferences under the news id,
                            // so the file can be looked up by id.
                            AppSharedPreferences.getConstant(mActivity).setString(news.getId(), task.getPath());

                            viewPdf(task.getPath());
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            binding.infoView.showInfo("Paused");
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            binding.infoView.showInfo("Sorry! Can't view.");
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();
        }
    }

    private OnLoadCompleteListener onLoadCompleteListener = new OnLoadCompleteListener() {
        @Override
        public void loadComplete(int nbPages) {
            binding.infoView.hide();
        }
    };

    private OnErrorListener onErrorListener = new OnErrorListener() {
        @Override
        public void onError(Throwable t) {
            binding.infoView.showInfo("Sorry! Can't view.");
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears FileDownloader's stored task data after the back navigation, then applies the
        // hold and exit animations.
        FileDownloader.getImpl().clearAllTaskData();
        this.overridePendingTransition(R.anim.hold, R.anim.exit);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each branch that does not start the download shows the same explanation with the Allow
        // button wired to onAllowClickListener.
        if (grantResults.length > 0 && grantResults[ 0 ] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                getData();
            } else {
                binding.infoView.showInfo("We need storage permission to download and store pdf file in your device temporary.", onAllowClickListener);
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            binding.infoView.showInfo("We need storage permission to download and store pdf file in your device temporary.", onAllowClickListener);
        } else {
            // With the request denied and no rationale to show, the flag is set so the next Allow
            // click sends the user to app settings instead of asking again.
            binding.infoView.showInfo("We need storage permission to download and store pdf file in your device temporary.", onAllowClickListener);
            AppSharedPreferences.getConstant(mActivity).setBoolean("IS_NEVER_ASK", true);
        }
    }

    private View.OnClickListener onAllowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Once IS_NEVER_ASK is set, the app details settings screen is opened with the storage
            // request code, and onActivityResult takes over when the user returns.
            if (AppSharedPreferences.getConstant(mActivity).getBoolean("IS_NEVER_ASK")) {
                //Go to setting
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                intent.setData(uri);
                mActivity.startActivityForResult(intent, Constants.PERMISSION_STORAGE);
            }else {
                boolean isCheckPermission = AppUtil.askForPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Constants.PERMISSION_STORAGE);
                if (isCheckPermission){
                    getData();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for any result and request code, and only acts when IS_NEVER_ASK is set: it
        // asks again and downloads if the permission is now held.
        if (AppSharedPreferences.getConstant(mActivity).getBoolean("IS_NEVER_ASK")){
            boolean isGranted = AppUtil.askForPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Constants.PERMISSION_STORAGE);
            if (isGranted){
                getData();
            }
        }
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        adapter = new PDFPagerAdapter(PDFViewActivity.this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        binding.infoView.showLoading(false);
        binding.content.setVisibility(View.VISIBLE);
        // The pager only becomes visible here, after its download has finished.
        binding.content.addView(remotePDFViewPager);
    }

    @Override
    public void onFailure(Exception e) {
        binding.infoView.showInfo("Sorry! Can't view.");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // Multiplying before dividing keeps integer precision; e.g. 512 of 2048 gives 25. The
        // product is taken in long so that files over 21 MB don't overflow. A total of 0 would
        // throw.
        int percent = (int) (((long) progress *100)/total);
        binding.infoView.showLoading("Downloading PDF file... "+percent+"%");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a remote download succeeded, so it is closed only when it
        // is non-null.
        if(adapter!=null) adapter.close();
    }

    /**
     * The top and bottom banners each load an ad and are added to their own container in the
     * layout.
     */
    private void initAd() {
        /*** Load Ads ***/
        /*** Top ***/
        AdView adViewTop = new AdView(mActivity, getString(R.string.BANNER), AdSize.BANNER_HEIGHT_50);
        adViewTop.loadAd();
        binding.layoutAdTop.addView(adViewTop);
        /*** Bottom ***/
        AdView adViewBottom = new AdView(mActivity, getString(R.string.BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        adViewBottom.loadAd();
        binding.layoutAdBottom.addView(adViewBottom);
    }
}

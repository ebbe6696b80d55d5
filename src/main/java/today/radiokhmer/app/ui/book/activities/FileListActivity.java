/*
 * Lists every non-empty file whose name ends in ".pdf" found anywhere under external storage.
 * checkData gates the scan on the storage permission: it asks for the permission or, once the user
 * has blocked further prompts, offers the app's settings page. A granted request and a return from
 * settings both re-enter checkData. getData walks storage recursively on a background thread into
 * books, then creates the adapter over that list on the UI thread and hides the loading view.
 */
package today.radiokhmer.app.ui.book.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import today.radiokhmer.app.R;
import today.radiokhmer.app.base.BaseActivity;
import today.radiokhmer.app.databinding.ActivityFileListBinding;
import today.radiokhmer.app.ui.home.adapters.FileListAdapter;
import today.radiokhmer.app.ui.views.KHMoulTextView;
import today.radiokhmer.app.utils.AppSharedPreferences;
import today.radiokhmer.app.utils.AppUtil;
import today.radiokhmer.app.utils.Constants;

public class FileListActivity extends BaseActivity {
    private ActivityFileListBinding binding;
    private String TAG = this.getClass().getSimpleName();

    private ImageView btnBack;
    private KHMoulTextView txtTitle;
    private LinearLayoutManager manager;
    private FileListAdapter adapter;

    /**
     * Filled by readFiles on the scan thread and handed to the adapter only after the walk ends;
     * it is never cleared, so each scan adds to it.
     */
    private List<File> books = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        mActivity = this;

        initGUI();
        initEvent();

        checkData();

        if (AppSharedPreferences.getConstant(mActivity).getString("ad_status").equals("1")) {
            initAd();
        }
    }

    private void initGUI() {
        btnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);

        txtTitle.setText("Local PDF");

        // No adapter is set yet; displayData attaches one after the scan.
        manager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(manager);
    }

    private void initEvent() {
        btnBack.setOnClickListener(onClickListener);

    }

    /**
     * Depth-first walk: matching files go into books, and directories are descended into.
     * listFiles returns null for a directory that cannot be read, so it is skipped. The name test
     * is case-sensitive, so "book.PDF" is left out, and zero-length files are ignored.
     */
    private void readFiles(File parentDirectory) {
        File[] files = parentDirectory.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    if (file.length() > 0) {
                        if (file.getName().endsWith(".pdf")) {
                            books.add(file);
                        }
                    }
                } else if (file.isDirectory()) {
                    readFiles(file);
                }
            }
        }
    }

    private void getData() {
        binding.infoView.showLoading();
        // The storage is walked off the UI thread, and the list is shown once the walk is done.
        new Thread(new Runnable() {
            @Override
            public void run() {
                readFiles(Environment.getExternalStorageDirectory());
                // displayData touches views, so it is posted back to the UI thread after the walk.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        displayData();
                    }
                });
            }
        }).start();
    }

    private void displayData() {
        adapter = new FileListAdapter(mActivity, books);
        binding.recyclerView.setAdapter(adapter);
        binding.infoView.hide();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnBack) {
                onBackPressed();
            }
        }
    };

    @Override
    public void onBackPressed() {
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.hold, R.anim.exit);
    }

    private void initAd() {
        AdView adViewTop = new AdView(mActivity, getString(R.string.BANNER), AdSize.BANNER_HEIGHT_50);
        adViewTop.loadAd();
        binding.layoutAdTop.addView(adViewTop);

        AdView adViewBottom = new AdView(mActivity, getString(R.string.BANNER_BOTTOM), AdSize.BANNER_HEIGHT_50);
        adViewBottom.loadAd();
        binding.layoutAdBottom.addView(adViewBottom);
    }

    private void checkData() {
        // Below API 23 the permission is granted at install time, so the scan starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                getData();
            } else {
                // IS_NEVER_ASK is set after a denial with further prompts blocked; a new request
                // would then be refused without a prompt, so the dialog points to settings
                // instead.
                if (AppSharedPreferences.getConstant(this).getBoolean("IS_NEVER_ASK")) {
                    showUserDeniedDialog();
                } else {
                    // The storage request code is shared with the settings screen launch, and both lead back
                    // into checkData.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.PERMISSION_STORAGE);
                }
            }
        } else {
            getData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the prompt is interrupted, is ignored.
        if (grantResults.length > 0){
            if (requestCode == Constants.PERMISSION_STORAGE) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    // Re-entering checkData repeats the permission check, which now passes and
                    // starts the scan.
                    checkData();
                }else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // A denial for which no rationale may be shown means the system will not
                        // prompt again, so this is remembered for checkData; a plain denial leaves
                        // the list empty and does nothing else.
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            AppSharedPreferences.getConstant(this).setBoolean("IS_NEVER_ASK", true);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings page re-checks; if permission is still missing, the dialog
        // appears again because IS_NEVER_ASK stays set.
        if (requestCode == Constants.PERMISSION_STORAGE) {
            checkData();
        }
    }

    private void showUserDeniedDialog() {
        // The first listener opens the settings page; the second does nothing in this code.
        AppUtil.showAlert(this, getString(R.string.location_permission_denied), getString(R.string.without_this_permission) + " " + getString(R.string.app_name) + " " + getString(R.string.wont_able_to_determine_your_address_for_delivery_product_to_you), getString(R.string.setting),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showSetting();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
    }

    private void showSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package Uri selects this app's own details page in system settings.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // The storage request code is reused so that onActivityResult can recognise the return
        // from settings.
        startActivityForResult(intent, Constants.PERMISSION_STORAGE);
    }
}

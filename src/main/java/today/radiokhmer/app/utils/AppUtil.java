/*
 * Gathers static helpers that keep no state of their own. Each takes the activity or context it
 * needs and returns at once; dialog clicks and permission answers arrive later through callbacks.
 */
package today.radiokhmer.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import today.radiokhmer.app.interfaces.OnItemClickListener;

/**
 * Small helpers shared by the screens: connection check, alerts, permissions and link checks.
 */
public class AppUtil {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; a network that exists but is not
        // yet connected also counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showAlert(Activity activity, String title, String message) {
        showAlert(activity, title, message, null);
    }

    /**
     * The listener, when given, runs on the OK button.
     */
    public static void showAlert(Activity activity, String title, String message, final OnItemClickListener onItemClickListener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener, OK just closes the dialog.
                        if (onItemClickListener != null)
                            onItemClickListener.OnItemClicked(dialog, which);
                    }
                })
                .show();
    }

    /**
     * The button named buttonText runs onClickListener; cancel runs onCancelListener.
     */
    public static void showAlert(Activity activity, String title, String message, String buttonText,
                                 final View.OnClickListener onClickListener, final View.OnClickListener onCancelListener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Here which is the positive button's id, so the listener receives the
                        // dialog's positive Button view.
                        onClickListener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Likewise the cancel listener receives the negative Button view.
                        onCancelListener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .show();
    }

    public static void showLog(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Gives true when the permission is already granted; otherwise asks for it and gives false,
     * and the answer arrives in the activity's onRequestPermissionsResult.
     */
    public static boolean askForPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs the window token of a focused view; with nothing focused, nothing is
            // done.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean validateEmail(String text) {
        // The whole text must match Android's email pattern, and nothing trims it, so a leading or
        // trailing space makes it fail.
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * A single link to a Facebook video, such as https://www.facebook.com/page/videos/123/.
     */
    public static boolean isFacebookVideos(String text) {
        return text.trim().matches("(?i)\\S*facebook\\.com/\\S+/videos/\\S+");
    }

    /**
     * A single YouTube link, such as https://www.youtube.com/watch?v=abc or https://youtu.be/abc.
     */
    public static boolean isYouTubeVideo(String text) {
        return text.trim().matches("(?i)\\S*(youtube\\.com/(watch\\?v=|embed/)|youtu\\.be/)\\S+");
    }
}

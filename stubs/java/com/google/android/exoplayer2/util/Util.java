package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Stand-in for ExoPlayer 2.9's Util: only the user agent builder.
 */
public final class Util {

    private Util() {
    }

    /**
     * Builds "name/versionName (Android release)"; the version is "?" when the package
     * manager does not know the app or the app has no version name.
     */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName = null;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls through to "?" below.
        }
        if (versionName == null) {
            versionName = "?";
        }
        // ExoPlayer's getUserAgent also puts "Linux;" before "Android" and adds the library
        // version.
        return applicationName + "/" + versionName + " (Android " + Build.VERSION.RELEASE + ")";
    }
}

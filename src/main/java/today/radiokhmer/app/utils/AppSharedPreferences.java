/*
 * Wraps the private preference file named by PREFERENCES with typed getters and setters;
 * getConstant builds a new wrapper on each call, but every wrapper reads and writes the same file.
 */
package today.radiokhmer.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store. Unset strings read "" and unset booleans false.
 */
public class AppSharedPreferences {

    private static final String PREFERENCES = "radiokhmer";

    private SharedPreferences mPreferences;

    private AppSharedPreferences(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static AppSharedPreferences getConstant(Context context) {
        return new AppSharedPreferences(context);
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}

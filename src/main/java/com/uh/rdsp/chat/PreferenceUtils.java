/*
 * Reads and writes string and boolean settings in the app's default SharedPreferences. Each call
 * looks the preferences up again from the Context, so no state is kept here.
 */
package com.uh.rdsp.chat;

import android.content.Context;
import android.preference.PreferenceManager;

/** The chat's settings (account, password, ringtone) in the app's default preferences. */
public class PreferenceUtils {

    public static String getPrefString(Context context, String key, String defaultValue) {
        // Returns defaultValue when the key is absent, and throws ClassCastException if the key
        // holds a non-string value.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}

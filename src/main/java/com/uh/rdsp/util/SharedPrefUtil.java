package com.uh.rdsp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file. A put is kept at once (apply), so a chain may end in commit()
 * or not.
 */
public class SharedPrefUtil {

    private final SharedPreferences sp;
    private final SharedPreferences.Editor editor;

    public SharedPrefUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public SharedPrefUtil putString(String key, String value) {
        editor.putString(key, value).apply();
        return this;
    }

    public SharedPrefUtil putInt(String key, int value) {
        editor.putInt(key, value).apply();
        return this;
    }

    public SharedPrefUtil putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
        return this;
    }

    public boolean commit() {
        return editor.commit();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}

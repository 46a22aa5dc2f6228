/*
 * Gives Weex pages read and write access to the app's "loginUserSharedPref" preferences file. The
 * constructor opens the file and one Editor that all put methods share. Put methods write through
 * that Editor with apply. Getters read current values and return them through the callback. Some
 * getters return a fixed set of keys, such as profile fields or stored coordinates, with "" for
 * any missing key. PayModule writes to the same file, so its keys also show up in getAllKeys.
 */
package com.uh.rdsp.weex.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.uh.rdsp.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class StorageModule extends WXModule {
    private SharedPreferences mSharedPreferences;
    /**
     * One Editor is reused for every put; each put applies at once, so nothing is batched across
     * calls.
     */
    private SharedPreferences.Editor mEditor;

    public StorageModule() {
        mSharedPreferences = BaseApplication.context().getSharedPreferences("loginUserSharedPref", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    /**
     * 保存int值
     */
    @JSMethod(uiThread = true)
    public void putInt(String key, int val) {
        // apply updates the in-memory preferences right away and saves to disk in the background,
        // so a getter called next already sees the new value.
        mEditor.putInt(key, val).apply();
    }

    /**
     * 保存String值
     */
    @JSMethod(uiThread = true)
    public void putString(String key, String val) {
        mEditor.putString(key, val).apply();
    }

    /**
     * 保存boolean值
     */
    @JSMethod(uiThread = true)
    public void putBoolean(String key, boolean val) {
        mEditor.putBoolean(key, val).apply();
    }

    /**
     * 获取int值
     */
    @JSMethod(uiThread = true)
    public void getInt(String key, int defaultVal, JSCallback jsCallback) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning defaultVal.
        int value = mSharedPreferences.getInt(key, defaultVal);
        jsCallback.invoke(value);
    }

    /**
     * 获取String值
     */
    @JSMethod(uiThread = true)
    public void getString(String key, String defaultVal, JSCallback jsCallback) {
        // defaultVal is returned only when the key is absent.
        String value = mSharedPreferences.getString(key, defaultVal);
        jsCallback.invoke(value);
    }

    /**
     * 获取boolean值
     */
    @JSMethod(uiThread = true)
    public void getBoolean(String key, boolean defaultVal, JSCallback jsCallback) {
        boolean value = mSharedPreferences.getBoolean(key, defaultVal);
        jsCallback.invoke(value);
    }

    /**
     * 获取所有key/value
     */
    @JSMethod(uiThread = true)
    public void getAllKeys(JSCallback jsCallback) {
        // Despite the name, this returns every entry, keys with their values, and the values can
        // be of mixed types.
        Map<String, ?> all = mSharedPreferences.getAll();
        jsCallback.invoke(all);
    }

    @JSMethod(uiThread = true)
    public void getUserInfo(JSCallback jsCallback) {
        Map<String, String> result = new HashMap<>();
        // A missing field becomes "" rather than null, so JS always receives all five keys.
        result.put("userid", mSharedPreferences.getString("userid", ""));
        result.put("username", mSharedPreferences.getString("username", ""));
        result.put("idcard", mSharedPreferences.getString("idcard", ""));
        result.put("phone", mSharedPreferences.getString("phone", ""));
        result.put("headimg", mSharedPreferences.getString("headimg", ""));
        jsCallback.invoke(result);
    }

    /**
     * 获取当前地址经纬度
     */
    @JSMethod(uiThread = true)
    public void getLocation(JSCallback jsCallback) {
        Map<String, String> result = new HashMap<>(2);
        // The coordinates are read as strings, so they must have been stored as strings; a number
        // stored under either key makes getString throw.
        result.put("latitude", mSharedPreferences.getString("LOCATION_LATITUDE", ""));
        result.put("longitude", mSharedPreferences.getString("LOCATION_LONGITUDE", ""));
        jsCallback.invoke(result);
    }

    /**
     * 获取用户id和用户名
     */
    @JSMethod(uiThread = true)
    public void getUser(JSCallback jsCallback) {
        Map<String, String> result = new HashMap<>(2);
        result.put("userid", mSharedPreferences.getString("userid", ""));
        result.put("username", mSharedPreferences.getString("username", ""));
        jsCallback.invoke(result);
    }
}

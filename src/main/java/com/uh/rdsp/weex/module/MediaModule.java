/*
 * Connects JS sound playback and permission checks to native helpers. playSound hands off to the
 * shared MediaManager. The activity lifecycle hooks pause, resume and release MediaManager along
 * with the hosting activity. checkAudioPermissions asks for audio recording and storage access
 * through RxPermissions and reports the outcome to JS.
 */
package com.uh.rdsp.weex.module;

import android.Manifest;
import android.content.Context;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uh.rdsp.util.MediaManager;
import com.uh.rdsp.weex.BaseWeexActivity;

import java.util.HashMap;
import java.util.Map;

public class MediaModule extends WXModule {
    @JSMethod
    public void playSound(String url, JSCallback callback) {
        MediaManager.playSound(url, mediaPlayer -> {
            Map<String, Object> result = new HashMap<>();
            // The map is empty; the callback only signals JS once MediaManager calls its listener.
            callback.invoke(result);
        });
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        MediaManager.pause();
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        MediaManager.resume();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        MediaManager.release();
    }

    @JSMethod
    public void checkAudioPermissions(JSCallback jsCallback) {
        Context currentCtx = mWXSDKInstance.getContext();
        // The instance context must be a BaseWeexActivity; any other host makes this cast throw.
        RxPermissions rxPermissions = new RxPermissions((BaseWeexActivity) currentCtx);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    Map<String, Object> result = new HashMap<>();
                    // RxPermissions merges both requested permissions into one boolean, so granted
                    // is true only when both were granted.
                    result.put("granted", granted);
                    jsCallback.invoke(result);
                });
    }
}

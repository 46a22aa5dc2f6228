// Stand-in for the old Umeng social SDK (before 6.x) share service: the share panel shows nothing
// (the user leaves it), and a direct share answers cancelled through the listener.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class UMSocialService {
    public static final int CODE_CANCELLED = 40000;
    private final SocializeConfig mConfig = new SocializeConfig();

    public SocializeConfig getConfig() {
        return mConfig;
    }

    public void setShareContent(String content) {
    }

    public void openShare(Activity activity, boolean forceLogin) {
    }

    public void directShare(Activity activity, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(media, CODE_CANCELLED, new SocializeEntity());
    }
}

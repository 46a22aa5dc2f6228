// Stand-in for the old Umeng social SDK (before 6.x) share panel settings. No panel is shown and
// no sign-in starts an activity, so nothing is kept and no request code has an SSO handler.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    public void setSsoHandler(UMSsoHandler handler) {
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }

    public void setPlatformOrder(SHARE_MEDIA... medias) {
    }

    public void removePlatform(SHARE_MEDIA... medias) {
    }

    public void addCustomPlatform(CustomPlatform platform) {
    }
}

// Stand-in for the old Umeng social SDK (before 6.x) custom entry of the share panel (never shown).
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

public class CustomPlatform {
    public SocializeListeners.OnSnsPlatformClickListener mClickListener;

    public CustomPlatform(String showWord, int icon) {
    }

    public CustomPlatform(String keyword, String showWord, int icon) {
    }
}

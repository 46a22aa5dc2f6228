// Stand-in for ShareSDK (MobTech) platform account store: no account is signed in.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }
}

// Stand-in for ShareSDK (MobTech) SinaWeibo platform: its name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}

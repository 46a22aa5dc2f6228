// Stand-in for ShareSDK (MobTech) Wechat platform: its name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}

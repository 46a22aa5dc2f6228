// Stand-in for ShareSDK (MobTech) WechatMoments platform: its name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}

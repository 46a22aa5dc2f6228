// Stand-in for the old Umeng social SDK (before 6.x) share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, TENCENT, WEIXIN, WEIXIN_CIRCLE
}

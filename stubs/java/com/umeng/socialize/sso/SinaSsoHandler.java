// Stand-in for the old Umeng social SDK (before 6.x) Sina Weibo single-sign-on handler.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}

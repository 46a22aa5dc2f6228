// Stand-in for the old Umeng social SDK (before 6.x) single-sign-on handler: signs nobody in.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}

/*
 * Receives WeChat requests through the ShareSDK handler activity. A get-message request from
 * WeChat relaunches this app's own launch activity. A show-message request that carries an
 * app-extend object shows its extInfo text in a short toast.
 */
package com.uh.rdsp.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {

        // A null message is ignored. Otherwise the package manager resolves the launch intent for
        // this app's package, which brings the user back to the app.
        if (msg != null) {
            // 返回App
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(intent);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject extendObject = (WXAppExtendObject) msg.mediaObject;
            // This runs only when the media object is a WXAppExtendObject, since the instanceof
            // test rejects every other type.
            Toast.makeText(this, extendObject.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}

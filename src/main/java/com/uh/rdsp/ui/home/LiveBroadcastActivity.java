/*
 * Live broadcast page built on BaseWebViewActivity. Through overrides, it supplies the base class
 * with the page URL from the intent, a JSON parameter string carrying a signed token and the user
 * id, a query suffix with the live id and login flag, the WebView id and which toolbar buttons to
 * show. start is the entry point that puts the url and liveid extras into the intent.
 */
package com.uh.rdsp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.util.MD5;

import java.net.URLEncoder;

public class LiveBroadcastActivity extends BaseWebViewActivity {

    private String encodedLiveId;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }

    /**
     * The extras "url" and "liveid" are read back by getTargetUrl and init.
     */
    public static void start(Context context, String url, int liveid) {
        Intent intent = new Intent(context, LiveBroadcastActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("liveid", liveid);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTopTitle("详情");

        // A missing liveid extra becomes -1000. The number is URL-encoded once here and reused by
        // getTargetUrlPlusParams.
        encodedLiveId = URLEncoder.encode(getIntent().getIntExtra("liveid", -1000) + "");
    }

    @Override
    public String getTargetUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public boolean isShowRightBtn() {
        return false;
    }

    @Override
    public String[] getTargetUrlParams() {

        // The token is the MD5 of the constant prefix, the client type and the current time in
        // milliseconds. The time is also sent in clear, so the receiver can rebuild the same
        // string and compare digests.
        String time = String.valueOf(System.currentTimeMillis());
        String tk = "YOUR_APP_SECRET" + "UH_RDSP_ANDROID" + time;
        String token = MD5.GetMD5Code(tk);

        JsonObject mainObj = new JsonObject();
        mainObj.addProperty("fromtype", "UH_RDSP_ANDROID");
        mainObj.addProperty("version", "4.0.5");
        mainObj.addProperty("token", token);
        mainObj.addProperty("time", time);

        JsonObject paramObj = new JsonObject();
        paramObj.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        mainObj.add("param", paramObj);
        // Returns a single-element array holding the serialized JSON object.
        return new String[]{mainObj.toString()};
    }

    @Override
    public String getTargetUrlPlusParams() {
        // islogin is "1" when a user id is stored and "0" otherwise; for example, live id 42 with
        // a logged-in user gives "&liveid=42&islogin=1".
        String islogin = TextUtils.isEmpty(BaseDataInfoUtil.getUserId(activity)) ? "0" : "1";
        return "&liveid=" + encodedLiveId + "&islogin=" + islogin;
    }

    @Override
    public int getWebViewResId() {
        return R.id.common_web_view;
    }

    @Override
    public boolean isShowCloseBtn() {
        return true;
    }

    @Override
    public boolean isShowBackArrow() {
        return true;
    }

}

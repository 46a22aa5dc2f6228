/*
 * Shows the prescription record web page in the shared web-view screen. The URL is fixed, and the
 * request parameters carry signed client data, the logged-in user's id and the jkdaid given to
 * startAct. Only the back arrow is shown; the close and right buttons are hidden.
 */
package com.uh.rdsp.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.util.MD5;

/**
 * 处方记录
 */
public class MyPrescriptionActivity extends BaseWebViewActivity {
    public static void startAct(Context context, String jkdaid) {
        Intent intent = new Intent(context, MyPrescriptionActivity.class);
        intent.putExtra("jkdaid", jkdaid);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }

    @Override
    public void setupUI() {
        super.setupUI();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTopTitle("处方记录");
    }

    @Override
    public String[] getTargetUrlParams() {
        String ts = String.valueOf(System.currentTimeMillis());
        String client = "UH_RDSP_ANDROID";
        String sign = MD5.GetMD5Code("YOUR_APP_KEY" + client + ts);
        // Same layout as the inspection report parameters, but the fifth entry is the current
        // user's id instead of a record id; the signature uses the same timestamp it is sent with.
        return new String[]{client, sign, ts, "4.0.5", BaseDataInfoUtil.getUserId(activity), getIntent().getStringExtra("jkdaid")};
    }

    @Override
    public String getTargetUrl() {
        return "https://m.health-app.example/appchecks/toreportindex";
    }

    @Override
    public int getWebViewResId() {
        return R.id.common_web_view;
    }

    @Override
    public boolean isShowBackArrow() {
        return true;
    }

    @Override
    public boolean isShowCloseBtn() {
        return false;
    }

    @Override
    public boolean isShowRightBtn() {
        return false;
    }
}

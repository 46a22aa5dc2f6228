/*
 * Web view screen for visit records. It loads a fixed page, and the request parameters carry a
 * timestamped MD5 signature, a version string, and the member's userid and jkdaid taken from the
 * launching intent.
 */
package com.uh.rdsp.ui.healthfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.util.MD5;

/**
 * 就诊记录列表页面
 */
public class JiuZhenJiLuActivity extends BaseWebViewActivity {


    /**
     * These extra keys must match the ones read in getTargetUrlParams; a mismatch yields null
     * parameters.
     */
    public static Intent callIntent(Context context, String userid, String jkdaid) {
        Intent intent = new Intent(context, JiuZhenJiLuActivity.class);
        intent.putExtra("com.uh.jiankangtaiyuan.home.healthfile.JiuZhenJiLuActivity_userid", userid);
        intent.putExtra("jkdaid", jkdaid);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTopTitle(getString(R.string.activity_health_file_main_5));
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

    @Override
    public String getTargetUrl() {
        return "https://m.health-records.example/jjty/cliRecInfo";
    }

    @Override
    public String[] getTargetUrlParams() {
        // The timestamp is read once, so the value hashed into the signature and the value sent
        // alongside it are identical.
        String nowString = String.valueOf(System.currentTimeMillis());
        // Returns six values in order: app id, MD5 of the secret, app id and timestamp
        // concatenated, the timestamp, a version string, userid, then jkdaid.
        return new String[]{"YOUR_APP_ID",
                MD5.GetMD5Code("YOUR_APP_SECRETYOUR_APP_ID" + nowString), nowString, "4.0.5",
                getIntent().getStringExtra("com.uh.jiankangtaiyuan.home.healthfile.JiuZhenJiLuActivity_userid"),
                getIntent().getStringExtra("jkdaid")};
    }

    @Override
    public int getWebViewResId() {
        return R.id.common_web_view;
    }
}

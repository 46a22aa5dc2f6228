/*
 * Web view screen titled 更多 that loads a fixed page. Its parameters are an app id followed by the
 * mainId and userId passed through the launching intent, with no signature or timestamp. Unlike
 * the visit-record screen, it shows the right-hand title button.
 */
package com.uh.rdsp.ui.healthfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;

/**
 * 更多列表页面
 */
public class MoreListActivity extends BaseWebViewActivity {


    /**
     * The two extra keys must match those read in getTargetUrlParams exactly, or the page receives
     * null values.
     */
    public static Intent callIntent(Context context, String mainId, String userId) {
        Intent intent = new Intent(context, MoreListActivity.class);
        intent.putExtra("com.uh.jiankangtaiyuan.home.healthfile.TiJianBaoGaoListActivity_mainId", mainId);
        intent.putExtra("com.uh.jiankangtaiyuan.home.healthfile.TiJianBaoGaoListActivity_userId", userId);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTopTitle("更多");
    }

    @Override
    public void callMeDoSomething(String s) {
        // 无需处理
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
        return true;
    }

    @Override
    public String getTargetUrl() {
        return "https://m.health-records.example/jjty/tomoreindex";
    }

    @Override
    public String[] getTargetUrlParams() {

        // Values are ordered app id, mainId, userId; swapping mainId and userId here changes what
        // the page receives.
        return new String[]{"YOUR_APP_ID",
                getIntent().getStringExtra("com.uh.jiankangtaiyuan.home.healthfile.TiJianBaoGaoListActivity_mainId"),
                getIntent().getStringExtra("com.uh.jiankangtaiyuan.home.healthfile.TiJianBaoGaoListActivity_userId")
        };
    }

    @Override
    public int getWebViewResId() {
        return R.id.common_web_view;
    }
}

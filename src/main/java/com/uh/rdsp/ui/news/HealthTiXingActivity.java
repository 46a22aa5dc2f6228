package com.uh.rdsp.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;

/*
*消息页面进入的医生服务提醒webview
 */
public class HealthTiXingActivity extends BaseWebViewActivity {

    public static Intent callIntent(Context context) {
        return new Intent(context, HealthTiXingActivity.class);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common_webview);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTopTitle("医生服务提醒");
        Log.i("===========", "init");
    }

    @Override
    public String[] getTargetUrlParams() {
        return new String[]{"UH_RDSP_ANDROID",BaseDataInfoUtil.getUserPhone(appContext)};
    }

    @Override
    public String getTargetUrl() {
        return "https://m.health-portal.example/jjty/tohealthnotice";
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

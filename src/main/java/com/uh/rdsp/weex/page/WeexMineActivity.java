/*
 * Shows the 我的 page in Weex inside its own layout instead of the base title layout. Each rendered
 * view replaces the container's contents. Back presses go to the parent activity, and
 * onSettingClick opens the settings screen.
 */
package com.uh.rdsp.weex.page;

import android.view.View;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.uh.rdsp.R;
import com.uh.rdsp.mycenter.set.SettingActivity;
import com.uh.rdsp.weex.BaseWeexActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：我的
 */
@Deprecated
public class WeexMineActivity extends BaseWeexActivity {

    FrameLayout container;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mine_weex);
    }

    @Override
    public void initView() {
        // Only the container is looked up here, because this layout has no base title bar to
        // configure.
        container = (FrameLayout) findViewById(R.id.fl_container);
    }

    @Override
    public Map<String, Object> getOptions() {
        Map<String, Object> params = new HashMap<>();
        params.put("isJkty", false);
        return params;
    }

    /**
     * 获取 WXSdkInstance 成功后执行方法
     *
     * @param wxsdkInstance 该实例代表当前页面
     * @param view          该 view 是可视化的 View
     */
    @Override
    public void onWeexRenderCreated(WXSDKInstance wxsdkInstance, View view) {
        // Skipped if initView has not set the container yet. Removing old views first means a new
        // render does not stack on top of the previous one.
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        }
    }


    @Override
    public void onBackPressed() {
        // Back is passed to the parent activity, so this activity expects to run inside one.
        getParent().onBackPressed();
    }

    public void onSettingClick(View view) {
        SettingActivity.start(activity);
    }

    @Override
    public String getRenderUrl() {
        return "https://weex.health-portal.example/js/patient-mine.js";
    }
}

/*
 * Shows the 服务 page in Weex under a title, with the back arrow hidden. Each rendered view replaces
 * the container's contents.
 */
package com.uh.rdsp.weex.page;

import android.view.View;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.uh.rdsp.R;
import com.uh.rdsp.weex.BaseWeexActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：服务
 */
@Deprecated
public class WeexServiceActivity extends BaseWeexActivity {

    FrameLayout container;

    @Override
    public void initView() {
        findViewById(R.id.base_back_arrow_iv).setVisibility(View.GONE);
        container = (FrameLayout) findViewById(R.id.fl_container);
        setDefaultTitle("服务");
    }

    @Override
    public Map<String, Object> getOptions() {
        Map<String, Object> params = new HashMap<>(1);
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
    public String getRenderUrl() {
        return "https://weex.health-portal.example/js/patient-service.js";
    }
}

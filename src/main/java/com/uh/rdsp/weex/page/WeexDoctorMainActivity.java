/*
 * Renders a doctor's home page in Weex across the full screen. initView hides the title bar and
 * stretches the container, and getOptions passes doctor details from the launching intent to the
 * page. Each rendered view then replaces the container's contents.
 */
package com.uh.rdsp.weex.page;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taobao.weex.WXSDKInstance;
import com.uh.rdsp.R;
import com.uh.rdsp.weex.BaseWeexActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：医生主页
 */

public class WeexDoctorMainActivity extends BaseWeexActivity {

    FrameLayout container;

    @Override
    public void initView() {
        container = (FrameLayout) findViewById(R.id.fl_container);
        findViewById(R.id.base_title_layout).setVisibility(View.GONE);
        // The container fills its parent. The margins are zeroed because the title bar is hidden
        // above.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        container.setLayoutParams(layoutParams);
    }

    /**
     * All options come from the intent extras. source is added only when present, and doctorName
     * is always added, even as null. doctoruid is taken from the doctorId extra, or from a
     * doctoruid extra if that is missing; when both are present, doctorId wins.
     */
    @Override
    public Map<String, Object> getOptions() {
        Map<String, Object> params = new HashMap<>(1);
        params.put("isJkty", false);
        if (getIntent().hasExtra("source")) {
            params.put("source", getIntent().getStringExtra("source"));
        }
        params.put("doctorName", getIntent().getStringExtra("doctorName"));
        if (getIntent().hasExtra("doctorId")) {
            params.put("doctoruid", getIntent().getStringExtra("doctorId"));
        } else if (getIntent().hasExtra("doctoruid")) {
            params.put("doctoruid", getIntent().getStringExtra("doctoruid"));
        }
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
        // Skipped if initView has not set the container yet. Removing the old views first means a
        // second render does not stack on top of the first.
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    public String getRenderUrl() {
        return "https://weex.health-portal.example/js/booking-doctor-main.js";
    }
}

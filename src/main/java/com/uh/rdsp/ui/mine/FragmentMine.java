/*
 * Hosts the Weex page for the user's own area inside a native layout that has a settings button.
 * initView caches the container and wires the settings click to SettingActivity. getRenderUrl and
 * getOptions supply the script address and a single false isJkty option, and onWeexRenderCreated
 * places the rendered Weex view into the cached container.
 */
package com.uh.rdsp.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.uh.rdsp.R;
import com.uh.rdsp.mycenter.set.SettingActivity;
import com.uh.rdsp.weex.BaseWeexFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentMine extends BaseWeexFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_mine_weex, container, false);
    }

    FrameLayout fl_container;

    @Override
    public void initView(View rootView) {
        fl_container = (FrameLayout) rootView.findViewById(R.id.fl_container);

        rootView.findViewById(R.id.iv_setting).setOnClickListener(v -> onSettingClick(v));
    }

    private void onSettingClick(View view) {
        SettingActivity.start(getActivity());
    }

    @Override
    public Map<String, Object> getOptions() {
        Map<String, Object> options = new HashMap<>();
        options.put("isJkty", false);
        return options;
    }

    @Override
    public void onWeexRenderCreated(WXSDKInstance instance, View rootView) {
        // fl_container is set only in initView, so a render that arrives before then is ignored.
        // Clearing the container first means a repeated render replaces the previous view instead
        // of adding a second one.
        if (fl_container != null) {
            fl_container.removeAllViews();
            fl_container.addView(rootView);
        }
    }

    @Override
    public String getRenderUrl() {

        return "https://weex.appointment.example/js/patient-mine.js";//网络Url地址(线上)
    }
}

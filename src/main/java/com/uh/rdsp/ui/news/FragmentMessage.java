package com.uh.rdsp.ui.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.weex.WXSDKInstance;
import com.uh.rdsp.R;
import com.uh.rdsp.weex.BaseWeexFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentMessage extends BaseWeexFragment {

    FrameLayout container;

    @Override
    public void initView(View view) {

        container = (FrameLayout) view.findViewById(R.id.fl_container);

        view.findViewById(R.id.base_back_arrow_iv).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.base_title)).setText("消息");
    }



    @Override
    public Map<String, Object> getOptions() {
        Map<String, Object> options = new HashMap<String, Object>(1);
        options.put("isJkty", false);
        return options;
    }



    @Override
    public void onWeexRenderCreated(WXSDKInstance weexInstance, View weexView) {
        if (null != container) {
            container.removeAllViews();
            container.addView(weexView);
        }
    }

    @Override
    public String getRenderUrl() {
        return "https://weex.health-portal.example/js/message-main.js";
    }
}

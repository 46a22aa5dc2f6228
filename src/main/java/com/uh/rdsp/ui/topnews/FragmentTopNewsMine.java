/*
 * Hosts a second Weex page the same way as FragmentTopNewsMain. initView hides the base title bar
 * and stretches the frame container, each render view replaces the container's content, and
 * getRenderUrl names the script. The options differ: the headline id and state come from the
 * fragment arguments instead of shared preferences.
 */
package com.uh.rdsp.ui.topnews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taobao.weex.WXSDKInstance;
import com.uh.rdsp.R;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.weex.BaseWeexFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentTopNewsMine extends BaseWeexFragment {

    FrameLayout flContainer;

    @Override
    public void initView(View content) {
        flContainer = (FrameLayout) content.findViewById(R.id.fl_container);
        content.findViewById(R.id.base_title_layout).setVisibility(View.GONE);

        LinearLayout.LayoutParams lparamBack = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lparamBack.setMargins(0,0,0,0);
        flContainer.setLayoutParams(lparamBack);
    }

    @Override
    public Map<String, Object> getOptions() {
        Map<String,Object> options = new HashMap<>();
        // getArguments() must not be null here; a key absent from the bundle puts null into the
        // map.
        options.put("headline_number_id", getArguments().getString("headline_number_id"));
        options.put("health_headline_state", getArguments().getString("health_headline_state"));
        options.put("userid", BaseDataInfoUtil.getUserId(getActivity()));
        options.put("appClient", "patient");
        return options;
    }

    @Override
    public void onWeexRenderCreated(WXSDKInstance instance, View weexRenderView) {
        if (flContainer != null) {
            flContainer.removeAllViews();
            flContainer.addView(weexRenderView);
        }
    }

    @Override
    public String getRenderUrl() {
        return "https://weex.hospital-portal.example/js/health-topnews-mine.js";
    }

}

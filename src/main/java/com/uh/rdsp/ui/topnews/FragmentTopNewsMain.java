/*
 * Hosts a Weex page in a fragment. initView hides the base title bar and makes the frame container
 * fill its parent. getOptions supplies the values the script receives, and each render view from
 * the Weex instance replaces whatever the container held. The script comes from getRenderUrl.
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

public class FragmentTopNewsMain extends BaseWeexFragment {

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

        // Headline id and state come from shared preferences and default to an empty string and
        // "5" when unset.
        options.put("headline_number_id", mSharedPrefUtil.getString("headline_number_id", ""));
        options.put("health_headline_state", mSharedPrefUtil.getString("health_headline_state", "5"));
        options.put("userid", BaseDataInfoUtil.getUserId(getActivity()));
        options.put("appClient", "patient");
        return options;
    }

    @Override
    public void onWeexRenderCreated(WXSDKInstance instance, View weexRenderView) {
        // A render view that arrives before initView has run is not attached, since the container
        // is still null.
        if (flContainer != null) {
            flContainer.removeAllViews();
            flContainer.addView(weexRenderView);
        }
    }

    @Override
    public String getRenderUrl() {
        return "https://weex.hospital-portal.example/js/health-topnews-main.js";
    }

}

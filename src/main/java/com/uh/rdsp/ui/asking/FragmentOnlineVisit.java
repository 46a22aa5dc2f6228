/*
 * Hosts a Weex-rendered online-visit page inside a fragment. The fragment supplies the script URL
 * and the init options, which carry the stored user id and a false "isJkty" flag.
 * onWeexRenderCreated then places the rendered view into the layout's frame container. Tapping the
 * "my visit" view sends the user to the login route when no user id is stored. Otherwise it opens
 * a second Weex page and passes the user id as JSON.
 */
package com.uh.rdsp.ui.asking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.campusapp.router.Router;

import com.google.gson.JsonObject;
import com.taobao.weex.WXSDKInstance;
import com.uh.rdsp.R;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.weex.BaseWeexFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentOnlineVisit extends BaseWeexFragment {

    /**
     * Assigned in initView and null before that, which is why onWeexRenderCreated checks it before
     * use.
     */
    FrameLayout container;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_online_visit_weex, container, false);
    }

    @Override
    public void initView(View inflate) {
        container = (FrameLayout) inflate.findViewById(R.id.fl_container);
        inflate.findViewById(R.id.tv_my_visit).setOnClickListener(this::openMyVisit);
    }

    private void openMyVisit(final View v) {
        String userId = BaseDataInfoUtil.getUserId(getActivity());
        // An empty or null stored user id is treated as not logged in.
        if (TextUtils.isEmpty(userId)) {
            Router.open("activity://health.sx/main/login");
        } else {
            JsonObject param = new JsonObject();
            param.addProperty("userid", userId);
            // The parameter string is a one-field JSON object, e.g. {"userid":"123"} for user id
            // 123.
            startWeexPage("我的问诊", "https://weex.booking.example/js/online-visit-mine.js", param.toString());
        }
    }

    @Override
    public Map<String, Object> getOptions() {
        Map<String, Object> params = new HashMap<>(1);
        params.put("isJkty", false);
        // Read fresh on each call, so the value can be null when nobody is logged in.
        params.put("userid", BaseDataInfoUtil.getUserId(getActivity()));
        return params;
    }

    @Override
    public void onWeexRenderCreated(WXSDKInstance mWxInstance, View mContainer) {
        if (container != null) {
            // Clears any earlier rendered view so that the frame holds exactly one Weex view.
            container.removeAllViews();
            container.addView(mContainer);
        }
    }

    @Override
    public String getRenderUrl() {
        return "https://weex.booking.example/js/online-visit-main.js";
    }

}

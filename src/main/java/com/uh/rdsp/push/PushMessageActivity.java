/*
 * Shows a message screen rendered by Weex, choosing the script and the render options from the
 * query parameters of the Intent's data Uri. initView, getRenderUrl, getOptions and
 * onWeexRenderCreated override BaseWeexActivity hooks, and the last places the rendered view into
 * the frame container. Both getRenderUrl and getOptions call getIntent().getData() without a null
 * check, so the activity must be started with a data Uri. Going back finishes the page, and first
 * brings MainActivity to the top when no patient-home.js Weex instance is recorded.
 */
package com.uh.rdsp.push;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.uh.rdsp.BaseApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.ui.login.MainActivity;
import com.uh.rdsp.weex.BaseWeexActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * @ClassName: PushMessageActivity
 * @Description: 消息页面的强化，用weex的方式来实现
 */
public class PushMessageActivity extends BaseWeexActivity{
    FrameLayout container;
    @Override
    public void initView() {
        container = findViewById(R.id.fl_container);
    }

    @Override
    public void onWeexRenderCreated(WXSDKInstance instance, View contentView) {
        // The container is looked up in initView; if it was not found, the rendered view is
        // dropped.
        if (container != null) {
            container.removeAllViews();
            container.addView(contentView);
        }

    }

    @Override
    public String getRenderUrl() {
        String targetPage = getIntent().getData().getQueryParameter("page");
        if (!TextUtils.isEmpty(targetPage)) {
            // With page=detail the result is the base path followed by push-message-detail.js; an
            // absent or empty page falls back to message-main.js.
            return String.format("%spush-message-%s.js", "https://weex.hospital.example/js/", targetPage);
        }
        return "https://weex.hospital.example/js/message-main.js";
    }


    @Override
    public Map<String, Object> getOptions() {
        Uri data = getIntent().getData();

        Set<String> names = data.getQueryParameterNames();
        // A Uri with no query parameters yields an empty map and leaves the default title unset.
        if (names.size() == 0) {
            return new HashMap<String, Object>();
        }
        String title = data.getQueryParameter("title");
        if (TextUtils.isEmpty(title)) {
            setDefaultTitle("消息详情");
        }else {
            setDefaultTitle(title);
        }

        Map<String, Object> options = new HashMap<String, Object>();

        // Every query parameter, title and page included, goes into the options as a string; for a
        // repeated name, getQueryParameter returns only its first value.
        for( String name : names ) {
            String value = data.getQueryParameter(name);
            options.put(name,value);
        }
        System.out.println(options);
        return options;
    }

    @Override
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
//        关闭当前页面，返回上级页面
        if (!BaseApplication.context().hasWeexInstanceId("patient-home.js")) {

            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task and
            // removes the activities above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.startActivity(intent);
        }
        finish();
    }
}

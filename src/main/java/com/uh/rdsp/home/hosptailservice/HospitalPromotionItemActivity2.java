/*
 * Shows a type 4 entry by loading its content field in a web view with JavaScript enabled, and
 * only does so when that content is an http or https address. The web view is paused and resumed
 * along with the activity.
 */
package com.uh.rdsp.home.hosptailservice;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.HealthPromotionBean.ResultEntity.ResultEntityBean;
import com.uh.rdsp.view.LJWebView;

public class HospitalPromotionItemActivity2 extends BaseActivity {
    private LJWebView webView;

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_hospitalpromotionitem2);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        webView = (LJWebView) findViewById(R.id.webview);

        ResultEntityBean resultEntityBean = (ResultEntityBean) getIntent().getSerializableExtra("HosputalPromotionItem");
        if (resultEntityBean != null && isWebUrl(resultEntityBean.getContent())) {
            webView.setJavaScriptEnabled(true);
            webView.loadUrl(resultEntityBean.getContent());
        }


    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // webView is only assigned in init, so this callback and onResume depend on init having
        // already run.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

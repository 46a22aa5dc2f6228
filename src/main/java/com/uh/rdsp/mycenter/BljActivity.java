/*
 * Shows the user's record list in a web view: init appends the user id to a fixed page address and
 * loads it with JavaScript enabled.
 */
package com.uh.rdsp.mycenter;

import android.os.Bundle;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.LJWebView;

/**
 * 病历夹
 */

public class BljActivity extends BaseActivity{
    @BindView(R.id.webview)
    LJWebView webview;

    private String recordUrl = "https://records.hospital.example/medicalrecord/index.html#/recordlist/";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_blj);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("病历夹");

        // Each new instance starts from the base address in the field initializer, so the id is
        // appended once per activity.
        recordUrl += BaseDataInfoUtil.getUserId(activity);
        DebugLog.debug("BljActivity",recordUrl);
        webview.setJavaScriptEnabled(true);
        webview.setWebChromeClient();
        webview.loadUrl(recordUrl);
    }


}

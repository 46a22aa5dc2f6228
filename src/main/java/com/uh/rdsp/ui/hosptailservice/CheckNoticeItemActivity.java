/*
 * Shows the detail page of one check notice in a web view, with the notice's id from the Id extra
 * substituted into a fixed URL.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.LJWebView;

public class CheckNoticeItemActivity extends BaseActivity {
    @BindView(R.id.webview)
    LJWebView webview;
    private  String logTag="CheckNoticeItemActivity";
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_checknoticeitem);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("详情");
        String url="https://m.appointments.example/m/testintro?id=Id&system=1";
        // replace is case-sensitive and swaps every Id in the URL, so the lowercase id parameter
        // name is left alone; an Id extra of 42 makes the query id=42&system=1.
        DebugLog.debug(logTag,url.replace("Id", getIntent().getStringExtra("Id")));
        webview.loadUrl(url.replace("Id", getIntent().getStringExtra("Id")));
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void backClick(View v) {
        finish();
    }



}

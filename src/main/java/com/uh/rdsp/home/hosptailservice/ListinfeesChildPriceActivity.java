/*
 * Shows a hospital's fee explanation page: init fills the "hospitaluid" extra into a URL template,
 * turns on JavaScript in the web view and loads the page. The back button only finishes the
 * activity.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class ListinfeesChildPriceActivity extends BaseActivity {

    @Bind(R.id.webview)
    LJWebView webview;

    /**
     * Template whose capitalised "Id" placeholder init replaces; the result is stored back into
     * this field, so the template is gone after the first init.
     */
    String url = "https://wap.appointments.example/feeintro/intro?hospitaluid=Id";

    @Override
    protected void setContentView() {
        setContentView(2130903150);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("费用说明");
        url = url.replace("Id",getIntent().getStringExtra("hospitaluid"));
        // JavaScript is enabled before loadUrl, so the page's scripts can run as soon as it loads.
        webview.setJavaScriptEnabled(true);
        webview.loadUrl(url);
    }

    @Override
    public void backClick(View view) {
        finish();
    }

    @Override
    public void setListener() {

    }




}

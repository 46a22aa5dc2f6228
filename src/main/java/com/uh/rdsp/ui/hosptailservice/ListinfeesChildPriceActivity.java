/*
 * Shows a hospital's fee explanation page in a web view, with JavaScript enabled and the address
 * built from the "hospitaluid" extra.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class ListinfeesChildPriceActivity extends BaseActivity {


    @BindView(R.id.webview)
    LJWebView webview;
    String url = "https://wap.hospital-booking.example/feeintro/intro?hospitaluid=Id";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_listinfeeschildprice);
        // Binding after setContentView lets ButterKnife find webview in the layout just set.
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("费用说明");
        // This rewrites the field itself, so the Id token is already gone if init runs a second
        // time on the same instance.
        url = url.replace("Id", getIntent().getStringExtra("hospitaluid"));
        // JavaScript is enabled before loadUrl so the page's scripts run on its first load.
        webview.setJavaScriptEnabled(true);
        webview.loadUrl(url);


    }

    @Override
    public void setListener() {

    }

    @Override
    public void backClick(View view) {
        finish();
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}

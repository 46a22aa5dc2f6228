/*
 * Shows the payment notice page for one hospital in a web view. getIntent stores the hospital code
 * under a fixed extra key. init appends that value as the hospitaluid query parameter of a fixed
 * page address and turns JavaScript on.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class PayNoticeActivity extends BaseActivity {

    @BindView(R.id.payNoticeWebview)
    LJWebView webView;

    /**
     * get this Activity Intent
     */
    public static Intent getIntent(Context mContext, String hospitalCode) {

        Intent mIntent = new Intent(mContext, PayNoticeActivity.class);
        // init must read this same key. If the two keys differ, the missing extra is concatenated
        // as "null" and the page gets that as hospitaluid.
        mIntent.putExtra("com.uh.rdsp.home.pay.BookingNoticeActivityHospitalId", hospitalCode);
        return mIntent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pay_notice);
        setMyActTitle(getString(R.string.pay_must_know));
    }

    @Override
    public void init(Bundle savedInstanceState) {


        // JavaScript is enabled before loadUrl, so scripts run on the first load.
        webView.setJavaScriptEnabled(true);
        webView.loadUrl("https://wap.payportal.example/m/payinstruc.html?id=1&hospitaluid="
                + getIntent().getStringExtra("com.uh.rdsp.home.pay.BookingNoticeActivityHospitalId"));
    }
}

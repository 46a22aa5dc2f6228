/*
 * Shows a payment notice web page for one hospital, whose id callers pass in through the static
 * getIntent.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class PayNoticeActivity extends BaseActivity {

    private final static String HOSPITAL_ID = "com.uh.rdsp.home.pay.BookingNoticeActivityHospitalId";
    @Bind(R.id.webView)
    LJWebView webView;

    /**
     * Static overload beside Activity.getIntent(). The id goes under a private key that only init
     * reads back.
     */
    public static Intent getIntent(Context context, String hospitalId) {
        Intent intent = new Intent(context, PayNoticeActivity.class);
        intent.putExtra(HOSPITAL_ID, hospitalId);
        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(2130903179);
        setTitle(getString(2131100185));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        webView.setJavaScriptEnabled(true);
        // Enables JavaScript before loading. A missing extra is concatenated into the query as the
        // text null.
        webView.loadUrl("http://wap.hospital-booking.example/m/payinstruc.html?id=1&hospitaluid=" + getIntent().getStringExtra(HOSPITAL_ID));
    }

}

/*
 * Shows a hospital's booking notice page in a WebView, with the hospital id carried in the
 * launching Intent. Callers build that Intent with the static getIntent(context, hospitalId), and
 * init reads the id back under the same key and appends it to a fixed URL path.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

/**
 * 预约须知页面
 */

public class BookingNoticeActivity extends BaseActivity {

    private static final String BOOKING_NOTICE_ACTIVITY_HOSPITAL_ID = "com.uh.rdsp.home.pay.BookingNoticeActivityHospitalId";

    @BindView(R.id.bookingNoticeWebview)
    LJWebView webview;

    public static Intent getIntent(Context context, String hospitalId) {
        Intent i = new Intent(context, BookingNoticeActivity.class);
        i.putExtra(BOOKING_NOTICE_ACTIVITY_HOSPITAL_ID, hospitalId);
        return i;
    }
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_booking_describe);
        setMyActTitle(getString(R.string.title_activity_booking_notice));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        webview.setJavaScriptEnabled(true);
        // If the extra is absent, getStringExtra returns null and string concatenation appends the
        // text null to the path.
        webview.loadUrl("https://wap.booking.example/hospital/chan/" + getIntent().getStringExtra(BOOKING_NOTICE_ACTIVITY_HOSPITAL_ID));
    }
}//end of class BookingNoticeActivity

/*
 * Shows the booking notes for one hospital in a web view. getIntent puts the hospital id into an
 * extra, and init reads it back and loads a page whose path ends with that id.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

/**
 * 预约注意事项
 */
public class BookingNoticeActivity extends BaseActivity {

    @Bind(R.id.webview)
    LJWebView webview;

    public static Intent getIntent(Context context,String hospitalid){
        Intent intent=new Intent(context,BookingNoticeActivity.class);
        intent.putExtra("com.uh.rdsp.home.pay.BookingNoticeActivityHospitalId",hospitalid);
        return intent;
    }
    @Override
    protected void setContentView() {
        setContentView(R.layout.bookingnoticeactivity_layout);
        setTitle(getString(R.string.title_booking_notice));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // JavaScript is turned on before loadUrl so the page's scripts can run on the first load.
        webview.setJavaScriptEnabled(true);
        // The hospital id is appended as the last path segment. If the extra is absent,
        // getStringExtra returns null and string concatenation puts the text "null" there.
        webview.loadUrl("https://wap.appointments.example/hospital/chan/"+getIntent().getStringExtra("com.uh.rdsp.home.pay.BookingNoticeActivityHospitalId"));
    }
}

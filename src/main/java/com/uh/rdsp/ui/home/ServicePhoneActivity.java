/*
 * Screen for the 12320 hotline: callClick dials that number through CallUtil.dialTel, and startAct
 * opens the screen from any Context.
 */
package com.uh.rdsp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.CallUtil;

/**
 * 拨打热线.
 *
 */

public class ServicePhoneActivity extends BaseActivity {

    public static void startAct(Context context) {
        Intent intent = new Intent(context, ServicePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_service_phone);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("12320热线");
    }

    /**
     * Dials the same fixed number whichever view is clicked.
     */
    public void callClick(View view) {
        CallUtil.dialTel(activity,"12320");
    }
}

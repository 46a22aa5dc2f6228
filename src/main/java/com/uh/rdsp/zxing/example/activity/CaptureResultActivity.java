/*
 * A bare screen that shows the activity_captureresult layout and closes on the back control, with
 * nothing set up in init or setListener.
 */
package com.uh.rdsp.zxing.example.activity;

import android.os.Bundle;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class CaptureResultActivity extends BaseActivity {
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_captureresult);
    }

    @Override
    public void backClick(View v) {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {

    }


}

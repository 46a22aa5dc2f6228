/*
 * Shows a hospital introduction page in a web view for the "Hospitaluid" extra, titles the screen
 * with the "title" extra, and logs the built address before loading it.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.LJWebView;

public class IntroduceHospitalItemActivity extends BaseActivity {
    private static final String TAG = "IntroduceHospitalItemActivity";

    @BindView(R.id.webview)
    LJWebView webview;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_introducehospitalitem);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With no intent, all setup is skipped. With a null or empty id, only the title is set and
        // no page loads.
        if (getIntent() != null) {
            setMyActTitle(getIntent().getStringExtra("title"));
            String id = getIntent().getStringExtra("Hospitaluid");
            if (!TextUtils.isEmpty(id)) {
                // The address is built the same way as on the next line, so the logged value
                // matches the loaded one.
                DebugLog.debug(TAG, "https://m.hospital-booking.example/m/hospintro?id=Id&system=1".replace("Id", id));
                webview.loadUrl("https://m.hospital-booking.example/m/hospintro?id=Id&system=1".replace("Id", id));
            }
        }

    }


    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

}

/*
 * Shows one hospital's introduction page: if an intent is present, init sets the title from its
 * "title" extra and loads a web page whose query carries the "Hospitaluid" extra, logging the URL
 * before loading it.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.LJWebView;

public class IntroduceHospitalItemActivity extends BaseActivity {
    @Bind(R.id.webview)
    LJWebView webview;
    private static final String TAG = IntroduceHospitalItemActivity.class.getSimpleName();
    @Override
    protected void setContentView() {
        setContentView(2130903147);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            setTitle(getIntent().getStringExtra("title"));
            String id = getIntent().getStringExtra("Hospitaluid");
            // A null or empty id loads nothing, leaving only the title set.
            if (!TextUtils.isEmpty(id)) {
                String url = "https://m.appointments.example/m/hospintro?id=Id&system=1";
                // Example: an id of 42 gives "...hospintro?id=42&system=1"; only the capitalised
                // placeholder matches, because replace is case sensitive.
                url = url.replace("Id", id);
                DebugLog.debug(TAG,url);
                webview.loadUrl(url);
            }
        }
    }
}

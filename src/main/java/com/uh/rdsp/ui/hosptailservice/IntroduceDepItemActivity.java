/*
 * Loads a department introduction page into a web view for the id passed as "Hospitaluid", and
 * titles the screen with the "title" extra.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class IntroduceDepItemActivity extends BaseActivity {

    @BindView(R.id.webview)
    LJWebView webview;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_introducedepitem);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getIntent().getStringExtra("title"));
        String id=getIntent().getStringExtra("Hospitaluid");
        // With a null or empty id the web view gets no page, but the title is still set.
        if(!TextUtils.isEmpty(id)){
            webview.loadUrl("https://m.hospital-booking.example/m/deptintro?id=Id&system=1".replace("Id",id));
        }

    }


    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

}

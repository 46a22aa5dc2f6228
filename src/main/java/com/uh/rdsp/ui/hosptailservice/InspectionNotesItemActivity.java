/*
 * Shows a single inspection notice in a web view. The "Id" extra replaces the Id placeholder in
 * the page address, and the resulting address is logged and then loaded.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.LJWebView;

/**
 * 描述:检验须知详情
 */

public class InspectionNotesItemActivity extends BaseActivity {
    private String TAG = "InspectionNotesItemActivity";
    @BindView(R.id.webview)
    LJWebView webview;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_inspectionnotesitem);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("详情");
        // String.replace substitutes every case-sensitive "Id" but leaves the lowercase "id"
        // parameter name alone, so an extra of "42" turns "id=Id" into "id=42". The extra must be
        // present, because replace throws NullPointerException when the replacement is null.
        DebugLog.debug(TAG, "https://m.hospital-service.example/m/checkintro?id=Id&system=1".replace("Id", getIntent().getStringExtra
                ("Id")));
        webview.loadUrl("https://m.hospital-service.example/m/checkintro?id=Id&system=1".replace("Id", getIntent().getStringExtra
                ("Id")));
    }

    @Override
    public void setListener() {

    }

    @Override
    public void backClick(View view) {
        // Back simply closes this detail page and returns to the notice list.
        finish();
    }


    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}

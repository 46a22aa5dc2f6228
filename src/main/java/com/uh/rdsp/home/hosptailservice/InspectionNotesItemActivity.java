/*
 * Shows one inspection note as a web page. init builds the page address by putting the "Id" intent
 * extra into a fixed address and loads it into the bound web view. The back action finishes the
 * activity.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.LJWebView;

/**
 * 检验须知
 */
public class InspectionNotesItemActivity extends BaseActivity {

    /**
     * Log tag passed to DebugLog.
     */
    private String tag = InspectionNotesItemActivity.class.getSimpleName();

    @Bind(R.id.webview)
    LJWebView webview;

    @Override
    protected void setContentView() {
        setContentView(R.layout.homeservice_item_inspection_notes_activity);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("详情");
        // The case-sensitive replace swaps the literal "Id" for the extra and leaves the lowercase
        // "id" key alone, so extra 42 yields the query id=42&system=1. The extra must be present,
        // because String.replace throws on a null replacement.
        DebugLog.debug(tag, "https://m.hospital-booking.example/m/checkintro?id=Id&system=1".replace("Id", getIntent().getStringExtra("Id")));
        webview.loadUrl("https://m.hospital-booking.example/m/checkintro?id=Id&system=1".replace("Id", getIntent().getStringExtra("Id")));
    }

    @Override
    public void setListener() {

    }

    @Override
    public void backClick(View view) {
        finish();
    }
}

/*
 * Shows one inspection report's detail page in a web view, using the report that
 * InspectionReportActivity passes under "ResultEntityBean".
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.InspectionReport;
import com.uh.rdsp.view.LJWebView;

/**
 * 检验报告单具体内容
 */
public class InspectionReportItemActivity extends BaseActivity{
    @BindView(R.id.title)
    TextView tv_title;

    @BindView(R.id.webview)
    LJWebView webview;
    InspectionReport report;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_inspectionreportitem);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_title.setText("详情");
        report=getIntent().getParcelableExtra("ResultEntityBean");
        // replace swaps the case-sensitive token Id for the report id and leaves the lowercase id
        // parameter name intact, so an id of 42 yields id=42&system=1.
        webview.loadUrl("https://m.hospital-booking.example/m/inspintro?id=Id&system=1".replace("Id",""+report.getId()));
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}

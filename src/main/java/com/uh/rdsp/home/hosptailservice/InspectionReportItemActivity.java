/*
 * Shows the details of one inspection report as a web page. init reads the report entry that
 * InspectionReportActivity put under "ResultEntityBean" and loads an address built from that
 * entry's id into the bound web view. The back action finishes the activity.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.InspectionReportBean;
import com.uh.rdsp.bean.homebean.hospitalservice.InspectionReportItem;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.LJWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情
 */
public class InspectionReportItemActivity extends BaseActivity {

    private String tag = InspectionReportItemActivity.class.getSimpleName();

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.webview)
    LJWebView webview;

    InspectionReportBean.ResultEntity.ResultEntityBean resultBean;
    private List<InspectionReportItem.DataEntity.DataEntityBean> dataList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.homeservice_inspection_report_item_activity);
        // Binding follows setContentView so that tv_title and webview can be found.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The heading text goes into the layout's own tv_title view.
        tv_title.setText("详情");
        // The cast has to match the type stored by InspectionReportActivity's click listener. If
        // the extra is absent the result is null, and getId below throws.
        resultBean = (InspectionReportBean.ResultEntity.ResultEntityBean) getIntent().getSerializableExtra("ResultEntityBean");
        // Appending "" turns the id into text whatever its type, so id 7 yields the query
        // id=7&system=1. The case-sensitive replace leaves the lowercase "id" key untouched.
        DebugLog.debug(tag, "https://m.hospital-booking.example/m/inspintro?id=Id&system=1".replace("Id",resultBean.getId()+""));
        webview.loadUrl("https://m.hospital-booking.example/m/inspintro?id=Id&system=1".replace("Id",resultBean.getId()+""));
    }

    @Override
    public void setListener() {

    }

    @Override
    public void backClick(View view) {
        finish();
    }

}

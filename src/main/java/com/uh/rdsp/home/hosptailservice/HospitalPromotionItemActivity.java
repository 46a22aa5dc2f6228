/*
 * Shows one health education entry in a web view, building the page address from the entry passed
 * as a serializable extra under HosputalPromotionItem.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.HealthPromotionBean.ResultEntity.ResultEntityBean;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.LJWebView;

public class HospitalPromotionItemActivity extends BaseActivity {


    private static final String TAG = HospitalPromotionItemActivity.class.getSimpleName();
    @Bind(R.id.webview)
    LJWebView webview;

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_hospitalpromotionitem);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("详情");

        ResultEntityBean resultEntityBean = (ResultEntityBean) getIntent().getSerializableExtra("HosputalPromotionItem");
        // Without the extra nothing is loaded. Otherwise the Id placeholder is replaced by the
        // entry's id, so an id of 42 puts id=42 in the query.
        if (resultEntityBean != null) {
            DebugLog.debug(TAG, "https://m.hospital.example/m/healtheduintro?id=Id&system=1".replace("Id", "" + resultEntityBean.getId()));
            webview.loadUrl("https://m.hospital.example/m/healtheduintro?id=Id&system=1".replace("Id", "" + resultEntityBean.getId()));
        }
    }
}

package com.uh.rdsp.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.JSONObjectUtil;

/**
 * 检验报告详情
 * 检验申请单/检查申请单；检验结果/检查报告
 */

public class CheckReportDetailActivity extends BaseActivity {

    /**
     * Extra keys read back in init. getIntent below writes both, so callers should build the
     * intent through it.
     */
    public static final String INTENT_KEY_ORDERID = "orderid";
    public static final String INTENT_KEY_TYPE = "type";
    @Bind(R.id.txt_name)TextView nameTv;
    @Bind(R.id.txt_orderId)TextView orderidTv;
    @Bind(R.id.txt_specimenType)TextView specimenTypeTv;
    @Bind(R.id.tv_doctorName)TextView doctorName;
    @Bind(R.id.lab_inspection_report_date)TextView time;
    @Bind(R.id.tv_hospitalName)TextView hospital;
    @Bind(R.id.tv_dept)TextView dept;
    @Bind(R.id.rl_inspection_report)RelativeLayout mInspectionReportLayout;
    @Bind(R.id.rl_prescription_records)RelativeLayout mPrescriptionRecordsLayout;

    /**
     * Builds the intent for this screen. The type string decides which request runs and which form
     * line is shown.
     */
    public static Intent getIntent(Context context, String orderId, String type) {
        Intent intent = new Intent(context, CheckReportDetailActivity.class);
        intent.putExtra(INTENT_KEY_ORDERID, orderId);
        intent.putExtra(INTENT_KEY_TYPE, type);
        return intent;
    }

    private String orderId;
    String checkType;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_onlinepay_content);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.lab_inspection_report_hint));
        orderId = getIntent().getStringExtra(INTENT_KEY_ORDERID);
        checkType = getIntent().getStringExtra(INTENT_KEY_TYPE);
        // Only type "11" starts a request. "13" and any other value leave the views as the layout
        // defines them, with no data loaded.
        if("11".equals(checkType)){//检验申请单
            if(isNetConnectedWithHint()){
                // stop() is called before a new task replaces absBaseTask. The new task is also
                // kept in absTaskList.
                stop();
                absBaseTask = new CheckReportDetailActivity$1(this, appContext, JSONObjectUtil.CheckReportFormBody(orderId),
                        "https://api.example/Agent_User/app/harsUserinfo/queryInspectionReportTById");
                absTaskList.add(absBaseTask);
                absBaseTask.execute();
            }
        }else if("13".equals(checkType)){

        }
    }
}

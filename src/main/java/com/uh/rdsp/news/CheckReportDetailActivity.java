/*
 * Shows the detail of one report notice. getIntent packs an order id and a type code into extras,
 * and init reads them back; only for type "11" does init start a ReportDetailTask that posts the
 * order id. The task parses the JSON reply with Gson and writes straight into the activity's bound
 * views. The activity's checkType field picks the applicant-number format and which of two layouts
 * stays visible. The views are bound before init runs, so they exist when the response arrives.
 */
package com.uh.rdsp.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.news.CheckReportDetailBean;
import com.uh.rdsp.bean.news.CheckReportDetailBean$ResultBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;

/**
 * 检验报告详情
 * 检验申请单/检查申请单；检验结果/检查报告
 */

public class CheckReportDetailActivity extends BaseActivity {

    /**
     * Extra keys written by getIntent and read back in init; callers should build intents through
     * getIntent so the keys match.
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
     * type is one of the string codes "11", "12" or "13" defined in CheckReportNoticeActivity, and
     * the notice list passes it in that form.
     */
    public static Intent getIntent(Context context, String orderId, String type) {
        Intent intent = new Intent(context, CheckReportDetailActivity.class);
        intent.putExtra(INTENT_KEY_ORDERID, orderId);
        intent.putExtra(INTENT_KEY_TYPE, type);
        return intent;
    }

    private String orderId;
    /**
     * Package-private so the nested task can read it when formatting the response.
     */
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
        // Only type "11" sends a request; for any other type the views keep what the layout
        // inflated.
        if("11".equals(checkType)){//检验申请单
            if(isNetConnectedWithHint()){
                stop();
                // The request body carries only the order id; the task keeps a reference to this
                // activity to fill its views.
                absBaseTask = new ReportDetailTask(this, appContext, JSONObjectUtil.CheckReportFormBody(orderId),
                        "https://api.example/Agent_User/app/harsUserinfo/queryInspectionReportTById");
                absTaskList.add(absBaseTask);
                absBaseTask.execute();
            }
        }else if("13".equals(checkType)){

        }
    }

    static final class ReportDetailTask
        extends AbsBaseTask {

        // 外部类的引用
        final CheckReportDetailActivity activity;

        ReportDetailTask(CheckReportDetailActivity activity, Context context,
                String formBody, String UrlName) {
            super(context, formBody, UrlName, false);
            this.activity = activity;
        }

        @Override
        protected final void onResponse(String responseText) throws Exception {
            // A reply that is not valid JSON makes Gson throw, and the exception leaves onResponse
            // through its throws clause.
            CheckReportDetailBean bean = (new Gson()).fromJson(responseText, CheckReportDetailBean.class);
            CheckReportDetailBean$ResultBean result = bean.getResult();
            // Success needs both code "1" and a non-null result; anything else shows the server's
            // msg as a toast.
            if ("1".equals(bean.getCode()) && result != null) {
                activity.nameTv.setText(result.getName());
                if ("11".equals(activity.checkType)) {
                    // The hospital name is followed by a type-specific format string whose single
                    // argument is the apply number; a type outside "11"/"12"/"13" leaves this view
                    // untouched.
                    activity.orderidTv.setText((new StringBuilder()).append(result.getHospitalname()).append(activity.getString(0x7f0600d2, new Object[] {
                        result.getApplyno()
                    })).toString());
                } else if ("12".equals(activity.checkType)) {
                    activity.orderidTv.setText((new StringBuilder()).append(result.getHospitalname()).append(activity.getString(0x7f0600d1, new Object[] {
                        result.getApplyno()
                    })).toString());
                } else if ("13".equals(activity.checkType)) {
                    activity.orderidTv.setText((new StringBuilder()).append(result.getHospitalname()).append(activity.getString(0x7f0600d3, new Object[] {
                        result.getApplyno()
                    })).toString());
                }
                activity.specimenTypeTv.setText(result.getTestsample());
                activity.doctorName.setText(result.getKdr());
                // The raw kdsj value is passed through TimeUtil.formTime4 before display.
                activity.time.setText(TimeUtil.formTime4(result.getKdsj()));
                activity.hospital.setText(result.getHospitalname());
                activity.dept.setText(result.getSectionoffice());
                // Type "11" shows the inspection layout and "13" the prescription layout; for "12"
                // both keep their inflated visibility.
                if ("11".equals(activity.checkType)) {
                    ViewUtil.showView(activity.mInspectionReportLayout);
                    ViewUtil.hideView(activity.mPrescriptionRecordsLayout, true);
                } else if ("13".equals(activity.checkType)) {
                    ViewUtil.showView(activity.mPrescriptionRecordsLayout);
                    ViewUtil.hideView(activity.mInspectionReportLayout, true);
                }
            } else {
                UIUtil.showToast(activity.appContext, bean.getMsg());
            }
        }
    }
}

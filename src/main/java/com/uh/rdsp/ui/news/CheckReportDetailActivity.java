/*
 * Shows the detail of one report notice, identified by an order id and a type code passed in the
 * launching Intent. init reads both extras, and only the inspection-report type ("11") requests
 * the detail from the server. The JSON response is parsed into CheckReportDetailBean and written
 * into the bound views. The type code then picks the wording of the order-number line and which of
 * the two bottom layouts is visible. The codes are the constants declared on
 * CheckReportNoticeActivity.
 */
package com.uh.rdsp.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.news.CheckReportDetailBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 检查报告消息页面
 */
public class CheckReportDetailActivity extends BaseActivity {

    /**
     * Extra keys written by getIntent and read back in init; both sides must use these same
     * constants.
     */
    public static final String INTENT_KEY_ORDERID = "orderid";
    public static final String INTENT_KEY_TYPE = "type";
    @BindView(R.id.activity_check_report_detail_name)
    TextView nameTv;
    @BindView(R.id.activity_check_report_detail_orderid)
    TextView orderidTv;
    @BindView(R.id.activity_check_report_detail_specimen_type)
    TextView specimenTypeTv;
    @BindView(R.id.activity_check_report_detail_doctor)
    TextView doctorName;
    @BindView(R.id.activity_check_report_detail_time)
    TextView time;
    @BindView(R.id.activity_check_report_detail_hospital)
    TextView hospital;
    @BindView(R.id.activity_check_report_detail_dept)
    TextView dept;
    @BindView(R.id.inspection_report_layout)
    RelativeLayout mInspectionReportLayout;
    @BindView(R.id.prescription_records_layout)
    RelativeLayout mPrescriptionRecordsLayout;
    private String orderId;
    private String type;

    /**
     * Only builds the Intent and does not start it. The notice list passes the result to
     * startActivity with the order id and the type as text, for example "11".
     */
    public static Intent getIntent(Context context, String orderid, String type) {
        Intent intent = new Intent(context, CheckReportDetailActivity.class);
        intent.putExtra(INTENT_KEY_ORDERID, orderid);
        intent.putExtra(INTENT_KEY_TYPE, type);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_check_report_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.messagedetail));
        // type stays a String and is compared to the notice codes "11", "12" and "13" with equals,
        // so a missing extra (null) matches none of them.
        orderId = getIntent().getStringExtra(INTENT_KEY_ORDERID);
        type = getIntent().getStringExtra(INTENT_KEY_TYPE);
        // Only type "11" loads data. For any other value the screen keeps the texts and visibility
        // of its layout.
        if (CheckReportNoticeActivity.INSPECTION_REPORT.equals(type)) {
            loadReport();
        } else if (CheckReportNoticeActivity.PRESCRIPTION_RECORDS.equals(type)) {

        }
    }


    private void loadReport() {

        // The request body for the lookup is built from the order id alone.
        String json = JSONObjectUtil.CheckReportFormBody(orderId);

        AgentClient.createService(InterfaceService.class)
                .queryInspectionReportTById(json)
                .compose(CheckReportDetailActivity.this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        // Gson maps the raw response object onto the bean, and the fields below
                        // are taken from its result part.
                        CheckReportDetailBean resp = new Gson().fromJson(response,CheckReportDetailBean.class);

                        CheckReportDetailBean.ResultBean bean = resp.getResult();
                        nameTv.setText(bean.getName());
                        // The order line is the hospital name followed by a formatted resource
                        // string holding the application number. The type only picks the wording:
                        // "11" inspection, "12" check, "13" prescription.
                        if (CheckReportNoticeActivity.INSPECTION_REPORT.equals(type)) {
                            orderidTv.setText(bean.getHospitalname() + getString(R.string.checkreportdetaildctivity_inspection__orderid, bean.getApplyno()));
                        } else if (CheckReportNoticeActivity.CHECK_REPORT.equals(type)) {
                            orderidTv.setText(bean.getHospitalname() + getString(R.string.checkreportdetaildctivity_check_orderid, bean.getApplyno()));
                        } else if (CheckReportNoticeActivity.PRESCRIPTION_RECORDS.equals(type)) {
                            orderidTv.setText(bean.getHospitalname() + getString(R.string.checkreportdetaildctivity_prescription__orderid, bean.getApplyno()));
                        }

                        specimenTypeTv.setText(bean.getTestsample());
                        doctorName.setText(bean.getKdr());
                        // The raw kdsj value goes through TimeUtil.formTime4 before display.
                        time.setText(TimeUtil.formTime4(bean.getKdsj()));
                        hospital.setText(bean.getHospitalname());
                        dept.setText(bean.getSectionoffice());

                        // Shows the section that matches the type and hides the other one. For a
                        // type matching neither branch, both keep their layout visibility.
                        if (CheckReportNoticeActivity.INSPECTION_REPORT.equals(type)) {
                            ViewUtil.showView(mInspectionReportLayout);
                            ViewUtil.hideView(mPrescriptionRecordsLayout, true);
                        } else if (CheckReportNoticeActivity.PRESCRIPTION_RECORDS.equals(type)) {
                            ViewUtil.showView(mPrescriptionRecordsLayout);
                            ViewUtil.hideView(mInspectionReportLayout, true);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A server-reported error is shown as a toast, and the views keep their
                        // layout defaults.
                        UIUtil.showToast(appContext, msg);
                    }
                });
    }
}

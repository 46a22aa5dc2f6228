package com.uh.rdsp.news;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.news.CheckReportDetailBean;
import com.uh.rdsp.bean.news.CheckReportDetailBean$ResultBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;

/**
 * Request task for the detail screen. It fills the bound views of the activity it was created for
 * from the parsed result.
 */
final class CheckReportDetailActivity$1
    extends AbsBaseTask {
    
    // 外部类的引用
    final CheckReportDetailActivity activity;

    CheckReportDetailActivity$1(CheckReportDetailActivity activity, Context context,
            String formBody, String UrlName) {
        // false is passed to the base task here, while the delete task passes true. The flag's
        // meaning lives in AbsBaseTask.
        super(context, formBody, UrlName, false);
        this.activity = activity;
    }

    @Override
    protected final void onResponse(String responseText) throws Exception {
        CheckReportDetailBean bean = (new Gson()).fromJson(responseText, CheckReportDetailBean.class);
        CheckReportDetailBean$ResultBean result = bean.getResult();
        // Views are filled only when code is "1" and a result is present. Otherwise the server
        // message is toasted and the views keep their text.
        if ("1".equals(bean.getCode()) && result != null) {
            activity.nameTv.setText(result.getName());
            // The order line is the hospital name followed by a formatted string holding the apply
            // number. The format resource used depends on type 11, 12 or 13. Any other type leaves
            // the line unchanged.
            if ("11".equals(activity.checkType)) {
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
            activity.time.setText(TimeUtil.formTime4(result.getKdsj()));
            activity.hospital.setText(result.getHospitalname());
            activity.dept.setText(result.getSectionoffice());
            // Only types 11 and 13 switch the two layouts. Type 12 leaves both as the layout
            // defines them.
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

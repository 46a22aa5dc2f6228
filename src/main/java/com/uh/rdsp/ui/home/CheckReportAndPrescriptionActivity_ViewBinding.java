/*
 * Butter Knife binding that fills the four @BindView fields of CheckReportAndPrescriptionActivity
 * from the inflated view and sets them back to null on unbind. The superclass binds the base web
 * activity's own views first.
 */
package com.uh.rdsp.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity_ViewBinding;

public class CheckReportAndPrescriptionActivity_ViewBinding<T extends CheckReportAndPrescriptionActivity> extends BaseWebViewActivity_ViewBinding<T> {
  @UiThread
  public CheckReportAndPrescriptionActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with an error naming the field if the layout lacks the id or
    // the view has another type.
    target.checkReportTv = Utils.findRequiredViewAsType(source, R.id.check_report_tv, "field 'checkReportTv'", TextView.class);
    target.prescriptionRecordsTv = Utils.findRequiredViewAsType(source, R.id.prescription_records_tv, "field 'prescriptionRecordsTv'", TextView.class);
    target.leftBlueLine = Utils.findRequiredView(source, R.id.left_blue_line, "field 'leftBlueLine'");
    target.rightBlueLine = Utils.findRequiredView(source, R.id.right_blue_line, "field 'rightBlueLine'");
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind so its fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.checkReportTv = null;
    target.prescriptionRecordsTv = null;
    target.leftBlueLine = null;
    target.rightBlueLine = null;
  }
}

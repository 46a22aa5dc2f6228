/*
 * Butter Knife view binder for CheckReportDetailActivity. The constructor looks up each view by
 * its id in the source view and assigns it to the matching activity field, and unbind sets those
 * fields back to null. findRequiredViewAsType fails when a view is absent or of another type, and
 * the quoted field name identifies which one. The binder keeps its target until unbind, which can
 * succeed only once.
 */
package com.uh.rdsp.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class CheckReportDetailActivity_ViewBinding<T extends CheckReportDetailActivity> implements Unbinder {
  /**
   * The bound activity, kept so unbind clears exactly the instance that was filled; it is null
   * once unbind has run.
   */
  protected T target;

  @UiThread
  public CheckReportDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with one field, so renaming a field or an id in the layout
    // must be matched here.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.activity_check_report_detail_name, "field 'nameTv'", TextView.class);
    target.orderidTv = Utils.findRequiredViewAsType(source, R.id.activity_check_report_detail_orderid, "field 'orderidTv'", TextView.class);
    target.specimenTypeTv = Utils.findRequiredViewAsType(source, R.id.activity_check_report_detail_specimen_type, "field 'specimenTypeTv'", TextView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.activity_check_report_detail_doctor, "field 'doctorName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.activity_check_report_detail_time, "field 'time'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.activity_check_report_detail_hospital, "field 'hospital'", TextView.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.activity_check_report_detail_dept, "field 'dept'", TextView.class);
    target.mInspectionReportLayout = Utils.findRequiredViewAsType(source, R.id.inspection_report_layout, "field 'mInspectionReportLayout'", RelativeLayout.class);
    target.mPrescriptionRecordsLayout = Utils.findRequiredViewAsType(source, R.id.prescription_records_layout, "field 'mPrescriptionRecordsLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.orderidTv = null;
    target.specimenTypeTv = null;
    target.doctorName = null;
    target.time = null;
    target.hospital = null;
    target.dept = null;
    target.mInspectionReportLayout = null;
    target.mPrescriptionRecordsLayout = null;

    // Dropping the reference releases the activity and marks these bindings as cleared.
    this.target = null;
  }
}

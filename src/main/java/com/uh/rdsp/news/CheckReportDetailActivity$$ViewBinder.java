/*
 * Binds the nine view fields of CheckReportDetailActivity to views in its inflated layout, and
 * clears them again. bind looks up each id through the ButterKnife Finder, which throws if a
 * required view is missing, and castView gives the view the declared field's type. unbind nulls
 * the same fields so the activity no longer holds the views.
 */
package com.uh.rdsp.news;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;

public class CheckReportDetailActivity$$ViewBinder<T extends CheckReportDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used only in the error message when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.txt_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.txt_orderId, "field 'orderidTv'");
    target.orderidTv = finder.castView(view, R.id.txt_orderId, "field 'orderidTv'");
    view = finder.findRequiredView(source, R.id.txt_specimenType, "field 'specimenTypeTv'");
    target.specimenTypeTv = finder.castView(view, R.id.txt_specimenType, "field 'specimenTypeTv'");
    view = finder.findRequiredView(source, R.id.tv_doctorName, "field 'doctorName'");
    target.doctorName = finder.castView(view, R.id.tv_doctorName, "field 'doctorName'");
    view = finder.findRequiredView(source, R.id.lab_inspection_report_date, "field 'time'");
    target.time = finder.castView(view, R.id.lab_inspection_report_date, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_hospitalName, "field 'hospital'");
    target.hospital = finder.castView(view, R.id.tv_hospitalName, "field 'hospital'");
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'dept'");
    target.dept = finder.castView(view, R.id.tv_dept, "field 'dept'");
    view = finder.findRequiredView(source, R.id.rl_inspection_report, "field 'mInspectionReportLayout'");
    target.mInspectionReportLayout = finder.castView(view, R.id.rl_inspection_report, "field 'mInspectionReportLayout'");
    view = finder.findRequiredView(source, R.id.rl_prescription_records, "field 'mPrescriptionRecordsLayout'");
    target.mPrescriptionRecordsLayout = finder.castView(view, R.id.rl_prescription_records, "field 'mPrescriptionRecordsLayout'");
  }

  /**
   * Must clear exactly the fields that bind set; any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.nameTv = null;
    target.orderidTv = null;
    target.specimenTypeTv = null;
    target.doctorName = null;
    target.time = null;
    target.hospital = null;
    target.dept = null;
    target.mInspectionReportLayout = null;
    target.mPrescriptionRecordsLayout = null;
  }
}

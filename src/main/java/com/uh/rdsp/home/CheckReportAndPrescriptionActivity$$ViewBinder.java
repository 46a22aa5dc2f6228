/*
 * Binds the activity's two tab labels and two underline views after the base web-view binder has
 * bound its own fields, and nulls them again on unbind. Both methods call the superclass first, so
 * the base activity's bound views are always handled along with these.
 */
package com.uh.rdsp.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class CheckReportAndPrescriptionActivity$$ViewBinder<T extends com.uh.rdsp.home.CheckReportAndPrescriptionActivity> extends com.uh.rdsp.base.BaseWebViewActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted field name goes into
    // that error message.
    view = finder.findRequiredView(source, 2131493168, "field 'checkReportTv'");
    target.checkReportTv = finder.castView(view, 2131493168, "field 'checkReportTv'");
    view = finder.findRequiredView(source, 2131493169, "field 'prescriptionRecordsTv'");
    target.prescriptionRecordsTv = finder.castView(view, 2131493169, "field 'prescriptionRecordsTv'");
    view = finder.findRequiredView(source, 2131493171, "field 'leftBlueLine'");
    target.leftBlueLine = view;
    view = finder.findRequiredView(source, 2131493172, "field 'rightBlueLine'");
    target.rightBlueLine = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing these references lets the activity's views be released once it is unbound.
    target.checkReportTv = null;
    target.prescriptionRecordsTv = null;
    target.leftBlueLine = null;
    target.rightBlueLine = null;
  }
}

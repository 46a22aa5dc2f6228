/*
 * ButterKnife binder that looks up the patient list view and the no-patient text view by resource
 * id in bind, failing when either is absent, and sets both fields back to null in unbind.
 */
package com.uh.rdsp.home.booking;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectPatientActivity$$ViewBinder<T extends SelectPatientActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493591, "field 'mPatientListview'");
    target.mPatientListview = finder.castView(view, 2131493591, "field 'mPatientListview'");
    view = finder.findRequiredView(source, 2131493592, "field 'mNoPatient'");
    target.mNoPatient = finder.castView(view, 2131493592, "field 'mNoPatient'");
  }

  @Override public void unbind(T target) {
    target.mPatientListview = null;
    target.mNoPatient = null;
  }
}

/*
 * Butter Knife binding: the constructor finds the list and empty-state text views in source by id
 * and writes them into the activity's fields, and unbind sets those fields and the stored target
 * back to null.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

/**
 * Provides binding and unbinding for {@link SelectPatientActivity} views.
 */
public class SelectPatientActivity_ViewBinding<T extends SelectPatientActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectPatientActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPatientListview = Utils.findRequiredViewAsType(source, R.id.patient_listview, "field 'mPatientListview'", ListView.class);
    target.mNoPatient = Utils.findRequiredViewAsType(source, R.id.no_patient, "field 'mNoPatient'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPatientListview = null;
    target.mNoPatient = null;

    this.target = null;
  }
}

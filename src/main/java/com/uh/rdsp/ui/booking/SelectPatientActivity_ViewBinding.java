/*
 * Butter Knife binding that finds the patient ListView and the empty-state TextView in the source
 * view and assigns them to the activity, then clears them again in unbind.
 */
package com.uh.rdsp.ui.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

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
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPatientListview = null;
    target.mNoPatient = null;

    this.target = null;
  }
}

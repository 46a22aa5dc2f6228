/*
 * Fills the two RecyclerView fields of BindHospitalListNewActivity from a source view and sets
 * them back to null on unbind, holding the target only between those two calls.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class BindHospitalListNewActivity_ViewBinding<T extends BindHospitalListNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindHospitalListNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if a view is missing or is
    // not a RecyclerView.
    target.listArea = Utils.findRequiredViewAsType(source, R.id.list_area, "field 'listArea'", RecyclerView.class);
    target.listHospital = Utils.findRequiredViewAsType(source, R.id.list_hospital, "field 'listHospital'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listArea = null;
    target.listHospital = null;

    this.target = null;
  }
}

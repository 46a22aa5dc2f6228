/*
 * Butter Knife binding for FragmentSpecHospitalList: the constructor assigns the expandable list
 * from the layout, and unbind clears it.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

/**
 * Binds and clears the mListView of FragmentSpecHospitalList.
 */
public class FragmentSpecHospitalList_ViewBinding<T extends FragmentSpecHospitalList> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentSpecHospitalList_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the layout lacks elistview_hos or that view is
    // not an ExpandableListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.elistview_hos, "field 'mListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target in the first unbind makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}

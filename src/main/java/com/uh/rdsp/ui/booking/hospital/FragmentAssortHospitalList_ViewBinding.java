/*
 * Connects the fragment's radio group to the layout view rdg_btn after the base class binds its
 * own views. unbind clears the field again after the base unbind.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment_ViewBinding;

public class FragmentAssortHospitalList_ViewBinding<T extends FragmentAssortHospitalList> extends BaseRecyViewFragment_ViewBinding<T> {
  @UiThread
  public FragmentAssortHospitalList_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails immediately if the layout has no rdg_btn view or that view is
    // not a RadioGroup.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rdg_btn, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRadioGroup = null;
  }
}

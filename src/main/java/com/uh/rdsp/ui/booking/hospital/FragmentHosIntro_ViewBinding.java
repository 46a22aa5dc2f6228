/*
 * Attaches FragmentHosIntro's two @BindView TextView fields to views found by id in the source
 * view, and clears them again. The constructor uses Utils.findRequiredViewAsType, which throws if
 * a view is missing or has the wrong type. unbind sets both fields and the target to null.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class FragmentHosIntro_ViewBinding<T extends FragmentHosIntro> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentHosIntro_ViewBinding(T target, View source) {
    this.target = target;

    target.mHospitalIntro = Utils.findRequiredViewAsType(source, R.id.activity_hospitaldetail_new_top_ji_gou_jie_shao, "field 'mHospitalIntro'", TextView.class);
    target.mHospitalLuXian = Utils.findRequiredViewAsType(source, R.id.activity_hospitaldetail_new_top_cheng_che_lu_xian, "field 'mHospitalLuXian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second call to unbind throws
    // IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHospitalIntro = null;
    target.mHospitalLuXian = null;

    this.target = null;
  }
}

/*
 * Connects the activity's layout views to its annotated fields and later clears them. The
 * constructor looks up each of the nine ids inside source and assigns the view, cast to the
 * field's type, so a missing id or wrong type fails when binding. unbind nulls the same fields and
 * then target, so it works only once.
 */
package com.uh.rdsp.mycenter.medicalcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MedcialCardItemActivity_ViewBinding<T extends MedcialCardItemActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  @UiThread
  public MedcialCardItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the required view is missing or
    // has the wrong type.
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", CircleImageView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.mLayoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'mLayoutState'", LinearLayout.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.layoutSurplus = Utils.findRequiredViewAsType(source, R.id.layout_surplus, "field 'layoutSurplus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSign = null;
    target.tvHospital = null;
    target.tvName = null;
    target.tvNo = null;
    target.tvPhone = null;
    target.tvDate = null;
    target.mLayoutState = null;
    target.tvSurplus = null;
    target.layoutSurplus = null;

    this.target = null;
  }
}

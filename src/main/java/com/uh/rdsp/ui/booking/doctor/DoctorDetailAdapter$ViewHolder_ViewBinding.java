/*
 * Binds the seven views of one DoctorDetailAdapter row into its ViewHolder's fields and clears
 * them again on unbind. No listeners are set, so unbind only nulls the fields and target, and
 * calling it twice throws IllegalStateException.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class DoctorDetailAdapter$ViewHolder_ViewBinding<T extends DoctorDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.rl_doctor_work_item, "field 'mLayout'", RelativeLayout.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    target.doctorrank = Utils.findRequiredViewAsType(source, R.id.doctorrank, "field 'doctorrank'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivcheck = Utils.findRequiredViewAsType(source, R.id.ivcheck, "field 'ivcheck'", ImageView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.hospital = null;
    target.doctorrank = null;
    target.price = null;
    target.iv = null;
    target.ivcheck = null;
    target.layoutPrice = null;

    this.target = null;
  }
}

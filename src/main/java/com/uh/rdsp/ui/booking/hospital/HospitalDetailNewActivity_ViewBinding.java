/*
 * Butter Knife view binding for the hospital detail screen. The constructor finds seven required
 * views in the source view by id, casts each to its expected type and stores it in a field of the
 * target activity. unbind() then nulls those same fields. The target is kept between the two calls
 * so that unbind can reach it, and it is cleared before the fields so that a second unbind fails
 * fast.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.WrapContentHeightViewPager;

public class HospitalDetailNewActivity_ViewBinding<T extends HospitalDetailNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalDetailNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type. The quoted field name is used in that error message.
    target.mHospitalImg = Utils.findRequiredViewAsType(source, R.id.activity_hospitaldetail_new_top_img, "field 'mHospitalImg'", ImageView.class);
    target.mHospitalAddress = Utils.findRequiredViewAsType(source, R.id.activity_hospitaldetail_new_top_address, "field 'mHospitalAddress'", TextView.class);
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.activity_hospitaldetail_new_top_name, "field 'mHospitalName'", TextView.class);
    target.mHospitalTel = Utils.findRequiredViewAsType(source, R.id.activity_hospitaldetail_new_top_tel, "field 'mHospitalTel'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", WrapContentHeightViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.iconCall = Utils.findRequiredViewAsType(source, R.id.icon_call, "field 'iconCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind gets here because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalImg = null;
    target.mHospitalAddress = null;
    target.mHospitalName = null;
    target.mHospitalTel = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.iconCall = null;
  }
}

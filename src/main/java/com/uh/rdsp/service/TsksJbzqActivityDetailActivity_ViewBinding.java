/*
 * Connects TsksJbzqActivityDetailActivity to its layout. The constructor looks up five views by id
 * in source and assigns them to the activity's fields. unbind nulls those fields and the stored
 * target.
 */
package com.uh.rdsp.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.util.NoScrollGridView;

public class TsksJbzqActivityDetailActivity_ViewBinding<T extends TsksJbzqActivityDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TsksJbzqActivityDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is not of the requested type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_service_tsks_jbzq_activity_detail_title, "field 'mTitle'", TextView.class);
    target.mHospitalDeptName = Utils.findRequiredViewAsType(source, R.id.activity_service_tsks_jbzq_activity_detail_hospital_dept_name, "field 'mHospitalDeptName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.activity_service_tsks_jbzq_activity_detail_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.activity_service_tsks_jbzq_activity_detail_content, "field 'mContent'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.activity_service_tsks_jbzq_activity_detail_pic, "field 'mGridView'", NoScrollGridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mHospitalDeptName = null;
    target.mTime = null;
    target.mContent = null;
    target.mGridView = null;

    this.target = null;
  }
}

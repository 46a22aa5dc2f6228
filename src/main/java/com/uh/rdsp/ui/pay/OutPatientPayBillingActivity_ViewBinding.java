/*
 * Butter Knife binder: it injects the three header views into the activity's fields and wires
 * three clickable views to hosClick, patientClick and onScanClick. unbind undoes all of it and may
 * run only once.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the clickable views in fields so that unbind can detach their listeners later.
 */
public class OutPatientPayBillingActivity_ViewBinding<T extends OutPatientPayBillingActivity> implements Unbinder {
  protected T target;

  private View viewScan;

  private View viewSwitchHos;

  private View viewSwitchPatient;

  @UiThread
  public OutPatientPayBillingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if an id is missing from the layout or the view has a
    // different type.
    target.mIvHosLogo = Utils.findRequiredViewAsType(source, R.id.iv_hos_logo, "field 'mIvHosLogo'", CircleImageView.class);
    target.mTvHosName = Utils.findRequiredViewAsType(source, R.id.tv_hos_name, "field 'mTvHosName'", TextView.class);
    target.mTvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mTvPatientName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_hos, "method 'hosClick'");
    viewSwitchHos = view;
    // DebouncingOnClickListener drops a click that follows too closely after another, so a fast
    // double tap starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hosClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_patient, "method 'patientClick'");
    viewSwitchPatient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.patientClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onScanClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHosLogo = null;
    target.mTvHosName = null;
    target.mTvPatientName = null;

    // Clearing the listeners means the views no longer reference the activity through these click
    // handlers.
    viewSwitchHos.setOnClickListener(null);
    viewSwitchHos = null;
    viewSwitchPatient.setOnClickListener(null);
    viewSwitchPatient = null;
    viewScan.setOnClickListener(null);
    viewScan = null;

    this.target = null;
  }
}

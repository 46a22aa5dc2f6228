/*
 * Looks up twelve TextViews in the given view tree by resource id and stores each in the matching
 * field of the target activity; unbind sets all of them back to null. The constructor needs a tree
 * that already contains every id, because findRequiredViewAsType throws when a view is missing or
 * is not a TextView. Unbind may run only once: it clears target, so a second call finds null and
 * throws.
 */
package com.uh.rdsp.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class PayMsgNoticeDetailActivity_ViewBinding<T extends PayMsgNoticeDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; whether it is null is the only record of whether the
   * bindings are still live.
   */
  protected T target;

  @UiThread
  public PayMsgNoticeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message if this lookup fails.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'tvOrderId'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.patientName, "field 'tvPatientName'", TextView.class);
    target.tvPayItems = Utils.findRequiredViewAsType(source, R.id.payItems, "field 'tvPayItems'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.collectPayHospital, "field 'tvHospital'", TextView.class);
    target.tvPayprice = Utils.findRequiredViewAsType(source, R.id.payMoney, "field 'tvPayprice'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.checkNumber, "field 'tvCheckNum'", TextView.class);
    target.tvBusinessno = Utils.findRequiredViewAsType(source, R.id.transactionNumber, "field 'tvBusinessno'", TextView.class);
    target.tvFlowNo = Utils.findRequiredViewAsType(source, R.id.flowNumer, "field 'tvFlowNo'", TextView.class);
    target.tvCreatedate = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'tvCreatedate'", TextView.class);
    target.tvPaydate = Utils.findRequiredViewAsType(source, R.id.payTime, "field 'tvPaydate'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.payStatus, "field 'tvPayStatus'", TextView.class);
    target.tvDrugWindow = Utils.findRequiredViewAsType(source, R.id.tv_drugwindow, "field 'tvDrugWindow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderId = null;
    target.tvPatientName = null;
    target.tvPayItems = null;
    target.tvHospital = null;
    target.tvPayprice = null;
    target.tvCheckNum = null;
    target.tvBusinessno = null;
    target.tvFlowNo = null;
    target.tvCreatedate = null;
    target.tvPaydate = null;
    target.tvPayStatus = null;
    target.tvDrugWindow = null;

    // Dropping the reference lets the activity be collected even if this binder outlives it.
    this.target = null;
  }
}

/*
 * Binds five views of a PaymentListActivity into its fields when constructed and sets them back to
 * null on unbind, following ButterKnife's Unbinder contract. Each instance unbinds once: the first
 * call clears target, so any later call throws.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.KJListView;

public class PaymentListActivity_ViewBinding<T extends PaymentListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, with the quoted field name in
    // the message, so a layout lacking any of these ids fails at bind time rather than later.
    target.orderListView = Utils.findRequiredViewAsType(source, R.id.pay_billing_listview, "field 'orderListView'", KJListView.class);
    target.popWindowBgView = Utils.findRequiredView(source, R.id.pay_billing_mask_view, "field 'popWindowBgView'");
    target.rootLayout = Utils.findRequiredView(source, R.id.pay_billing_root_layout, "field 'rootLayout'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'titleTv'", TextView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.pay_billing_no_data_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderListView = null;
    target.popWindowBgView = null;
    target.rootLayout = null;
    target.titleTv = null;
    target.noDataTv = null;

    this.target = null;
  }
}

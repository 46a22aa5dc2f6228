/*
 * Connects the activity's five view fields to views found by id under the given root, and throws
 * if any required view is absent. unbind nulls those fields and drops the target, so a second
 * unbind throws IllegalStateException.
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

public class PayBillingActivity_ViewBinding<T extends PayBillingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayBillingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so an id that points at a view of
    // another type fails here instead of at first use.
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

/*
 * Binds HospitalPayResultActivity's five text views and its two buttons. The constructor finds
 * each view in source and stores the text views into the activity. It attaches debouncing
 * listeners that call backHome and backBilling, and keeps the two buttons only here. unbind nulls
 * the activity's fields, detaches both listeners, then clears target.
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

public class HospitalPayResultActivity_ViewBinding<T extends HospitalPayResultActivity> implements Unbinder {
  protected T target;

  private View backHomeBtnView;

  private View backBillingBtnView;

  @UiThread
  public HospitalPayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped id makes Butter Knife throw with the quoted description, so the layout
    // must contain all five ids.
    target.tvPayMsgNotice = Utils.findRequiredViewAsType(source, R.id.tv_payMsgNotice, "field 'tvPayMsgNotice'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.content_orderid, "field 'tvOrderid'", TextView.class);
    target.tvContentTime = Utils.findRequiredViewAsType(source, R.id.content_time, "field 'tvContentTime'", TextView.class);
    target.tvContentHospital = Utils.findRequiredViewAsType(source, R.id.content_hospital, "field 'tvContentHospital'", TextView.class);
    target.tvContentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'tvContentItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_backHome, "method 'backHome'");
    backHomeBtnView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a fast double tap calls backHome only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_backBilling, "method 'backBilling'");
    backBillingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backBilling();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPayMsgNotice = null;
    target.tvOrderid = null;
    target.tvContentTime = null;
    target.tvContentHospital = null;
    target.tvContentItem = null;

    // Removing the listeners drops the views' references to the activity that the listeners
    // capture.
    backHomeBtnView.setOnClickListener(null);
    backHomeBtnView = null;
    backBillingBtnView.setOnClickListener(null);
    backBillingBtnView = null;

    this.target = null;
  }
}

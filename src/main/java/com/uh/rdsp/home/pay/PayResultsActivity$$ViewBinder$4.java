package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the second fail tip; it forwards the click to failTel2Click, which dials the
 * supply number.
 */
final class PayResultsActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final PayResultsActivity$$ViewBinder binder;
  final PayResultsActivity target;
  
  PayResultsActivity$$ViewBinder$4(PayResultsActivity$$ViewBinder binder, PayResultsActivity activity) {
    this.binder = binder;
    target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    target.failTel2Click();
  }
}

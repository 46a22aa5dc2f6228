package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the billing success tip; it forwards the click to billingSuccessTelClick and
 * is debounced.
 */
final class PayResultsActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final PayResultsActivity$$ViewBinder binder;
  final PayResultsActivity target;
  
  PayResultsActivity$$ViewBinder$2(PayResultsActivity$$ViewBinder binder, PayResultsActivity activity) {
    this.binder = binder;
    target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    target.billingSuccessTelClick();
  }
}

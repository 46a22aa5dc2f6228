package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the first fail tip; it forwards the click to failTel1Click and is debounced.
 */
final class PayResultsActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final PayResultsActivity$$ViewBinder binder;
  final PayResultsActivity target;
  
  PayResultsActivity$$ViewBinder$3(PayResultsActivity$$ViewBinder binder, PayResultsActivity activity) {
    this.binder = binder;
    target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    target.failTel1Click();
  }
}

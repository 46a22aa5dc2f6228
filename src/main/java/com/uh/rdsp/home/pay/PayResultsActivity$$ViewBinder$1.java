package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the success tip; it forwards the click to booingSuccessTelClick and inherits
 * its debouncing.
 */
final class PayResultsActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final PayResultsActivity$$ViewBinder binder;
  final PayResultsActivity target;
  
  PayResultsActivity$$ViewBinder$1(PayResultsActivity$$ViewBinder binder, PayResultsActivity activity) {
    this.binder = binder;
    target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    target.booingSuccessTelClick();
  }
}

package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the back-home button; it forwards the click to onBackHomeBtnClick, and no
 * field holds that view.
 */
final class PayResultsActivity$$ViewBinder$6 extends DebouncingOnClickListener {
  final PayResultsActivity$$ViewBinder binder;
  final PayResultsActivity target;
  
  PayResultsActivity$$ViewBinder$6(PayResultsActivity$$ViewBinder binder, PayResultsActivity activity) {
    this.binder = binder;
    target = activity;
  }
  
  @Override
  public final void doClick(View view) {
    target.onBackHomeBtnClick();
  }
}

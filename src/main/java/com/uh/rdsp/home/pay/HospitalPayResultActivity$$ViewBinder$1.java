package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
final class HospitalPayResultActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final HospitalPayResultActivity$$ViewBinder binder;

  final HospitalPayResultActivity activity;

  /**
   * Holds the activity that owns the back-home button so the click can be forwarded to it.
   */
  HospitalPayResultActivity$$ViewBinder$1(HospitalPayResultActivity$$ViewBinder binder, HospitalPayResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Debouncing drops rapid repeat taps, so backHome runs once per burst of clicks.
   */
  @Override
  public final void doClick(View view)
  {
    this.activity.backHome();
  }
}

package com.uh.rdsp.home.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the back button; debouncing drops repeated taps, so finish runs once per
 * burst.
 */
final class DiseaseDetailActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final DiseaseDetailActivity$$ViewBinder binder;
  final DiseaseDetailActivity target;

  DiseaseDetailActivity$$ViewBinder$1(DiseaseDetailActivity$$ViewBinder binder,
      DiseaseDetailActivity target) {
    this.binder = binder;
    this.target = target;
  }

  /**
   * Forwards every accepted click to the activity's onClick, which takes no view argument.
   */
  @Override public final void doClick(View view) {
    target.onClick();
  }
}

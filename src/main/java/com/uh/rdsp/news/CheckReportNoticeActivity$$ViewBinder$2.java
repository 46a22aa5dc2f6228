package com.uh.rdsp.news;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on the select-all text to btnSelectAllClick. Debouncing drops rapid repeated
 * taps.
 */
final class CheckReportNoticeActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final CheckReportNoticeActivity$$ViewBinder binder;
  final CheckReportNoticeActivity target;

  CheckReportNoticeActivity$$ViewBinder$2(CheckReportNoticeActivity$$ViewBinder binder, CheckReportNoticeActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.btnSelectAllClick(view);
  }
}

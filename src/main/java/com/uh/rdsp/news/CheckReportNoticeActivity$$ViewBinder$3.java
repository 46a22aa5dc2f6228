package com.uh.rdsp.news;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on the delete button to btnDeleteClick, which shows the confirmation dialog.
 */
final class CheckReportNoticeActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final CheckReportNoticeActivity$$ViewBinder binder;
  final CheckReportNoticeActivity target;

  CheckReportNoticeActivity$$ViewBinder$3(CheckReportNoticeActivity$$ViewBinder binder, CheckReportNoticeActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.btnDeleteClick();
  }
}

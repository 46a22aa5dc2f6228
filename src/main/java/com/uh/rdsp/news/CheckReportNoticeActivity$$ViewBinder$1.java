package com.uh.rdsp.news;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on the edit text to editMsgClick. DebouncingOnClickListener drops rapid repeat
 * clicks.
 */
final class CheckReportNoticeActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final CheckReportNoticeActivity$$ViewBinder binder;
  final CheckReportNoticeActivity target;

  CheckReportNoticeActivity$$ViewBinder$1(CheckReportNoticeActivity$$ViewBinder binder, CheckReportNoticeActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.editMsgClick(view);
  }
}

package com.uh.rdsp.news;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;

/**
 * Binds six views and three click handlers for CheckReportNoticeActivity. Every id is required in
 * the inflated layout.
 */
public class CheckReportNoticeActivity$$ViewBinder<T extends CheckReportNoticeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkreport_list_notice, "field 'listView'");
    target.listView = finder.castView(view, R.id.checkreport_list_notice, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tvWaterMark, "field 'tvWaterMark'");
    target.tvWaterMark = finder.castView(view, R.id.tvWaterMark, "field 'tvWaterMark'");
    view = finder.findRequiredView(source, R.id.tvEditMsg, "field 'mEditMsgTv' and method 'editMsgClick'");
    target.mEditMsgTv = finder.castView(view, R.id.tvEditMsg, "field 'mEditMsgTv'");
    // The listener goes on the view just found for mEditMsgTv. Each listener must stay right after
    // its own find call, because view is reused.
    view.setOnClickListener(new CheckReportNoticeActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.health_checknotice_selectall, "field 'mSelectAllTv' and method 'btnSelectAllClick'");
    target.mSelectAllTv = finder.castView(view, R.id.health_checknotice_selectall, "field 'mSelectAllTv'");
    view.setOnClickListener(new CheckReportNoticeActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'mTitle_back_img'");
    target.mTitle_back_img = finder.castView(view, R.id.title_back_img, "field 'mTitle_back_img'");
    view = finder.findRequiredView(source, R.id.health_checknotice_containall, "field 'mDeleteBtn' and method 'btnDeleteClick'");
    target.mDeleteBtn = finder.castView(view, R.id.health_checknotice_containall, "field 'mDeleteBtn'");
    view.setOnClickListener(new CheckReportNoticeActivity$$ViewBinder$3(this, target));
  }

  /**
   * Only the fields are cleared here. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.tvWaterMark = null;
    target.mEditMsgTv = null;
    target.mSelectAllTv = null;
    target.mTitle_back_img = null;
    target.mDeleteBtn = null;
  }
}

/*
 * Binds the six view fields of CheckReportNoticeActivity and attaches click handlers for its edit,
 * select-all and delete controls. Each listener extends ButterKnife's DebouncingOnClickListener,
 * which drops repeat clicks that arrive before the next frame. Each listener keeps the binder and
 * the target activity, and its doClick forwards to one activity method. unbind nulls the fields
 * but leaves the listeners set on the views.
 */
package com.uh.rdsp.news;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.uh.rdsp.R;

public class CheckReportNoticeActivity$$ViewBinder<T extends CheckReportNoticeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkreport_list_notice, "field 'listView'");
    target.listView = finder.castView(view, R.id.checkreport_list_notice, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tvWaterMark, "field 'tvWaterMark'");
    target.tvWaterMark = finder.castView(view, R.id.tvWaterMark, "field 'tvWaterMark'");
    // The same view supplies the mEditMsgTv field and the editMsgClick handler, so the listener is
    // attached right after the cast.
    view = finder.findRequiredView(source, R.id.tvEditMsg, "field 'mEditMsgTv' and method 'editMsgClick'");
    target.mEditMsgTv = finder.castView(view, R.id.tvEditMsg, "field 'mEditMsgTv'");
    // Passing this and target lets the listener call the activity without an anonymous class
    // capturing the bind frame.
    view.setOnClickListener(new EditMsgClickListener(this, target));
    view = finder.findRequiredView(source, R.id.health_checknotice_selectall, "field 'mSelectAllTv' and method 'btnSelectAllClick'");
    target.mSelectAllTv = finder.castView(view, R.id.health_checknotice_selectall, "field 'mSelectAllTv'");
    view.setOnClickListener(new SelectAllClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'mTitle_back_img'");
    target.mTitle_back_img = finder.castView(view, R.id.title_back_img, "field 'mTitle_back_img'");
    // The delete button's id is health_checknotice_containall; the field and the handler share
    // this view.
    view = finder.findRequiredView(source, R.id.health_checknotice_containall, "field 'mDeleteBtn' and method 'btnDeleteClick'");
    target.mDeleteBtn = finder.castView(view, R.id.health_checknotice_containall, "field 'mDeleteBtn'");
    view.setOnClickListener(new DeleteClickListener(this, target));
  }

  /**
   * Only fields are cleared; a click arriving after unbind still reaches the activity through the
   * listeners.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.tvWaterMark = null;
    target.mEditMsgTv = null;
    target.mSelectAllTv = null;
    target.mTitle_back_img = null;
    target.mDeleteBtn = null;
  }

  static final class EditMsgClickListener extends DebouncingOnClickListener {
    final CheckReportNoticeActivity$$ViewBinder binder;
    final CheckReportNoticeActivity target;

    EditMsgClickListener(CheckReportNoticeActivity$$ViewBinder binder, CheckReportNoticeActivity target) {
      this.binder = binder;
      this.target = target;
    }

    /**
     * Runs once per debounced click and forwards the clicked view to the activity.
     */
    @Override public void doClick(View view) {
      target.editMsgClick(view);
    }
  }

  static final class SelectAllClickListener extends DebouncingOnClickListener {
    final CheckReportNoticeActivity$$ViewBinder binder;
    final CheckReportNoticeActivity target;

    SelectAllClickListener(CheckReportNoticeActivity$$ViewBinder binder, CheckReportNoticeActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public void doClick(View view) {
      target.btnSelectAllClick(view);
    }
  }

  static final class DeleteClickListener extends DebouncingOnClickListener {
    final CheckReportNoticeActivity$$ViewBinder binder;
    final CheckReportNoticeActivity target;

    DeleteClickListener(CheckReportNoticeActivity$$ViewBinder binder, CheckReportNoticeActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public void doClick(View view) {
      // btnDeleteClick takes no parameters, so the clicked view is not passed on.
      target.btnDeleteClick();
    }
  }
}

/*
 * Wires OnlinePayNoticeActivity's annotated fields to views in its layout and attaches their click
 * handlers. bind looks up each view in source by resource id through the finder and casts it into
 * the target field. For three of the views it also installs a DebouncingOnClickListener that
 * forwards to editMsgClick, btnSelectAllClick or btnDeleteClick. unbind clears the same six
 * fields.
 */
package com.uh.rdsp.news;

import android.view.View;

public class OnlinePayNoticeActivity$$ViewBinder<T extends com.uh.rdsp.news.OnlinePayNoticeActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field from the description string, when the id is not
    // found. A layout missing any of these views therefore stops binding.
    view = finder.findRequiredView(source, 2131493122, "field 'listView'");
    target.listView = finder.castView(view, 2131493122, "field 'listView'");
    view = finder.findRequiredView(source, 2131493190, "field 'tvWaterMark'");
    target.tvWaterMark = finder.castView(view, 2131493190, "field 'tvWaterMark'");
    view = finder.findRequiredView(source, 2131493121, "field 'mEditMsgTv' and method 'editMsgClick'");
    target.mEditMsgTv = finder.castView(view, 2131493121, "field 'mEditMsgTv'");
    // The listener goes onto the view just cast, before the local view variable is reused for the
    // next lookup.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.editMsgClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131493120, "field 'mSelectAllTv' and method 'btnSelectAllClick'");
    target.mSelectAllTv = finder.castView(view, 2131493120, "field 'mSelectAllTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.btnSelectAllClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131493119, "field 'mTitle_back_img'");
    target.mTitle_back_img = finder.castView(view, 2131493119, "field 'mTitle_back_img'");
    view = finder.findRequiredView(source, 2131493124, "field 'mDeleteBtn' and method 'btnDeleteClick'");
    target.mDeleteBtn = finder.castView(view, 2131493124, "field 'mDeleteBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        // btnDeleteClick takes no argument, so the clicked view v is dropped.
        target.btnDeleteClick();
      }
    });
  }

  /**
   * Only the six field references are set to null; the click listeners stay attached to the views
   * themselves.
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

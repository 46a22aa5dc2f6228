/*
 * Connects OnlinePayNoticeActivity to its layout: each annotated field receives the view with the
 * matching id from the source view. The edit, select-all and delete views get click listeners that
 * call editMsgClick, btnSelectAllClick and btnDeleteClick. Those three views are also kept in
 * their own fields so unbind can detach their listeners.
 */
package com.uh.rdsp.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.KJListView;

public class OnlinePayNoticeActivity_ViewBinding<T extends OnlinePayNoticeActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  private View editMsgView;

  private View selectAllView;

  private View deleteView;

  @UiThread
  public OnlinePayNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_listview, "field 'listView'", KJListView.class);
    target.tvWaterMark = Utils.findRequiredViewAsType(source, R.id.tv_waterMark, "field 'tvWaterMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editMsgTv, "field 'mEditMsgTv' and method 'editMsgClick'");
    target.mEditMsgTv = Utils.castView(view, R.id.editMsgTv, "field 'mEditMsgTv'", TextView.class);
    editMsgView = view;
    // DebouncingOnClickListener passes one click and drops further clicks until it resets, so a
    // rapid double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editMsgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectAllTv, "field 'mSelectAllTv' and method 'btnSelectAllClick'");
    target.mSelectAllTv = Utils.castView(view, R.id.selectAllTv, "field 'mSelectAllTv'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelectAllClick(p0);
      }
    });
    target.mTitle_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'mTitle_back_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'mDeleteBtn' and method 'btnDeleteClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'mDeleteBtn'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btnDeleteClick takes no View, so the clicked view is not forwarded.
        target.btnDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is nulled at the end; fields are nulled and listeners
    // removed so the views no longer point back to the activity.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.tvWaterMark = null;
    target.mEditMsgTv = null;
    target.mSelectAllTv = null;
    target.mTitle_back_img = null;
    target.mDeleteBtn = null;

    editMsgView.setOnClickListener(null);
    editMsgView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}

/*
 * Connects BookingMessageActivity's annotated fields and click handlers to the views inside a
 * source view. The constructor looks up each id and casts the view into the matching field. For
 * the edit, select-all and delete views, it keeps a reference and installs a
 * DebouncingOnClickListener that forwards to editMsgClick, btnSelectAllClick or btnDeleteClick;
 * the back image is bound without a listener. unbind reverses this: it nulls the fields, removes
 * the listeners and drops the target, and a second call fails.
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

public class BookingMessageActivity_ViewBinding<T extends BookingMessageActivity> implements Unbinder {
  protected T target;

  private View editMsgView;

  private View selectAllView;

  private View deleteView;

  @UiThread
  public BookingMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so a layout lacking
    // any of these views cannot be bound.
    view = Utils.findRequiredView(source, R.id.editMsgTv, "field 'mEditMsgTv' and method 'editMsgClick'");
    target.mEditMsgTv = Utils.castView(view, R.id.editMsgTv, "field 'mEditMsgTv'", TextView.class);
    editMsgView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editMsgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectAllTv, "field 'mSelectAllTv' and method 'btnSelectAllClick'");
    target.mSelectAllTv = Utils.castView(view, R.id.selectAllTv, "field 'mSelectAllTv'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSelectAllClick(v);
      }
    });
    target.mTitle_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'mTitle_back_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'mDeleteBtn' and method 'btnDeleteClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'mDeleteBtn'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditMsgTv = null;
    target.mSelectAllTv = null;
    target.mTitle_back_img = null;
    target.mDeleteBtn = null;

    // The listeners are cleared so these views no longer reach the activity through the anonymous
    // listener classes.
    editMsgView.setOnClickListener(null);
    editMsgView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}

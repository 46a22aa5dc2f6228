/*
 * Attaches the name text and the check box of a zjRightAdapter.ViewHolder by looking up tv_name
 * and check in the row view. unbind sets both back to null and drops the holder, and a second
 * unbind on an already cleared target throws IllegalStateException.
 */
package com.uh.rdsp.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

/**
 * 病症（右侧listview）
 */

public class zjRightAdapter$ViewHolder_ViewBinding<T extends zjRightAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public zjRightAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.check = null;

    this.target = null;
  }
}

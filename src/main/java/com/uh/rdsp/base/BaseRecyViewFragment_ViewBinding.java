/*
 * Butter Knife binding for BaseRecyViewFragment: the constructor finds R.id.recyclerview in the
 * inflated view and stores it in the fragment's mRecyclerView. It throws if that view is missing
 * or is not a RecyclerView. unbind clears that field and drops the target.
 */
package com.uh.rdsp.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

/**
 * Binds the list of a BaseRecyViewFragment layout (R.id.recyclerview) onto mRecyclerView.
 */
public class BaseRecyViewFragment_ViewBinding<T extends BaseRecyViewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseRecyViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}

/*
 * Butter Knife binding for FragmentCommunityList: the constructor assigns the container from the
 * fragment's view, and unbind clears it.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

/**
 * Binds and clears the mTreeContainer of FragmentCommunityList.
 */
public class FragmentCommunityList_ViewBinding<T extends FragmentCommunityList> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentCommunityList_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the layout lacks fl_container or that view is
    // not a FrameLayout.
    target.mTreeContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mTreeContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target in the first unbind makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTreeContainer = null;

    this.target = null;
  }
}

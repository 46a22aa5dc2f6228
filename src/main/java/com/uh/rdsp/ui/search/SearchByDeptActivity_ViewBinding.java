/*
 * Wires the two list views of SearchByDeptActivity. The constructor finds each view by id in the
 * source view and stores it in the activity's fields, and unbind sets those fields and the target
 * back to null.
 */
package com.uh.rdsp.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class SearchByDeptActivity_ViewBinding<T extends SearchByDeptActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchByDeptActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup throw, with the quoted field
    // name in the message.
    target.mDeptLeftListView = Utils.findRequiredViewAsType(source, R.id.activity_search_by_dept__left_listview, "field 'mDeptLeftListView'", ListView.class);
    target.mDeptRightListView = Utils.findRequiredViewAsType(source, R.id.activity_search_by_dept__right_listview, "field 'mDeptRightListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDeptLeftListView = null;
    target.mDeptRightListView = null;

    this.target = null;
  }
}

/*
 * Binds ZjActivity's title TextView, left ListView and right KJListView from the root view by id,
 * each lookup required and cast to its field type. unbind sets the three fields back to null.
 */
package com.uh.rdsp.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.KJListView;

public class ZjActivity_ViewBinding<T extends ZjActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZjActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.leftLv = Utils.findRequiredViewAsType(source, R.id.left_lv, "field 'leftLv'", ListView.class);
    target.rightLv = Utils.findRequiredViewAsType(source, R.id.right_lv, "field 'rightLv'", KJListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.leftLv = null;
    target.rightLv = null;

    this.target = null;
  }
}

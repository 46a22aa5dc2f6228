/*
 * Adds the swipe layout to the base list bindings. The constructor binds it after the base views,
 * and unbind clears it after the base has released its own fields.
 */
package com.uh.rdsp.ui.bookingorder;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment_ViewBinding;

public class FragmentHistory_ViewBinding<T extends FragmentHistory> extends BaseRecyViewFragment_ViewBinding<T> {
  @UiThread
  public FragmentHistory_ViewBinding(T target, View source) {
    super(target, source);

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copied first because super.unbind sets this.target to null, and the copy is still needed to
    // clear swipeLayout.
    T target = this.target;

    super.unbind();

    target.swipeLayout = null;
  }
}

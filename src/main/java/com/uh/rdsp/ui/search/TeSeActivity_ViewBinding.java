/*
 * Binds TeSeActivity's left ListView, right RecyclerView and watermark TextView from the given
 * root view by id, and clears them again on unbind. The lookups are required, so an id missing
 * from the layout fails at bind time.
 */
package com.uh.rdsp.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class TeSeActivity_ViewBinding<T extends TeSeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeSeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLeftLv = Utils.findRequiredViewAsType(source, R.id.activity_search_by_disease_activity_new_left_lv, "field 'mLeftLv'", ListView.class);
    target.mRightLv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRightLv'", RecyclerView.class);
    target.mWatermark = Utils.findRequiredViewAsType(source, R.id.activity_search_by_disease_activity_new_watermark, "field 'mWatermark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftLv = null;
    target.mRightLv = null;
    target.mWatermark = null;

    this.target = null;
  }
}

/*
 * Connects ListingFeesActivity's annotated fields to the views in its layout and wires btn_refresh
 * to refreshPage. The constructor looks up each view by id and stores it on the target. unbind
 * later clears those fields and the click listener, so it must come after the constructor and may
 * run only once.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.MyListView;

public class ListingFeesActivity_ViewBinding<T extends ListingFeesActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View refreshView;

  @UiThread
  public ListingFeesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view has
    // another type, and the quoted text names the field in that error.
    target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", TextView.class);
    target.workdate = Utils.findRequiredViewAsType(source, R.id.workdate, "field 'workdate'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvForm = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llWater = Utils.findRequiredViewAsType(source, R.id.no_listfees, "field 'llWater'", LinearLayout.class);
    target.tvWater = Utils.findRequiredViewAsType(source, R.id.tv_listfees, "field 'tvWater'", TextView.class);
    target.layout_point = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layout_point'", TextView.class);
    target.layout_zz = Utils.findRequiredViewAsType(source, R.id.layout_zz, "field 'layout_zz'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'refreshPage'");
    refreshView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap triggers a single
    // refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshPage();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.last = null;
    target.workdate = null;
    target.next = null;
    target.price = null;
    target.listview = null;
    target.tvName = null;
    target.tvForm = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.llWater = null;
    target.tvWater = null;
    target.layout_point = null;
    target.layout_zz = null;
    target.scrollview = null;
    target.layoutPrice = null;

    // Removing the listener drops its captured reference to target, so the button no longer keeps
    // the activity reachable.
    refreshView.setOnClickListener(null);
    refreshView = null;

    this.target = null;
  }
}

/*
 * Binds HomeActivity's views, found under the source view, into the activity's fields and sends
 * debounced clicks on the pay tip and scan views to the activity's handlers. unbind reverses every
 * step, clearing the fields, the listeners and the target.
 */
package com.uh.rdsp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.MyPagerGalleryView;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * This is the same view as target.tvPayTip. It is kept here because unbind nulls the target's
   * field before it detaches this listener.
   */
  private View payTipView;

  /**
   * The scan view is bound only to a method and has no target field, so this is the only reference
   * unbind can use to clear its listener.
   */
  private View scanView;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is missing under source or the view is of
    // another type. The quoted string names the member in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.currentArea = Utils.findRequiredViewAsType(source, R.id.current_area, "field 'currentArea'", TextView.class);
    // One untyped lookup serves both the field and the click handler, so the view is cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.tv_pay_tip, "field 'tvPayTip' and method 'payTipClick'");
    target.tvPayTip = Utils.castView(view, R.id.tv_pay_tip, "field 'tvPayTip'", TextView.class);
    payTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payTipClick();
      }
    });
    target.liveGallery = Utils.findRequiredViewAsType(source, R.id.live_broadcast_advert, "field 'liveGallery'", MyPagerGalleryView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScanClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.currentArea = null;
    target.tvPayTip = null;
    target.liveGallery = null;

    payTipView.setOnClickListener(null);
    payTipView = null;
    scanView.setOnClickListener(null);
    scanView = null;

    this.target = null;
  }
}

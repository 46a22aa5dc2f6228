/*
 * Connects SelectInsuranceTypeActivity's annotated fields and click handlers to the views of its
 * layout, and later releases them. The constructor finds each required id under the source view
 * and casts it into the matching target field. It also wraps three views in debouncing listeners
 * that call tipClick, skipClick and receiveInsurance. unbind reverses all of this and may run only
 * once.
 */
package com.uh.rdsp.ui.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class SelectInsuranceTypeActivity_ViewBinding<T extends SelectInsuranceTypeActivity> implements Unbinder {
  /**
   * Kept until unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are stored here so unbind can detach their listeners; two of them have no
   * field on the target.
   */
  private View tipView;

  private View skipView;

  private View submitReceiveView;

  @UiThread
  public SelectInsuranceTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_book_msg, "field 'llBookMsg'");
    target.llBookMsg = Utils.castView(view, R.id.ll_book_msg, "field 'llBookMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = Utils.castView(view, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_createdate, "field 'tvTime'");
    target.tvTime = Utils.castView(view, R.id.tv_createdate, "field 'tvTime'", TextView.class);
    // The same tv_tip view both fills mTvTip and receives the tip click, so it is cast into the
    // field and also kept in tipView.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'mTvTip' and method 'tipClick'");
    target.mTvTip = Utils.castView(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    tipView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_idcard, "field 'mTvIdCard'");
    target.mTvIdCard = Utils.castView(view, R.id.tv_idcard, "field 'mTvIdCard'", TextView.class);
    // tv_skip and submit_receive bind only methods, so no target field is set for them. A missing
    // id still throws from findRequiredView.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'skipClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_receive, "method 'receiveInsurance'");
    submitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.receiveInsurance();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBookMsg = null;
    target.tvNotice = null;
    target.tvOrderNum = null;
    target.tvTime = null;
    target.mTvTip = null;
    target.mRecyclerView = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvIdCard = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    tipView.setOnClickListener(null);
    tipView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    submitReceiveView.setOnClickListener(null);
    submitReceiveView = null;

    this.target = null;
  }
}

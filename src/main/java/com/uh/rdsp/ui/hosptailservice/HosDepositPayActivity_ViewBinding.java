/*
 * Connects the agreement link and the confirm button of `HosDepositPayActivity` to its click
 * methods, and detaches them on unbind. The constructor looks up each view, keeps it in a field
 * and sets a debouncing listener that calls the target; `unbind` clears those listeners and
 * references.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class HosDepositPayActivity_ViewBinding<T extends HosDepositPayActivity> implements Unbinder {
  protected T target;

  private View onlinePayAgreementView;

  private View confirmPayView;

  @UiThread
  public HosDepositPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent, and the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_online_pay_agreement, "method 'onOnlinePayAgreementClick'");
    onlinePayAgreementView = view;
    // `DebouncingOnClickListener` ignores a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOnlinePayAgreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "method 'onConfirmPayBtnClick'");
    confirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmPayBtnClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second `unbind` call throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listeners are removed before the views are dropped, so a later tap cannot call into a
    // destroyed activity.
    onlinePayAgreementView.setOnClickListener(null);
    onlinePayAgreementView = null;
    confirmPayView.setOnClickListener(null);
    confirmPayView = null;

    this.target = null;
  }
}

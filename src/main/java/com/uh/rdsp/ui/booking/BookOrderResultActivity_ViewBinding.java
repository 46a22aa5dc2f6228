/*
 * Binds the booking result screen's views and click handlers onto an activity, and later undoes
 * that binding. The constructor looks up each required view inside the source view, stores it in a
 * field of the target, and attaches debounced click listeners that forward taps to the target's
 * handler methods. The views that carry listeners are also kept in private fields so that unbind
 * can detach them. Call unbind once after construction; it clears the target's fields, removes the
 * listeners and drops the target.
 */
package com.uh.rdsp.ui.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class BookOrderResultActivity_ViewBinding<T extends BookOrderResultActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Views that carry a listener are kept only so unbind can remove that listener.
   */
  private View noPayBtnView;

  private View onlinePayAgreementView;

  private View confirmPayBtnView;

  @UiThread
  public BookOrderResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id has no view, and the quoted string names the field in
    // that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'tvTitle'", TextView.class);
    target.contentView = Utils.findRequiredView(source, R.id.book_order_result_scroll_view, "field 'contentView'");
    target.noSupportPayTypeContentView = Utils.findRequiredView(source, R.id.book_order_result_old_layout, "field 'noSupportPayTypeContentView'");
    target.bookOrderIdTv = Utils.findRequiredViewAsType(source, R.id.book_order_result_order_id, "field 'bookOrderIdTv'", TextView.class);
    target.lintTv = Utils.findRequiredViewAsType(source, R.id.book_order_result_lint_tv, "field 'lintTv'", TextView.class);
    target.payOverTimeTv = Utils.findRequiredViewAsType(source, R.id.book_order_result_pay_over_time_tv, "field 'payOverTimeTv'", TextView.class);
    target.payAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_online_pay_agreement, "field 'payAgreementCheckBox'", CheckBox.class);
    target.confirmPayLayout = Utils.findRequiredView(source, R.id.online_pay_agreement_layout, "field 'confirmPayLayout'");
    target.layoutBarcode = Utils.findRequiredViewAsType(source, R.id.book_order_result_bar_code_layout, "field 'layoutBarcode'", LinearLayout.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.book_order_result_barcode_iv, "field 'ivBarcode'", ImageView.class);
    target.layoutOrderId = Utils.findRequiredViewAsType(source, R.id.ll_orderid, "field 'layoutOrderId'", LinearLayout.class);
    // A single lookup serves both the button field and its click handler; castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.temporarily_not_pay_btn, "field 'btnNoPay' and method 'onTemporNoPayBtnClick'");
    target.btnNoPay = Utils.castView(view, R.id.temporarily_not_pay_btn, "field 'btnNoPay'", Button.class);
    noPayBtnView = view;
    // The debouncing listener drops repeated taps that arrive before the first one has been
    // handled, so the handler is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTemporNoPayBtnClick();
      }
    });
    target.tvGoHome = Utils.findRequiredViewAsType(source, R.id.go_home, "field 'tvGoHome'", TextView.class);
    // Only a listener is attached here; the view is not stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_online_pay_agreement, "method 'onOnlinePayAgreementClick'");
    onlinePayAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnlinePayAgreementClick();
      }
    });
    // Like the agreement text, this view gets only a click handler and no target field.
    view = Utils.findRequiredView(source, 2131296934, "method 'onConfirmPayBtnClick'");
    confirmPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPayBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.contentView = null;
    target.noSupportPayTypeContentView = null;
    target.bookOrderIdTv = null;
    target.lintTv = null;
    target.payOverTimeTv = null;
    target.payAgreementCheckBox = null;
    target.confirmPayLayout = null;
    target.layoutBarcode = null;
    target.ivBarcode = null;
    target.layoutOrderId = null;
    target.btnNoPay = null;
    target.tvGoHome = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the activity.
    noPayBtnView.setOnClickListener(null);
    noPayBtnView = null;
    onlinePayAgreementView.setOnClickListener(null);
    onlinePayAgreementView = null;
    confirmPayBtnView.setOnClickListener(null);
    confirmPayBtnView = null;

    this.target = null;
  }
}

/*
 * Wires the recharge activity to its layout in the ButterKnife generated-binding style. It looks
 * up each annotated view by id, casts it into the activity's field, and attaches a debounced click
 * listener that calls onConfirmPayBtnClick. unbind releases the fields and the listener.
 */
package com.uh.rdsp.mycenter.medicalcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MedcialCardRechargeActivity_ViewBinding<T extends MedcialCardRechargeActivity> implements Unbinder {
  protected T target;

  private View confirmPayView;

  @UiThread
  public MedcialCardRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_hos_logo, "field 'mIvHosLogo'");
    target.mIvHosLogo = Utils.castView(view, R.id.iv_hos_logo, "field 'mIvHosLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_num, "field 'mTvCardNum'");
    target.mTvCardNum = Utils.castView(view, R.id.tv_card_num, "field 'mTvCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tfl_money, "field 'mTflMoney'");
    target.mTflMoney = Utils.castView(view, R.id.tfl_money, "field 'mTflMoney'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox_online_pay_agreement, "field 'mCheckBox'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox_online_pay_agreement, "field 'mCheckBox'", CheckBox.class);

    view = Utils.findRequiredView(source, R.id.et_pay_money, "field 'etPayMoney'");
    target.etPayMoney = Utils.castView(view, R.id.et_pay_money, "field 'etPayMoney'", EditText.class);

    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onConfirmPayBtnClick'");
    confirmPayView = view;
    // DebouncingOnClickListener is used so that rapid repeated taps collapse into a single confirm
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmPayBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvHosLogo = null;
    target.mTvCardNum = null;
    target.mTflMoney = null;
    target.mCheckBox = null;
    target.etPayMoney = null;

    // The listener is removed and the reference dropped so the button no longer holds the
    // activity.
    confirmPayView.setOnClickListener(null);
    this.confirmPayView = null;

    this.target = null;
  }
}

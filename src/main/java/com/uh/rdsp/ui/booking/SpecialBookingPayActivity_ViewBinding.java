/*
 * Binds SpecialBookingPayActivity's views: it sets the agreement checkbox field and wires the
 * agreement text and confirm button to their click handlers. The constructor looks each view up in
 * source, and unbind clears the field and the listeners again. The views are kept in fields so
 * that unbind can detach their listeners.
 */
package com.uh.rdsp.ui.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class SpecialBookingPayActivity_ViewBinding<T extends SpecialBookingPayActivity> implements Unbinder {
    protected T target;

    private View viewOnlinePayAgreement;

    private View viewConfirmPay;

    @UiThread
    public SpecialBookingPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup: if the view is missing or of the wrong type, ButterKnife throws,
        // using this description in its message.
        target.checkboxOnlinePayAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_online_pay_agreement, "field 'checkboxOnlinePayAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_online_pay_agreement, "method 'onOnlinePayAgreementClick'");
        viewOnlinePayAgreement = view;
        // The debouncing listener ignores clicks that come in quick succession, which keeps
        // repeated taps from sending several pay requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOnlinePayAgreementClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirmpay, "method 'onConfirmPayBtnClick'");
        viewConfirmPay = view;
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
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.checkboxOnlinePayAgreement = null;

        viewOnlinePayAgreement.setOnClickListener(null);
        viewOnlinePayAgreement = null;
        viewConfirmPay.setOnClickListener(null);
        viewConfirmPay = null;

        this.target = null;
    }
}

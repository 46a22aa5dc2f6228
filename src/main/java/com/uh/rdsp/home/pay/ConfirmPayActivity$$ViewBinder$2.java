package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the temporary no-pay button; the debounce base class drops rapid repeat
 * clicks.
 */
final class ConfirmPayActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final com.uh.rdsp.home.pay.ConfirmPayActivity$$ViewBinder binder;
    /**
     * Held so the click can call back into the bound activity.
     */
    final com.uh.rdsp.home.pay.ConfirmPayActivity payActivity;

    ConfirmPayActivity$$ViewBinder$2(com.uh.rdsp.home.pay.ConfirmPayActivity$$ViewBinder binder, com.uh.rdsp.home.pay.ConfirmPayActivity payActivity) {
        this.binder = binder;
        this.payActivity = payActivity;
    }

    @Override
    public final void doClick(View view) {
        this.payActivity.onTemporNoPayBtnClick();
    }
}

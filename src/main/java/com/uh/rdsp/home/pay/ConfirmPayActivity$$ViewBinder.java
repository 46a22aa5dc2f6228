/*
 * Binds ConfirmPayActivity's views and clicks with ButterKnife. bind stores the required checkbox,
 * pay layout and empty-view text view in the activity's fields, then gives each of three buttons a
 * click listener. Each listener is a DebouncingOnClickListener subclass that holds the activity
 * and forwards doClick to one of its @OnClick methods. unbind clears only the three view fields;
 * the listeners stay on their views.
 */
package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.uh.rdsp.R;

public class ConfirmPayActivity$$ViewBinder<T extends ConfirmPayActivity> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.payAgreementCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.pay_agreement_checkbox, "field 'payAgreementCheckBox'"), R.id.pay_agreement_checkbox, "field 'payAgreementCheckBox'");
        // confirmPayLayout is declared as a plain View, so this result is assigned without
        // castView.
        target.confirmPayLayout = finder.findRequiredView(source, R.id.confirm_pay_layout, "field 'confirmPayLayout'");
        target.emptyViewTv = finder.castView((View) finder.findRequiredView(source, R.id.empty_view_tv, "field 'emptyViewTv'"), R.id.empty_view_tv, "field 'emptyViewTv'");
        // One local is reused for the three clickable views, which only get listeners and are not
        // stored on the target.
        View view;
        // findRequiredView fails if the id is missing from the layout, and the description string
        // names the method in that error message.
        view = finder.findRequiredView(source, R.id.pay_agreement_on_line, "method 'onOnlinePayAgreementClick'");
        view.setOnClickListener(new PayAgreementClickListener(this, target));
        view = finder.findRequiredView(source, R.id.temporaryNoPayBtn, "method 'onTemporNoPayBtnClick'");
        view.setOnClickListener(new TemporNoPayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.confirmPayBtn, "method 'onConfirmPayBtnClick'");
        view.setOnClickListener(new ConfirmPayClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.payAgreementCheckBox = null;
        target.confirmPayLayout = null;
        target.emptyViewTv = null;
    }

    /**
     * Forwards a debounced click on the online pay agreement link to onOnlinePayAgreementClick.
     * The two listener classes below follow the same pattern for the no-pay-now and confirm-pay
     * buttons.
     */
    static final class PayAgreementClickListener extends DebouncingOnClickListener {
        final com.uh.rdsp.home.pay.ConfirmPayActivity$$ViewBinder binder;
        final com.uh.rdsp.home.pay.ConfirmPayActivity payActivity;

        PayAgreementClickListener(com.uh.rdsp.home.pay.ConfirmPayActivity$$ViewBinder binder, com.uh.rdsp.home.pay.ConfirmPayActivity payActivity) {
            this.binder = binder;
            this.payActivity = payActivity;
        }

        @Override
        public final void doClick(View view) {
            this.payActivity.onOnlinePayAgreementClick();
        }
    }

    static final class TemporNoPayClickListener extends DebouncingOnClickListener {
        final com.uh.rdsp.home.pay.ConfirmPayActivity$$ViewBinder binder;
        final com.uh.rdsp.home.pay.ConfirmPayActivity payActivity;

        TemporNoPayClickListener(com.uh.rdsp.home.pay.ConfirmPayActivity$$ViewBinder binder, com.uh.rdsp.home.pay.ConfirmPayActivity payActivity) {
            this.binder = binder;
            this.payActivity = payActivity;
        }

        @Override
        public final void doClick(View view) {
            this.payActivity.onTemporNoPayBtnClick();
        }
    }

    static final class ConfirmPayClickListener extends DebouncingOnClickListener {
        final com.uh.rdsp.home.pay.ConfirmPayActivity$$ViewBinder binder;
        final com.uh.rdsp.home.pay.ConfirmPayActivity payActivity;

        ConfirmPayClickListener(com.uh.rdsp.home.pay.ConfirmPayActivity$$ViewBinder binder, com.uh.rdsp.home.pay.ConfirmPayActivity payActivity) {
            this.binder = binder;
            this.payActivity = payActivity;
        }

        @Override
        public final void doClick(View view) {
            this.payActivity.onConfirmPayBtnClick();
        }
    }
}

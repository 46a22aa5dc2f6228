/*
 * Connects HospitalServiceActivity to its inflated layout and undoes that connection later. The
 * constructor looks up each of the twelve annotated views by id and stores it in the target's
 * field. It then attaches debouncing click listeners that call payHistory, hosDepositClick and
 * settlementClick. The three clickable views are kept so unbind can detach their listeners. unbind
 * clears every field and listener once, and a second call throws.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class HospitalServiceActivity_ViewBinding<T extends HospitalServiceActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listeners and drop the references.
     */
    private View payHistoryView;
    private View depositPayView;
    private View settlementView;

    @UiThread
    public HospitalServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another type;
        // the quoted description names the field in that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
        target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
        target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
        target.chuangid = Utils.findRequiredViewAsType(source, R.id.chuangid, "field 'chuangid'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv8, "field 'iv8'", ImageView.class);
        target.iv_new = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'iv_new'", ImageView.class);
        target.ivNew9 = Utils.findRequiredViewAsType(source, R.id.iv_new9, "field 'ivNew9'", ImageView.class);
        target.ivNew10 = Utils.findRequiredViewAsType(source, R.id.iv_new10, "field 'ivNew10'", ImageView.class);

        View payHistory = Utils.findRequiredView(source, R.id.tv_pay_history, "method 'payHistory'");
        this.payHistoryView = payHistory;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap calls payHistory only once.
        payHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payHistory();
            }
        });

        View depositPay = Utils.findRequiredView(source, R.id.deposit_pay, "method 'hosDepositClick'");
        this.depositPayView = depositPay;
        depositPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.hosDepositClick();
            }
        });

        View settlement = Utils.findRequiredView(source, R.id.settlement, "method 'settlementClick'");
        this.settlementView = settlement;
        settlement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.settlementClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields lets the views be released with the layout, and makes later uses in
        // the activity fail instead of reaching detached views.
        target.name = null;
        target.sex = null;
        target.age = null;
        target.id = null;
        target.hospital = null;
        target.department = null;
        target.chuangid = null;
        target.time = null;
        target.iv8 = null;
        target.iv_new = null;
        target.ivNew9 = null;
        target.ivNew10 = null;

        // Listeners are removed before the references are dropped, so the views no longer hold a
        // path back to the target.
        payHistoryView.setOnClickListener(null);
        payHistoryView = null;

        depositPayView.setOnClickListener(null);
        depositPayView = null;

        settlementView.setOnClickListener(null);
        settlementView = null;

        this.target = null;
    }
}

/*
 * Connects each view field of PayCheckDetailActivity to its view inside a source view, and later
 * clears those fields. The constructor looks up every id and casts the view to the field's type.
 * findRequiredViewAsType throws, quoting the field name, when a view is missing or has the wrong
 * type. unbind nulls the same fields and then the target, so a second call throws
 * IllegalStateException. A new @BindView field needs a matching line in both methods.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

/**
 * Keeps the target until unbind, so that unbind can reset the same instance's fields.
 */
public class PayCheckDetailActivity_ViewBinding<T extends PayCheckDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: source must contain all seventeen ids, or construction stops with
     * an exception and the activity gets no fields.
     */
    @UiThread
    public PayCheckDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.orderid = Utils.findRequiredViewAsType(source, R.id.orderid, "field 'orderid'", TextView.class);
        target.content_create_list_time = Utils.findRequiredViewAsType(source, R.id.content_create_list_time, "field 'content_create_list_time'", TextView.class);
        target.content_hospitalname = Utils.findRequiredViewAsType(source, R.id.content_hospitalname, "field 'content_hospitalname'", TextView.class);
        target.content_item = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'content_item'", TextView.class);
        target.content_price = Utils.findRequiredViewAsType(source, R.id.content_price, "field 'content_price'", TextView.class);
        target.content_state = Utils.findRequiredViewAsType(source, R.id.content_state, "field 'content_state'", TextView.class);
        // backPay is looked up as a TextView, matching its field type, although it is used as a
        // clickable control.
        target.backPay = Utils.findRequiredViewAsType(source, R.id.backPay, "field 'backPay'", TextView.class);
        target.content_check_number = Utils.findRequiredViewAsType(source, R.id.content_check_number, "field 'content_check_number'", TextView.class);
        target.content_orderno = Utils.findRequiredViewAsType(source, R.id.content_orderno, "field 'content_orderno'", TextView.class);
        target.content_flownum = Utils.findRequiredViewAsType(source, R.id.content_flownum, "field 'content_flownum'", TextView.class);
        target.content_createdate = Utils.findRequiredViewAsType(source, R.id.content_createdate, "field 'content_createdate'", TextView.class);
        target.content_paydate = Utils.findRequiredViewAsType(source, R.id.content_paydate, "field 'content_paydate'", TextView.class);
        target.paynow = Utils.findRequiredViewAsType(source, R.id.paynow, "field 'paynow'", Button.class);
        // The empty-view text is found by base_empty_view_id, so that view must also sit inside
        // source.
        target.emptyViewTv = Utils.findRequiredViewAsType(source, R.id.base_empty_view_id, "field 'emptyViewTv'", TextView.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalprice'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because the target reference is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.orderid = null;
        target.content_create_list_time = null;
        target.content_hospitalname = null;
        target.content_item = null;
        target.content_price = null;
        target.content_state = null;
        target.backPay = null;
        target.content_check_number = null;
        target.content_orderno = null;
        target.content_flownum = null;
        target.content_createdate = null;
        target.content_paydate = null;
        target.paynow = null;
        target.emptyViewTv = null;

        target.mRecyclerView = null;
        target.mTvTotalprice = null;

        // Dropping the target releases the activity and sends any later call to the guard above.
        this.target = null;
    }
}

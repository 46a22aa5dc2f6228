/*
 * Butter Knife binding: the constructor stores the amount view in the activity, and unbind
 * releases it; subclass overrides must call it.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

/**
 * Binds the amount line of SimplePayResultActivity to the view found in the source view.
 */
public class SimplePayResultActivity_ViewBinding<T extends SimplePayResultActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SimplePayResultActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with an exception naming mTvMoney when tv_money is missing or is not a TextView.
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvMoney = null;

        this.target = null;
    }
}

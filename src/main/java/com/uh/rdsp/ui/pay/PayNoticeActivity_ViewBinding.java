/*
 * Butter Knife view binding: the constructor finds the view with id payNoticeWebview inside
 * source, casts it to LJWebView and stores it in the target's webView field. unbind() nulls that
 * field and drops its own target reference.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

/**
 * Autoly Generated
 */
public class PayNoticeActivity_ViewBinding<T extends PayNoticeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PayNoticeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.payNoticeWebview, "field 'webView'", LJWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind() already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.webView = null;
        this.target = null;
    }
}

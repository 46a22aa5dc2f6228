/*
 * Assigns IntroduceDepItemActivity's web view from the inflated layout and clears it on unbind.
 * The lookup throws if the webview id is missing or has another type, and a second unbind throws
 * because target is already null.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class IntroduceDepItemActivity_ViewBinding<T extends IntroduceDepItemActivity> implements Unbinder {
    protected T target;

    @UiThread
    public IntroduceDepItemActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LJWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webview = null;

        this.target = null;
    }
}

/*
 * Butter Knife binding that assigns the advert WebView from the inflated layout to
 * HomeAdvertActivity and clears it again on unbind.
 */
package com.uh.rdsp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class HomeAdvertActivity_ViewBinding<T extends HomeAdvertActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HomeAdvertActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws at bind time if the layout has no view with this id or it is not an LJWebView.
        target.webview = Utils.findRequiredViewAsType(source, R.id.homeAdvertWebview, "field 'webview'", LJWebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is set to null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.webview = null;

        this.target = null;
    }
}

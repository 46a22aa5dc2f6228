/*
 * Binds the LJWebView with id webview into SocialSecurityCardAuthActivity when it is constructed,
 * and sets it to null on unbind; a second unbind throws IllegalStateException.
 */
package com.uh.rdsp.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class SocialSecurityCardAuthActivity_ViewBinding<T extends SocialSecurityCardAuthActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SocialSecurityCardAuthActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", LJWebView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;

        this.target = null;
    }
}

/*
 * Assigns IntroduceHospitalItemActivity's web view from the source layout with a required lookup,
 * which throws if the view is absent or has another type. unbind clears both the field and target,
 * so a repeat unbind throws IllegalStateException.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class IntroduceHospitalItemActivity_ViewBinding<T extends IntroduceHospitalItemActivity> implements Unbinder {
    protected T target;

    @UiThread
    public IntroduceHospitalItemActivity_ViewBinding(T target, View source) {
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

/*
 * Connects InspectionReportItemActivity's title and web view fields to views in the inflated
 * layout, and clears them again on unbind.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class InspectionReportItemActivity_ViewBinding<T extends InspectionReportItemActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InspectionReportItemActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has another type, so a layout
        // mismatch fails here rather than as a later null field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LJWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared below, so a second unbind call throws here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.webview = null;

        this.target = null;
    }
}

/*
 * Binds the detail activity's web view field from its layout and clears it in unbind. A missing
 * view throws at bind time, and a second unbind throws because the target has already been
 * cleared.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class InspectionNotesItemActivity_ViewBinding<T extends InspectionNotesItemActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InspectionNotesItemActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The layout must contain a view with the webview id that is an LJWebView, or binding
        // throws.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LJWebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // This exception signals a repeated unbind, which would otherwise go unnoticed.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.webview = null;

        this.target = null;
    }
}

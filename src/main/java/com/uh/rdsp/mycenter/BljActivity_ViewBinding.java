/*
 * ButterKnife binding that finds the web view in the layout, stores it in the activity's field,
 * and clears the field again on unbind.
 */
package com.uh.rdsp.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

/**
 * project rdsp
 */

public class BljActivity_ViewBinding<T extends BljActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BljActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LJWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webview = null;

        this.target = null;
    }
}

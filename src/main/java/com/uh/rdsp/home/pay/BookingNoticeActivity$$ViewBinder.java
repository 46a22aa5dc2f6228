/*
 * Binds BookingNoticeActivity's views: bind finds the required R.id.webview view in source, casts
 * it and assigns it to target.webview, and unbind sets that field back to null.
 */
package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;

public class BookingNoticeActivity$$ViewBinder<T extends BookingNoticeActivity> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.webview = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    }

    @Override
    public void unbind(T target) {
        target.webview = null;
    }
}

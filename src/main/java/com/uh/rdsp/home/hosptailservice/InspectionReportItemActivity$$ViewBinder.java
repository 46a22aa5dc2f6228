/*
 * Binds InspectionReportItemActivity's tv_title and webview fields to the views with those ids and
 * nulls them on unbind. Both lookups are required, so a missing id fails with the quoted field
 * description.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife;

import com.uh.rdsp.R;

@SuppressWarnings("unchecked unused")
public class InspectionReportItemActivity$$ViewBinder<T extends com.uh.rdsp.home.hosptailservice.InspectionReportItemActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override public void unbind(T target) {
        target.tv_title = null;
        target.webview = null;
    }
}

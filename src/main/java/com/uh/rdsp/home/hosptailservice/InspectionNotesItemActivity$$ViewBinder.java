/*
 * Links InspectionNotesItemActivity's webview field to the view with id webview in the given
 * source, and nulls the field again on unbind.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife;

import com.uh.rdsp.R;

@SuppressWarnings("unchecked unused")
public class InspectionNotesItemActivity$$ViewBinder<T extends com.uh.rdsp.home.hosptailservice.InspectionNotesItemActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup is required, so a layout without this id fails at bind time with the quoted
        // field description.
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override public void unbind(T target) {
        target.webview = null;
    }
}

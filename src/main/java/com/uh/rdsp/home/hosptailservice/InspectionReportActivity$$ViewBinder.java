/*
 * Looks up the listview and no_message views in the source, assigns them to
 * InspectionReportActivity's fields, and nulls both on unbind. Both lookups are required, so a
 * layout missing either id fails with that field's description.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife;

import com.uh.rdsp.R;

@SuppressWarnings("unchecked unused")
public class InspectionReportActivity$$ViewBinder<T extends com.uh.rdsp.home.hosptailservice.InspectionReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.no_message, "field 'no_message'");
        target.no_message = finder.castView(view, R.id.no_message, "field 'no_message'");
    }

    @Override public void unbind(T target) {
        target.listview = null;
        target.no_message = null;
    }
}

/*
 * Binds IntroduceDepActivity's listview and tvWater fields to the views with those ids and nulls
 * both on unbind. Each lookup is required, so a layout missing either id fails with the quoted
 * field description.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife;

import com.uh.rdsp.R;

@SuppressWarnings("unchecked unused")
public class IntroduceDepActivity$$ViewBinder<T extends com.uh.rdsp.home.hosptailservice.IntroduceDepActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.tvWater, "field 'tvWater'");
        target.tvWater = finder.castView(view, R.id.tvWater, "field 'tvWater'");
    }

    @Override public void unbind(T target) {
        target.listview = null;
        target.tvWater = null;
    }
}

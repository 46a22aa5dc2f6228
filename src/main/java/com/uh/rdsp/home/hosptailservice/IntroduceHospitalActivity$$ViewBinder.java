/*
 * Binds the two required views of IntroduceHospitalActivity, the list view and the empty-state
 * text, casting each into its target field; unbind nulls both fields so the activity releases
 * them.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife;

public class IntroduceHospitalActivity$$ViewBinder<T extends IntroduceHospitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493039, "field 'listview'");
    target.listview = finder.castView(view, 2131493039, "field 'listview'");
    view = finder.findRequiredView(source, 2131494096, "field 'tvWater'");
    target.tvWater = finder.castView(view, 2131494096, "field 'tvWater'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.tvWater = null;
  }
}

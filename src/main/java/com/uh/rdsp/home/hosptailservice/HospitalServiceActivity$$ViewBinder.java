/*
 * Wires the hospital service screen's twelve view fields to its layout and releases them. bind
 * looks up each view by resource id in the source, casts it to the declared field type and assigns
 * it on the target, so it must run after the layout is set and before any field is read; unbind
 * sets the same twelve fields back to null.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HospitalServiceActivity$$ViewBinder<T extends com.uh.rdsp.home.hosptailservice.HospitalServiceActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what a failed lookup or cast reports, so a missing or
    // wrongly typed view fails here at bind time rather than later as a null field.
    view = finder.findRequiredView(source, 2131493037, "field 'name'");
    target.name = finder.castView(view, 2131493037, "field 'name'");
    view = finder.findRequiredView(source, 2131493381, "field 'sex'");
    target.sex = finder.castView(view, 2131493381, "field 'sex'");
    view = finder.findRequiredView(source, 2131493382, "field 'age'");
    target.age = finder.castView(view, 2131493382, "field 'age'");
    view = finder.findRequiredView(source, 2131493383, "field 'id'");
    target.id = finder.castView(view, 2131493383, "field 'id'");
    view = finder.findRequiredView(source, 2131493289, "field 'hospital'");
    target.hospital = finder.castView(view, 2131493289, "field 'hospital'");
    view = finder.findRequiredView(source, 2131493384, "field 'department'");
    target.department = finder.castView(view, 2131493384, "field 'department'");
    view = finder.findRequiredView(source, 2131493385, "field 'chuangid'");
    target.chuangid = finder.castView(view, 2131493385, "field 'chuangid'");
    view = finder.findRequiredView(source, 2131493111, "field 'time'");
    target.time = finder.castView(view, 2131493111, "field 'time'");
    view = finder.findRequiredView(source, 2131493403, "field 'iv8'");
    target.iv8 = finder.castView(view, 2131493403, "field 'iv8'");
    view = finder.findRequiredView(source, 2131493405, "field 'iv_new'");
    target.iv_new = finder.castView(view, 2131493405, "field 'iv_new'");
    view = finder.findRequiredView(source, 2131493399, "field 'ivNew9'");
    target.ivNew9 = finder.castView(view, 2131493399, "field 'ivNew9'");
    view = finder.findRequiredView(source, 2131493402, "field 'ivNew10'");
    target.ivNew10 = finder.castView(view, 2131493402, "field 'ivNew10'");
  }

  /**
   * Must null exactly the fields bind assigns; a field added to bind but not here keeps its view
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.sex = null;
    target.age = null;
    target.id = null;
    target.hospital = null;
    target.department = null;
    target.chuangid = null;
    target.time = null;
    target.iv8 = null;
    target.iv_new = null;
    target.ivNew9 = null;
    target.ivNew10 = null;
  }
}

/*
 * Assigns the eight view fields of MyPrescriptionItemActivity from a view source by resource id,
 * and clears them again in unbind. Each id is looked up with findRequiredView, which fails with a
 * message naming the field if the view is missing. The view is then cast to the field's type.
 */
package com.uh.rdsp.mycenter;

import android.view.View;

import butterknife.ButterKnife;

public class MyPrescriptionItemActivity$$ViewBinder<T extends MyPrescriptionItemActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears in the error raised when this id is not found in the source.
    view = finder.findRequiredView(source, 2131493039, "field 'listview'");
    target.listview = finder.castView(view, 2131493039, "field 'listview'");
    view = finder.findRequiredView(source, 2131493037, "field 'name'");
    target.name = finder.castView(view, 2131493037, "field 'name'");
    view = finder.findRequiredView(source, 2131493479, "field 'checkhos'");
    target.checkhos = finder.castView(view, 2131493479, "field 'checkhos'");
    view = finder.findRequiredView(source, 2131493480, "field 'checkdep'");
    target.checkdep = finder.castView(view, 2131493480, "field 'checkdep'");
    view = finder.findRequiredView(source, 2131493481, "field 'reporttime'");
    target.reporttime = finder.castView(view, 2131493481, "field 'reporttime'");
    view = finder.findRequiredView(source, 2131493482, "field 'reportdoc'");
    target.reportdoc = finder.castView(view, 2131493482, "field 'reportdoc'");
    view = finder.findRequiredView(source, 2131493422, "field 'tips'");
    target.tips = finder.castView(view, 2131493422, "field 'tips'");
    view = finder.findRequiredView(source, 2131493110, "field 'username'");
    target.username = finder.castView(view, 2131493110, "field 'username'");
  }

  /**
   * Nulls every bound field so the target no longer references its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.name = null;
    target.checkhos = null;
    target.checkdep = null;
    target.reporttime = null;
    target.reportdoc = null;
    target.tips = null;
    target.username = null;
  }
}

/*
 * Wires the eight view fields of a DoctorsdynamicAdapter$ViewHolder to the child views of a row.
 * bind looks up each view by resource id in the source and casts it to the field's type, and
 * unbind sets every field back to null.
 */
package com.uh.rdsp.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DoctorsdynamicAdapter$ViewHolder$$ViewBinder<T extends DoctorsdynamicAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a row
    // layout missing any of these views fails here at bind time rather than later when the field
    // is used.
    view = finder.findRequiredView(source, 2131492973, "field 'title'");
    target.title = finder.castView(view, 2131492973, "field 'title'");
    view = finder.findRequiredView(source, 2131493111, "field 'time'");
    target.time = finder.castView(view, 2131493111, "field 'time'");
    view = finder.findRequiredView(source, 2131493203, "field 'content'");
    target.content = finder.castView(view, 2131493203, "field 'content'");
    view = finder.findRequiredView(source, 2131493071, "field 'head'");
    target.head = finder.castView(view, 2131493071, "field 'head'");
    view = finder.findRequiredView(source, 2131493037, "field 'name'");
    target.name = finder.castView(view, 2131493037, "field 'name'");
    view = finder.findRequiredView(source, 2131493289, "field 'hospital'");
    target.hospital = finder.castView(view, 2131493289, "field 'hospital'");
    view = finder.findRequiredView(source, 2131493158, "field 'dep'");
    target.dep = finder.castView(view, 2131493158, "field 'dep'");
    view = finder.findRequiredView(source, 2131493291, "field 'flowGroupView'");
    target.flowGroupView = finder.castView(view, 2131493291, "field 'flowGroupView'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views, so the holder no longer
   * keeps them reachable.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.time = null;
    target.content = null;
    target.head = null;
    target.name = null;
    target.hospital = null;
    target.dep = null;
    target.flowGroupView = null;
  }
}

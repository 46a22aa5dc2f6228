/*
 * Binds the eleven view fields of DoctorDynamicDetailActivity to views found in a source, and
 * clears them again. bind looks up each view by its numeric id through the Finder.
 * findRequiredView fails when a view is absent, and castView converts the found view to the
 * field's type. The quoted string names the field in that failure. unbind sets the same eleven
 * fields to null so the target no longer holds the views, and bind must run before the activity
 * touches any of them.
 */
package com.uh.rdsp.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DoctorDynamicDetailActivity$$ViewBinder<T extends DoctorDynamicDetailActivity> implements ViewBinder<T> {
  /**
   * Each pair of lines finds one view and stores it in one field. No pair depends on another, so
   * their order only mirrors the field list.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492973, "field 'title'");
    target.title = finder.castView(view, 2131492973, "field 'title'");
    view = finder.findRequiredView(source, 2131493291, "field 'flowgroupview'");
    target.flowgroupview = finder.castView(view, 2131493291, "field 'flowgroupview'");
    view = finder.findRequiredView(source, 2131493111, "field 'time'");
    target.time = finder.castView(view, 2131493111, "field 'time'");
    view = finder.findRequiredView(source, 2131493203, "field 'content'");
    target.content = finder.castView(view, 2131493203, "field 'content'");
    view = finder.findRequiredView(source, 2131493071, "field 'headIv'");
    target.headIv = finder.castView(view, 2131493071, "field 'headIv'");
    view = finder.findRequiredView(source, 2131493037, "field 'name'");
    target.name = finder.castView(view, 2131493037, "field 'name'");
    view = finder.findRequiredView(source, 2131493289, "field 'hospital'");
    target.hospital = finder.castView(view, 2131493289, "field 'hospital'");
    view = finder.findRequiredView(source, 2131493158, "field 'dep'");
    target.dep = finder.castView(view, 2131493158, "field 'dep'");
    view = finder.findRequiredView(source, 2131493039, "field 'listView'");
    target.listView = finder.castView(view, 2131493039, "field 'listView'");
    view = finder.findRequiredView(source, 2131493292, "field 'layoutMore'");
    target.layoutMore = finder.castView(view, 2131493292, "field 'layoutMore'");
    view = finder.findRequiredView(source, 2131493290, "field 'btnMain'");
    target.btnMain = finder.castView(view, 2131493290, "field 'btnMain'");
  }

  /**
   * Nulls exactly the fields that bind set, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.flowgroupview = null;
    target.time = null;
    target.content = null;
    target.headIv = null;
    target.name = null;
    target.hospital = null;
    target.dep = null;
    target.listView = null;
    target.layoutMore = null;
    target.btnMain = null;
  }
}

/*
 * Connects the view fields of a ListingFeesActivity to views in its layout and releases them
 * again. bind looks up each view by its resource id and casts it to the field's declared type,
 * while unbind sets the same fields back to null. bind must run before the activity touches any of
 * these fields, and every field that bind sets is also cleared in unbind.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife;

public class ListingFeesActivity$$ViewBinder<T extends ListingFeesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when no view has this id, and the quoted
    // text names the field in that failure message.
    view = finder.findRequiredView(source, 2131493240, "field 'last'");
    // castView casts to the field's declared type, so a field type that does not match the layout
    // view fails here rather than later.
    target.last = finder.castView(view, 2131493240, "field 'last'");
    view = finder.findRequiredView(source, 2131493241, "field 'workdate'");
    target.workdate = finder.castView(view, 2131493241, "field 'workdate'");
    view = finder.findRequiredView(source, 2131493242, "field 'next'");
    target.next = finder.castView(view, 2131493242, "field 'next'");
    view = finder.findRequiredView(source, 2131493115, "field 'price'");
    target.price = finder.castView(view, 2131493115, "field 'price'");
    view = finder.findRequiredView(source, 2131493039, "field 'listview'");
    target.listview = finder.castView(view, 2131493039, "field 'listview'");
    view = finder.findRequiredView(source, 2131493413, "field 'tvName'");
    target.tvName = finder.castView(view, 2131493413, "field 'tvName'");
    view = finder.findRequiredView(source, 2131493414, "field 'tvForm'");
    target.tvForm = finder.castView(view, 2131493414, "field 'tvForm'");
    view = finder.findRequiredView(source, 2131493415, "field 'tvNum'");
    target.tvNum = finder.castView(view, 2131493415, "field 'tvNum'");
    view = finder.findRequiredView(source, 2131493416, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, 2131493416, "field 'tvPrice'");
    view = finder.findRequiredView(source, 2131493417, "field 'tv_water'");
    target.tv_water = finder.castView(view, 2131493417, "field 'tv_water'");
    view = finder.findRequiredView(source, 2131493412, "field 'layout_point'");
    target.layout_point = finder.castView(view, 2131493412, "field 'layout_point'");
    view = finder.findRequiredView(source, 2131493411, "field 'layout_zz'");
    target.layout_zz = finder.castView(view, 2131493411, "field 'layout_zz'");
    view = finder.findRequiredView(source, 2131493011, "field 'scrollview'");
    target.scrollview = finder.castView(view, 2131493011, "field 'scrollview'");
    view = finder.findRequiredView(source, 2131493418, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, 2131493418, "field 'layoutPrice'");
  }

  /**
   * Clears each field that bind set, in the same order, so the activity holds no view references
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.last = null;
    target.workdate = null;
    target.next = null;
    target.price = null;
    target.listview = null;
    target.tvName = null;
    target.tvForm = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tv_water = null;
    target.layout_point = null;
    target.layout_zz = null;
    target.scrollview = null;
    target.layoutPrice = null;
  }
}

/*
 * Binds the eight views that ListingfeesDetailActivity uses. Each view is looked up in source by a
 * fixed id, cast to its field's type and stored in that field of target. unbind sets the same
 * eight fields to null.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ListingfeesDetailActivity$$ViewBinder<T extends ListingfeesDetailActivity> implements ViewBinder<T> {
  /**
   * A view missing from source, or one of the wrong type, makes findRequiredView or castView
   * throw, and the quoted string names the field. Fields bound before that point stay set.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, 2131493431, "field 'total'");
    target.total = finder.castView(view, 2131493431, "field 'total'");
    view = finder.findRequiredView(source, 2131493422, "field 'tips'");
    target.tips = finder.castView(view, 2131493422, "field 'tips'");
    view = finder.findRequiredView(source, 2131493432, "field 'no_listfeedetail'");
    target.no_listfeedetail = finder.castView(view, 2131493432, "field 'no_listfeedetail'");
  }

  /**
   * Drops every view reference that bind assigned. Reading these fields afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.tvName = null;
    target.tvForm = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.total = null;
    target.tips = null;
    target.no_listfeedetail = null;
  }
}

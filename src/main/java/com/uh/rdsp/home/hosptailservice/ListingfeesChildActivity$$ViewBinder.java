/*
 * Binds the views that ListingfeesChildActivity needs. bind looks up each view in source by a
 * fixed id, casts it to the type of the matching field and stores it in that field of target.
 * unbind sets the same thirteen fields back to null.
 */
package com.uh.rdsp.home.hosptailservice;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ListingfeesChildActivity$$ViewBinder<T extends ListingfeesChildActivity> implements ViewBinder<T> {
  /**
   * Each pair of steps first finds the view and then casts it. The quoted string only names the
   * field in the exception that findRequiredView or castView throws when the view is missing or
   * has the wrong type. Binding stops at that field, so the fields before it stay set and the ones
   * after it do not.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493039, "field 'listview'");
    target.listview = finder.castView(view, 2131493039, "field 'listview'");
    view = finder.findRequiredView(source, 2131493423, "field 'allfee'");
    target.allfee = finder.castView(view, 2131493423, "field 'allfee'");
    view = finder.findRequiredView(source, 2131493426, "field 'planfee'");
    target.planfee = finder.castView(view, 2131493426, "field 'planfee'");
    view = finder.findRequiredView(source, 2131493424, "field 'deposit'");
    target.deposit = finder.castView(view, 2131493424, "field 'deposit'");
    view = finder.findRequiredView(source, 2131493427, "field 'selffee'");
    target.selffee = finder.castView(view, 2131493427, "field 'selffee'");
    view = finder.findRequiredView(source, 2131493425, "field 'balance'");
    target.balance = finder.castView(view, 2131493425, "field 'balance'");
    view = finder.findRequiredView(source, 2131493428, "field 'carestate'");
    target.carestate = finder.castView(view, 2131493428, "field 'carestate'");
    view = finder.findRequiredView(source, 2131493429, "field 'carefeetotal'");
    target.carefeetotal = finder.castView(view, 2131493429, "field 'carefeetotal'");
    view = finder.findRequiredView(source, 2131493421, "field 'countfee'");
    target.countfee = finder.castView(view, 2131493421, "field 'countfee'");
    view = finder.findRequiredView(source, 2131493430, "field 'no_listfeechild'");
    target.no_listfeechild = finder.castView(view, 2131493430, "field 'no_listfeechild'");
    view = finder.findRequiredView(source, 2131493413, "field 'tvName'");
    target.tvName = finder.castView(view, 2131493413, "field 'tvName'");
    view = finder.findRequiredView(source, 2131493416, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, 2131493416, "field 'tvPrice'");
    view = finder.findRequiredView(source, 2131493422, "field 'tips'");
    target.tips = finder.castView(view, 2131493422, "field 'tips'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds its views. Any code
   * that reads these fields afterwards gets null, not a view.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.allfee = null;
    target.planfee = null;
    target.deposit = null;
    target.selffee = null;
    target.balance = null;
    target.carestate = null;
    target.carefeetotal = null;
    target.countfee = null;
    target.no_listfeechild = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tips = null;
  }
}

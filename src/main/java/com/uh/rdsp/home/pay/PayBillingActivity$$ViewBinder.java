/*
 * Binds and releases this activity's view fields for ButterKnife. bind looks up each required view
 * by its numeric id with findRequiredView, which fails for a missing view and reports the quoted
 * field name. It casts the view to the field's type where that type is narrower than View. unbind
 * sets all five fields back to null so the activity no longer holds its views.
 */
package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PayBillingActivity$$ViewBinder<T extends com.uh.rdsp.home.pay.PayBillingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493510, "field 'orderListView'");
    target.orderListView = finder.castView(view, 2131493510, "field 'orderListView'");
    view = finder.findRequiredView(source, 2131493511, "field 'popWindowBgView'");
    target.popWindowBgView = view;
    view = finder.findRequiredView(source, 2131493507, "field 'rootLayout'");
    target.rootLayout = view;
    view = finder.findRequiredView(source, 2131492875, "field 'titleTv'");
    target.titleTv = finder.castView(view, 2131492875, "field 'titleTv'");
    view = finder.findRequiredView(source, 2131493509, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, 2131493509, "field 'noDataTv'");
  }

  @Override public void unbind(T target) {
    target.orderListView = null;
    target.popWindowBgView = null;
    target.rootLayout = null;
    target.titleTv = null;
    target.noDataTv = null;
  }
}

/*
 * Copies each view in the activity's detail layout into the matching field of a
 * PayCheckDetailActivity, and clears those fields again on unbind. For each field, bind pairs a
 * required lookup by id in source with a cast to the field's declared type, so every field ends up
 * set or the bind call fails. unbind nulls the same fifteen fields, so the activity no longer
 * holds the views.
 */
package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;

public class PayCheckDetailActivity$$ViewBinder<T extends PayCheckDetailActivity> implements ViewBinder<T> {
  /**
   * Must run after the layout is inflated into source. findRequiredView throws when an id is
   * missing, and the quoted description names the field in that error.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the view from findRequiredView to
    // castView.
    View view;
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    // castView infers the target type from the field, here TextView, and a view of another type
    // fails with the same field description.
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.orderid, "field 'orderid'");
    target.orderid = finder.castView(view, R.id.orderid, "field 'orderid'");
    view = (View) finder.findRequiredView(source, R.id.content_create_list_time, "field 'content_create_list_time'");
    target.content_create_list_time = finder.castView(view, R.id.content_create_list_time, "field 'content_create_list_time'");
    view = (View) finder.findRequiredView(source, R.id.content_hospitalname, "field 'content_hospitalname'");
    target.content_hospitalname = finder.castView(view, R.id.content_hospitalname, "field 'content_hospitalname'");
    view = (View) finder.findRequiredView(source, R.id.content_item, "field 'content_item'");
    target.content_item = finder.castView(view, R.id.content_item, "field 'content_item'");
    view = (View) finder.findRequiredView(source, R.id.content_price, "field 'content_price'");
    target.content_price = finder.castView(view, R.id.content_price, "field 'content_price'");
    view = (View) finder.findRequiredView(source, R.id.content_state, "field 'content_state'");
    target.content_state = finder.castView(view, R.id.content_state, "field 'content_state'");
    // backPay is held as a TextView, yet the activity attaches the refund click listener to it.
    view = (View) finder.findRequiredView(source, R.id.backPay, "field 'backPay'");
    target.backPay = finder.castView(view, R.id.backPay, "field 'backPay'");
    view = (View) finder.findRequiredView(source, R.id.content_check_number, "field 'content_check_number'");
    target.content_check_number = finder.castView(view, R.id.content_check_number, "field 'content_check_number'");
    view = (View) finder.findRequiredView(source, R.id.content_orderno, "field 'content_orderno'");
    target.content_orderno = finder.castView(view, R.id.content_orderno, "field 'content_orderno'");
    view = (View) finder.findRequiredView(source, R.id.content_flownum, "field 'content_flownum'");
    target.content_flownum = finder.castView(view, R.id.content_flownum, "field 'content_flownum'");
    view = (View) finder.findRequiredView(source, R.id.content_createdate, "field 'content_createdate'");
    target.content_createdate = finder.castView(view, R.id.content_createdate, "field 'content_createdate'");
    view = (View) finder.findRequiredView(source, R.id.content_paydate, "field 'content_paydate'");
    target.content_paydate = finder.castView(view, R.id.content_paydate, "field 'content_paydate'");
    // paynow is the only field cast to Button rather than TextView.
    view = (View) finder.findRequiredView(source, R.id.paynow, "field 'paynow'");
    target.paynow = finder.castView(view, R.id.paynow, "field 'paynow'");
    // emptyViewTv is bound like the detail fields; the scan-result subscriber rewrites its text
    // and top drawable when the request returns a non-success code.
    view = (View) finder.findRequiredView(source, R.id.emptyViewTv, "field 'emptyViewTv'");
    target.emptyViewTv = finder.castView(view, R.id.emptyViewTv, "field 'emptyViewTv'");
  }

  /**
   * Nulls every field that bind set, in the same order, so none of the views outlive the binding
   * through the activity.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.orderid = null;
    target.content_create_list_time = null;
    target.content_hospitalname = null;
    target.content_item = null;
    target.content_price = null;
    target.content_state = null;
    target.backPay = null;
    target.content_check_number = null;
    target.content_orderno = null;
    target.content_flownum = null;
    target.content_createdate = null;
    target.content_paydate = null;
    target.paynow = null;
    target.emptyViewTv = null;
  }
}

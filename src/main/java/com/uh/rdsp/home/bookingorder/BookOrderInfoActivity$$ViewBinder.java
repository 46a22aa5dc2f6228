/*
 * Connects BookOrderInfoActivity's view fields to the views found in a layout source, and later
 * clears them, through ButterKnife's ViewBinder contract. bind looks up each view by its numeric
 * ID with findRequiredView, checks it against the field's declared type with castView, and stores
 * it on the target. unbind sets exactly the same fields back to null. The activity must be bound
 * before it touches any of these fields, and once unbind has run any dereference of them throws a
 * NullPointerException.
 */
package com.uh.rdsp.home.bookingorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * The type bound lets one binder serve BookOrderInfoActivity or any subclass, because it writes
 * only fields declared on BookOrderInfoActivity.
 */
public class BookOrderInfoActivity$$ViewBinder<T extends BookOrderInfoActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field takes two lines: findRequiredView throws instead of returning null when the ID is
   * absent from source, and castView rejects a view of the wrong type. The quoted text names the
   * field, so either failure message points at it. Both calls in a pair must get the same ID, or
   * the error text and the cast describe a different view than the one found.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch variable for every lookup; only its value right after each
    // findRequiredView matters.
    View view;
    view = (View) finder.findRequiredView(source, 2131492875, "field 'title'");
    target.title = (TextView) finder.castView(view, 2131492875, "field 'title'");
    view = (View) finder.findRequiredView(source, 2131493043, "field 'tvUser'");
    target.tvUser = (TextView) finder.castView(view, 2131493043, "field 'tvUser'");
    view = (View) finder.findRequiredView(source, 2131493126, "field 'tvBookno'");
    target.tvBookno = (TextView) finder.castView(view, 2131493126, "field 'tvBookno'");
    view = (View) finder.findRequiredView(source, 2131493129, "field 'tvVisitdate'");
    target.tvVisitdate = (TextView) finder.castView(view, 2131493129, "field 'tvVisitdate'");
    view = (View) finder.findRequiredView(source, 2131493130, "field 'tvVisitdoc'");
    target.tvVisitdoc = (TextView) finder.castView(view, 2131493130, "field 'tvVisitdoc'");
    view = (View) finder.findRequiredView(source, 2131493131, "field 'tvVisithospital'");
    target.tvVisithospital = (TextView) finder.castView(view, 2131493131, "field 'tvVisithospital'");
    view = (View) finder.findRequiredView(source, 2131493132, "field 'tvVisitdep'");
    target.tvVisitdep = (TextView) finder.castView(view, 2131493132, "field 'tvVisitdep'");
    view = (View) finder.findRequiredView(source, 2131493134, "field 'tvConsultprice'");
    target.tvConsultprice = (TextView) finder.castView(view, 2131493134, "field 'tvConsultprice'");
    view = (View) finder.findRequiredView(source, 2131493451, "field 'tvHospital'");
    target.tvHospital = (TextView) finder.castView(view, 2131493451, "field 'tvHospital'");
    view = (View) finder.findRequiredView(source, 2131493886, "field 'tvProject'");
    target.tvProject = (TextView) finder.castView(view, 2131493886, "field 'tvProject'");
    view = (View) finder.findRequiredView(source, 2131493887, "field 'tvPayprice'");
    target.tvPayprice = (TextView) finder.castView(view, 2131493887, "field 'tvPayprice'");
    view = (View) finder.findRequiredView(source, 2131493714, "field 'tvPaystate'");
    target.tvPaystate = (TextView) finder.castView(view, 2131493714, "field 'tvPaystate'");
    view = (View) finder.findRequiredView(source, 2131493890, "field 'payOverTimeTopHintTv'");
    target.payOverTimeTopHintTv = (TextView) finder.castView(view, 2131493890, "field 'payOverTimeTopHintTv'");
    view = (View) finder.findRequiredView(source, 2131493891, "field 'payOverTimeTv'");
    target.payOverTimeTv = (TextView) finder.castView(view, 2131493891, "field 'payOverTimeTv'");
    view = (View) finder.findRequiredView(source, 2131493892, "field 'payOverTimeBottomHintTv'");
    target.payOverTimeBottomHintTv = (TextView) finder.castView(view, 2131493892, "field 'payOverTimeBottomHintTv'");
    view = (View) finder.findRequiredView(source, 2131493926, "field 'tvStrikedate'");
    target.tvStrikedate = (TextView) finder.castView(view, 2131493926, "field 'tvStrikedate'");
    // payInfoLayout is declared as plain View, so the found view is stored directly with no
    // castView step.
    view = (View) finder.findRequiredView(source, 2131493136, "field 'payInfoLayout'");
    target.payInfoLayout = view;
    view = (View) finder.findRequiredView(source, 2131493137, "field 'showHintMsgTv'");
    target.showHintMsgTv = (TextView) finder.castView(view, 2131493137, "field 'showHintMsgTv'");
    // castView accepts any TextView, including subclasses, so the view here need only be some kind
    // of TextView.
    view = (View) finder.findRequiredView(source, 2131493138, "field 'confirm_pay_btn'");
    target.confirm_pay_btn = (TextView) finder.castView(view, 2131493138, "field 'confirm_pay_btn'");
    // Row containers are bound alongside their text fields because the activity hides and shows
    // whole rows according to the payment state.
    view = (View) finder.findRequiredView(source, 2131493133, "field 'layout_view_registeredfee'");
    target.layout_view_registeredfee = (LinearLayout) finder.castView(view, 2131493133, "field 'layout_view_registeredfee'");
    view = (View) finder.findRequiredView(source, 2131493927, "field 'layoutViewOrderid'");
    target.layoutViewOrderid = (LinearLayout) finder.castView(view, 2131493927, "field 'layoutViewOrderid'");
    view = (View) finder.findRequiredView(source, 2131493928, "field 'tvOrderid'");
    target.tvOrderid = (TextView) finder.castView(view, 2131493928, "field 'tvOrderid'");
    view = (View) finder.findRequiredView(source, 2131493127, "field 'layoutBarcode'");
    target.layoutBarcode = (LinearLayout) finder.castView(view, 2131493127, "field 'layoutBarcode'");
    // The only ImageView binding; the activity draws the generated barcode bitmap into it.
    view = (View) finder.findRequiredView(source, 2131493128, "field 'ivBarcode'");
    target.ivBarcode = (ImageView) finder.castView(view, 2131493128, "field 'ivBarcode'");
    view = (View) finder.findRequiredView(source, 2131493139, "field 'tvBarcodeHint'");
    target.tvBarcodeHint = (TextView) finder.castView(view, 2131493139, "field 'tvBarcodeHint'");
    view = (View) finder.findRequiredView(source, 2131493527, "field 'linearCheckNum'");
    target.linearCheckNum = (LinearLayout) finder.castView(view, 2131493527, "field 'linearCheckNum'");
    view = (View) finder.findRequiredView(source, 2131493528, "field 'tvCheckNum'");
    target.tvCheckNum = (TextView) finder.castView(view, 2131493528, "field 'tvCheckNum'");
    view = (View) finder.findRequiredView(source, 2131493929, "field 'layoutViewBusinessno'");
    target.layoutViewBusinessno = (LinearLayout) finder.castView(view, 2131493929, "field 'layoutViewBusinessno'");
    view = (View) finder.findRequiredView(source, 2131493920, "field 'tvBusinessno'");
    target.tvBusinessno = (TextView) finder.castView(view, 2131493920, "field 'tvBusinessno'");
    view = (View) finder.findRequiredView(source, 2131493930, "field 'layoutViewWaterNumber'");
    target.layoutViewWaterNumber = (LinearLayout) finder.castView(view, 2131493930, "field 'layoutViewWaterNumber'");
    view = (View) finder.findRequiredView(source, 2131493931, "field 'tvTransactionWaterNumber'");
    target.tvTransactionWaterNumber = (TextView) finder.castView(view, 2131493931, "field 'tvTransactionWaterNumber'");
    view = (View) finder.findRequiredView(source, 2131493932, "field 'layoutViewCreatedate'");
    target.layoutViewCreatedate = (LinearLayout) finder.castView(view, 2131493932, "field 'layoutViewCreatedate'");
    view = (View) finder.findRequiredView(source, 2131493530, "field 'tvCreatedate'");
    target.tvCreatedate = (TextView) finder.castView(view, 2131493530, "field 'tvCreatedate'");
    view = (View) finder.findRequiredView(source, 2131493923, "field 'linearPaydate'");
    target.linearPaydate = (LinearLayout) finder.castView(view, 2131493923, "field 'linearPaydate'");
    view = (View) finder.findRequiredView(source, 2131493924, "field 'tvPaydate'");
    target.tvPaydate = (TextView) finder.castView(view, 2131493924, "field 'tvPaydate'");
    // Each lookup is independent, so the order of these pairs only decides which missing view gets
    // reported first.
    view = (View) finder.findRequiredView(source, 2131493925, "field 'linearStrikedate'");
    target.linearStrikedate = (LinearLayout) finder.castView(view, 2131493925, "field 'linearStrikedate'");
  }

  /**
   * Clears every field assigned in bind so the target stops holding view references; view state
   * itself is untouched. When a binding is added to or removed from bind, this list must change
   * with it.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.tvUser = null;
    target.tvBookno = null;
    target.tvVisitdate = null;
    target.tvVisitdoc = null;
    target.tvVisithospital = null;
    target.tvVisitdep = null;
    target.tvConsultprice = null;
    target.tvHospital = null;
    target.tvProject = null;
    target.tvPayprice = null;
    target.tvPaystate = null;
    target.payOverTimeTopHintTv = null;
    target.payOverTimeTv = null;
    target.payOverTimeBottomHintTv = null;
    target.tvStrikedate = null;
    // Cleared like the others even though bind stored it without a cast.
    target.payInfoLayout = null;
    target.showHintMsgTv = null;
    target.confirm_pay_btn = null;
    target.layout_view_registeredfee = null;
    target.layoutViewOrderid = null;
    target.tvOrderid = null;
    target.layoutBarcode = null;
    target.ivBarcode = null;
    target.tvBarcodeHint = null;
    target.linearCheckNum = null;
    target.tvCheckNum = null;
    target.layoutViewBusinessno = null;
    target.tvBusinessno = null;
    target.layoutViewWaterNumber = null;
    target.tvTransactionWaterNumber = null;
    target.layoutViewCreatedate = null;
    target.tvCreatedate = null;
    target.linearPaydate = null;
    target.tvPaydate = null;
    target.linearStrikedate = null;
  }
}

/*
 * Looks up each view the bill detail screen needs in a source object and stores it, cast to the
 * field's declared type, in the matching field of a BillDetailActivity, then clears those same
 * fields on unbind. bind and unbind cover the same 32 fields, so a view field added to the
 * activity must go into both methods, or it stays null or keeps its view after unbinding. The
 * quoted string passed with each lookup only names the field for error messages.
 */
package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

/**
 * The type bound lets the binder serve BillDetailActivity and its subclasses alike, since it only
 * touches fields they inherit.
 */
public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, such as the activity or a root view, and the one local
   * view is reused for every lookup. findRequiredView fails with an exception when no view has the
   * given id, so each of these views must exist in the layout the activity sets.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493043, "field 'tvUser'");
    // castView converts to the field's type through generics; a view of an incompatible class
    // makes it fail with the field description in the message instead of storing a wrong object.
    target.tvUser = finder.castView(view, 2131493043, "field 'tvUser'");
    view = finder.findRequiredView(source, 2131493044, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, 2131493044, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, 2131493451, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, 2131493451, "field 'tvHospital'");
    view = finder.findRequiredView(source, 2131493886, "field 'tvProject'");
    target.tvProject = finder.castView(view, 2131493886, "field 'tvProject'");
    view = finder.findRequiredView(source, 2131493887, "field 'tvPayprice'");
    target.tvPayprice = finder.castView(view, 2131493887, "field 'tvPayprice'");
    view = finder.findRequiredView(source, 2131493042, "field 'refreshBtn'");
    target.refreshBtn = finder.castView(view, 2131493042, "field 'refreshBtn'");
    view = finder.findRequiredView(source, 2131493890, "field 'payOverTimeTopHintTv'");
    target.payOverTimeTopHintTv = finder.castView(view, 2131493890, "field 'payOverTimeTopHintTv'");
    view = finder.findRequiredView(source, 2131493891, "field 'payOverTimeTv'");
    target.payOverTimeTv = finder.castView(view, 2131493891, "field 'payOverTimeTv'");
    view = finder.findRequiredView(source, 2131493892, "field 'payOverTimeBottomHintTv'");
    target.payOverTimeBottomHintTv = finder.castView(view, 2131493892, "field 'payOverTimeBottomHintTv'");
    view = finder.findRequiredView(source, 2131493714, "field 'tvPaystate'");
    target.tvPaystate = finder.castView(view, 2131493714, "field 'tvPaystate'");
    view = finder.findRequiredView(source, 2131493528, "field 'tvCheckNum'");
    target.tvCheckNum = finder.castView(view, 2131493528, "field 'tvCheckNum'");
    view = finder.findRequiredView(source, 2131493888, "field 'layoutBarcode'");
    target.layoutBarcode = finder.castView(view, 2131493888, "field 'layoutBarcode'");
    view = finder.findRequiredView(source, 2131493889, "field 'ivBarcode'");
    target.ivBarcode = finder.castView(view, 2131493889, "field 'ivBarcode'");
    view = finder.findRequiredView(source, 2131493047, "field 'tvBarcodeHint'");
    target.tvBarcodeHint = finder.castView(view, 2131493047, "field 'tvBarcodeHint'");
    view = finder.findRequiredView(source, 2131493920, "field 'tvBusinessno'");
    target.tvBusinessno = finder.castView(view, 2131493920, "field 'tvBusinessno'");
    view = finder.findRequiredView(source, 2131493922, "field 'tvFlowNo'");
    target.tvFlowNo = finder.castView(view, 2131493922, "field 'tvFlowNo'");
    view = finder.findRequiredView(source, 2131493530, "field 'tvCreatedate'");
    target.tvCreatedate = finder.castView(view, 2131493530, "field 'tvCreatedate'");
    view = finder.findRequiredView(source, 2131493924, "field 'tvPaydate'");
    target.tvPaydate = finder.castView(view, 2131493924, "field 'tvPaydate'");
    view = finder.findRequiredView(source, 2131493527, "field 'linearCheckNum'");
    target.linearCheckNum = finder.castView(view, 2131493527, "field 'linearCheckNum'");
    view = finder.findRequiredView(source, 2131493919, "field 'linearBusinessNo'");
    target.linearBusinessNo = finder.castView(view, 2131493919, "field 'linearBusinessNo'");
    view = finder.findRequiredView(source, 2131493921, "field 'linearFlowNo'");
    target.linearFlowNo = finder.castView(view, 2131493921, "field 'linearFlowNo'");
    view = finder.findRequiredView(source, 2131493529, "field 'linearCreateDate'");
    target.linearCreateDate = finder.castView(view, 2131493529, "field 'linearCreateDate'");
    view = finder.findRequiredView(source, 2131493923, "field 'linearPaydate'");
    target.linearPaydate = finder.castView(view, 2131493923, "field 'linearPaydate'");
    view = finder.findRequiredView(source, 2131493936, "field 'tvVisitPeople'");
    target.tvVisitPeople = finder.castView(view, 2131493936, "field 'tvVisitPeople'");
    view = finder.findRequiredView(source, 2131493937, "field 'tvBookNum'");
    target.tvBookNum = finder.castView(view, 2131493937, "field 'tvBookNum'");
    view = finder.findRequiredView(source, 2131493129, "field 'tvVisitdate'");
    target.tvVisitdate = finder.castView(view, 2131493129, "field 'tvVisitdate'");
    view = finder.findRequiredView(source, 2131493130, "field 'tvVisitdoc'");
    target.tvVisitdoc = finder.castView(view, 2131493130, "field 'tvVisitdoc'");
    view = finder.findRequiredView(source, 2131493131, "field 'tvVisithospital'");
    target.tvVisithospital = finder.castView(view, 2131493131, "field 'tvVisithospital'");
    view = finder.findRequiredView(source, 2131493132, "field 'tvVisitdep'");
    target.tvVisitdep = finder.castView(view, 2131493132, "field 'tvVisitdep'");
    view = finder.findRequiredView(source, 2131493046, "field 'tvTitleBookInfo'");
    target.tvTitleBookInfo = finder.castView(view, 2131493046, "field 'tvTitleBookInfo'");
    view = finder.findRequiredView(source, 2131493935, "field 'linearBookInfo'");
    target.linearBookInfo = finder.castView(view, 2131493935, "field 'linearBookInfo'");
    // Lookups run in order, so a view missing earlier stops the method and leaves this and every
    // other later field unset.
    view = finder.findRequiredView(source, 2131493045, "field 'payNowBtn'");
    target.payNowBtn = finder.castView(view, 2131493045, "field 'payNowBtn'");
  }

  /**
   * Nulling every field drops the activity's references to its views; after this call any
   * dereference of them throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvUser = null;
    target.tvOrderNum = null;
    target.tvHospital = null;
    target.tvProject = null;
    target.tvPayprice = null;
    target.refreshBtn = null;
    target.payOverTimeTopHintTv = null;
    target.payOverTimeTv = null;
    target.payOverTimeBottomHintTv = null;
    target.tvPaystate = null;
    target.tvCheckNum = null;
    target.layoutBarcode = null;
    target.ivBarcode = null;
    target.tvBarcodeHint = null;
    target.tvBusinessno = null;
    target.tvFlowNo = null;
    target.tvCreatedate = null;
    target.tvPaydate = null;
    target.linearCheckNum = null;
    target.linearBusinessNo = null;
    target.linearFlowNo = null;
    target.linearCreateDate = null;
    target.linearPaydate = null;
    target.tvVisitPeople = null;
    target.tvBookNum = null;
    target.tvVisitdate = null;
    target.tvVisitdoc = null;
    target.tvVisithospital = null;
    target.tvVisitdep = null;
    target.tvTitleBookInfo = null;
    target.linearBookInfo = null;
    target.payNowBtn = null;
  }
}

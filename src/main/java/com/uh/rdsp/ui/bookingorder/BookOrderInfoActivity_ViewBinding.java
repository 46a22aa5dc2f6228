/*
 * Binds the views of the booking order detail screen to fields on a BookOrderInfoActivity, and
 * later releases them. The constructor finds each view by resource id inside a source view and
 * assigns it to the matching field on the target. unbind sets each of those fields back to null
 * and drops the target reference. The constructor must run before the activity reads any of these
 * fields. unbind works only once per instance, because a second call finds the target already
 * cleared and throws.
 */
package com.uh.rdsp.ui.bookingorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

/**
 * Generic in T so the same binding serves BookOrderInfoActivity and any subclass of it.
 * Implementing Unbinder lets the owner release all the views through one call.
 */
public class BookOrderInfoActivity_ViewBinding<T extends BookOrderInfoActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is non-null from construction until unbind,
   * and afterwards null marks the bindings as released.
   */
  protected T target;

  /**
   * Runs on the UI thread because it reads the view hierarchy. source is the root view that
   * contains every id looked up below.
   */
  @UiThread
  public BookOrderInfoActivity_ViewBinding(T target, View source) {
    // Stored before the lookups so unbind can later reach the same activity.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // missing or the view has another type, the library throws an IllegalStateException whose
    // message uses the quoted field description. A layout that lacks any of these ids therefore
    // fails here, at bind time, rather than on first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'title'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvBookno = Utils.findRequiredViewAsType(source, R.id.tv_bookno, "field 'tvBookno'", TextView.class);
    target.tvVisitdate = Utils.findRequiredViewAsType(source, R.id.tv_visitdate, "field 'tvVisitdate'", TextView.class);
    target.tvVisitdoc = Utils.findRequiredViewAsType(source, R.id.tv_visitdoc, "field 'tvVisitdoc'", TextView.class);
    target.tvVisithospital = Utils.findRequiredViewAsType(source, R.id.tv_visithospital, "field 'tvVisithospital'", TextView.class);
    target.tvVisitdep = Utils.findRequiredViewAsType(source, R.id.tv_visitdep, "field 'tvVisitdep'", TextView.class);
    target.tvConsultprice = Utils.findRequiredViewAsType(source, R.id.tv_consultprice, "field 'tvConsultprice'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvPayprice = Utils.findRequiredViewAsType(source, R.id.tv_payprice, "field 'tvPayprice'", TextView.class);
    target.tvPaystate = Utils.findRequiredViewAsType(source, R.id.tv_paystate, "field 'tvPaystate'", TextView.class);
    target.payOverTimeTopHintTv = Utils.findRequiredViewAsType(source, R.id.book_order_history_pay_overtime_top_hint_tv, "field 'payOverTimeTopHintTv'", TextView.class);
    target.payOverTimeTv = Utils.findRequiredViewAsType(source, R.id.book_order_history_pay_overtime_tv, "field 'payOverTimeTv'", TextView.class);
    target.payOverTimeBottomHintTv = Utils.findRequiredViewAsType(source, R.id.book_order_history_pay_overtime_bottom_hint_tv, "field 'payOverTimeBottomHintTv'", TextView.class);
    target.tvStrikedate = Utils.findRequiredViewAsType(source, R.id.tv_strikedate, "field 'tvStrikedate'", TextView.class);
    // Looked up without a type, so payInfoLayout is assigned as a plain View and any view class at
    // this id satisfies it.
    target.payInfoLayout = Utils.findRequiredView(source, R.id.pay_info_layout, "field 'payInfoLayout'");
    target.showHintMsgTv = Utils.findRequiredViewAsType(source, R.id.show_hint_msg_tv, "field 'showHintMsgTv'", TextView.class);
    // Cast to TextView, so the view at this id must be a TextView or a subclass of it, such as
    // Button.
    target.confirm_pay_btn = Utils.findRequiredViewAsType(source, R.id.confirm_pay_btn, "field 'confirm_pay_btn'", TextView.class);
    target.layout_view_registeredfee = Utils.findRequiredViewAsType(source, R.id.layout_view_registeredfee, "field 'layout_view_registeredfee'", LinearLayout.class);
    target.layoutViewOrderid = Utils.findRequiredViewAsType(source, R.id.layout_view_orderid, "field 'layoutViewOrderid'", LinearLayout.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.layoutBarcode = Utils.findRequiredViewAsType(source, R.id.book_order_info_bar_code_layout, "field 'layoutBarcode'", LinearLayout.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.book_order_info_barcode_iv, "field 'ivBarcode'", ImageView.class);
    target.tvBarcodeHint = Utils.findRequiredViewAsType(source, R.id.book_order_info_barcode_content_tv, "field 'tvBarcodeHint'", TextView.class);
    target.linearCheckNum = Utils.findRequiredViewAsType(source, R.id.linear_check_num, "field 'linearCheckNum'", LinearLayout.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    target.layoutViewBusinessno = Utils.findRequiredViewAsType(source, R.id.layout_view_businessno, "field 'layoutViewBusinessno'", LinearLayout.class);
    target.tvBusinessno = Utils.findRequiredViewAsType(source, R.id.tv_businessno, "field 'tvBusinessno'", TextView.class);
    target.layoutViewWaterNumber = Utils.findRequiredViewAsType(source, R.id.layout_view_water_number, "field 'layoutViewWaterNumber'", LinearLayout.class);
    target.tvTransactionWaterNumber = Utils.findRequiredViewAsType(source, R.id.tv_transaction_water_number, "field 'tvTransactionWaterNumber'", TextView.class);
    target.layoutViewCreatedate = Utils.findRequiredViewAsType(source, R.id.layout_view_createdate, "field 'layoutViewCreatedate'", LinearLayout.class);
    target.tvCreatedate = Utils.findRequiredViewAsType(source, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
    target.linearPaydate = Utils.findRequiredViewAsType(source, R.id.linear_paydate, "field 'linearPaydate'", LinearLayout.class);
    target.tvPaydate = Utils.findRequiredViewAsType(source, R.id.tv_paydate, "field 'tvPaydate'", TextView.class);
    target.linearStrikedate = Utils.findRequiredViewAsType(source, R.id.linear_strikedate, "field 'linearStrikedate'", LinearLayout.class);
    target.linearOrderId = Utils.findRequiredViewAsType(source, R.id.ll_orderid, "field 'linearOrderId'", LinearLayout.class);
    target.cardnumber = Utils.findRequiredViewAsType(source, R.id.cardnumber, "field 'cardnumber'", TextView.class);
    target.layoutCardNumer = Utils.findRequiredViewAsType(source, R.id.layout_cardnumber, "field 'layoutCardNumer'", LinearLayout.class);
    target.tvRegid = Utils.findRequiredViewAsType(source, R.id.tv_regid, "field 'tvRegid'", TextView.class);
    target.layoutRegid = Utils.findRequiredViewAsType(source, R.id.layout_regid, "field 'layoutRegid'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, because it is what clears the
   * target reference.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Read into a local so the null check and the clearing below work on one reference.
    T target = this.target;
    // Guards against a second call: after the first unbind this field is null, so repeating the
    // call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each bound field stops the activity from holding views after its layout is torn
    // down. This list mirrors the constructor, so a field added there needs a matching line here.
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
    target.linearOrderId = null;
    target.cardnumber = null;
    target.layoutCardNumer = null;
    target.tvRegid = null;
    target.layoutRegid = null;

    // Cleared last, so any later unbind hits the exception above.
    this.target = null;
  }
}

/*
 * Connects 46 views of the bill layout to fields of the target activity: mostly TextViews and
 * LinearLayout rows, plus a barcode ImageView, a refresh ImageView, a pay Button and a
 * RecyclerView. unbind nulls the same 46 fields. The constructor must receive a tree holding every
 * listed id; one missing id or wrong class stops binding with an exception, and the fields bound
 * before it stay set. unbind works once: it empties target, so a repeat call throws
 * IllegalStateException.
 */
package com.uh.rdsp.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class BillDetailActivity_ViewBinding<T extends BillDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  protected T target;

  /**
   * Runs on the UI thread after the layout is inflated; assignments happen in the listed order, so
   * an exception leaves the earlier fields set and the later ones untouched.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    // Value views and their enclosing rows are separate fields here, as with tv_hospital and
    // layout_hospital; both ids must exist in the layout.
    target.layoutHospital = Utils.findRequiredViewAsType(source, R.id.layout_hospital, "field 'layoutHospital'", LinearLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvPayprice = Utils.findRequiredViewAsType(source, R.id.tv_payprice, "field 'tvPayprice'", TextView.class);
    // Each lookup also checks the class: if R.id.refreshBtn were a Button in the layout, this call
    // would throw an error naming field 'refreshBtn', since a Button is not an ImageView.
    target.refreshBtn = Utils.findRequiredViewAsType(source, R.id.refreshBtn, "field 'refreshBtn'", ImageView.class);
    // These three ids carry a different prefix from the rest but must still be present in this
    // same view tree.
    target.payOverTimeTopHintTv = Utils.findRequiredViewAsType(source, R.id.book_order_history_pay_overtime_top_hint_tv, "field 'payOverTimeTopHintTv'", TextView.class);
    target.payOverTimeTv = Utils.findRequiredViewAsType(source, R.id.book_order_history_pay_overtime_tv, "field 'payOverTimeTv'", TextView.class);
    target.payOverTimeBottomHintTv = Utils.findRequiredViewAsType(source, R.id.book_order_history_pay_overtime_bottom_hint_tv, "field 'payOverTimeBottomHintTv'", TextView.class);
    target.tvPaystate = Utils.findRequiredViewAsType(source, R.id.tv_paystate, "field 'tvPaystate'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    target.layoutBarcode = Utils.findRequiredViewAsType(source, R.id.bill_detail_bar_code_layout, "field 'layoutBarcode'", LinearLayout.class);
    // The barcode image, its text hint and its enclosing layout are three separate lookups, so
    // renaming one id in the layout breaks only its own line here.
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.bill_detail_barcode_iv, "field 'ivBarcode'", ImageView.class);
    target.tvBarcodeHint = Utils.findRequiredViewAsType(source, R.id.bill_detail_barcode_content_tv, "field 'tvBarcodeHint'", TextView.class);
    target.tvBusinessno = Utils.findRequiredViewAsType(source, R.id.tv_businessno, "field 'tvBusinessno'", TextView.class);
    target.tvFlowNo = Utils.findRequiredViewAsType(source, R.id.tv_flowno, "field 'tvFlowNo'", TextView.class);
    target.tvCreatedate = Utils.findRequiredViewAsType(source, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
    target.tvPaydate = Utils.findRequiredViewAsType(source, R.id.tv_paydate, "field 'tvPaydate'", TextView.class);
    target.linearCheckNum = Utils.findRequiredViewAsType(source, R.id.linear_check_num, "field 'linearCheckNum'", LinearLayout.class);
    target.linearBusinessNo = Utils.findRequiredViewAsType(source, R.id.linear_businessno, "field 'linearBusinessNo'", LinearLayout.class);
    target.linearFlowNo = Utils.findRequiredViewAsType(source, R.id.linear_flowno, "field 'linearFlowNo'", LinearLayout.class);
    target.linearCreateDate = Utils.findRequiredViewAsType(source, R.id.linear_createdate, "field 'linearCreateDate'", LinearLayout.class);
    target.linearPaydate = Utils.findRequiredViewAsType(source, R.id.linear_paydate, "field 'linearPaydate'", LinearLayout.class);
    target.tvVisitPeople = Utils.findRequiredViewAsType(source, R.id.tv_visitpeople, "field 'tvVisitPeople'", TextView.class);
    target.tvBookNum = Utils.findRequiredViewAsType(source, R.id.tv_bookNum, "field 'tvBookNum'", TextView.class);
    target.tvVisitdate = Utils.findRequiredViewAsType(source, R.id.tv_visitdate, "field 'tvVisitdate'", TextView.class);
    target.tvVisitdoc = Utils.findRequiredViewAsType(source, R.id.tv_visitdoc, "field 'tvVisitdoc'", TextView.class);
    target.tvVisithospital = Utils.findRequiredViewAsType(source, R.id.tv_visithospital, "field 'tvVisithospital'", TextView.class);
    target.tvVisitdep = Utils.findRequiredViewAsType(source, R.id.tv_visitdep, "field 'tvVisitdep'", TextView.class);
    target.cardnumber = Utils.findRequiredViewAsType(source, R.id.cardnumber, "field 'cardnumber'", TextView.class);
    // Field and id spellings differ in several places, such as layoutCardNumer for
    // R.id.layout_cardnumber; each pairing must be kept exactly when renaming either side.
    target.layoutCardNumer = Utils.findRequiredViewAsType(source, R.id.layout_cardnumber, "field 'layoutCardNumer'", LinearLayout.class);
    target.tvTitleBookInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_book_info, "field 'tvTitleBookInfo'", TextView.class);
    target.linearBookInfo = Utils.findRequiredViewAsType(source, R.id.linear_book_info, "field 'linearBookInfo'", LinearLayout.class);
    target.payNowBtn = Utils.findRequiredViewAsType(source, R.id.payNowBtn, "field 'payNowBtn'", Button.class);
    target.mLlPayDetail = Utils.findRequiredViewAsType(source, R.id.ll_pay_detail, "field 'mLlPayDetail'", LinearLayout.class);
    // Must match the support-library RecyclerView class imported above; a view from another
    // RecyclerView package would fail the type check.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalprice'", TextView.class);
    // Only this tree is searched, so the tv_drugwindow view found here is independent of the same
    // id used in other layouts.
    target.mTvDrugWindow = Utils.findRequiredViewAsType(source, R.id.tv_drugwindow, "field 'mTvDrugWindow'", TextView.class);
    target.layoutVisitpeople = Utils.findRequiredViewAsType(source, R.id.layout_visitpeople, "field 'layoutVisitpeople'", LinearLayout.class);
    // llBookNum is filled from R.id.ll_orderid, not from an id named after the field.
    target.llBookNum = Utils.findRequiredViewAsType(source, R.id.ll_orderid, "field 'llBookNum'", LinearLayout.class);
    target.layoutVisitdate = Utils.findRequiredViewAsType(source, R.id.layout_visitdate, "field 'layoutVisitdate'", LinearLayout.class);
    target.layoutVisitdoc = Utils.findRequiredViewAsType(source, R.id.layout_visitdoc, "field 'layoutVisitdoc'", LinearLayout.class);
    target.layoutVisithospital = Utils.findRequiredViewAsType(source, R.id.layout_visithospital, "field 'layoutVisithospital'", LinearLayout.class);
    target.layoutVisitdep = Utils.findRequiredViewAsType(source, R.id.layout_visitdep, "field 'layoutVisitdep'", LinearLayout.class);
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layoutTip'", LinearLayout.class);
  }

  /**
   * Must be called at most once, and because of CallSuper any overriding subclass must call this
   * implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call reaches here with target already null and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same 46 fields in the order they were bound, so the activity keeps none of these
    // views afterwards.
    target.tvUser = null;
    target.tvOrderNum = null;
    target.tvHospital = null;
    target.layoutHospital = null;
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
    target.cardnumber = null;
    target.layoutCardNumer = null;
    target.tvTitleBookInfo = null;
    target.linearBookInfo = null;
    target.payNowBtn = null;
    target.mLlPayDetail = null;
    target.mRecyclerView = null;
    target.mTvTotalprice = null;
    target.mTvDrugWindow = null;
    target.layoutVisitpeople = null;
    target.llBookNum = null;
    target.layoutVisitdate = null;
    target.layoutVisitdoc = null;
    target.layoutVisithospital = null;
    target.layoutVisitdep = null;
    target.layoutTip = null;

    // Cleared last, after the fields, so the null check above only trips once every field has been
    // released.
    this.target = null;
  }
}

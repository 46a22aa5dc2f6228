/*
 * Binds each BookingOrder into an adapter_mynosharede row for a RecyclerView, one chained set of
 * BaseViewHolder calls per item. It shows the order's people and place, the visit date, the fee
 * and pay state, and either a write icon or a comment-state icon. The barcode, write and
 * description views are reported through the adapter's child-click listener.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.BookingOrder;
import com.uh.rdsp.util.PayStateUtil;

public class BookingShareAdapter1_5 extends BaseQuickAdapter<BookingOrder, BaseViewHolder> {

    private Context context;

    public BookingShareAdapter1_5(Context context) {
        super(R.layout.adapter_mynosharede);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookingOrder item) {
        // The barcode button is shown, and its click registered, only for a non-null item with
        // barcode content; otherwise it is hidden on every bind.
        if (item != null && !TextUtils.isEmpty(item.getBarCodeContent())) {
            helper.setVisible(R.id.get_booking_order_id_tv, true);
            helper.addOnClickListener(R.id.get_booking_order_id_tv);
        } else {
            helper.setVisible(R.id.get_booking_order_id_tv, false);
        }

        // The write icon and the state icon are exact opposites: commentstate 1 or 3 shows the
        // state icon, and any other value shows the write icon. Paystate 3 alone shows the
        // pay-state label and the fee info, paystatus 1 shows the fee, and the label's text and
        // colour are set even when it is hidden.
        helper.setText(R.id.tv_name, item.getUsername()).
                setText(R.id.tv_no, item.getOrderid()).
                setText(R.id.tv_doctor, item.getDoctorname()).
                setText(R.id.tv_hospital, item.getHospitalname()).
                setText(R.id.tv_department, item.getDeptname()).
                setText(R.id.tv_year, item.getBpretime() == 0 ?
                        item.getVisitdate() + "\t\t" + item.getPeriodname() :
                        item.getVisitdate()).
                setText(R.id.registeredfee, item.getOrderprice() + "元").
                setVisible(R.id.iv_write, !(item.getCommentstate() == 1 ||
                        item.getCommentstate() == 3)).
                setVisible(R.id.iv_state, item.getCommentstate() == 1 ||
                        item.getCommentstate() == 3).
                setVisible(R.id.conditiondescription, !TextUtils.isEmpty(item
                        .getIllnessdesc())).
                setVisible(R.id.tv_paystate, item.getPaystate() == 3).
                setVisible(R.id.registeredfee_info, item.getPaystate() == 3).
                setVisible(R.id.tv5, item.getPaystatus() == 1).
                setVisible(R.id.registeredfee, item.getPaystatus() == 1).
                setText(R.id.tv_paystate, PayStateUtil.getState
                        (item.getPaystate(), context)).
                setBackgroundColor(R.id.tv_paystate, ContextCompat.getColor(context,
                        PayStateUtil.getStateColor(item.getPaystate()))).
                addOnClickListener(R.id.iv_write).
                addOnClickListener(R.id.conditiondescription);
    }
}

/*
 * Binds each BookingOrder into an adapter_fragmentbookingdetail1_5 row for a RecyclerView. convert
 * shows the patient, order, doctor, hospital, department and visit date. It picks between the fee
 * and a coloured pay-state label using paystatus and paystate, sets the state background from
 * endtreat and state, and decides whether the barcode and condition-description buttons appear.
 * Those two buttons are reported through the adapter's child-click listener only when they are
 * shown.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.BookingOrder;
import com.uh.rdsp.util.PayStateUtil;
import com.uh.rdsp.util.StateUtil;

public class BookingOrderOtherAdapter1_5 extends BaseQuickAdapter<BookingOrder, BaseViewHolder> {

    private Context context;

    public BookingOrderOtherAdapter1_5(Context context) {
        super(R.layout.adapter_fragmentbookingdetail1_5);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookingOrder item) {
        // A null item leaves the row unbound, so it keeps whatever a reused view last showed.
        if (item != null) {
            // The barcode button is only reported through the child-click listener. Its visibility
            // is set on every bind so a recycled row shows it again.
            if (!TextUtils.isEmpty(item.getBarCodeContent())) {
                helper.addOnClickListener(R.id.get_booking_order_id_tv);
                helper.setVisible(R.id.get_booking_order_id_tv, true);

            } else {
                helper.setVisible(R.id.get_booking_order_id_tv, false);
            }

            helper.setText(R.id.adapter_bookorder_name, item.getUsername());
            helper.setText(R.id.adapter_bookorder_no, item.getOrderid());
            helper.setText(R.id.adapter_bookorder_doctor, item.getDoctorname());
            helper.setText(R.id.adapter_bookorder_hospital, item.getHospitalname());

            helper.setText(R.id.adapter_bookorder_department, item.getDeptname());

            //显示日期（是否为预约时间）
            if (item.getBpretime() == 0) {
                helper.setText(R.id.adapter_bookorder_item_year, item.getVisitdate() +
                        "\t\t" + item.getPeriodname());
            } else {
                helper.setText(R.id.adapter_bookorder_item_year, item.getVisitdate());
            }

            //挂号费
            if (item.getPaystatus() == 1) {
                helper.setVisible(R.id.tv_paystate, false);
                helper.setVisible(R.id.tv_registeredfee, true);

                helper.setText(R.id.registeredfee, item.getOrderprice
                        () + " 元");
                helper.setVisible(R.id.registeredfee, true);
                helper.setVisible(R.id.registeredfee_info, false);

            } else {
                helper.setText(R.id.tv_paystate, PayStateUtil.getState(item.getPaystate(),
                        context));
                helper.setBackgroundColor(R.id.tv_paystate, context.getResources().getColor
                        (PayStateUtil.getStateColor(item.getPaystate())));

                helper.setVisible(R.id.tv_paystate, true);
                helper.setVisible(R.id.tv_registeredfee, false);
                helper.setVisible(R.id.registeredfee, false);

                // Fee info is shown only for paystates 3 and 11; every other paystate hides it.
                if (item.getPaystate() == 3 || item.getPaystate() == 11) {
                    helper.setVisible(R.id.registeredfee_info, true);
                } else {
                    helper.setVisible(R.id.registeredfee_info, false);
                }
            }

            // A finished treatment (endtreat 1) always gets the stop background; otherwise
            // StateUtil maps the state to a drawable.
            helper.setBackgroundRes(R.id.yydoctor, item.getEndtreat() == 1 ?
                    R.drawable.bookorder_stop : StateUtil.setStateBackGround
                    (item.getState()));

            //就病情描述
            if ((item.getState() == 1)) {
                if (TextUtils.isEmpty(item.getIllnessdesc())) {
                    helper.setVisible(R.id.tv_conditiondescription, false);
                } else {
                    helper.addOnClickListener(R.id.tv_conditiondescription);
                    helper.setVisible(R.id.tv_conditiondescription, true);
                }
            } else {
                helper.setVisible(R.id.tv_conditiondescription, false);
            }
        }
    }
}

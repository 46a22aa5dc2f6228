/*
 * Binds each BookingOrder into an adapter_mybookingorder row for a RecyclerView through
 * BaseQuickAdapter. convert sets the texts and then decides which parts are visible from state,
 * endtreat, paystatus, paystate, surplusdate and the barcode content. It hands the
 * fee-or-pay-state choice to convertPayInfo and the condition-description text to
 * showConditionDescription. The delete, billing and description clicks are reported through the
 * adapter's child-click listener. The barcode button opens its dialog directly.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.BookingOrder;
import com.uh.rdsp.util.DisplayUtil;
import com.uh.rdsp.util.PayStateUtil;
import com.uh.rdsp.util.SpannableUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.zxing.example.utils.generate.GenerateBitmapUtil;

public class BookingOrderAdapter1_5 extends BaseQuickAdapter<BookingOrder, BaseViewHolder> {
    /**
     * Used for strings, colours, dp conversion and building the barcode dialog.
     */
    private Context context;

    public BookingOrderAdapter1_5(Context context) {
        super(R.layout.adapter_mybookingorder);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookingOrder item) {
        // State 10 shows the state label and hides the order id row; every other state does the
        // opposite.
        if (item.getState() == 10) {
            helper.setVisible(R.id.book_state, true);
            helper.setVisible(R.id.ll_orderid, false);
        } else {
            helper.setVisible(R.id.book_state, false);
            helper.setVisible(R.id.ll_orderid, true);
        }
        helper.setText(R.id.tv_user, item.getUsername());
        helper.setText(R.id.tv_hospital, item.getHospitalname());
        helper.setText(R.id.tv_department, item.getDeptname());
        helper.setText(R.id.tv_doctor, item.getDoctorname());
        helper.setText(R.id.tv_num, item.getOrderid());
        helper.setText(R.id.registeredfee, item.getOrderprice() + "元");

        helper.setText(R.id.cardnumber, item.getCardnum());
        // The text is set before the check, so an empty card number is written and its row is
        // hidden.
        if (TextUtils.isEmpty(item.getCardnum())) {
            helper.setVisible(R.id.layout_cardnumber, false);
        } else {
            helper.setVisible(R.id.layout_cardnumber, true);
        }

        // A regid of "0" is shown as "暂无". With an empty regid the serial number row is hidden.
        if (!TextUtils.isEmpty(item.getRegid())) {
            helper.setVisible(R.id.layout_serial_number, true);
            helper.setText(R.id.tv_serial_number, "0".equals(item.getRegid()) ? "暂无" : item.getRegid());
        } else {
            ViewUtil.hideView(helper.getView(R.id.layout_serial_number), true);
        }

        TextView deliveryItem = helper.getView(R.id.get_booking_order_id_tv);
        TextView mTvIsEndTemp = helper.getView(R.id.tv_isendtreat);
        TextView mTvDistanceDay = helper.getView(R.id.distanceday);

        TextView mTvConditionDescription = helper.getView(R.id.adapter_conditiondescription);

        TextView mTvRegisteredFeeInfo = helper.getView(R.id.registeredfee_info);
        TextView mTvBilling = helper.getView(R.id.tv_billing);

        //提货码逻辑的显示与隐藏
        if (!TextUtils.isEmpty(item.getBarCodeContent())) {
            ViewUtil.showView(deliveryItem);
            // The listener is replaced on every bind, so a reused row opens the barcode of its
            // current item. The barcode bitmap is only created when the button is tapped.
            deliveryItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog(context).builder()
                            .setBarcode((GenerateBitmapUtil.createBarcode
                                    (context, item.getBarCodeContent(),
                                            DisplayUtil.dp2Px_Int(1, context),
                                            DisplayUtil.dp2Px_Int(50, context),
                                            DisplayUtil.dp2Px_Int(0, context), false)))
                            .setMsg(item.getBarCodeHint())
                            .setPositiveButton(context.getString(R.string.confirm))
                            .setCanceledOnTouchOutside(false).show();
                }
            });
        } else {
            ViewUtil.hideView(deliveryItem, true);
        }

        //---------------------------------显示日期--------------------------------------------------

        if (item.getBpretime() == 0) {
            // With bpretime 0 the period name follows the date after two tabs; otherwise only the
            // date is shown.
            helper.setText(R.id.tv_date, item.getVisitdate() + "\t\t" + item.getPeriodname());
        } else {
            helper.setText(R.id.tv_date, item.getVisitdate());
        }

        //---------------------------------显示日期--------------------------------------------------

        try {
            String visitDay = item.getSurplusdate();
            // A non-numeric or null surplusdate throws NumberFormatException, which is caught
            // below, and then the countdown view keeps its earlier text.
            int mVisitDay = Integer.valueOf(item.getSurplusdate());
            if (mVisitDay != 0) {
                mTvDistanceDay.setText("距离就诊还有 " + visitDay + " 天");
                // The prefix "距离就诊还有 " is 7 characters, so for surplusdate "3" the style covers
                // index 7 to 8, the number alone.
                mTvDistanceDay.setText(SpannableUtil.setSpan(mTvDistanceDay.getText().toString(), 7,
                        visitDay.length() + 7, context, R.style.style8), TextView.BufferType.SPANNABLE);
            } else {
                mTvDistanceDay.setText("请按时就诊");
                SpannableStringBuilder builder = new SpannableStringBuilder(mTvDistanceDay.getText().toString());
                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow));
                // The span from 0 to 5 covers all five characters of "请按时就诊".
                builder.setSpan(yellowSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvDistanceDay.setText(builder);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        if (item.getEndtreat() == 1) {
            //结服已完成：只显示结服，不显示就诊日期和就病情描述
            ViewUtil.showView(mTvIsEndTemp);
            ViewUtil.hideView(mTvDistanceDay, true);
            ViewUtil.hideView(mTvConditionDescription, true);
        } else {
            //结服未完成：不显示结服，显示就诊日期和就病情描述
            ViewUtil.hideView(mTvIsEndTemp, true);
            ViewUtil.showView(mTvDistanceDay);
            showConditionDescription(item, mTvConditionDescription);
        }

        // Hidden first, then shown only when paystatus is 2 and paystate is 3 or 11, or paystate
        // is 1 while endtreat is not 1. For example, paystatus 2 with paystate 1 and endtreat 0
        // shows it.
        ViewUtil.hideView(mTvRegisteredFeeInfo, true);
        if (item.getPaystatus() == 2 &&
                (item.getPaystate() == 3 || item.getPaystate() == 11
                        || (item.getEndtreat() != 1 && item.getPaystate() == 1))) {
            ViewUtil.showView(mTvRegisteredFeeInfo);
        }

        //设置支付状态
        convertPayInfo(helper, item);

        //去支付,未支付，结服未完成即显示
        if (item.getEndtreat() == 1 || item.getPaystatus() == 1) {
            // Paystatus 1 or endtreat 1 hides the button whatever the paystate is. Of the rest,
            // only paystates 1 and 4 show it, labelled "去支付" for 1 and "重新支付" for 4.
            ViewUtil.hideView(mTvBilling, true);
        } else if (item.getPaystate() == 1 || item.getPaystate() == 4) {
            mTvBilling.setText("去支付");
            if (item.getPaystate() == 4) {
                mTvBilling.setText("重新支付");
            }
            ViewUtil.showView(mTvBilling);
        } else {
            ViewUtil.hideView(mTvBilling, true);
        }

        View mTvDelete = helper.getView(R.id.adapter_bookorder_btn);
        // Delete is offered only for states 0 and 10.
        if (item.getState() == 0 || item.getState() == 10) {
            ViewUtil.showView(mTvDelete);
        } else {
            ViewUtil.hideView(mTvDelete, true);
        }

        // Registered on every bind, even when the view is hidden, so the child-click listener
        // receives taps for whichever of these views is visible.
        helper.addOnClickListener(R.id.adapter_bookorder_btn);
        helper.addOnClickListener(R.id.tv_billing);
        helper.addOnClickListener(R.id.adapter_conditiondescription);
    }

    /**
     * Paystatus 1 shows the fee layout; any other value hides it and shows a coloured pay-state
     * label instead.
     */
    private void convertPayInfo(BaseViewHolder helper, BookingOrder item) {
        View payInfo = helper.getView(R.id.layout_view_registeredfee);
        TextView mTvPayState = helper.getView(R.id.tv_paystate);

        //挂号费
        if (item.getPaystatus() == 1) {
            ViewUtil.showView(payInfo);
            ViewUtil.hideView(mTvPayState, true);
        } else {
            ViewUtil.hideView(payInfo, true);
            setPayState(item.getPaystate(), mTvPayState,item);
            ViewUtil.showView(mTvPayState);
        }
    }

    /**
     * Shown only for states 0 and 10 when surplusdate is not exactly "0". An existing description
     * gets the view text, and a missing one gets the add text.
     */
    private void showConditionDescription(BookingOrder item, TextView conditionDescription) {
        //如果处于已预约状态，并且还剩余问病天数
        if ((item.getState() == 0 ||
                item.getState() == 10)
                && !"0".equals(item.getSurplusdate())) {
            if (!TextUtils.isEmpty(item.getIllnessdesc())) {
                conditionDescription.setText(context.getResources().getString(R
                        .string.check_condition_description));
            } else {
                conditionDescription.setText(context.getResources().getString(R
                        .string.add_condition_description));
            }
            ViewUtil.showView(conditionDescription);
        } else {
            ViewUtil.hideView(conditionDescription, true);
        }
    }

    /**
     * Both the label and its background colour come from PayStateUtil, keyed by paystate.
     */
    private void setPayState(int state, TextView payState, BookingOrder item) {
        payState.setText(PayStateUtil.getState(state, context));
        payState.setBackgroundColor(context.getResources().getColor
                (PayStateUtil.getStateColor(state)));

    }
}

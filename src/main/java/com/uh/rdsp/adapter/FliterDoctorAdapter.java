/*
 * Binds doctor rows in a BaseQuickAdapter: text fields, an order price, a round head picture and a
 * status image. The status image depends on whether treatment has ended and whether any count is
 * still available. The value set through setFrom decides, as the last step, whether the status
 * image and the price block are shown at all.
 */
package com.uh.rdsp.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;

import de.hdodenhof.circleimageview.CircleImageView;

public class FliterDoctorAdapter extends BaseQuickAdapter<DoctoPage.DoctorPageListBean, BaseViewHolder> {
    private final RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.doctor_logo)
            .error(R.drawable.doctor_logo);

    private boolean bookingToday;
    private String from;

    public FliterDoctorAdapter() {
        super(R.layout.adapter_doctor);
    }

    public void setBookingToday(boolean bookingToday) {
        this.bookingToday = bookingToday;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctoPage.DoctorPageListBean item) {
        helper.setText(R.id.adapter_doctor_item_name_doctorname, item.getDoctorname())
                .setText(R.id.adapter_doctor_zhicheng, item.getDoctorrank())
                .setText(R.id.adapter_doctor_item__hospitalname, item.getHospitalname())
                .setText(R.id.adapter_doctor_item_sections, item.getDeptname())
                .setText(R.id.price, item.getOrderprice());
        try {
            // An empty or zero price hides the price block; for example "0.00" parses to 0 and
            // hides it. Text that is not a number throws, and the catch leaves the block's
            // visibility as it was.
            if (TextUtils.isEmpty(item.getOrderprice())||Double.parseDouble(item.getOrderprice())==0){
                helper.setVisible(R.id.price_layout, false);
            }else {
                helper.setVisible(R.id.price_layout, true);
            }
        }catch (Exception e){

        }

        Glide.with(mContext)
                .load(item.getPictureurl())
                .apply(requestOptions)
                .into((CircleImageView) helper.getView(R.id.adapter_doctor_item_head));
        // An endtreat of 0 with an available count of 0 shows the fill image, and a non-zero count
        // shows the reducible image; any other endtreat shows the stop image.
        if (0 == item.getEndtreat()) {
            if(item.getAvailablecount()==0){
                helper.setVisible(R.id.expiry,true).setImageResource(R.id.expiry, R.drawable.fill);
            }else {
                helper.setVisible(R.id.expiry,true).setImageResource(R.id.expiry, R.drawable.reducible);
            }
        } else {
            helper.setVisible(R.id.expiry,true).setImageResource(R.id.expiry, R.drawable.bookorder_stop);

        }

        // This runs last, so it sets the final visibility of both the status image and the price
        // block, replacing what the earlier steps chose; only this exact string hides them.
        if ("asking-expert-main.js".equals(from)) {
            helper.setVisible(R.id.expiry, false);
            helper.setVisible(R.id.price_layout,false);
        } else {
            helper.setVisible(R.id.expiry, true);
            helper.setVisible(R.id.price_layout,true);
        }
    }
}

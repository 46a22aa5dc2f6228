/*
 * Binds doctor dynamic posts into rows of a BaseQuickAdapter layout: a title, the doctor's avatar,
 * name, date and content. The content type decides whether the text block or the video block is
 * visible. The doctor picture is loaded through Glide with a shared placeholder and error image.
 */
package com.uh.rdsp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean;
import com.uh.rdsp.util.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class DeptDynamicAdapter extends BaseQuickAdapter<DoctorDynamicBean.ResultEntity.ResultEntityBean, BaseViewHolder> {
    /**
     * Shared by every row; it shows the default doctor logo while an image loads and when the load
     * fails.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.doctor_logo)
            .error(R.drawable.doctor_logo);

    public DeptDynamicAdapter() {
        super(R.layout.adapter_tsks_dept_dynamic_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorDynamicBean.ResultEntity.ResultEntityBean item) {
        helper.setText(R.id.adapter_tsks_dept_dynamic_item_title, item.getTitle());
        CircleImageView headView = helper.getView(R.id.adapter_tsks_dept_dynamic_item_head);
        // With no picture URL, the logo is set directly, so a recycled row does not keep the
        // previous doctor's avatar.
        if (!TextUtils.isEmpty(item.getDocpictureurl())) {
            Glide.with(mContext)
                    .load(item.getDocpictureurl())
                    .apply(requestOptions)
                    .into(headView);
        } else {
            headView.setImageResource(R.drawable.doctor_logo);
        }
        helper.setText(R.id.adapter_tsks_dept_dynamic_item_name, item.getDoctorname());
        helper.setText(R.id.adapter_tsks_dept_dynamic_item_date, item.getCreatedate());
        helper.setText(R.id.adapter_tsks_dept_dynamic_item_content, item.getContent());
        TextView content = helper.getView(R.id.adapter_tsks_dept_dynamic_item_content);
        RelativeLayout video = helper.getView(R.id.adapter_tsks_dept_dynamic_item_video_layout);
        ImageView videoIcon = helper.getView(R.id.adapter_tsks_dept_dynamic_item_video_icon);
        // Type 0 shows the text block and type 1 the video block; any other value leaves both
        // blocks as the recycled row had them.
        if (item.getCtype() == 0) {
            ViewUtil.showView(content);
            ViewUtil.hideView(video, true);
        } else if (item.getCtype() == 1) {
            ViewUtil.hideView(content, true);
            ViewUtil.showView(video);
        }
        Glide.with(content).load(item.getDocpictureurl()).into(videoIcon);
        // The same content string fills both the text view and the video caption, so whichever
        // block is visible shows it.
        helper.setText(R.id.adapter_tsks_dept_dynamic_item_video_content, item.getContent());

    }
}

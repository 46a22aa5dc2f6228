/*
 * Binds doctor posts for a BaseQuickAdapter list, which inflates the given row layout and calls
 * convert once per item with a view-caching holder. convert fills the text fields, the avatar, the
 * like state, the labels, the image grid and the article-or-video section. Like taps are not
 * handled here. They are registered as child clicks, so they reach whatever item-child click
 * listener is attached to the adapter. Unlike DoctorDynamicAdapter, this class keeps the context
 * it is given instead of the application context.
 */
package com.uh.rdsp.ui.ysdt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean;
import com.uh.rdsp.photoview.DynamicGridAdapter;
import com.uh.rdsp.photoview.ImagePagerActivity;
import com.uh.rdsp.util.NoScrollGridView;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.FlowGroupView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 *  功能描述：医生首页的广场动态适配器
 */

public class DoctorMainDoctorDynamicAdapter extends BaseQuickAdapter<DoctorDynamicBean.ResultEntity.ResultEntityBean, BaseViewHolder> {
    private DecimalFormat decimalFormat;
    private Context context;

    public DoctorMainDoctorDynamicAdapter(Context context) {
        super(R.layout.adapter_doctor_dynamic_list_new);
        this.context = context;
        // Used only for like counts above ten thousand. For example 15000 / 10000 = 1.5 is
        // formatted as "1.5" before the ten-thousand suffix is appended.
        decimalFormat = new DecimalFormat(".##");
    }


    @Override
    protected void convert(BaseViewHolder helper, DoctorDynamicBean.ResultEntity.ResultEntityBean item) {
        // The creation string must be non-null and at least ten characters long, and the content
        // must be non-null, or these calls throw. The video text gets the untrimmed content.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time, item.getCreatedate().substring(0, 10))
                .setText(R.id.content, item.getContent().trim())
                .setText(R.id.name, item.getDoctorname())
                .setText(R.id.hospital, item.getHospitalname())
                .setText(R.id.dep, item.getDeptname())
                .setText(R.id.tv_read_count, "阅读 " + item.getSelectnum())
                .setText(R.id.adapter_tsks_dept_dynamic_item_video_content, item.getContent());
        // With no URL the head view is cleared, so a recycled holder does not show the
        // previous item's avatar.
        if (!TextUtils.isEmpty(item.getDocpictureurl())) {
            CircleImageView circleImageView = helper.getView(R.id.head);
            Glide.with(context).load(item.getDocpictureurl()).into(circleImageView);
        } else {
            CircleImageView circleImageView = helper.getView(R.id.head);
            Glide.with(context).load((String) null).into(circleImageView);
        }
        //点赞的状态处理
        bindGreatCount(helper, item.getIsup(), item.getUpnum());
        // The tap is routed to the adapter's item-child click listener rather than handled in this
        // class.
        helper.addOnClickListener(R.id.tv_greatcount);

        FlowGroupView flowGroupView = helper.getView(R.id.flowGroupView);
        final NoScrollGridView gridView = helper.getView(R.id.adapter_doctor_dynamic_list_new_gridView);
        // A recycled holder still holds the previous item's label views, so they are removed
        // first.
        flowGroupView.removeAllViews();
        for (int i = 0; i < item.getLabel().size(); i++) {
            addLabel(item.getLabel().get(i), flowGroupView);
        }
        List<DoctorDynamicBean.ResultEntity.ResultEntityBean.ImgurlEntity> imgurl = item.getImgurl();
        // getImgurl must not return null, or size() throws.
        int num = imgurl.size();
        if (num > 0) {
            gridView.setVisibility(View.VISIBLE);
            final String[] imageUrls = new String[num];
            for (int i = 0; i < num; i++) {
                imageUrls[i] = imgurl.get(i).getImgurl();
            }
            // A fresh grid adapter is built for each bind, so a recycled grid never keeps the old
            // item's images.
            gridView.setAdapter(new DynamicGridAdapter(imageUrls, context, 75));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the tapped grid cell, so the pager opens on that image
                    // among this item's URLs.
                    context.startActivity(ImagePagerActivity.getIntent(context, position, imageUrls));
                }
            });
            gridView.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int i) {
                    return false;
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }

        //视频
        TextView contentView = helper.getView(R.id.content);
        RelativeLayout videoLayout = helper.getView(R.id.adapter_tsks_dept_dynamic_item_video_layout);
        ImageView videoIcon = helper.getView(R.id.adapter_tsks_dept_dynamic_item_video_icon);
        // A ctype other than 0 or 1 leaves both views as the recycled holder had them.
        if (item.getCtype() == 0) {//文章内容//浏览文章
            ViewUtil.showView(contentView);
            ViewUtil.hideView(videoLayout, true);
        } else if (item.getCtype() == 1) {//视频内容
            ViewUtil.hideView(contentView, true);
            ViewUtil.showView(videoLayout);
        }
        // The video icon always loads the doctor's picture URL, whatever the ctype.
        Glide.with(context).load(item.getDocpictureurl()).into(videoIcon);
    }

    //添加标签视图
    private void addLabel(DoctorDynamicBean.ResultEntity.ResultEntityBean.LabelEntity labelEntity, FlowGroupView fgv) {
        TextView textView = new TextView(context);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(5, 5, 5, 5);
        textView.setTextSize(11);
        textView.setLayoutParams(lp);
        textView.setBackgroundResource(R.drawable.shape_textback3);
        textView.setText(labelEntity.getName());
        textView.setTag(labelEntity.getCode());
        textView.setTextColor(context.getResources().getColor(R.color.yellow));
        fgv.addView(textView);
        fgv.requestLayout();
    }

    /**
     * 点赞功能的绑定
     */
    private void bindGreatCount(BaseViewHolder helper, int isUp, int upNum) {
        TextView greatCountView = helper.getView(R.id.tv_greatcount);
        //点赞的状态处理
        if (isUp == 0) {
            // This is the resource-ID form of the call, where 0 means no drawable on the top,
            // right and bottom sides. Any nonzero isUp selects the pressed icon.
            greatCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.doctor_dynamic_great_nomal, 0, 0, 0);
        } else {
            greatCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.doctor_dynamic_great_press, 0, 0, 0);
        }
        //点赞的数字处理
        if (upNum <= 0) {
            // Zero and negative counts display as "0", and 1 to 9999 are shown as plain numbers.
            greatCountView.setText(String.valueOf(0));
        } else if (upNum > 10000) {
            greatCountView.setText(
                    decimalFormat.format((float) upNum / (float) 10000) +
                            context.getResources().getString(R.string.ten_thousand));
        } else if (upNum > 0 && upNum < 10000) {
            greatCountView.setText(String.valueOf(upNum));
        }
    }
}

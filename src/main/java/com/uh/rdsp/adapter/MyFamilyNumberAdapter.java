/*
 * Binds one family member per row of a BaseQuickAdapter list. The row shows avatar, name,
 * relation, an age/sex/location line, community, masked ID card and phone, and blacklist and QR
 * flags. A member whose relation is "本人" gets no delete button and shows a free-insurance label
 * driven by BaseDataInfoUtil. Every other member gets the delete button and no label. The edit,
 * delete and bind views are registered as child-click targets, so the hosting screen handles those
 * taps through the adapter's child-click listener.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.util.ViewUtil;

public class MyFamilyNumberAdapter extends BaseQuickAdapter<FamilyMember, BaseViewHolder> {
    /**
     * The getPullblack value that marks a member as blacklisted; convert compares against it on
     * every bind.
     */
    public static int PULL_BLACK =1;
    private RequestOptions requestOptions;
    private  Context context;
    public MyFamilyNumberAdapter(Context context) {
        super(R.layout.adapter_activity_my_family_number);
        this.context=context;
        // Placeholder and error both use user_logo, so a missing or failing head URL still shows a
        // default avatar.
        requestOptions = new RequestOptions().placeholder(R.drawable.user_logo).error(R.drawable.user_logo);
    }
    @Override
    protected void convert(BaseViewHolder helper, FamilyMember item) {
        ImageView headView =helper.getView(R.id.adapter_activity_my_family_number_head);
        Glide.with(context).load(item.getHead()).apply(requestOptions).into(headView);
        //姓名
        helper.setText(R.id.adapter_activity_my_family_number_name,item.getUsername());
        TextView tvType = helper.getView(R.id.adapter_activity_my_family_number_type);
        TextView tvBind = helper.getView(R.id.adapter_activity_my_family_number_bind);
        // With no relation the type label is hidden and the bind view shown; with one, the type
        // shows in parentheses, e.g. "(" + relation + ")".
        if (TextUtils.isEmpty(item.getUserelation())){
            ViewUtil.hideView(tvType,true);
            ViewUtil.showView(tvBind);
        }else{
            ViewUtil.showView(tvType);
            ViewUtil.hideView(tvBind,true);
            tvType.setText("("+item.getUserelation()+")");
        }
        // Runs after the branch above, so the bind view ends GONE on every row whatever that
        // branch chose.
        tvBind.setVisibility(View.GONE);
        // Sex code "1" maps to 男 and "2" to 女; any other code leaves userSex null, which the
        // concatenation below prints as "null".
        String userSex=null;
        if("1".equals(item.getUsersex())){
            userSex="男";
        }else if("2".equals(item.getUsersex())){
            userSex="女";
        }
        // Builds one line: age with 岁, divider, sex, divider, then city and county joined with no
        // separator.
        helper.setText(R.id.adapter_activity_my_family_number_age,item.getAge()+"岁"+context.getString(R.string.common_vertical_divider_line)+userSex+context.getString(R.string.common_vertical_divider_line)+item.getAddrcity()+item.getAddrcountry());
        // 社区
        LinearLayout shequLayout = helper.getView(R.id.adapter_activity_my_family_number_she_qu_layout);
        if(!TextUtils.isEmpty(item.getHospitalname())){
            ViewUtil.showView(shequLayout);
            helper.setText(R.id.adapter_activity_my_family_number_she_qu,item.getHospitalname());
        }else{
            ViewUtil.hideView(shequLayout,true);
        }
        //身份证
        String idCard = item.getIdcard();
        // For an 18-character ID this keeps the first 6 characters and the one at index 17, with
        // 11 stars between, giving 18 characters again. Anything shorter, or empty, shows 18
        // stars.
        if (!TextUtils.isEmpty(idCard)&&idCard.length()>=18){
            helper.setText(R.id.adapter_activity_my_family_number_idcard,idCard.substring(0,6)+"***********"+idCard.substring(17));
        }else{
            helper.setText(R.id.adapter_activity_my_family_number_idcard,"******************");
        }
        // 手机号
        if (!TextUtils.isEmpty(item.getPhone()) && item.getPhone().length() >= 10) {
            // Keeps the first three characters and everything from index 10 on. An 11-digit number
            // 13812345678 shows as 138********8. Shorter numbers show only stars.
            helper.setText(R.id.adapter_activity_my_family_number_phone, item.getPhone().substring(0, 3) + "********" + item.getPhone().substring(10));
        } else if (!TextUtils.isEmpty(item.getPhone())) {
            // A non-empty phone under 10 characters shows eight stars, and an empty phone shows
            // blank text.
            helper.setText(R.id.adapter_activity_my_family_number_phone, "********");
        } else {
            helper.setText(R.id.adapter_activity_my_family_number_phone, "");
        }
        //编辑和删除，本人的话只有编辑
        if ("本人".equals(item.getUserelation())) {
            // Self rows hide the delete button and show the divider layout; other rows do the
            // reverse.
            helper.setVisible(R.id.adapter_activity_my_family_number_del, false)
                    .setVisible(R.id.divider_layout, true);
            helper.setVisible(R.id.tv_insurance_flag, true);
            // A count above zero shows the insurance text; zero or less leaves the label visible
            // but empty.
            int insuranceCount = BaseDataInfoUtil.getUserInsuranceNum(context);
            //如果没有则不显示
            helper.setText(R.id.tv_insurance_flag, insuranceCount > 0 ? "已领取免费保险" : "");
        } else {
            helper.setVisible(R.id.adapter_activity_my_family_number_del, true)
                    .setVisible(R.id.divider_layout, false);
            helper.setVisible(R.id.tv_insurance_flag, false);
        }
        TextView blackListTv=helper.getView(R.id.adapter_activity_my_family_number_blackListTv);
        // Blacklisted members show the blacklist label; others hide it, which also clears it on
        // recycled rows.
        if (item.getPullblack()==PULL_BLACK){
            blackListTv.setText(context.getString(R.string.my_center_person_blacklist));
            ViewUtil.showView(blackListTv);
        }else{
            ViewUtil.hideView(blackListTv,true);
        }
        ImageView qrCodeImg=helper.getView(R.id.iv_qrcode);
        // Only a patient code of "1" shows the QR-code icon.
        if ("1".equals(item.getPatientcode())) {
            ViewUtil.showView(qrCodeImg);
        }else{
            ViewUtil.hideView(qrCodeImg,true);
        }
        // These ids reach the adapter's child-click listener, which must tell edit, delete and
        // bind apart by view id.
        helper.addOnClickListener(R.id.adapter_activity_my_family_number_edit)
                .addOnClickListener(R.id.adapter_activity_my_family_number_del)
                .addOnClickListener(R.id.adapter_activity_my_family_number_bind);
    }
}

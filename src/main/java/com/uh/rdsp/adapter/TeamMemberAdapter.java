/*
 * Lists the members of a doctor team, showing each member's name, rank and photo. Rows come from
 * the BaseQuickAdapter layout adapter_doctor_member.
 */
package com.uh.rdsp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.TeamMember;

import java.util.List;

public class TeamMemberAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> {

    public TeamMemberAdapter(List<TeamMember> data) {
        super(R.layout.adapter_doctor_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMember item) {
        helper.setText(R.id.tv_name, item.getDoctorname());
        // The rank text fills the view with id tv_dept.
        helper.setText(R.id.tv_dept, item.getDocrank());
        ImageView imgHead = helper.getView(R.id.iv_head);
        // An empty picture URL shows the default doctor_logo, so a recycled row does not keep
        // another member's photo.
        if (!TextUtils.isEmpty(item.getPictureurl())){
            Glide.with(imgHead.getContext()).load(item.getPictureurl()).into(imgHead);
        }else{
            imgHead.setImageResource(R.drawable.doctor_logo);
        }
    }
}

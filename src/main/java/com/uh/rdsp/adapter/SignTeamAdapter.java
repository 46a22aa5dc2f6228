/*
 * Lists the doctor teams the user has applied to or signed with. Each row shows the team picture,
 * name and intro, a status tag and a matching date. The 图文 button is registered as a child-click
 * target so the hosting screen handles it.
 */
package com.uh.rdsp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.TeamSignBean;

import java.util.List;

public class SignTeamAdapter extends BaseQuickAdapter<TeamSignBean, BaseViewHolder> {

    public SignTeamAdapter(List<TeamSignBean> listResult) {
        super(R.layout.adapter_activity_my_sign_doctor_team,listResult);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamSignBean item) {
        ImageView imgHead= helper.getView(R.id.adapter_activity_my_family_doctor_head);
        // An empty picture URL shows the default doctor_logo instead of loading.
        if (!TextUtils.isEmpty(item.getPictureurl())){
            Glide.with(imgHead.getContext()).load(item.getPictureurl()).into(imgHead);
        }else{
            imgHead.setImageResource(R.drawable.doctor_logo);
        }
        helper.setText(R.id.tv_teamname,item.getTeamname()).setText(R.id.tv_teamintro,item.getTeamintro());
        String date="";
        // Status 1 shows the application time. Status 2 and status 5 show the signing time. Any
        // other status clears the tag and leaves the date empty.
        if(item.getQyzt()==1){
            helper.setText(R.id.tv_tag,"申请中");
            date="申请时间 : "+ item.getSjscsj();
        }else if (item.getQyzt()==2){
            helper.setText(R.id.tv_tag,"已签约");
            date="签约时间 : "+ item.getQysj();
        }else if (item.getQyzt()==5){
            helper.setText(R.id.tv_tag,"申请解约");
            date="签约时间 : "+ item.getQysj();
        }else{
            helper.setText(R.id.tv_tag,"");
        }
        // Written on every row, so for other statuses the empty date also clears text left by a
        // recycled row.
        helper.setText(R.id.tv_date,date);
        // Taps on this view reach the adapter's child-click listener rather than the item click.
        helper.addOnClickListener(R.id.adapter_activity_my_family_doctor_tu_wen);
    }
}

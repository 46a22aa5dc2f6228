/*
 * Binds expert rows from raw Gson JsonObject items: a head picture, a name, a rank and an optional
 * skill line. Each of the keys pictureurl, doctorname, doctorrank and docdis must be present with
 * a value, because Gson's get returns null for a missing key and getAsString is then called on
 * that result.
 */
package com.uh.rdsp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.util.ViewUtil;

public class FocusDeptMemberAdapter extends BaseQuickAdapter<JsonObject, BaseViewHolder> {

    public FocusDeptMemberAdapter() {
        super(R.layout.adapter_disease_zone_expert);
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonObject item) {
        ImageView head = helper.getView(R.id.adapter_disease_zone_expert_head);
        // Set before any load, so a recycled row shows the logo rather than the previous picture
        // when no URL is given.
        head.setImageResource(R.drawable.doctor_logo);
        if (!TextUtils.isEmpty(item.get("pictureurl").getAsString())) {
            Glide.with(mContext).load(item.get("pictureurl").getAsString()).into(head);
        }
        helper.setText(R.id.adapter_disease_zone_expert_name, item.get("doctorname").getAsString());
        helper.setText(R.id.adapter_disease_zone_expert_rank, item.get("doctorrank").getAsString());

        TextView skill = helper.getView(R.id.adapter_disease_zone_expert_skill);
        // A non-empty skill value is shown with a fixed label in front; an empty value hides the
        // view instead.
        if (!TextUtils.isEmpty(item.get("docdis").getAsString())) {
            ViewUtil.showView(skill);
            skill.setText("擅长:" + item.get("docdis").getAsString());
        } else {
            ViewUtil.hideView(skill, false);
        }
    }
}

/*
 * Binds activity notice rows: a title, the part of the creation time before the first space, and a
 * fixed label read from string resources and styled in full.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.servicebean.TsksJbzqActivityListBean;

public class DeptNoticeAdapter extends BaseQuickAdapter<TsksJbzqActivityListBean.DataEntity, BaseViewHolder> {
    private Context context;

    public DeptNoticeAdapter(Context context) {
        super(R.layout.adapter_tsks_jbzq_activity_list_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TsksJbzqActivityListBean.DataEntity item) {
        helper.setText(R.id.adapter_tsks_jbzq_activity_list_item_title, item.getTitle());
        try {
            // Keeps only the text before the first space, so "a b" shows "a"; an empty value or
            // one without a space clears the time view, so a recycled row does not keep old text.
            if (!TextUtils.isEmpty(item.getCreatedate())&&item.getCreatedate().contains(" ")) {
                helper.setText(R.id.adapter_tsks_jbzq_activity_list_item_time, item.getCreatedate().substring(0, item.getCreatedate().indexOf(" ")));
            }else{
                helper.setText(R.id.adapter_tsks_jbzq_activity_list_item_time, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.adapter_tsks_jbzq_activity_list_item_time, "");
        }
        // The span runs from 0 to the label's length, so the whole text takes the style's
        // appearance; the label is rebuilt for every row.
        SpannableString content = new SpannableString(context.getString(R.string.service_tsks_jbzq_activity));
        content.setSpan(new TextAppearanceSpan(context, R.style.widget_adapter_tsks_jbzq_activity_list_item_head), 0, content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.adapter_tsks_jbzq_activity_list_item_type, content);
    }
}

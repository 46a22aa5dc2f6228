/*
 * Lists inspection reports, one row per entry, with a single title built from the entry's
 * username, the possessive "的" and the item name. Rows use mycenter_text_item_layout, and the
 * title view is cached in an InspectionReportViewHolder built with this adapter and stored as the
 * row's tag. setList swaps the list without redrawing.
 */
package com.uh.rdsp.mycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.mycenterbean.MyInspectionResportBean;

import java.util.List;

import unnamed.InspectionReportViewHolder;

/**
 * 检查报告适配器
 */
public class MyInspectionResportAdapter extends BaseAdapter {
    private List<MyInspectionResportBean.ResultEntity.ResultEntityBean> items;
    private Context context;

    public MyInspectionResportAdapter(List<MyInspectionResportBean.ResultEntity.ResultEntityBean> items,
                                      Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // items must be non-null, since it has no null check.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The caller must follow this with notifyDataSetChanged for the new entries to appear.
     */
    public void setList(List<MyInspectionResportBean.ResultEntity.ResultEntityBean> items) {
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InspectionReportViewHolder holder;
        // A layout is inflated only for a new row; recycled rows reuse the cached title view.
        if (null == convertView) {
            holder = new InspectionReportViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mycenter_text_item_layout, null);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.mycenter_text_item_title);
            convertView.setTag(holder);
        } else {
            holder = (InspectionReportViewHolder) convertView.getTag();
        }
        // The title joins username, "的" and item directly. For example, username "Li" and item
        // "CT" give "Li的CT".
        holder.titleView.setText(new StringBuffer().append(items.get(position).getUsername()).append("的").append(items.get(position).getItem()).toString());
        return convertView;
    }

}

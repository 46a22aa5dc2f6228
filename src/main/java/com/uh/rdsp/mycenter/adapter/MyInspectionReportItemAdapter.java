/*
 * Shows one inspection report's line items, one row per entry with item name, reference value and
 * result in three text views. getView inflates mycenter_inspection_item_layout only when no row is
 * recycled and caches the views in an InspectionReportItemViewHolder stored as the row's tag.
 * setList only swaps the list reference, so the caller must call notifyDataSetChanged to redraw.
 */
package com.uh.rdsp.mycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.mycenterbean.MyInspectionReportItemBean;

import java.util.List;

import unnamed.InspectionReportItemViewHolder;

/**
 * 检查报告明细适配器
 */
public class MyInspectionReportItemAdapter extends BaseAdapter {
    private Context context;
    private List<MyInspectionReportItemBean.DataEntity.DataEntityBean> items;

    public MyInspectionReportItemAdapter(List<MyInspectionReportItemBean.DataEntity.DataEntityBean> items,
                                         Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // items must be non-null; it is dereferenced without a check.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable across list replacement.
        return position;
    }

    public void setList(List<MyInspectionReportItemBean.DataEntity.DataEntityBean> items) {
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InspectionReportItemViewHolder holder;
        // A new row is inflated only when none is recycled; otherwise the holder comes back from
        // the tag.
        if (null == convertView) {
            holder = new InspectionReportItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mycenter_inspection_item_layout, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.mycenter_inspection_item_1);
            holder.referenceView = (TextView)
                    convertView.findViewById(R.id.mycenter_inspection_item_2);
            holder.resultView = (TextView)
                    convertView.findViewById(R.id.mycenter_inspection_item_3);
            convertView.setTag(holder);
        } else {
            holder = (InspectionReportItemViewHolder) convertView.getTag();
        }
        // Each bind reads the entry by position, so a recycled row always shows current data.
        holder.nameView.setText(items.get(position).getItem());
        holder.referenceView.setText(items.get(position).getReferencevalue());
        holder.resultView.setText(items.get(position).getResult());
        return convertView;
    }

}

/*
 * Renders inspection-report entries as rows showing the item name and a date, recycling rows
 * through a ReportHolder kept as each row's tag. The list reference is the one the owner passes
 * in, and setList only swaps that reference, so the owner calls notifyDataSetChanged after changes
 * to redraw.
 */
package com.uh.rdsp.home.hosptailservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.hospitalservice.InspectionReportBean;

import java.util.List;

import unnamed.ReportHolder;

public class InspectionReportAdapter extends BaseAdapter {

    private List<InspectionReportBean.ResultEntity.ResultEntityBean> list;
    private Context context;

    public InspectionReportAdapter(List<InspectionReportBean.ResultEntity.ResultEntityBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setList(List<InspectionReportBean.ResultEntity.ResultEntityBean> list) {
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportHolder holder;
        if (null == convertView) {
            // The holder caches the title, date and icon views so that recycled rows skip
            // findViewById.
            holder = new ReportHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.homeservice_inspection_report_adapter_listview_item_jcsm, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ReportHolder) convertView.getTag();
        }
        // The row title comes from the entry's item field.
        holder.title.setText(list.get(position).getItem());
        // Keeps only the first ten characters of cdate, for example dropping a time that follows a
        // ten-character date. cdate must be non-null and at least ten characters long, or
        // substring throws.
        holder.date.setText(list.get(position).getCdate().substring(0, 10));
        return convertView;
    }

}

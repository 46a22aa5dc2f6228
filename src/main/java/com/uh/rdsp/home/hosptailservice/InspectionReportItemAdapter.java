/*
 * Lists the individual test lines of a report, one row each, showing the item name, reference
 * value and result. Rows are recycled through a ReportItemHolder kept as each row's tag, so
 * findViewById runs only when a row is first inflated. The adapter holds the caller's list
 * reference, and setList only swaps it, so the caller calls notifyDataSetChanged afterwards.
 */
package com.uh.rdsp.home.hosptailservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.hospitalservice.InspectionReportItem;

import java.util.List;

import unnamed.ReportItemHolder;

public class InspectionReportItemAdapter extends BaseAdapter {

    /**
     * Test lines to display. The adapter reads them and never changes the list.
     */
    private List<InspectionReportItem.DataEntity.DataEntityBean> list;
    private Context context;

    public InspectionReportItemAdapter(List<InspectionReportItem.DataEntity.DataEntityBean> list, Context context) {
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
        // Position serves as the id, so ids follow slots, not test lines.
        return position;
    }

    public void setList(List<InspectionReportItem.DataEntity.DataEntityBean> list) {
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportItemHolder holder;
        if (null == convertView) {
            // A new holder is made only when no recycled row is offered; recycled rows reuse the
            // holder from their tag.
            holder = new ReportItemHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.homeservice_inspection_report_item_adapter_listview_item_jcxm, null);
            holder.item = (TextView) convertView.findViewById(R.id.item);
            holder.referenceValue = (TextView) convertView.findViewById(R.id.referenceValue);
            holder.result = (TextView) convertView.findViewById(R.id.result);
            convertView.setTag(holder);
        } else {
            holder = (ReportItemHolder) convertView.getTag();
        }
        // All three texts come from the same entry at this position. Because each is set on every
        // call, a recycled row never shows values left from an earlier entry.
        holder.item.setText(list.get(position).getItem());
        holder.referenceValue.setText(list.get(position).getReferencevalue());
        holder.result.setText(list.get(position).getResult());
        return convertView;
    }

}

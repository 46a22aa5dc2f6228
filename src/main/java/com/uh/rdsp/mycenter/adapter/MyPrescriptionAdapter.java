/*
 * Lists prescription records. Each row shows a fixed heading, the patient's username and the
 * diagnosis date. getView inflates mycenter_prescription_item_layout only for new rows and caches
 * its three text views in a PrescriptionViewHolder stored as the tag. setList replaces the list
 * without notifying, so callers redraw with notifyDataSetChanged.
 */
package com.uh.rdsp.mycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.mycenterbean.MyPrescriptionBean;

import java.util.List;

import unnamed.PrescriptionViewHolder;

/**
 * 处方记录适配器
 */
public class MyPrescriptionAdapter extends BaseAdapter {
    private Context context;
    private List<MyPrescriptionBean.ResultEntity.ResultEntityBean> items;

    public MyPrescriptionAdapter(List<MyPrescriptionBean.ResultEntity.ResultEntityBean> items,
                                 Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // items must be non-null; it is read without a check.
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
     * Only replaces the reference; nothing is redrawn until notifyDataSetChanged.
     */
    public void setList(List<MyPrescriptionBean.ResultEntity.ResultEntityBean> items) {
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrescriptionViewHolder holder;
        // Views are looked up once per inflated row and reused from the tag afterwards.
        if (null == convertView) {
            holder = new PrescriptionViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mycenter_prescription_item_layout, null);
            // The heading uses the id mycenter_text_item_title, so the prescription layout must
            // include a view with that id.
            holder.typeView = (TextView) convertView
                    .findViewById(R.id.mycenter_text_item_title);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.mycenter_prescription_item_1);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.mycenter_prescription_item_2);
            convertView.setTag(holder);
        } else {
            holder = (PrescriptionViewHolder) convertView.getTag();
        }
        // Every row shows the same "处方记录" (prescription record) heading, whatever the entry.
        holder.typeView.setText("处方记录");
        holder.nameView.setText(items.get(position).getUsername());
        holder.dateView.setText(items.get(position).getDiagnosisdate());
        return convertView;
    }
}

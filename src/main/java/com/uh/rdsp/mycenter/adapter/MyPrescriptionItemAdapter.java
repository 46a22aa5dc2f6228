/*
 * Shows the line items of one prescription, one row per entry with drug name, specification and
 * number. getView reuses mycenter_inspection_item_layout, so its three columns hold name, spec and
 * number in the positions the inspection detail list uses for name, reference and result. Views
 * are cached in a PrescriptionItemViewHolder kept as the row's tag, and setList swaps the list
 * without redrawing.
 */
package com.uh.rdsp.mycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.mycenterbean.MyPrescriptionItemBean;

import java.util.List;

import unnamed.PrescriptionItemViewHolder;

/**
 * 处方记录明细适配器
 */
public class MyPrescriptionItemAdapter extends BaseAdapter {
    private List<MyPrescriptionItemBean.ResultEntity> items;
    private Context context;

    public MyPrescriptionItemAdapter(List<MyPrescriptionItemBean.ResultEntity> items,
                                     Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // items must be non-null; getCount dereferences it directly.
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
     * The caller has to call notifyDataSetChanged after this for the new items to show.
     */
    public void setList(List<MyPrescriptionItemBean.ResultEntity> items) {
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrescriptionItemViewHolder holder;
        if (null == convertView) {
            holder = new PrescriptionItemViewHolder(this);
            // This is the inspection detail layout, so the three slots map to item_1 for name,
            // item_2 for spec and item_3 for number.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mycenter_inspection_item_layout, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.mycenter_inspection_item_1);
            holder.specView = (TextView)
                    convertView.findViewById(R.id.mycenter_inspection_item_2);
            holder.numberView = (TextView)
                    convertView.findViewById(R.id.mycenter_inspection_item_3);
            convertView.setTag(holder);
        } else {
            holder = (PrescriptionItemViewHolder) convertView.getTag();
        }
        // The fields are read by position on every bind, overwriting whatever a recycled row
        // showed before.
        holder.nameView.setText(items.get(position).getPname());
        holder.specView.setText(items.get(position).getSpec());
        holder.numberView.setText(items.get(position).getNumber());
        return convertView;
    }
}

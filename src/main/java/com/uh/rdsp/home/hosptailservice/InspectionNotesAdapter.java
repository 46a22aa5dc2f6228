/*
 * Feeds inspection-note entries to a ListView, one row per entry, showing only each entry's title.
 * Rows are recycled: a NotesHolder kept as the row's tag stores the looked-up views, so
 * findViewById runs only when a row is first inflated. The adapter keeps whatever list reference
 * it is given. After setList or any change to that list, the owner has to call
 * notifyDataSetChanged before the view redraws.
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
import com.uh.rdsp.bean.homebean.hospitalservice.InspectionNotesBean;

import java.util.List;

import unnamed.NotesHolder;

public class InspectionNotesAdapter extends BaseAdapter {

    /**
     * Backing entries. The adapter only reads them; setList swaps the reference without copying.
     */
    private List<InspectionNotesBean.ResultEntity.ResultEntityBean> list;
    private Context context;

    public InspectionNotesAdapter(List<InspectionNotesBean.ResultEntity.ResultEntityBean> list, Context context) {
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
        // The row position doubles as the id, so an id names a slot, not a particular entry.
        return position;
    }

    /**
     * Replaces the reference only; nothing is redrawn until notifyDataSetChanged is called.
     */
    public void setList(List<InspectionNotesBean.ResultEntity.ResultEntityBean> list) {
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotesHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // views are cached in a fresh holder.
        if (null == convertView) {
            holder = new NotesHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.homeservice_inspection_notes_adapter_listview_item_lais, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (NotesHolder) convertView.getTag();
        }
        // Only the title is filled in; the icon view is cached in the holder but keeps whatever
        // the layout gives it.
        holder.title.setText(list.get(position).getTitle());
        return convertView;
    }

}

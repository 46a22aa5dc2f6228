/*
 * Fills a list with the rows of an inspection report result, one row per entry showing its item
 * name, reference value and result. getView inflates the row layout only when no recycled view is
 * passed in. It caches the three text views in a ViewHolder stored as the view's tag, so recycled
 * rows skip the lookups.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.hospitalservice.InspectionReportItem;

import java.util.List;

public class InspectionReportItemAdapter extends BaseAdapter {

    private List<InspectionReportItem.DataEntity.DataEntityBean> items;
    private Context context;

    public InspectionReportItemAdapter(List<InspectionReportItem.DataEntity.DataEntityBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * This only swaps the list reference and notifies no observers, so a shown list keeps its old
     * rows until notifyDataSetChanged is called.
     */
    public void setList(List<InspectionReportItem.DataEntity.DataEntityBean> list) {
        items = list;

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if(view==null) {
            viewHolder = new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.adapter_inspectionreportitem,null);
            viewHolder.nameView= (TextView) view.findViewById(R.id.name);
            viewHolder.valueView= (TextView) view.findViewById(R.id.value);
            viewHolder.resultView= (TextView) view.findViewById(R.id.result);
            view.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) view.getTag();
        }
       viewHolder.nameView.setText(items.get(position).getItem());
        viewHolder.valueView.setText(items.get(position).getReferencevalue());
        viewHolder.resultView.setText(items.get(position).getResult());

        return view;
    }
    class ViewHolder{
        TextView nameView,valueView,resultView;
    }
}

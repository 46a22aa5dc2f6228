/*
 * Adapts a list of ListingFeesInfoBean.DataEntity rows for a ListView, one row per entry showing
 * name, spec, money and number. The activity creates it with its row list and later replaces that
 * list through setList. It then calls notifyDataSetChanged itself, since setList does not notify.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesInfoBean;

import java.util.List;

public class ListingFeesAdapter extends BaseAdapter {

    private Context context;
    private List<ListingFeesInfoBean.DataEntity> list;
    int width;

    public ListingFeesAdapter(Context con, List<ListingFeesInfoBean.DataEntity> list,int width) {
        this.context = con;
        this.list = list;
        this.width = width;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView can be attached before any data
        // arrives.
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise returns the row at position.
        if (list == null || list.size() <= 0) {
            return null;
        } else {
            return list.get(position);
        }
    }

    /**
     * Swaps the reference only; the caller has to call notifyDataSetChanged to redraw.
     */
    public void setList(List<ListingFeesInfoBean.DataEntity> list) {
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only once
        // per inflated row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_listingfees, null);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.numView = (TextView) convertView.findViewById(R.id.tv_num);
            viewHolder.formView = (TextView) convertView.findViewById(R.id.tv_form);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(list.get(position).getPname());
        viewHolder.formView.setText(list.get(position).getSpec());
        viewHolder.priceView.setText(list.get(position).getMoney());
        viewHolder.numView.setText(list.get(position).getNumber());
        return convertView;
    }

    /**
     * Caches the four TextViews of one adapter_listingfees row.
     */
    class ViewHolder {
        TextView priceView;
        TextView numView;
        TextView formView;
        TextView nameView;
    }
}

/*
 * Grid adapter that shows each time slot's start time and colours the text to mark the chosen slot
 * and flagged slots. The selected index comes from the constructor and setSelectPosition, and the
 * list can be replaced with setList. Neither setter redraws the grid; the grid changes only after
 * notifyDataSetChanged.
 */
package com.uh.rdsp.booking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.bookingbean.TimeResult.TimeResultBean;

import java.util.List;

/**
 * 描述: 下午排号信息适配器
 */
@SuppressLint("ResourceAsColor")
public class ResourcesAfternoonAdapter extends BaseAdapter{
    private final String TAG = "GridAdapter";
    private List<TimeResultBean> resources;
    private final Context context;
    /**
     * Index of the highlighted cell; the value is set by the constructor and setSelectPosition.
     */
    private int position;// 选择当前时段

    public ResourcesAfternoonAdapter(List<TimeResultBean> resources, Context context, int position){
        this.resources = resources;
        this.context = context;
        this.position = position;
    }

    @Override
    public int getCount(){
        // A null list and an empty list both report zero items, so the grid draws no cells.
        return ( resources != null && resources.size() > 0 ) ? resources.size() : 0;
    }

    @Override
    public Object getItem(int position){
        return ( resources != null && resources.size() > 0 ) ? resources.get(position) : null;
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @SuppressLint({"ResourceAsColor", "NewApi"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        Cache cache;
        // New cells are inflated once and keep their TextView in a Cache tag; recycled cells reuse
        // it without another lookup.
        if ( convertView == null ){
            cache = new Cache();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter1_5_grid, null);
            cache.dateTv = ( TextView ) convertView.findViewById(R.id.gvadapter_tv);
            convertView.setTag(cache);
        }
        else{
            cache = ( Cache ) convertView.getTag();
        }

        TimeResultBean timeResultBean = resources.get(position);
        // The selected cell gets white text and the rest get blue. A slot with isenable 1 and
        // state 1 is then forced white as well. For example, with position 2 selected and slot 4
        // flagged, cells 2 and 4 are white and the others blue.
        if ( position == this.position ){
            cache.dateTv.setTextColor(Color.WHITE);
        }
        else{
            cache.dateTv.setTextColor(context.getResources().getColor(R.color.blue));
        }

        if ( timeResultBean.getIsenable() == 1 && timeResultBean.getState() == 1 ){
            cache.dateTv.setTextColor(Color.WHITE);
        }

        cache.dateTv.setText(resources.get(position).getStarttime());
        return convertView;
    }

    class Cache{
        TextView dateTv;
        LinearLayout linearLayout;
    }

    /**
     * Only stores the index; a value outside the list highlights no cell.
     */
    public void setSelectPosition(int position){
        this.position = position;
    }

    public void setList(List<TimeResultBean> resources){
        this.resources = resources;
    }
}

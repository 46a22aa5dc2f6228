/*
 * Grid adapter for morning time slots that shows each start time. Chosen or flagged slots get
 * white text on a blue background. Each new cell records its own text colours and background in
 * its Cache, so a recycled cell that loses the highlight returns to the layout's look instead of
 * keeping the previous row's colours. setSelectPosition and setList only change fields; the grid
 * redraws after notifyDataSetChanged.
 */
package com.uh.rdsp.booking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bookingbean.TimeResultBean;

import java.util.List;

/**
 * 描述: 上午排号信息适配器
 */
@SuppressLint("ResourceAsColor")
public class ResourcesMorningAdapter extends BaseAdapter{
    private final String TAG = "ResourcesMorningAdapter";
    private List<TimeResultBean> resources;
    private final Context context;
    private int position; // 当前选中时段

    public ResourcesMorningAdapter(List<TimeResultBean> resources, Context context, int position){
        this.resources = resources;
        this.context = context;
        this.position = position;
    }

    @Override
    public int getCount(){
        // A null list and an empty list both give zero cells.
        return ( resources != null && resources.size() > 0 ) ? resources.size() : 0;
    }

    @Override
    public Object getItem(int position){
        return ( resources != null && resources.size() > 0 ) ? resources.get(position) : null;
    }

    @Override
    public long getItemId(int position){
        // The id is just the row index, so ids are not stable across setList.
        return position;
    }

    @SuppressLint({"ResourceAsColor", "NewApi"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        Cache cache;
        if ( convertView == null ){
            cache = new Cache();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter1_5_grid, null);
            cache.dateTv = ( TextView ) convertView.findViewById(R.id.gvadapter_tv);
            // Captured once, before any tinting, so these hold the layout's own defaults for the
            // cell.
            cache.defaultTextColors = cache.dateTv.getTextColors();
            cache.defaultBackground = cache.dateTv.getBackground();
            convertView.setTag(cache);
        }
        else{
            cache = ( Cache ) convertView.getTag();
        }

        TimeResultBean timeResultBean = resources.get(position);
        // The selected slot, and a slot with isenable 1 and state 1 (both must hold), get white
        // text on a blue background.
        if ( position == this.position || ( timeResultBean.getIsenable() == 1 && timeResultBean.getState() == 1 ) ){
            cache.dateTv.setTextColor(Color.WHITE);
            cache.dateTv.setBackgroundColor(context.getResources().getColor(R.color.blue));
        }
        else{
            // Both text colour and background are restored because a recycled convertView may have
            // been highlighted for another position.
            cache.dateTv.setTextColor(cache.defaultTextColors);
            cache.dateTv.setBackgroundDrawable(cache.defaultBackground);
        }

        cache.dateTv.setText(resources.get(position).getStarttime());
        return convertView;
    }

    class Cache{
        TextView dateTv;
        LinearLayout linearLayout;
        ColorStateList defaultTextColors;
        Drawable defaultBackground;
    }

    /**
     * Stores the index only; call notifyDataSetChanged to move the highlight.
     */
    public void setSelectPosition(int position){
        this.position = position;
    }

    public void setList(List<TimeResultBean> resourcesmorning){
        this.resources = resourcesmorning;
    }
}

/*
 * Renders hospital level values as a single-choice list for a CustomAdapter-based view. The row at
 * selectposition is painted with the highlight color and white text, and the others are painted
 * plain. Changing the selection or the list only updates fields, so a redraw must follow.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.Hosplevel;

import java.util.List;

public class FilterRankAdapter extends CustomAdapter{

List<Hosplevel> hosplevel;
/**
 * The highlighted index. A value equal to no position, for example -1, shows every row unselected.
 */
private  int selectposition;//选择
private final Context context;


public FilterRankAdapter(int selectposition,List<Hosplevel> hosplevel,Context context){
	this.selectposition=selectposition;
	this.hosplevel=hosplevel;
	this.context=context;
}
/**
 * Suppresses the deprecation warning from Resources.getColor(int).
 */
@SuppressWarnings("deprecation")
@Override
public View getView(int position, View view, ViewGroup parent) {
	CacheCity cacheCity;
	if(view==null){
		view = LayoutInflater.from(context).inflate(R.layout.adapter_areadetail_item1_5, null); 
		cacheCity=new CacheCity();
		cacheCity.tv=(TextView)view.findViewById(R.id.textview1);
		// Read before this code ever sets a color, so it records the inflated default.
		cacheCity.defaultColors=cacheCity.tv.getTextColors();
		cacheCity.layout=(LinearLayout)view.findViewById(R.id.layout);
		view.setTag(cacheCity);
	}else{
		cacheCity = (CacheCity)view.getTag();
	}
	// Unselected rows get back the text color the layout was inflated with.
	if(selectposition==position){
    	cacheCity.layout.setBackgroundColor(context.getResources().getColor(R.color.distanceday_text_color));
    	cacheCity.tv.setTextColor(Color.WHITE);
	}else{
		cacheCity.layout.setBackgroundColor(context.getResources().getColor(R.color.main_bg));
		cacheCity.tv.setTextColor(cacheCity.defaultColors);
	}
	// The label is rebound on each call because reused views keep old text.
	cacheCity.tv.setText(hosplevel.get(position).getValue());	
	return view;
}

@Override
public long getItemId(int position) {
	return position;
}

@Override
public Object getItem(int position) {
	// An out-of-range index throws from List.get.
	return hosplevel.get(position);
}

	@Override
	public int getCount() {
		return hosplevel.size();
	}
	
	/**
	 * Stores the index only; the caller must refresh the view to show it.
	 */
	public void setPosition(int position) {
		this.selectposition=position;
	}
	
	/**
	 * Replaces the reference and leaves the selected index as it was.
	 */
	public void setList(List<Hosplevel> hosplevel){
		this.hosplevel=hosplevel;
	}

	
	/**
	 * Holder kept as the row's tag, including the default colors used for unselected rows.
	 */
	class CacheCity{
		TextView tv;
		LinearLayout layout;
		ColorStateList defaultColors;
	}
	

}

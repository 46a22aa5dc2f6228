/*
 * Renders City area names as a single-choice list for a CustomAdapter-based view. The row at
 * selectposition gets a highlight background and white text. setPosition and setList only change
 * fields, so the caller must trigger a redraw.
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
import com.uh.rdsp.bean.City;

import java.util.List;

public class FilterAreaAdapter extends CustomAdapter{

private  List<City> citys;
/**
 * The highlighted row's index. A value matching no index, such as -1, highlights nothing.
 */
private  int selectposition;//选择
private final Context context;


public FilterAreaAdapter(int selectposition,List<City> citys,Context context){
	this.selectposition=selectposition;
	this.citys=citys;
	this.context=context;
}
/**
 * Resources.getColor(int) is deprecated, which this annotation silences.
 */
@SuppressWarnings("deprecation")
@Override
public View getView(int position, View view, ViewGroup parent) {
	CacheCity cacheCity;
	if(view==null){
		view = LayoutInflater.from(context).inflate(R.layout.adapter_areadetail_item1_5, null); 
		cacheCity=new CacheCity();
		cacheCity.tv=(TextView)view.findViewById(R.id.textview1);
		// Captured right after inflation, before any setTextColor call, so it holds the layout's
		// own colors.
		cacheCity.defaultTextColors=cacheCity.tv.getTextColors();
		cacheCity.layout=(LinearLayout)view.findViewById(R.id.layout);
		view.setTag(cacheCity);
	}else{
		cacheCity = (CacheCity)view.getTag();
	}
	// Unselected rows reset the background and restore the text colors the row was inflated with.
	if(selectposition==position){
    	cacheCity.layout.setBackgroundColor(context.getResources().getColor(R.color.distanceday_text_color));
    	cacheCity.tv.setTextColor(Color.WHITE);
	}else{
		cacheCity.layout.setBackgroundColor(context.getResources().getColor(R.color.main_bg));
		cacheCity.tv.setTextColor(cacheCity.defaultTextColors);
		
	}
	// The name is set on every bind because recycled rows still show the previous text.
	cacheCity.tv.setText(citys.get(position).getAreaname());	
	return view;
}

@Override
public long getItemId(int position) {
	return position;
}

@Override
public Object getItem(int position) {
	return citys.get(position);
}

	@Override
	public int getCount() {
		return citys.size();
	}
	
	/**
	 * Stores the new index without redrawing.
	 */
	public void setPosition(int position) {
		this.selectposition=position;
	}
	
	/**
	 * Swaps the reference only; the old selectposition is kept even if it no longer fits the new
	 * list.
	 */
	public void setList(List<City> citys){
		this.citys=citys;
	}

	
	/**
	 * Row holder kept as the view's tag, including the inflated text colors used to undo the
	 * highlight.
	 */
	class CacheCity{
		TextView tv;
		LinearLayout layout;
		ColorStateList defaultTextColors;
	}
	

}

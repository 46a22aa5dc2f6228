/*
 * Renders doctor rank values as a single-choice list for a CustomAdapter-based view, highlighting
 * the row at selectposition. The constructor takes the selected index first. setPosition and
 * setList change state only, and the caller must redraw afterwards.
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
import com.uh.rdsp.bean.Doctorrank;

import java.util.List;

public class FilterPositionAdapter extends CustomAdapter{

List<Doctorrank> doctorranks;
/**
 * The index of the highlighted row. Any value outside zero to count minus one leaves every row
 * plain.
 */
private  int selectposition;//选择
private final Context context;


public FilterPositionAdapter(int selectposition,List<Doctorrank> doctorranks,Context context){
	this.selectposition=selectposition;
	this.doctorranks=doctorranks;
	this.context=context;
}
/**
 * Suppresses the deprecation warning for Resources.getColor(int).
 */
@SuppressWarnings("deprecation")
@Override
public View getView(int position, View view, ViewGroup parent) {
	CacheCity cacheCity;
	if(view==null){
		view = LayoutInflater.from(context).inflate(R.layout.adapter_areadetail_item1_5, null); 
		cacheCity=new CacheCity();
		cacheCity.tv=(TextView)view.findViewById(R.id.textview1);
		// Saved before any color change, so it is the layout's default and can be restored on
		// recycled rows.
		cacheCity.defaultColors=cacheCity.tv.getTextColors();
		cacheCity.layout=(LinearLayout)view.findViewById(R.id.layout);
		view.setTag(cacheCity);
	}else{
		cacheCity = (CacheCity)view.getTag();
	}
	// Unselected rows get their original text color back, since views are recycled.
	if(selectposition==position){
    	cacheCity.layout.setBackgroundColor(context.getResources().getColor(R.color.distanceday_text_color));
    	cacheCity.tv.setTextColor(Color.WHITE);
	}else{
		cacheCity.layout.setBackgroundColor(context.getResources().getColor(R.color.main_bg));
		cacheCity.tv.setTextColor(cacheCity.defaultColors);
	}
	// Text is reset on every bind because converted views keep the previous row's value.
	cacheCity.tv.setText(doctorranks.get(position).getValue());	
	return view;
}

@Override
public long getItemId(int position) {
	return position;
}

@Override
public Object getItem(int position) {
	// Throws for an index outside the list; there is no null or range guard.
	return doctorranks.get(position);
}

	@Override
	public int getCount() {
		return doctorranks.size();
	}
	
	/**
	 * Only updates the field; no row repaints until the view asks for it again.
	 */
	public void setPosition(int position) {
		this.selectposition=position;
	}
	
	/**
	 * The selected index is not reset, so it may point past the end of a shorter new list.
	 */
	public void setList(List<Doctorrank> doctorranks){
		this.doctorranks=doctorranks;
	}

	
	/**
	 * Per-row holder, stored as the tag, with the text colors captured at inflation.
	 */
	class CacheCity{
		TextView tv;
		LinearLayout layout;
		ColorStateList defaultColors;
	}
	

}

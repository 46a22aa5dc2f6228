/*
 * Renders common department names as a single-choice list for a CustomAdapter-based view,
 * highlighting the row at selectposition. Unlike the other filter adapters, the constructor takes
 * the list before the selected index. setList and setPosition only assign fields, so the caller
 * must redraw.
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
import com.uh.rdsp.bean.Commdept;

import java.util.List;

public class FliterGoodatAdapter extends CustomAdapter {
private List<Commdept> commdept;
/**
 * The index of the highlighted row. A value matching no position leaves all rows unhighlighted.
 */
private  int selectposition;//选择
private final Context context;
	public FliterGoodatAdapter(List<Commdept> commdept,int selectposition,Context context) {
		this.commdept = commdept;
		this.selectposition=selectposition;
		this.context=context;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CacheCity cacheCity;
		if(view==null){
			view = LayoutInflater.from(context).inflate(R.layout.adapter_areadetail_item1_5, null); 
			cacheCity=new CacheCity();
			cacheCity.tv=(TextView)view.findViewById(R.id.textview1);
			// Captured at inflation, before any recolouring, so it holds the layout's own text
			// colors.
			cacheCity.defaultTextColors=cacheCity.tv.getTextColors();
			cacheCity.layout=(LinearLayout)view.findViewById(R.id.layout);
			view.setTag(cacheCity);
		}else{
			cacheCity = (CacheCity)view.getTag();
		}
		// Unselected rows get the normal background and the layout's original text colors back.
		if(selectposition==position){
	    	// No deprecation suppression is declared here, although the same
	    	// Resources.getColor(int) call is used.
	    	cacheCity.layout.setBackgroundColor(context.getResources().getColor(R.color.distanceday_text_color));
	    	cacheCity.tv.setTextColor(Color.WHITE);
		}else{
			cacheCity.layout.setBackgroundColor(context.getResources().getColor(R.color.main_bg));
			cacheCity.tv.setTextColor(cacheCity.defaultTextColors);
		}
		// The department name is rebound every time because recycled rows keep their old text.
		cacheCity.tv.setText(commdept.get(position).getDeptname());	
		return view;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public Object getItem(int position) {
		// Throws for an index outside the list.
		return commdept.get(position);
	}

		@Override
		public int getCount() {
			return commdept.size();
		}
		
		/**
		 * Swaps the reference only, keeping the current selection index.
		 */
		public void setList(List<Commdept> commdept){
			this.commdept=commdept;
		}
		
		/**
		 * Assigns the index without repainting any row.
		 */
		public void setPosition(int position) {
			this.selectposition=position;
		}
		/**
		 * Holder stored as the row tag, with the inflated text colors for restoring unselected
		 * rows.
		 */
		class CacheCity{
			TextView tv;
			LinearLayout layout;
			ColorStateList defaultTextColors;
		}

}

/*
 * Shows a list of area names in which one index is highlighted as selected. The selected cell gets
 * one background with white text, and the other cells get another background with the blue colour
 * resource. The selected index and the list come from the constructor or from setPosition and
 * setList. Every cell is given a minimum width of a quarter of the display width.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;

import java.util.List;

public class FilterCityAdapter extends BaseAdapter{
	/**
	 * Captured once in the constructor and used for the minimum cell width.
	 */
	private Display display;
	private List<AreaResultListBean.AreaResult> cities;
	/**
	 * The selected index; the getView parameter of the same name shadows it, so the comparison
	 * uses this.position.
	 */
	private int position;
	private Context context;

	public FilterCityAdapter(int position, List<AreaResultListBean.AreaResult> cities,Context context) {
		display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		this.position = position;
		this.cities = cities;
		// Keeps the application context, so the adapter does not hold on to the caller's context.
		this.context = context.getApplicationContext();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder cityViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_citydetail_item1_5, null);
			cityViewHolder = new CityViewHolder();
			cityViewHolder.nameView = (TextView) convertView.findViewById(R.id.textview1);
			cityViewHolder.containerView = (LinearLayout) convertView.findViewById(R.id.layout);
			convertView.setTag(cityViewHolder);

		} else {
			cityViewHolder = (CityViewHolder) convertView.getTag();

		}
		// A quarter of the display width, for example 270 px on a display 1080 px wide.
		cityViewHolder.nameView.setMinimumWidth(display.getWidth() / 4);
		// The selected style and the normal style are both set explicitly, so a recycled cell
		// never keeps the other cell's look.
		if (this.position == position) {
			cityViewHolder.nameView.setBackgroundResource(R.drawable.shape_textback6);
			cityViewHolder.nameView.setTextColor(Color.WHITE);
		} else {
			cityViewHolder.nameView.setBackgroundResource(R.drawable.shape_textback5);
			cityViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.blue));
		}
		cityViewHolder.nameView.setText(cities.get(position).getAreaname());
		return convertView;

	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	/**
	 * Neither setter redraws; callers need notifyDataSetChanged for a new selection or list to
	 * appear.
	 */
	public void setPosition(int position){
		this.position=position;
	}

	public void setList(List<AreaResultListBean.AreaResult> cities){
		this.cities=cities;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}
	static class CityViewHolder {
		TextView nameView;
		LinearLayout containerView;

		private CityViewHolder() {}
	}
}

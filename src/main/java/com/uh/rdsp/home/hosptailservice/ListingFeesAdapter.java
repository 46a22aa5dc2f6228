/*
 * Turns one day's fee items into list rows showing name, spec, quantity and amount. getView
 * inflates list_listingfees only for a new row and keeps its four TextViews in a ListingFeesHolder
 * stored as the row's tag. On each call it resizes the columns to 30/30/15/25 percent of
 * screenWidth and fills them from items. setList swaps the list without notifying, so the caller
 * must call notifyDataSetChanged afterwards.
 */
package com.uh.rdsp.home.hosptailservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesInfoBean.DataEntity;

import java.util.List;

import unnamed.ListingFeesHolder;

public class ListingFeesAdapter extends BaseAdapter {
	private Context context;
	int screenWidth;
	private List<DataEntity> items;
	
	public ListingFeesAdapter(Context context,List<DataEntity> items,int screenWidth) {
		this.context = context;
		this.items = items;
		this.screenWidth = screenWidth;
	}

	@Override
	public int getCount() {
		// A null list shows as zero rows.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null or empty list, and otherwise the item at that position.
		return (items != null && items.size() > 0) ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setList(List<DataEntity> list) {
		this.items = list;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ListingFeesHolder holder = null;
		if(convertView==null){
			holder = new ListingFeesHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.list_listingfees,null);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
			holder.tvForm = (TextView) convertView.findViewById(R.id.tv_form);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		}else{
			holder = (ListingFeesHolder)convertView.getTag();
		}

		// Widths are set on every call, so reused rows match too. At 720 px the columns are 216,
		// 216, 108 and 180.
		holder.tvName.setWidth((int)(screenWidth*0.30));
		holder.tvForm.setWidth((int)(screenWidth*0.30));
		holder.tvNum.setWidth((int)(screenWidth*0.15));
		holder.tvPrice.setWidth((int)(screenWidth*0.25));
		holder.tvName.setText(items.get(position).getPname());
		holder.tvForm.setText(items.get(position).getSpec());
		holder.tvPrice.setText(items.get(position).getMoney());
		holder.tvNum.setText(items.get(position).getNumber());

		return convertView;
	}

}

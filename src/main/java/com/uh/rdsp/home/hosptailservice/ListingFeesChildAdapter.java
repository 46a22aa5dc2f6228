/*
 * Builds two-column rows (name and amount) for ListEntity items from list_listingfees_child. A row
 * view is inflated only when none is offered for reuse, and its ListingFeesChildHolder is kept as
 * the view's tag. items must be non-null, because getCount and getItem read it directly.
 */
package com.uh.rdsp.home.hosptailservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesChildBean.DataEntity.ListEntity;

import java.util.List;

import unnamed.ListingFeesChildHolder;

public class ListingFeesChildAdapter extends BaseAdapter {
	private Context context;
	int screenWidth;
	private List<ListEntity> items;
	
	public ListingFeesChildAdapter(Context context,List<ListEntity> items,int screenWidth) {
		this.context = context;
		this.items = items;
		this.screenWidth = screenWidth;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Unlike ListingFeesAdapter, this swaps the list and refreshes the rows in one call.
	 */
	public void setList(List<ListEntity> list) {
		this.items = list;
		this.notifyDataSetChanged();
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ListingFeesChildHolder holder = null;
		if(convertView==null){
			holder = new ListingFeesChildHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.list_listingfees_child,null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
			convertView.setTag(holder);
		}else{
			holder = (ListingFeesChildHolder)convertView.getTag();
		}

		// A 70/30 split of the screen width, so a 1080 px screen gives 756 and 324.
		holder.tvName.setWidth((int)(screenWidth*0.7));
		holder.tvPrice.setWidth((int)(screenWidth*0.3));
		holder.tvName.setText(items.get(position).getPname());
		holder.tvPrice.setText(items.get(position).getMoney());

		return convertView;
	}

}

/*
 * Builds four-column rows (name, spec, quantity and amount) for detail ListEntity items from the
 * same list_listingfees layout that ListingFeesAdapter uses. Each new row keeps its TextViews in a
 * ListingFeesDetailHolder tag, and reused rows take the holder from the tag instead. There is no
 * setList, so the list given to the constructor is the only one the adapter shows. items must be
 * non-null, because getCount reads its size directly.
 */
package com.uh.rdsp.home.hosptailservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesDetailBean.DataEntity.ListEntity;

import java.util.List;

import unnamed.ListingFeesDetailHolder;

public class ListingFeesDetailAdapter extends BaseAdapter {
	private Context context;
	int screenWidth;
	private List<ListEntity> items;
	
	public ListingFeesDetailAdapter(Context context,List<ListEntity> items,int screenWidth) {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ListingFeesDetailHolder holder = null;
		if(convertView==null){
			holder = new ListingFeesDetailHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.list_listingfees,null);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
			holder.tvForm = (TextView) convertView.findViewById(R.id.tv_form);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		}else{
			holder = (ListingFeesDetailHolder)convertView.getTag();
		}

		// A 40/25/10/25 split, which gives a wider name column than the daily list. On a 1080 px
		// screen the columns are 432, 270, 108 and 270.
		holder.tvName.setWidth((int)(screenWidth*0.4));
		holder.tvForm.setWidth((int)(screenWidth*0.25));
		holder.tvNum.setWidth((int)(screenWidth*0.1));
		holder.tvPrice.setWidth((int)(screenWidth*0.25));
		holder.tvName.setText(items.get(position).getPname());
		holder.tvForm.setText(items.get(position).getSpec());
		holder.tvPrice.setText(items.get(position).getMoney());
		holder.tvNum.setText(items.get(position).getNumber());

		return convertView;
	}

}

/*
 * Adapts a list of notice entries to list rows that show each entry's title. Row views are reused
 * through a holder stored in each row's tag.
 */
package com.uh.rdsp.home.hosptailservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.hospitalservice.CheckNoticeBean.ResultEntity.ResultEntityBean;

import java.util.List;

import unnamed.CheckNoticeViewHolder;

public class CheckNoticeAdapter extends BaseAdapter {

	/**
	 * Holds the caller's list by reference rather than a copy, so changes to that list appear on
	 * the next redraw.
	 */
	private List<ResultEntityBean> list;
	private Context context;

	public CheckNoticeAdapter(List<ResultEntityBean> list, Context context) {
		super();
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}
	public void setList(List<ResultEntityBean> list) {
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckNoticeViewHolder holder;
		// A new row is inflated once, and its title and arrow views are cached in the holder.
		// Recycled rows take the cached views back from the tag.
		if (null == convertView) {
			holder = new CheckNoticeViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_check, null);
			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_check_title);
			holder.ivArrow = (ImageView) convertView
					.findViewById(R.id.iv_check_rightarrow);
			convertView.setTag(holder);
		} else {
			holder = (CheckNoticeViewHolder) convertView.getTag();
		}
		// Only the title is set for each row; the arrow is left as the layout defines it.
		ResultEntityBean bean = list.get(position);
		holder.tvTitle.setText(bean.getTitle());
		return convertView;

	}
}

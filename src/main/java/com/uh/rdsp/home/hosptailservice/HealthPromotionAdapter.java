/*
 * Renders health education entries as rows showing a title, a relative date from DateUtil and, for
 * type 4 entries, an icon to the right of the title. Each row is inflated once and then reused,
 * with its child views kept in an AdapterViewHolder stored as the view's tag.
 */
package com.uh.rdsp.home.hosptailservice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.hospitalservice.HealthPromotionBean.ResultEntity.ResultEntityBean;
import com.uh.rdsp.util.DateUtil;

import java.util.List;

import unnamed.AdapterViewHolder;

public class HealthPromotionAdapter extends BaseAdapter {

	private List<ResultEntityBean> items;
	private Context context;

	public HealthPromotionAdapter(List<ResultEntityBean> resultEntitys,
			Context context) {
		this.items = resultEntitys;
		this.context = context;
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
	 * Swaps only the list reference; callers must still call notifyDataSetChanged for the rows to
	 * change.
	 */
	public void setList(List<ResultEntityBean> items2) {
		items = items2;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		AdapterViewHolder holder = null;
		if (view == null) {
			holder = new AdapterViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.listitem_healthpromotion, null);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.icon = (ImageView) view.findViewById(R.id.headIcon);
			holder.date = (TextView) view.findViewById(R.id.date);
			view.setTag(holder);
		} else {
			holder = (AdapterViewHolder) view.getTag();
		}

		// 将数据填充到空间中显示
		final ResultEntityBean item = items.get(position);
		holder.title.setText(item.getTitle());
		holder.date.setText(DateUtil.getDateDistanceWithNow(item.getCdate()));

		// setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
		// minimum size first. The else branch removes the icon because a reused row may still
		// carry it from an earlier type 4 entry.
		if (item.getType() == 4) {
			Drawable drawable = context.getResources().getDrawable(R.drawable.promotion_list_icon_zhuanfa);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.title.setCompoundDrawablePadding(10);
			holder.title.setCompoundDrawables(null, null, drawable, null);
		} else {
			holder.title.setCompoundDrawables(null, null, null, null);
		}
		return view;
	}

}

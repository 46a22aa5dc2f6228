/*
 * Binds notice items to rows that show only a title, reusing inflated rows through a holder kept
 * in each view's tag. Unlike DoctorHelpAdapter, setList notifies the ListView itself, and a null
 * list gives zero rows.
 */
package com.uh.rdsp.home.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.HelpResult$HelpListBean;

import java.util.List;

import unnamed.HelpViewHolder;

public class HelpAdapter1 extends BaseAdapter {
	private final Context context;
	private List<HelpResult$HelpListBean> items;
	
	
	public HelpAdapter1(Context context, List<HelpResult$HelpListBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null for a null list or for a position at or past the end, instead of throwing.
		return items == null ? null : (arg0<items.size() ? items.get(arg0) : null);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HelpViewHolder holder;
		if (convertView == null) {
			holder = new HelpViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.help_list_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.helpTitileTextView);
			convertView.setTag(holder);
		} else {
			holder = (HelpViewHolder) convertView.getTag();
		}

		// getView relies on position being below getCount, which is the only range the ListView
		// asks for.
		holder.titleView.setText(items.get(position).getTitle());
		
		return convertView;
	}

	public void setList(List<HelpResult$HelpListBean> items) {
		this.items = items;
		// Notifying here means callers that change the shared list only need to call setList to
		// redraw.
		this.notifyDataSetChanged();
	}
	
}

/*
 * Backs the search-history list, where each row shows one stored keyword with a delete button. A
 * delete first removes the keyword through DBManager and drops it from the in-memory list only if
 * that succeeds, then refreshes the rows. setList swaps the backing list without refreshing, so
 * callers must call notifyDataSetChanged afterwards.
 */
package com.uh.rdsp.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rsdp.db.DBManager;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

	private final String TAG = "HistoryAdapter";
	private List<String> list;
	private final Context context;
	private final DBManager dbManager;

	public HistoryAdapter(List<String> list, Context context) {
		super();
		this.list = list;
		this.context = context;
		dbManager = new DBManager(context);
	}

	@Override
	public int getCount() {
		// A null or empty list reports 0 rows.
		return list != null && list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null when the list is null or empty. Otherwise it indexes the list directly.
		return list != null && list.size() > 0 ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Cache cache;
		// A new row is inflated only when there is no recycled view; the Cache holder saves the
		// findViewById lookups on reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_history, null);
			cache = new Cache();
			cache.tv_value = (TextView) convertView.findViewById(R.id.value);
			cache.btn_delete = (ImageButton) convertView.findViewById(R.id.del);
			convertView.setTag(cache);
		} else {
			cache = (Cache) convertView.getTag();
		}
		// The listener is set again on every bind, so a recycled row deletes the keyword at the
		// position it currently shows.
		cache.btn_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dbManager.deleteSearchHistory(list.get(position))) {
					list.remove(position);
					notifyDataSetChanged();
				}
			}

		});
		cache.tv_value.setText(list.get(position));
		return convertView;
	}

	/**
	 * Holds the text and delete views of one row and is stored as the row view's tag.
	 */
	class Cache {
		TextView tv_value;
		ImageButton btn_delete;
	}

	public void setList(List<String> historys) {
		this.list = historys;
	}
}

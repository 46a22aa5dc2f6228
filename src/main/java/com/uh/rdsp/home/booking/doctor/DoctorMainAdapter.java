/*
 * Feeds a list view with point-info entries, one text row each, showing hospital name and
 * department name separated by two tabs. Rows are reused through a view holder kept in each row's
 * tag.
 */
package com.uh.rdsp.home.booking.doctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.bean.homebean.bookingbean.DoctorMainBean$PointinfoEntity;
import com.uh.rdsp.util.SharedPrefUtil;

import java.util.List;

import unnamed.DoctorMainViewHolder;

public class DoctorMainAdapter extends BaseAdapter {
	SharedPrefUtil prefUtil;
	private Context context;
	private List<DoctorMainBean$PointinfoEntity> items;

	public DoctorMainAdapter() {
	}

	public DoctorMainAdapter(Context context, List<DoctorMainBean$PointinfoEntity> items) {
		prefUtil = new SharedPrefUtil(context,
				"loginUserSharedPref");
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list, as left by the no-argument constructor, counts as zero rows, so the list
		// shows nothing instead of failing.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		if (items != null && items.size() > 0)
			return items.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorMainViewHolder holder = null;
		// On the first use of a row, inflate it, cache its TextView in a holder and store the
		// holder as the tag, so recycled rows skip the view lookup.
		if (convertView == null) {
			holder = new DoctorMainViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					2130903234,
					null);
			holder.itemInfo = (TextView) convertView.findViewById(2131493289);
			convertView.setTag(holder);
		} else {
			holder = (DoctorMainViewHolder) convertView.getTag();
		}
		holder.itemInfo.setText(items.get(position).getHospitalname() + "\t\t"
				+ items.get(position).getDeptname());

		return convertView;
	}
}

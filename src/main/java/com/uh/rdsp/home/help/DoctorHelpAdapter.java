/*
 * Binds DoctorHelpBean items to rows that show an icon and the bean's name; the image library
 * loads the icon from the bean's image URL. Rows are inflated once and reused through a view
 * holder stored in each view's tag. setList only swaps the list reference, so callers must call
 * notifyDataSetChanged themselves.
 */
package com.uh.rdsp.home.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.DoctorHelpBean;
import com.uh.rdsp.util.SharedPrefUtil;

import java.util.List;

import unnamed.DoctorHelpViewHolder;

public class DoctorHelpAdapter extends BaseAdapter {
	private final String tag = "DoctorHelpAdapter";

	private final Context context;

	private List<DoctorHelpBean> items;
	private final SharedPrefUtil prefUtil;
	private  DisplayImageOptions displayOptions;

	public DoctorHelpAdapter(List<DoctorHelpBean> items, Context context) {
		
		// The list is held by reference, so the caller's later changes show after the next notify.
		this.items = items;
		this.context = context;
		this.prefUtil = new SharedPrefUtil(context, "loginUserSharedPref");
	}

	@Override
	public int getCount() {
		// Requires a non-null list; the category screen passes one created at field
		// initialisation.
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorHelpViewHolder holder;
		// A row is inflated only when the ListView offers no recycled view; recycled views get
		// their holder back from the tag.
		if (convertView == null) {
			holder = new DoctorHelpViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.doctor_help_list_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.imageIconView);
			holder.name = (TextView) convertView.findViewById(R.id.doctorhelpTitileTextView);
			convertView.setTag(holder);
		} else {
			holder = (DoctorHelpViewHolder) convertView.getTag();
		}

		// Every call rebinds both the icon and the name, so a recycled row never keeps the
		// previous item's values.
		ImageLoader.getInstance().displayImage(items.get(position).getImgurl(), holder.icon, displayOptions);

		holder.name.setText(items.get(position).getName());

		return convertView;
	}
	
	public void setList(List<DoctorHelpBean> items) {
		this.items = items;
	}
	
	
}

/*
 * Supplies list rows for doctors, filling each row's name, rank, hospital, department and avatar
 * from a DoctorPageListBean. Rows are recycled through a holder stored in the view tag. Avatars
 * load asynchronously through the universal image loader with one shared set of display options.
 * setList swaps the backing list and marks each index false in checkedStates, but it does not
 * notify the list, so the caller must do that.
 */
package com.uh.rdsp.mycenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.bookingbean.DateBean;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;
import com.uh.rdsp.view.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DoctorViewHolder2;
import unnamed.DateListAdapter;

public class MyDoctorAdapter extends BaseAdapter {

	private final String TAG = "MyDoctorAdapter";
	
	/**
	 * May be null; getCount and getItem treat null or empty as having no rows.
	 */
	private List<DoctoPage.DoctorPageListBean> doctorPages;
	private final Context context;
	private final DisplayImageOptions imageOptions;
	
	/**
	 * A single list handed to the date adapter of every row holder, so all rows share the same
	 * date items.
	 */
	private final List<DateBean.DateListBean> dateItems = new ArrayList<>();
	private final HashMap<Integer, Boolean> checkedStates = new HashMap<>();
	private List<DateBean.DateListBean> dateList = new ArrayList<>();
	
	/**
	 * Static accessor that gives outside helpers the adapter's context.
	 */
	public static Context getContext(MyDoctorAdapter adapter)
	{
		return adapter.context;
	}
	
	public MyDoctorAdapter(List<DoctoPage.DoctorPageListBean> doctorPages, Context context){
		this.doctorPages = doctorPages;
		this.context = context;
		// The same default picture shows while loading, for an empty URI and on failure; RGB_565
		// uses two bytes per pixel and has no alpha.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.moren_touxiang)// 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.moren_touxiang)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.moren_touxiang)// 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在磁盘中
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
				.build();
	}
	@Override
	public int getCount() {
		return doctorPages != null && doctorPages.size() > 0 ? doctorPages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for an empty list, but an out-of-range position on a non-empty list still
		// throws from List.get.
		return doctorPages!= null && doctorPages.size() > 0 ? doctorPages.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DoctorViewHolder2 holder;
		if (convertView == null) {

			holder = new DoctorViewHolder2(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_doctor_listview, null);
			holder.dateAdapter = new DateListAdapter(this, dateItems);
			holder.nameView = (TextView) convertView.findViewById(R.id.fragment_doctor_listview_item_tv_name);
			holder.rankView = (TextView) convertView.findViewById(R.id.fragment_doctor_listview_item_tv_position);
			holder.hospitalView = (TextView) convertView.findViewById(R.id.fragment_doctor_listview_item_tv_hospital);
			holder.deptView = (TextView) convertView.findViewById(R.id.fragment_doctor_listview_item_tv_department);
			holder.avatarView = (RoundedImageView) convertView
					.findViewById(R.id.fragment_doctor_listview_item_avator);

			convertView.setTag(holder);
		} else holder = (DoctorViewHolder2) convertView.getTag();
		// Every field is set on each call, because a recycled row still holds the previous
		// doctor's data.
		DoctoPage.DoctorPageListBean doctorPageListBean = doctorPages.get(position);
		holder.nameView.setText(doctorPageListBean.getDoctorname());
		
		holder.rankView.setText(doctorPageListBean.getDoctorrank());
		holder.hospitalView.setText(doctorPageListBean.getHospitalname());
		holder.deptView.setText(doctorPageListBean.getDeptname());
		
		// 显示医生头像
		ImageLoader.getInstance().displayImage(
				doctorPages.get(position).getPictureurl(), holder.avatarView,
				imageOptions);
		// Records which row this holder currently shows, since holders move between rows.
		holder.position = position;
		
		return convertView;
	}

	public void setList(List<DoctoPage.DoctorPageListBean> doctorPages) {
		this.doctorPages = doctorPages;
		// Throws if the new list is null, because its size is read without a check.
		for (int i = 0; i < this.doctorPages.size(); i++) {
			checkedStates.put(i, false);
		}
	}
}

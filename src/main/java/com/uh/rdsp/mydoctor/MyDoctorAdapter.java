/*
 * Binds DoctorPageListBean rows into cards that show name, rank, hospital, department and skill, a
 * head image loaded through Universal Image Loader, and an icon chosen by the available count.
 * Each card holds a GridView of DateListBean dates, driven by the nested GridAdapter. Tapping a
 * date starts BookingActivity1_5 with the entries from list and gridList at the tapped index. load
 * fetches a doctor's schedule dates from MyUrl.SEARCH_BOOKINDOCTOR_FROM_Scheduling1_5 and, on
 * success, stores them in gridList and pushes them into the given card's GridAdapter.
 */
package com.uh.rdsp.mydoctor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.booking.BookingActivity1_5;
import com.uh.rdsp.doctor.DateBean;
import com.uh.rdsp.doctor.DateListBean;
import com.uh.rdsp.doctor.DoctorPageListBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class MyDoctorAdapter extends BaseAdapter {
	private final String TAG = "MyDoctorAdapter";
	private final Context context;
	private final DisplayImageOptions options;
	/**
	 * Every new card's GridAdapter starts from this one empty list, so a grid shows nothing until
	 * setList gives it dates.
	 */
	private final List<DateListBean> dates = new ArrayList<DateListBean>();
	/**
	 * Holds the dates from the latest successful load; the grid click listener reads the booking
	 * date from it by index.
	 */
	private List<DateListBean> gridList = new ArrayList<DateListBean>();
	/**
	 * Filled by setList with false for each index 0 to size-1.
	 */
	private final HashMap<Integer, Boolean> single = new HashMap<Integer, Boolean>();
	private List<DoctorPageListBean> list;
	public MyDoctorAdapter(List<DoctorPageListBean> list, Context context) {
		this.list = list;
		this.context = context;
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.doctor_logo)
				.showImageForEmptyUri(R.drawable.doctor_logo)
				.showImageOnFail(R.drawable.doctor_logo).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		// Returns 0 for a null or empty list, so the list view can be bound before any data
		// arrives.
		return list != null && list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null && list.size() > 0 ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cache cache = null;
		if (convertView == null) {
			cache = new Cache();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_mydoctor, null);
			cache.pointLl = (RelativeLayout) convertView
					.findViewById(R.id.rl_point);
			// Each new card gets its own GridAdapter, kept in the Cache so a recycled card reuses
			// it.
			cache.adapter = new GridAdapter(dates);
			cache.gv = (GridView) convertView.findViewById(R.id.gv);
			cache.rl_gv = (RelativeLayout) convertView.findViewById(R.id.rl_gv);
			cache.adapter_doctor_item_name_doctorname = (TextView) convertView.findViewById(R.id.adapter_doctor_item_name_doctorname);
			cache.adapter_doctor_zhicheng = (TextView) convertView.findViewById(R.id.adapter_doctor_zhicheng);
			cache.adapter_doctor_item_hospitalname = (TextView) convertView.findViewById(R.id.adapter_doctor_item__hospitalname);
			cache.adapter_doctor_item_sections = (TextView) convertView.findViewById(R.id.adapter_doctor_item_sections);
			cache.goodat = (TextView) convertView.findViewById(R.id.goodat);
			cache.expiry = (ImageButton) convertView.findViewById(R.id.expiry);
			cache.headIv = (CircleImageView) convertView.findViewById(R.id.adapter_doctor_item_head);
			convertView.setTag(cache);
		} else {
			cache = (Cache) convertView.getTag();
		}
		///赋值开始
		DoctorPageListBean doctorDetailBean = list.get(position);
		cache.adapter_doctor_item_name_doctorname.setText(doctorDetailBean.getDoctorname());
		cache.adapter_doctor_zhicheng.setText(doctorDetailBean.getDoctorrank());
		cache.adapter_doctor_item_hospitalname.setText(doctorDetailBean.getHospitalname());
		cache.adapter_doctor_item_sections.setText(doctorDetailBean.getDeptname());
		cache.goodat.setText(doctorDetailBean.getSkill());
		// ImageLoader.getInstance() needs a prior init call with a configuration; options shows
		// doctor_logo while loading, for an empty URI and on failure, and caches in memory and on
		// disk.
		ImageLoader.getInstance().displayImage(list.get(position).getPictureurl(), cache.headIv, options);
		cache.position = position;
		// Setting the grid adapter again on every bind makes a recycled card's grid redraw from
		// its adapter's current list.
		cache.gv.setAdapter(cache.adapter);
		cache.pointLl.setTag(position);
		cache.pointLl.setTag(cache);
		// 有号源或已过期
		if(doctorDetailBean.getAvailablecount()!=null){
			if(doctorDetailBean.getAvailablecount().intValue()>0){
				cache.expiry.setBackgroundResource(R.drawable.reducible);
			}else{
				cache.expiry.setBackgroundResource(R.drawable.expiry);
			}
			
		}
		// position here is the tapped grid cell, and both extras are looked up by that index.
		cache.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(context,
						BookingActivity1_5.class);
				intent.putExtra("QueryDoctorPageListBean", (Serializable)list.get(position));
				intent.putExtra("DateListBean", (Serializable)gridList.get(position));
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class Cache {
		CircleImageView headIv;
		TextView adapter_doctor_item_name_doctorname;
		TextView adapter_doctor_zhicheng;
		TextView adapter_doctor_item_hospitalname;
		TextView adapter_doctor_item_sections;
		TextView goodat;
		GridAdapter adapter;
		GridView gv;
		RelativeLayout rl_gv;
		RelativeLayout pointLl;
		ImageButton expiry;
		int position;
	}

	/**
	 * Replaces the doctor list without notifying, so the caller must call notifyDataSetChanged;
	 * indexes beyond the new size keep their old entries in single.
	 */
	public void setList(List<DoctorPageListBean> list) {
		this.list = list;
		for (int i = 0; i < list.size(); i++) {
			single.put(i, false);
		}
	}

	/**
	 * Inner class, so it can inflate its cells with the outer adapter's context.
	 */
	class GridAdapter extends BaseAdapter {
		private List<DateListBean> list;

		public GridAdapter(List<DateListBean> list) {
			this.list = list;
		}

		public void setList(List<DateListBean> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list != null && list.size() > 0 ? list.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Cache cache = null;
			if (convertView == null) {
				cache = new Cache();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.adapter1_5_grid, null);
				cache.dateTv = (TextView) convertView
						.findViewById(R.id.gvadapter_tv);
				convertView.setTag(cache);
			} else {
				cache = (Cache) convertView.getTag();
			}
			DateListBean dateListBean = list.get(position);
			// Shows characters 6 to 9 of the work date; the string must have at least 10
			// characters or substring throws, e.g. a 10-character value shows its last four
			// characters.
			cache.dateTv.setText(dateListBean.getWorkdate().substring(6, 10));

			return convertView;
		}

		class Cache {
			TextView dateTv;
		}
	}


	/**
	 * The task runs asynchronously, so this returns at once with the current gridList; the fetched
	 * dates arrive later in onPostExecute.
	 */
	private List<DateListBean> load(String doctorUid, final int position,
			final Cache viewHolder) {
		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(context).Scheduling_Date_FromBodyJson(doctorUid));
		BaseTask bst = new BaseTask(
				context,
				JSONObjectUtil.getJSONObjectUtil(context).Scheduling_Date_FromBodyJson(doctorUid),
				MyUrl.SEARCH_BOOKINDOCTOR_FROM_Scheduling1_5) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					JSONTokener jtokener = new JSONTokener(result);
					JSONObject joMain = (JSONObject) jtokener.nextValue();
					String body = joMain.getString("body");
					String head = joMain.getString("head");
					DebugLog.debug(MyDoctorAdapter.this.TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(MyDoctorAdapter.this.TAG, new String(Base64.decode(head), "UTF-8"));
					/* 对返回的数据进行验证 ，并解析 */
					JSONTokener jsonParser = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));
					JSONObject person = (JSONObject) jsonParser.nextValue();
					// 得到code的值
					String code = person.getString("code");
					String result2 = person.getString("result");
					DebugLog.debug(MyDoctorAdapter.this.TAG, code);
					if (code.equals(MyConst.DOWN_RESULT_SUCC)) {
						Gson gson = new Gson();
						DateBean dateBean = gson.fromJson(new String(
								Base64.decode(body), "UTF-8"), DateBean.class);
						// Replaces the shared gridList, so the grid click listener of every card
						// reads dates from the most recent reply.
						gridList = dateBean.getResult();
						DebugLog.debug(MyDoctorAdapter.this.TAG, "日期 "+gridList.size());
						// An empty date list leaves the card's grid unchanged and shows the
						// server's message instead.
						if(gridList.size()>0){
							viewHolder.adapter.setList(gridList);
							viewHolder.gv.setAdapter(viewHolder.adapter);
							viewHolder.adapter.notifyDataSetChanged();
						}else{
							UIUtil.showToast(MyDoctorAdapter.this.context, dateBean.getMsg());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		};
		bst.execute();
		return gridList;
	}

}

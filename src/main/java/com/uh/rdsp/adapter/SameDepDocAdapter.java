/*
 * Lists doctors, one row each with photo, name, rank, skill and a note, and lets the user expand
 * one row at a time to see that doctor's bookable dates in a grid. Expansion state lives in the
 * shared single map, keyed by row index. Tapping a collapsed row's option area starts load, which
 * posts a request and, on success, hands the returned dates to that row's GridAdapter. getView
 * redraws each row from single, so every toggle ends with notifyDataSetChanged. Tapping a date
 * opens BookingActivity1_5 with the doctor and the chosen date as serializable extras.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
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
import com.uh.rdsp.view.MyGridView;
import com.uh.rdsp.view.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class SameDepDocAdapter extends BaseAdapter{
	private final String TAG = "SameDepDocAdapter";
	private final  Context context;
	/**
	 * Nothing in this class adds to dates, so it stays empty; it is the blank list a row's grid
	 * starts with or is reset to.
	 */
	private final List<DateListBean> dates  = new ArrayList<DateListBean>();
	/**
	 * Maps row index to expanded flag. getView and the click handler unbox single.get(position),
	 * so every index the list shows needs an entry; the constructor and setList put false for each
	 * one.
	 */
	public HashMap<Integer, Boolean> single = new HashMap<Integer, Boolean>();
	private List<DoctorPageListBean> list;
	private final DisplayImageOptions options;
	/**
	 * Holds the dates from the most recent successful load, whichever row asked for them.
	 */
	private List<DateListBean> gridList = new ArrayList<DateListBean>();

	public SameDepDocAdapter(List<DoctorPageListBean> list, Context context) {
		this.context = context;
		this.list = list;
		// A null or empty list leaves single empty; getCount then reports 0, so no row looks it
		// up.
		if (this.list != null && this.list.size() > 0) {
			for (int i = 0; i < this.list.size(); i++) {
				single.put(i, false);
			}
		}

		// Every image state (loading, no URL, failure) falls back to the same doctor_logo
		// drawable; RGB_565 uses half the memory per pixel of ARGB_8888 and has no alpha.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.doctor_logo)
				.showImageForEmptyUri(R.drawable.doctor_logo)
				.showImageOnFail(R.drawable.doctor_logo).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_samdepdoc, null);

			viewHolder.imageView = (RoundedImageView) convertView
					.findViewById(R.id.adapter_doctor_item_head);
			viewHolder.tv_name = (TextView) convertView
					.findViewById(R.id.adapter_doctor_item_name_doctorname);
			viewHolder.tv_duty = (TextView) convertView
					.findViewById(R.id.adapter_doctor_item_name_position);
			// Each new holder gets its own GridAdapter, so each row view keeps its own date list
			// even though all start from the shared empty dates.
			viewHolder.adapter = new GridAdapter(dates);
			viewHolder.tv_goodat = (TextView) convertView
					.findViewById(R.id.adapter_booking_department_goodat);
			viewHolder.ll_gv = (LinearLayout) convertView
					.findViewById(R.id.lv_gv);
			viewHolder.ll_option = (LinearLayout) convertView
					.findViewById(R.id.LinearLayout_option);
			viewHolder.gv = (MyGridView) convertView
					.findViewById(R.id.adapterdoctor_gv);
			viewHolder.tv_point = (TextView) convertView.findViewById(R.id.adapter_doctor_point);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final DoctorPageListBean doctorDetailBean = list.get(position);
		viewHolder.tv_name.setText(doctorDetailBean.getDoctorname());
		viewHolder.tv_duty.setText(doctorDetailBean.getDoctorrank());
		viewHolder.tv_goodat.setText(doctorDetailBean.getSkill());
		viewHolder.tv_point.setText(doctorDetailBean.getImportant());
		
		ImageLoader.getInstance().displayImage(list.get(position).getPictureurl(),
				viewHolder.imageView, options);
		// A recycled view that last showed another row would still carry that row's dates;
		// resetting to the empty dates list clears them. A new holder's position is 0, and its
		// adapter already holds dates.
		if (viewHolder.position != position) {
			viewHolder.adapter.setList(dates);
		}
		viewHolder.position = position;

		// Setting the adapter again makes the grid re-read a list that may just have been swapped.
		viewHolder.gv.setAdapter(viewHolder.adapter);
		viewHolder.ll_option.setTag(Integer.valueOf(position));
		// This replaces the Integer tag set just above; the click listener reads the tag back as a
		// ViewHolder.
		viewHolder.ll_option.setTag(viewHolder);

		// Expanded rows show the date grid and hide the option area; collapsed rows do the
		// reverse.
		if (single.get(position)) {
			viewHolder.ll_gv.setVisibility(View.VISIBLE);
			viewHolder.ll_option.setVisibility(View.GONE);

		} else {
			viewHolder.ll_gv.setVisibility(View.GONE);
			viewHolder.ll_option.setVisibility(View.VISIBLE);
		}

		viewHolder.ll_option.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				ViewHolder viewHolder = (ViewHolder) view.getTag();
			 

				// Dates are fetched only while the row is collapsed, on the way to expanding; the
				// result arrives later in load's callback and fills this holder's grid.
				if (!single.get(position)) {
					String depid = doctorDetailBean.getId();
					load(depid, position, viewHolder);
				}

				DebugLog.debug(TAG, String.valueOf(single.size()));
				// bl becomes the row's new state, the inverse of its current one.
				boolean bl;
				if (single.get(position)) {
					bl = false;
				} else {
					bl = true;
				}
				// only one item may be expanded at a time
				for (int commonkey : single.keySet()) {
					single.put(commonkey, false);
				}
				// Example with rows 0 to 2 and row 1 expanded: tapping row 2 sets all three to
				// false, then row 2 to true, so row 1 collapses. Tapping row 2 again gives bl
				// false and leaves every row collapsed.
				single.put(position, bl);

				// Flips the bean's own flag alongside single; this class never reads it back.
				doctorDetailBean.setVilable(doctorDetailBean.isVilable() ? false
						: true);

				// Redraws all rows so the visibility chosen in getView matches the new single map.
				notifyDataSetChanged();
			}
		});
		
		viewHolder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				Intent intent = new Intent(context, BookingActivity1_5.class);
				// position comes from the enclosing getView call, so the doctor extra is the row
				// whose grid was tapped.
				intent.putExtra("QueryDoctorPageListBean", (Serializable)list.get(position));
				// The grid's own adapter holds this row's dates. pos indexes into that list.
				intent.putExtra("DateListBean", (Serializable)parent.getAdapter().getItem(pos));
				context.startActivity(intent);
			}
		});
		

		return convertView;
	}

	/**
	 * Views of one doctor row, looked up once per inflated view, plus that view's grid adapter and
	 * the row index it last displayed.
	 */
	class ViewHolder {
		RoundedImageView imageView;
		TextView tv_name, tv_duty, tv_goodat, tv_point;
		public MyGridView gv;
		LinearLayout ll_gv, ll_option;
		GridAdapter adapter;
		int position;
	}

	class GridAdapter extends BaseAdapter {

		private List<DateListBean> list;

		public GridAdapter(List<DateListBean> list) {
			this.list = list;
		}

		/**
		 * Swaps the backing list without notifying; the shown callers set the adapter on the grid
		 * again or call notifyDataSetChanged afterwards.
		 */
		public void setList(List<DateListBean> list1) {
			this.list = list1;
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
			Cache cache;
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
			// Shows characters 6 to 9 of workdate; a workdate shorter than 10 characters throws
			// StringIndexOutOfBoundsException.
			cache.dateTv.setText(dateListBean.getWorkdate().substring(6, 10));

			return convertView;
		}

		class Cache {
			TextView dateTv;
		}
	}
	
	
	/**
	 * Resets every index of the new list to collapsed. Indexes left from an earlier, longer list
	 * stay in single, and no redraw is triggered here.
	 */
	public void setList(List<DoctorPageListBean> list1) {
		if (list1 != null && list1.size() > 0) {
			for (int i = 0; i < list1.size(); i++) {
				single.put(i, false);
			}
		}
		this.list = list1;

	}
	
	/**
	 * Builds the scheduling request body from depid (the doctor's id at the call site) and runs it
	 * as a BaseTask handled in onPostExecute. The click handler ignores the return value, which is
	 * gridList as it stands when execute returns.
	 */
	private List<DateListBean> load(String depid, final int position, final ViewHolder viewHolder) {
		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(context)
				.Scheduling_Date_FromBodyJson(depid));
		BaseTask baseTask = new BaseTask(
				context,
				JSONObjectUtil.getJSONObjectUtil(context)
						.Scheduling_Date_FromBodyJson(depid), MyUrl.SEARCH_BOOKINDOCTOR_FROM_Scheduling1_5) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					// The reply is a JSON object whose body and head fields are Base64 text; the
					// body decodes to JSON carrying code and result.
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");
					DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
					JSONTokener jsonBody = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));
					JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
					String bodyCode = jsonObjectBody.getString("code");
					// getString throws if result is absent, which sends the reply into the catch
					// with nothing shown.
					jsonObjectBody.getString("result");
					DebugLog.debug(TAG, bodyCode);
					// Any other code is dropped without a message.
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						Gson gson = new Gson();
						DateBean dateBean = gson.fromJson(
								new String(Base64.decode(body), "UTF-8"),
								DateBean.class);
						// This is replaced for the whole adapter, not per row.
						gridList = dateBean.getResult();
						DebugLog.debug(TAG, "日期 " + gridList.size());

						// An empty date list shows the server's msg instead of an empty grid, and
						// the row's grid keeps what it had.
						if (gridList.size() > 0) {
							viewHolder.adapter.setList(gridList);
							viewHolder.gv.setAdapter(viewHolder.adapter);
							viewHolder.adapter.notifyDataSetChanged();
						} else {
							UIUtil.showToast(context, dateBean.getMsg());
						}

					}
				} catch (Exception e) {
					// Parse or decoding errors are only printed; the row stays expanded with
					// whatever its grid already held.
					e.printStackTrace();
				}
			};
		};
		baseTask.execute();
		return gridList;
	}
}

/*
 * Lists a doctor's bookable schedule entries, one row per DoctorWorkQueryListBean, with date,
 * period, weekday, department, price, counts and a booking button. Tapping the button sends a
 * guest to LoginActivity. For a logged-in user, an entry with accesstype 1 first fetches time
 * slots through load_Time and shows them in a SelectPicPopupWindow_Time, and any other entry opens
 * BookingActivity directly. The chosen entry is kept in dcoBean and the fetched slots in
 * list_time, and onItemClickListener reads both when a slot is tapped, so it relies on load_Time
 * having run first.
 */
package com.uh.rdsp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.activity.LoginActivity;
import com.uh.rdsp.booking.BookingActivity;
import com.uh.rdsp.bookingbean.DoctorWorkQueryListBean;
import com.uh.rdsp.bookingbean.TimeResult;
import com.uh.rdsp.bookingbean.TimeResultBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DecimalFormatUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.SelectPicPopupWindow_Time;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class Fragment_Doctor_Detaile_BookingAdapter extends BaseAdapter {
	private final List<DoctorWorkQueryListBean> list;
	private final Activity activity;
	private final SharedPrefUtil sharedPrefUtil;
	/**
	 * Schedule entry whose button opened the time popup; it is sent to BookingActivity together
	 * with the chosen slot.
	 */
	DoctorWorkQueryListBean dcoBean;
	/**
	 * Popup created by load_Time; the slot listener dismisses it after starting a booking.
	 */
	SelectPicPopupWindow_Time menuWindow_Time;

	private final String TAG = "Fragment_Doctor_Detaile_BookingAdapter";
	ViewHolder viewHolder = null;
	int Timeid;
	/**
	 * Slots from the most recent time query; positions clicked in the popup index into this list.
	 */
	List<TimeResultBean> list_time = new ArrayList<TimeResultBean>();

	public Fragment_Doctor_Detaile_BookingAdapter(Activity activity, List<DoctorWorkQueryListBean> list) {
		super();
		this.list = list;
		this.activity = activity;
		sharedPrefUtil = new SharedPrefUtil(activity, "loginUserSharedPref");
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
		return position;
	}

	class ViewHolder {
		TextView tv_date;
		TextView tv_avaliavleCount;
		TextView tv_orderCount;
		TextView tv_position, tv_day, tv_week;
		TextView tv_price;
		Button button;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_fragment_doctor_detaile_booking,
					null);
			viewHolder.tv_date = (TextView) convertView.findViewById(R.id.adapter_fragment_doctor_detaile_Bookingdate);
			viewHolder.tv_avaliavleCount = (TextView) convertView
					.findViewById(R.id.adapter_fragment_doctor_detaile_Bookingavaliablecount);
			viewHolder.tv_orderCount = (TextView) convertView
					.findViewById(R.id.adapter_fragment_doctor_detaile_BookingOrdercount);
			viewHolder.button = (Button) convertView.findViewById(R.id.adapter_fragment_doctor_detaile_Bookingbtn);
			viewHolder.tv_day = (TextView) convertView.findViewById(R.id.adapter_fragment_doctor_detaile_Bookingwu);
			viewHolder.tv_position = (TextView) convertView
					.findViewById(R.id.adapter_fragment_doctor_detaile_Bookingdoctorposition);
			viewHolder.tv_price = (TextView) convertView
					.findViewById(R.id.adapter_fragment_doctor_detaile_Bookingdoctorprice);
			viewHolder.tv_week = (TextView) convertView.findViewById(R.id.adapter_fragment_doctor_detaile_Bookingweek);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv_date.setText(list.get(position).getWorkdate());
		viewHolder.tv_avaliavleCount.setText(list.get(position).getAvailablecount() + "/");
		viewHolder.tv_orderCount.setText(list.get(position).getOrdercount() + "");
		viewHolder.tv_price.setText(DecimalFormatUtil.form(Double.valueOf(list.get(position).getPrice())) + "元");
		// The department comes from the login shared preferences, not from the row's bean, and is
		// null when it was never stored.
		viewHolder.tv_position.setText(sharedPrefUtil.getString("departname", null));
		viewHolder.tv_day.setText(list.get(position).getPeriodname());
		viewHolder.tv_week.setText(list.get(position).getWeekinfo());

		// A recycled row may still look disabled, so the enabled booking state is restored before
		// the checks below.
		viewHolder.button.setEnabled(true);
		viewHolder.button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.frame_left_bg));
		viewHolder.button.setText(" 预  约 ");
		if (list.get(position).getEndtreat() == 1) {
			viewHolder.button.setEnabled(false);
			viewHolder.button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.frame_middle_bg));
			viewHolder.button.setText("已停诊");
		}
		// Checked after the stop-treatment case, so an entry with endtreat 1 and availablecount 0
		// ends up labelled 已约满.
		if (list.get(position).getAvailablecount() == 0) {
			viewHolder.button.setEnabled(false);
			viewHolder.button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.frame_middle_bg));
			viewHolder.button.setText("已约满");
		}

		// A new listener is set on each bind so that it captures this row's position.
		viewHolder.button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginUtil loginUtil = new LoginUtil(activity);
				if (loginUtil.isLogin()) {
					// accesstype 1 needs a time slot picked first; dcoBean is saved before the
					// query because the popup's listener reads it later.
					if (list.get(position).getAccesstype() == 1) {
						dcoBean = list.get(position);
						load_Time(list.get(position).getId() + "", position);
					} else {
						Intent intent = new Intent(activity, BookingActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("DoctorWorkQueryListBean", (Serializable) list.get(position));
						intent.putExtras(bundle);
						activity.startActivity(intent);
					}
				} else {
					activity.startActivity(new Intent(activity, LoginActivity.class));
				}
			}
		});

		return convertView;
	}

	private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Only a slot with state 0 and isenable 0 starts a booking; a tap on any other slot
			// does nothing and leaves the popup open.
			if (list_time.get(position).getState() == 0 && list_time.get(position).getIsenable() == 0) {
				Intent intent = new Intent(activity, BookingActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("DoctorWorkQueryListBean", dcoBean);
				bundle.putSerializable("TimeResultBean", list_time.get(position));
				intent.putExtras(bundle);
				activity.startActivity(intent);
				menuWindow_Time.dismiss();
			}
		}
	};

	/**
	 * Posts a request body built from the schedule id by TimeFromBodyJson to MyUrl.Time on a
	 * BaseTask, and handles the reply on completion.
	 */
	private void load_Time(String id, int pos) {
		BaseTask baseTask_time = new BaseTask(activity, JSONObjectUtil.getJSONObjectUtil(activity)
				.TimeFromBodyJson(id), MyUrl.Time) {
			@Override
			protected void onPostExecute(String result) {
				try {
					super.onPostExecute(result);
					JSONTokener jsonParser = new JSONTokener(result);
					// The reply is a JSON object whose body and head fields carry Base64 text;
					// body decodes as UTF-8 into JSON that is read here for its code and mapped by
					// Gson onto TimeResult.
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");
					DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
					JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
					// code is only logged; it does not decide what happens next.
					String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");
					DebugLog.debug(TAG, bodyCode);

					Gson gson = new Gson();
					TimeResult tr = gson.fromJson(new String(Base64.decode(body), "UTF-8"), TimeResult.class);
					list_time = tr.getResult();
					// An empty slot list shows the server's msg as a toast instead of opening the
					// popup.
					if (list_time.size() > 0) {
						menuWindow_Time = new SelectPicPopupWindow_Time(activity, onItemClickListener, list_time);
						// The popup is anchored to the fragment_doctor_yuyue view at bottom
						// centre, so the activity's layout must contain that id.
						menuWindow_Time.showAtLocation(activity.findViewById(R.id.fragment_doctor_yuyue), Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL, 0, 0);
					} else {
						UIUtil.showToast(activity, tr.getMsg());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		baseTask_time.execute();
	}
}

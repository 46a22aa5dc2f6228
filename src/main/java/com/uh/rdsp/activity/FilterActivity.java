/*
 * Lets the user pick filter criteria (area, hospital level, hospital type, department, doctor rank
 * and a date) and returns them to the calling screen as Intent extras. init binds five
 * CustomListViews to adapters that start empty with no selection, then Loading fetches the options
 * in the background. The Base64-encoded reply is parsed by Gson into filterResultBean. Each panel
 * handler toggles its panel and fills its adapter from that bean. Item clicks record the chosen id
 * as a string, and onClick packs the strings into the result and finishes; a wheel date picker
 * hosted in ll supplies the date.
 */
package com.uh.rdsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.FilterAreaAdapter;
import com.uh.rdsp.adapter.FilterPositionAdapter;
import com.uh.rdsp.adapter.FilterRankAdapter;
import com.uh.rdsp.adapter.FliterGoodatAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.City;
import com.uh.rdsp.bean.Commdept;
import com.uh.rdsp.bean.Doctorrank;
import com.uh.rdsp.bean.FilterResultBean;
import com.uh.rdsp.bean.Hosplevel;
import com.uh.rdsp.bean.Hosptype;
import com.uh.rdsp.doctor.FilterTypeAdapter;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DatePicketUtil;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.wheel.widget.OnWheelScrollListener;
import com.uh.rdsp.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class FilterActivity extends BaseActivity {
	private final String TAG = FilterActivity.class.getSimpleName();

	/**
	 * The five option lists start empty and are replaced by the bean's lists when their panel
	 * opens; item click handlers index into them, so each must stay the same list its adapter
	 * shows.
	 */
	private List<Doctorrank> doctorrank = new ArrayList<Doctorrank>();

	private List<Hosptype> hosptype = new ArrayList<Hosptype>();

	private List<Commdept> commdept = new ArrayList<Commdept>();

	private List<Hosplevel> hosplevel = new ArrayList<Hosplevel>();

	private List<City> citys = new ArrayList<City>();

	private CustomListView CityGv;

	private RelativeLayout CityView;

	/**
	 * True means the next panel click will open the city panel; the other four flags work the same
	 * way for their panels.
	 */
	private boolean cityVilable = true;

	private CustomListView RankGv;

	private RelativeLayout RankView;

	private boolean rankVilable = true;

	private CustomListView TypeGv;

	private RelativeLayout TypeView;

	private boolean typeVilable = true;

	private CustomListView PositionGv;

	private RelativeLayout PositionView;

	private boolean positionVilable = true;

	private CustomListView GoodatGv;

	private RelativeLayout GoodatView;

	private boolean deptVliable = true;

	private FilterAreaAdapter areaAdapter;

	private FilterRankAdapter rankAdapter;

	private FilterTypeAdapter typeAdapter;

	private FliterGoodatAdapter goodatAdapter;

	private FilterPositionAdapter positionAdapter;

	private CustomListView lv;

	private final List<String> list = null;

	private LayoutInflater layoutInflater;

	private BaseTask baseTask;

	private FilterResultBean filterResultBean;

	private LinearLayout ll;

	/**
	 * Tracks whether the date picker in ll is currently shown, so dateClick alternates between
	 * building it and hiding it.
	 */
	private boolean isDatePick;

	private DatePicketUtil mDatePicketUtil;

	private TextView tv_time;

	/**
	 * Set only by the picker's confirm button; onClick returns it under the "workdate" key.
	 */
	private String time;

	/**
	 * The selected ids, held as strings; each stays null until an item in its panel is clicked or
	 * after resetClick, and is returned as-is by onClick.
	 */
	private String sarea;

	private String srank;

	private String shostype;

	private String sgoodat;

	private String sposition;

	private String workdate;

	/**
	 * Reassigned each time initDatePickView inflates a picker; scrollListener and SelectTime read
	 * them, so neither may run before the picker has been built once.
	 */
	private WheelView year;

	private WheelView month;

	private WheelView day;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_filter);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		layoutInflater = (LayoutInflater) activity
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		ll = (LinearLayout) findViewById(R.id.ll);
		tv_time = (TextView) findViewById(R.id.tv_time);
		mDatePicketUtil = new DatePicketUtil(activity);

		CityGv = (CustomListView) findViewById(R.id.gvcity);
		CityView = (RelativeLayout) findViewById(R.id.rlcity);
		RankGv = (CustomListView) findViewById(R.id.gvrank);
		RankView = (RelativeLayout) findViewById(R.id.rlrank);
		TypeGv = (CustomListView) findViewById(R.id.typegv);
		TypeView = (RelativeLayout) findViewById(R.id.rltype);
		GoodatGv = (CustomListView) findViewById(R.id.gvgoodat);
		GoodatView = (RelativeLayout) findViewById(R.id.rlgoodat);
		PositionGv = (CustomListView) findViewById(R.id.gvposition);
		PositionView = (RelativeLayout) findViewById(R.id.rlposition);

		// Passing -1 starts every adapter with nothing selected, and the lists are still empty
		// here, so the panels show no items until filterResultBean arrives and a panel is opened.
		areaAdapter = new FilterAreaAdapter(-1, citys, activity);
		CityGv.setDividerHeight(20);
		CityGv.setDividerWidth(30);
		CityGv.setAdapter(areaAdapter);

		rankAdapter = new FilterRankAdapter(-1, hosplevel, activity);
		RankGv.setDividerHeight(20);
		RankGv.setDividerWidth(30);
		RankGv.setAdapter(rankAdapter);

		typeAdapter = new FilterTypeAdapter(-1, hosptype, activity);
		TypeGv.setDividerHeight(20);
		TypeGv.setDividerWidth(30);
		TypeGv.setAdapter(typeAdapter);

		goodatAdapter = new FliterGoodatAdapter(commdept, -1, activity);
		GoodatGv.setDividerHeight(20);
		GoodatGv.setDividerWidth(30);
		GoodatGv.setAdapter(goodatAdapter);

		positionAdapter = new FilterPositionAdapter(-1, doctorrank, activity);
		PositionGv.setDividerHeight(20);
		PositionGv.setDividerWidth(30);
		PositionGv.setAdapter(positionAdapter);

		// Starts the request and returns at once; filterResultBean stays null until the reply is
		// parsed, which gates all five panel handlers.
		Loading();
	}

	@Override
	public void setListener() {
		// Each handler stores the clicked position in its adapter for highlighting, redraws, and
		// records the id of the item at that position in the matching list.
		CityGv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				areaAdapter.setPosition(position);
				areaAdapter.notifyDataSetChanged();

				// Appending "" turns the area id into the string that onClick puts into the
				// result.
				sarea = citys.get(position).getAreaid() + "";
			}
		});

		RankGv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				rankAdapter.setPosition(position);
				rankAdapter.notifyDataSetChanged();

				srank = hosplevel.get(position).getGradeid();
			}
		});
		TypeGv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				typeAdapter.setPosition(position);
				typeAdapter.notifyDataSetChanged();
				shostype = hosptype.get(position).getHosptype();
			}
		});

		GoodatGv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				goodatAdapter.setPosition(position);
				goodatAdapter.notifyDataSetChanged();

				sgoodat = commdept.get(position).getId() + "";
			}
		});

		PositionGv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				positionAdapter.setPosition(position);
				positionAdapter.notifyDataSetChanged();

				sposition = doctorrank.get(position).getDoctorrankid();
			}
		});
	}

	public void back(View view) {
		finish();
	}

	public void cityClick(View view) { // 点击城市展开地区布局
		if (filterResultBean == null) {
			return;
		}

		if (cityVilable) {
			// filterResultBean is only set when the filter request came back with the success
			// code, so this and the other four panel handlers do nothing until then, or after a
			// failed load.
			citys = filterResultBean.getResult().getCity();
			areaAdapter.setList(citys);
			areaAdapter.notifyDataSetChanged();

			CityView.setVisibility(View.VISIBLE);

		} else {

			CityView.setVisibility(View.GONE);
		}

		// Flips the flag, so the first click opens the panel and the second closes it.
		cityVilable = !cityVilable ? true : false;
	}

	public void rankClick(View view) { // 医院等级
		if (filterResultBean == null) {
			return;
		}

		if (rankVilable) {

			hosplevel = filterResultBean.getResult().getHosplevel();
			rankAdapter.setList(hosplevel);
			rankAdapter.notifyDataSetChanged();

			RankView.setVisibility(View.VISIBLE);

		} else {

			RankView.setVisibility(View.GONE);
		}
		rankVilable = !rankVilable ? true : false;
	}

	public void styleClick(View view) { // 医院类型
		if (filterResultBean == null) {
			return;
		}

		if (typeVilable) {

			// The flag is flipped inside each branch here rather than after, which has the same
			// open-then-close effect as in cityClick.
			typeVilable = typeVilable ? false : true;

			hosptype = filterResultBean.getResult().getHosptype();
			typeAdapter.setList(hosptype);
			typeAdapter.notifyDataSetChanged();

			TypeView.setVisibility(View.VISIBLE);

		} else {
			typeVilable = !typeVilable ? true : false;
			TypeView.setVisibility(View.GONE);
		}
	}

	public void goodatClick(View view) { // 擅长
		if (filterResultBean == null) {
			return;
		}

		if (deptVliable) {

			deptVliable = deptVliable ? false : true;
			commdept = filterResultBean.getResult().getCommdept();
			goodatAdapter.setList(commdept);
			goodatAdapter.notifyDataSetChanged();

			GoodatView.setVisibility(View.VISIBLE);

		} else {
			deptVliable = !deptVliable ? true : false;
			GoodatView.setVisibility(View.GONE);
		}
	}

	public void positionClick(View view) { // 职称
		if (filterResultBean == null) {
			return;
		}

		if (positionVilable) {

			positionVilable = positionVilable ? false : true;

			doctorrank = filterResultBean.getResult().getDoctorrank();
			positionAdapter.setList(doctorrank);
			positionAdapter.notifyDataSetChanged();

			PositionView.setVisibility(View.VISIBLE);

		} else {
			positionVilable = !positionVilable ? true : false;
			PositionView.setVisibility(View.GONE);
		}
	}

	/**
	 * Any criterion the user never chose is put as a null extra, so the caller must handle missing
	 * values.
	 */
	public void onClick(View view) {

		Intent intent = new Intent();
		intent.putExtra("sarea", sarea);
		intent.putExtra("srank", srank);
		intent.putExtra("shostype", shostype);
		intent.putExtra("sgoodat", sgoodat);
		intent.putExtra("sposition", sposition);
		intent.putExtra("workdate", time);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 重置
	 * 
	 * @param v
	 */
	public void resetClick(View v) {
		// Position -1 means no item is selected. The adapters are created with -1 in init, so this
		// restores the start state. The s* strings and time are cleared as well, so onClick
		// returns no earlier choices.
		sarea = null;
		srank = null;
		shostype = null;
		sgoodat = null;
		sposition = null;
		time = null;
		areaAdapter.setPosition(-1);
		areaAdapter.notifyDataSetChanged();

		rankAdapter.setPosition(-1);
		rankAdapter.notifyDataSetChanged();

		typeAdapter.setPosition(-1);
		typeAdapter.notifyDataSetChanged();

		goodatAdapter.setPosition(-1);
		goodatAdapter.notifyDataSetChanged();

		positionAdapter.setPosition(-1);
		positionAdapter.notifyDataSetChanged();

		CityView.setVisibility(View.GONE);
		RankView.setVisibility(View.GONE);
		TypeView.setVisibility(View.GONE);
		GoodatView.setVisibility(View.GONE);
		PositionView.setVisibility(View.GONE);

		cityVilable = true;
		rankVilable = true;
		typeVilable = true;
		positionVilable = true;
		deptVliable = true;

	}

	public void dateClick(View v) {
		// The picker view is rebuilt on every opening, and removeAllViews keeps earlier pickers
		// from stacking in ll; the wheels restart at the current date each time.
		if (!isDatePick) {
			ll.setVisibility(View.VISIBLE);
			ll.removeAllViews();
			ll.addView(initDatePickView());
			isDatePick = true;
		} else {
			ll.setVisibility(View.GONE);
			isDatePick = false;
		}

	}

	/**
	 * 初始化筛选条件
	 */
	private void Loading() {

		// The task is given the FILTER url and no parameters; parsing happens in onPostExecute
		// once the reply string is available.
		baseTask = new BaseTask(activity, null, MyUrl.FILTER) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					// The reply is a JSON object with "body" and "head" strings, each
					// Base64-encoded; only the decoded body is parsed further.
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();

					String body = person.getString("body");
					String head = person.getString("head");
					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));
					JSONTokener jsonBody = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));
					JSONObject temp = (JSONObject) jsonBody.nextValue();
					// getString throws if the decoded body lacks "code", which lands in the catch
					// below and leaves filterResultBean null.
					String bodyCode = temp.getString("code");// 接口代码

					DebugLog.debug(TAG, bodyCode);
					// Only the success code builds the bean; any other code leaves
					// filterResultBean null, so the panels stay inert.
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) // 成功
					{
						Gson gson = new Gson();
						// The body is decoded again and the whole object is mapped to
						// FilterResultBean, whose result holds the city, level, type, department
						// and rank lists.
						filterResultBean = gson.fromJson(new String(Base64
								.decode(body), "UTF-8"), FilterResultBean.class);

						DebugLog.debug(TAG, filterResultBean.getResult()
								.getCity().size() + "");

					}
				} catch (Exception e) {
					// Bad Base64, a non-object value or a missing key is only printed, leaving the
					// screen with no options.
					e.printStackTrace();
				}
			}
		};

		// Must run after the anonymous subclass is set up, since the override of onPostExecute is
		// what stores the parsed options.
		baseTask.execute();

	}

	/** **********按日期筛选*************** */
	private View initDatePickView() {
		// Calendar.MONTH counts from 0, so the +1 below gives 1 to 12 for setCurrentDate.
		Calendar c = Calendar.getInstance();
		int curYear = c.get(Calendar.YEAR);
		int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
		int curDay = c.get(Calendar.DATE);

		View view = LayoutInflater.from(activity).inflate(
				R.layout.wheel_date_picker, null);
		year = (WheelView) view.findViewById(R.id.year);
		month = (WheelView) view.findViewById(R.id.month);
		day = (WheelView) view.findViewById(R.id.day);

		// The current date is set before DatePick configures the three wheels and attaches
		// scrollListener to them.
		mDatePicketUtil.setCurrentDate(curYear, curMonth, curDay);
		mDatePicketUtil.DatePick(year, month, day, scrollListener);
		view.findViewById(R.id.activity_confirm).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Confirm hides the picker and copies the wheel date into time, which is
						// what onClick returns; cancel only hides it, so time keeps its earlier
						// value even if scrolling has changed tv_time.
						ll.setVisibility(View.GONE);
						time = SelectTime();
						tv_time.setText(time);
					}
				});

		view.findViewById(R.id.activity_cancle).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ll.setVisibility(View.GONE);
					}
				});
		return view;
	}

	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {

		@Override
		public void onScrollingStarted(WheelView wheel) {
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			// Wheel indices are offset to real values: year index 40 gives 1990, and month index 2
			// gives month 3.
			int n_year = year.getCurrentItem() + 1950;
			int n_month = month.getCurrentItem() + 1;

			// After any wheel stops, mDatePicketUtil rebuilds the day wheel for the chosen year
			// and month, and tv_time shows the new date without changing time.
			mDatePicketUtil.initDay(day, n_year, n_month);
			tv_time.setText(SelectTime());
		}
	};

	/**
	 * Builds a yyyy-MM-dd string from the wheel indices. The first + is int addition, so year
	 * index 40 becomes 1990 before "-" is appended; with month index 2 and day index 4 the result
	 * is "1990-03-05", as values below 10 get a leading zero.
	 */
	private String SelectTime() {
		/**
		 * 月和日的值没有超过9的时候，在前面加零
		 */
		String date = year.getCurrentItem() + 1950 + "-"
				+ ((month.getCurrentItem() + 1 < 10) ? "0"
						+ (month.getCurrentItem() + 1) : (month
						.getCurrentItem() + 1))
				+ "-"
				+ ((day.getCurrentItem() + 1 < 10) ? "0"
						+ (day.getCurrentItem() + 1) : (day.getCurrentItem() + 1));

		return date;
	}
}

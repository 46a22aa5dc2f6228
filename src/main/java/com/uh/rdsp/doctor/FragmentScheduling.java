/*
 * Shows one doctor's bookable schedule inside the doctor detail screen and starts booking from it.
 * On setup it posts the doctor id to the work-date service, keeps the returned dates in workdates
 * and loads the half-day slot info for the first date. The previous and next arrows move position
 * through workdates and load the slots for that date instead. Each slot response replaces
 * workInfo, which holds one or two half-day entries, and firstSchedu or SecondSchedu then choose
 * the tabs, the slot grid, the booking button or the status panel. The where flag is set by the
 * tabs and by firstSchedu; it picks the entry on screen and the half-day passed to
 * BookingActivity1_5.
 */
package com.uh.rdsp.doctor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.activity.LoginActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.booking.BookingActivity1_5;
import com.uh.rdsp.booking.BookingResultBean;
import com.uh.rdsp.booking.ResourcesMorningAdapter;
import com.uh.rdsp.bookingbean.DocDetailWorkDateResult;
import com.uh.rdsp.bookingbean.DoctorWorkQueryListBean;
import com.uh.rdsp.bookingbean.TimeResultBean;
import com.uh.rdsp.bookingbean.Workdate;
import com.uh.rdsp.collect.BaseFragment;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 号源fragment
 *
 */
public class FragmentScheduling extends BaseFragment implements
		View.OnClickListener {
	private final String TAG = "FragmentScheduling";
	private TextView tv_workdate;// 班表时间
	private TextView tv_week; // 星期
	private View view;
	private boolean isHaveWork;
	private ImageView iv_last, iv_next; // 上一天，下一天
	/**
	 * Dates returned by the work-date request, in server order; replaced whole by each successful
	 * load and indexed by position.
	 */
	private List<Workdate> workdates = new ArrayList<Workdate>();
	/**
	 * Half-day entries for the loaded date; the render code expects one or two and reads entry 0
	 * or the entry picked by shownIndex.
	 */
	private List<DoctorWorkQueryListBean> workInfo = new ArrayList<DoctorWorkQueryListBean>();
	private RelativeLayout workdateView;
	private Button btn_morning; // 手机预约
	private ResourcesMorningAdapter morningAdapter;
	/**
	 * Slot list of the half-day now on screen; every render path hands this same list to the grid
	 * adapter, so a grid item index indexes straight into it.
	 */
	private List<TimeResultBean> resourcesmorning = new ArrayList<TimeResultBean>();
	private MyGridView morningGv;
	private LinearLayout schedulingView;
	private boolean isHaveSource;
	/**
	 * false selects the morning entry and true the afternoon one; read by shownIndex and sent to
	 * booking as Viewmortype 1 or 2.
	 */
	private boolean where = false; // true 为下午
	/**
	 * Set to the first work date by Loading and to each date whose slot request succeeds; both
	 * booking paths send it.
	 */
	private String strWorkdate;
	private TextView btn_Left; // 上午
	private TextView btn_right; // 下午
	/**
	 * Index into workdates of the header date, but it can rest one step outside the list: after
	 * the previous arrow hits the start it stays at -1, and after the next arrow hits the end it
	 * stays at workdates.size(). The arrow handlers treat those values as still showing the first
	 * or last date.
	 */
	private int position = 0; // 上一天，下一天的位置
	/**
	 * Shared panel for the stopped, full, no-schedule and failed-load states; iv_schedu_tv holds
	 * its text.
	 */
	private RelativeLayout iv_schedu_full; // 已约满
	private TextView iv_schedu_tv;
	

	/**
	 * Fragment 与Activity的 接口 引用
	 */
	OnHeadlineSelectedListener mCallback;

	// Container Activity must implement this interface
	public interface OnHeadlineSelectedListener {
		/**
		 * Called with the parsed work-date result after every successful schedule load, including
		 * a result with no dates.
		 */
		public void onArticleSelected(DocDetailWorkDateResult result);
		
		public void onArticleSelected(int type);
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = LayoutInflater.from(mActivity).inflate(
				R.layout.fragment_scheduling, container, false);
		return view;
	}

	/**
	 * Fails fast when the host lacks the listener. The rest of the fragment also casts mActivity
	 * to DoctorDetaileActivity1_5 to read the doctor id, department id, type and doctor bean, so
	 * the host must be that activity as well.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			mCallback = (OnHeadlineSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnHeadlineSelectedListener");
		}
	}

	@Override
	protected void init(View v, Bundle savedInstanceState) {
		morningGv = (MyGridView) v.findViewById(R.id.morning_gv);
		
		iv_schedu_full = (RelativeLayout) v.findViewById(R.id.schedu_full);
		
		schedulingView = (LinearLayout)v.findViewById(R.id.schedulingView);
		tv_workdate = (TextView) v.findViewById(R.id.tv_workdate);
		tv_week = (TextView) v.findViewById(R.id.tv_week);
		workdateView = (RelativeLayout) v.findViewById(R.id.workdateView);
		btn_morning = (Button) v.findViewById(R.id.btn_morning);
		// The header starts with the date and week saved in shared preferences; Loading overwrites
		// both once the schedule arrives.
		tv_workdate.setText(mSharedPrefUtil.getString("workdate", null));
		tv_week.setText(mSharedPrefUtil.getString("week", null));

		iv_last = (ImageView) v.findViewById(R.id.last);
		iv_next = (ImageView) v.findViewById(R.id.next);
		
		iv_schedu_tv = (TextView)v.findViewById(R.id.schedu_full_tv);

		btn_Left = (TextView) v.findViewById(R.id.left);
		btn_right = (TextView) v.findViewById(R.id.right);
		
		// Starts the schedule request for the host's doctor id; the slot request for a date
		// follows from its response.
		Loading(((DoctorDetaileActivity1_5) mActivity).id);
	}

	@Override
	protected void setAdapter() {

	}

	@Override
	protected void setListener() {

		// The grid click handler reads resourcesmorning, which every render path sets together
		// with the grid adapter.
		morningGv.setOnItemClickListener(onItemClickListener);
	
		workdateView.setOnClickListener(this);

		btn_morning.setOnClickListener(this);
		
		btn_Left.setOnClickListener(this);
		btn_right.setOnClickListener(this);

		iv_last.setOnClickListener(this);
		iv_next.setOnClickListener(this);
		
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {

		// 上一天
		if (v.getId() == R.id.last) {

			// Previous-date arrow. With no dates there is nothing to move to.
			if (workdates.size() == 0) {
				UIUtil.showToast(mActivity, "没有更多排班");
				return;
			}

			// position equals size only after the next arrow stopped past the end while the header
			// still shows the last date, so going back means stepping down two. Example: with 3
			// dates, next from index 2 leaves position 3, and this branch moves it to 1.
			if (position == workdates.size() && workdates.size() > 1) {
				position = position - 2;
			} else {
				// Otherwise step back one. A result of -1 means the first date is already shown;
				// position stays -1 so the next arrow can map it back.
				position--;
				if (position < 0 || position > workdates.size()) {
					UIUtil.showToast(mActivity, "没有更多排班");
					return;
				}

				// With a single date, reaching here means position was 1, left by the next arrow,
				// and index 0 is already shown.
				if (position == 0 && workdates.size() == 1) {
					UIUtil.showToast(mActivity, "没有更多排班");
					return;
				}

				if (position == 0) {
					position = 0;
				} else {
					position = position;
				}
			}
			
			DebugLog.debug("FragmentScheduling", "position:" + position);
			
			String workdate = workdates.get(position).getWorkdate();
			String week = workdates.get(position).getWeekinfo();
				
			tv_workdate.setText(workdate);
			tv_week.setText(week);

			DebugLog.debug(TAG, "位置：" + position);

			// Changing the day only updates the header and reloads the slots for that date.
			// strWorkdate takes that date once its slots have loaded, and that is the value sent to booking.
			LoadBookInfo(workdate);
		}

		// 下一天
		if (v.getId() == R.id.next) {
			
			// Next-date arrow. A position already at size means the last date is shown.
			if (position >= workdates.size()) {
				UIUtil.showToast(mActivity, "没有更多排班");
				return;
			}
			
			// -1 is left by the previous arrow while the first date is still shown, so the next
			// date is index 1.
			if (position <= -1) {
				position = 1;
			} else {
				position = position + 1;
			}
			
			// Past the end, position is left at size, which the previous arrow relies on.
			if (position >= workdates.size()) {
				UIUtil.showToast(mActivity, "没有更多排班");
				return;
			}
			
			String workdate = workdates.get(position).getWorkdate();
			String week = workdates.get(position).getWeekinfo();
			
			tv_workdate.setText(workdate);
			tv_week.setText(week);
			DebugLog.debug(TAG, "位置：" + position);
			DebugLog.debug(TAG, "position:" + position + ",workdates:" + workdates.size());
			LoadBookInfo(workdate);
			
		}

		// 手机预约
		if (v.getId() == R.id.btn_morning) {
			
			// Booking without a chosen slot. The extras carry the loaded date, every half-day
			// entry, the accesstype of entry 0, and the half-day chosen by where as both a label
			// and Viewmortype 1 or 2.
			if (new LoginUtil(mActivity).isLogin()) {
				Intent intent = new Intent(mActivity, BookingActivity1_5.class);
 
				intent.putExtra("QueryDoctorPageListBean",
						((DoctorDetaileActivity1_5) mActivity).dcotorBean);
				intent.putExtra("workdate", strWorkdate);
				intent.putExtra("workInfo", (Serializable) workInfo);
				intent.putExtra("accesstype", workInfo.get(0).getAccesstype());// 0没号
																				// 1有号
																				// 传给预约下一页
				intent.putExtra("workInfosize", workInfo.size());
				if (!where) {
					intent.putExtra("day", "上午");
					intent.putExtra("Viewmortype", 1);
				} else {
					intent.putExtra("day", "下午");
					intent.putExtra("Viewmortype", 2);
				}
				mActivity.startActivity(intent);
			} else {
				// Not logged in: login opens with request code 1. onActivityResult only logs, so
				// the user taps again after logging in.
				Intent intent = new Intent(mActivity, LoginActivity.class);
				intent.putExtra("login", "1");
				startActivityForResult(intent, 1);
			}
		}

		// 上午
		if (v.getId() == R.id.left) {
			where = false;
			// Morning tab: highlight it here, then redraw from the loaded entries. With one entry,
			// firstSchedu resets where to that entry's half-day, which overrides the tab choice.
			btn_Left.setBackgroundResource(R.drawable.scheduing_moring_press_bg);
			btn_Left.setTextColor(Color.WHITE);
			btn_right.setBackgroundResource(R.drawable.scheduing_afternoon_normal_bg);
			btn_right.setTextColor(getResources().getColor(R.color.blue));
			if (workInfo.size() == 2) {
				SecondSchedu();
			}
			if (workInfo.size() == 1) {
				firstSchedu();
			}
		}

		// 下午
		if (v.getId() == R.id.right) {
			where = true;
			// Afternoon tab: unlike the morning tab it sets no colors itself; SecondSchedu
			// highlights the right tab once shownIndex picks entry 1. With an empty workInfo
			// neither branch runs and the view stays as it was.
			if (workInfo.size() == 2) {
				SecondSchedu();
			}
			if (workInfo.size() == 1) {
				firstSchedu();
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		// Type 0 with no doctor id only warns; no request is retried here.
		if (((DoctorDetaileActivity1_5) mActivity).type == 0) {
			DebugLog.debug(TAG, "onResume()=true");
			
			if (((DoctorDetaileActivity1_5) mActivity).id == null) {
				UIUtil.showToast(mActivity,"医生不存在");
			}

		} else {
			DebugLog.debug(TAG, "onResume()=false");

		}

	}

	/**
	 * 
	 * 接收Activity数据
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.debug(TAG, "onActivityResult()");
	}

	/**
	 * 排班查询
	 */
	private void Loading(final String id) {

		// Without a connection the schedule is never requested and the header keeps the saved
		// values.
		if (NetUtil.getConnectState(mActivity) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(mActivity, R.string.netiswrong);
		} else {
			// 排班信息
			DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(mActivity)
					.DoctorWOrkDateFromBodyJson(id));
			BaseTask baseTask = new BaseTask(mActivity,
					JSONObjectUtil.getJSONObjectUtil(mActivity)
							.DoctorWOrkDateFromBodyJson(id),
					MyUrl.DOCTOR_WORKRANK) {
				@Override
				protected void onPostExecute(String result) {
					try {
						super.onPostExecute(result);
						// The response is a JSON object whose body and head fields are Base64
						// text. The body decodes to UTF-8 JSON carrying code, and on success Gson
						// maps the same decoded text.
						JSONTokener jsonParser = new JSONTokener(result);

						// 此时返回的JSONObject封装了整个json的内容
						JSONObject person = (JSONObject) jsonParser.nextValue();

						String body = person.getString("body");
						String head = person.getString("head");

						DebugLog.debug(TAG,
								new String(Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG,
								new String(Base64.decode(head), "UTF-8"));

						JSONTokener jsonBody = new JSONTokener(new String(
								Base64.decode(body), "UTF-8"));

						// 此时返回的JSONObject封装了整个json内body内的内容
						String bodyCode = ((JSONObject) jsonBody.nextValue())
								.getString("code");

						DebugLog.debug(TAG, bodyCode);
						if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
							isHaveWork = true;
							Gson gson = new Gson();
							DocDetailWorkDateResult dateBean = gson.fromJson(
									new String(Base64.decode(body), "UTF-8"),
									DocDetailWorkDateResult.class);
							workdates = dateBean.getWorkdate();

							DebugLog.debug(TAG, "排班天数:" + workdates.size());
							if (workdates.size() > 0) {
								// The first date is the default selection: it sets the header, the
								// week label from TimeUtil and the slot request.
								strWorkdate = workdates.get(0).getWorkdate();
								tv_workdate.setText(workdates.get(0)
										.getWorkdate());
								tv_week.setText(TimeUtil.getWeek(workdates.get(
										0).getWorkdate()));
								workdateView.setVisibility(View.VISIBLE);

								// The header was just set from the date, so this guards only
								// against an empty date string.
								if (!TextUtils.isEmpty(tv_workdate.getText()
										.toString())) {
									LoadBookInfo(tv_workdate.getText()
											.toString());
								}
							}

							// No dates: the grid and button are hidden and the panel shows the
							// no-schedule text; the callback below still fires.
							if (workdates.size() == 0) {
								UIUtil.showToast(mActivity, "没有排班");
								morningGv.setVisibility(View.GONE);
								btn_morning.setVisibility(View.GONE);
								iv_schedu_full.setVisibility(View.VISIBLE);
								iv_schedu_tv.setText("没有排班");
							}
							
							mCallback.onArticleSelected(dateBean);
							
						} else {
							// For a non-success code the decoded body is read as FailBody and its
							// message shown; workdates and the header keep their earlier values.
							isHaveWork = false;
							Gson gson = new Gson();
							FailBody failBody = gson.fromJson(
									new String(Base64.decode(body), "UTF-8"),
									FailBody.class);
							UIUtil.showToast(mActivity, failBody.getMsg());
						}

					} catch (Exception e) {
						// Any parse or decode error is printed and dropped, leaving the UI as it
						// was.
						e.printStackTrace();
					}
				}
			};
			baseTask.execute();
		}
	}

	/**
	 * 班表信息查询
	 * 
	 * @param workdate
	 */
	private void LoadBookInfo(final String workdate) {
		// Slot request for one date: the date, doctor id, null and department id go to the body
		// builder. Unlike Loading, it does not check the network first.
		DebugLog.debug(
				TAG,
				JSONObjectUtil.getJSONObjectUtil(mActivity).BookingInfoBodyJson(
						workdate,
						((DoctorDetaileActivity1_5) mActivity).id,
						null,
						((DoctorDetaileActivity1_5) mActivity).Departmentid));

		BaseTask baseTask = new BaseTask(mActivity, JSONObjectUtil
				.getJSONObjectUtil(mActivity).BookingInfoBodyJson(workdate,
						((DoctorDetaileActivity1_5) mActivity).id, null,
						((DoctorDetaileActivity1_5) mActivity).Departmentid),
				MyUrl.BOOKINGINFO) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					JSONTokener jsonParser = new JSONTokener(result);

					// 此时返回的JSONObject封装了整个json的内容
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");

					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));

					JSONTokener jsonBody = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));

					// 此时返回的JSONObject封装了整个json内body内的内容
					JSONObject jsonObjectBody = ((JSONObject) jsonBody
							.nextValue());
					// getString throws when code or msg is missing, which sends a malformed body
					// to the catch block before Gson runs.
					jsonObjectBody.getString("code");
					jsonObjectBody.getString("msg");

					Gson gson = new Gson();
					BookingResultBean resultBean = gson.fromJson(new String(
							Base64.decode(body), "UTF-8"),
							BookingResultBean.class);
					// Success replaces workInfo and strWorkdate, then draws by entry count; any
					// count other than one or two draws nothing and leaves the previous views.
					if (resultBean.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {
						workInfo = resultBean.getResult().getWorkInfo();
						strWorkdate = workdate;
						DebugLog.debug(TAG, " 排班 size= " + workInfo.size());
						DebugLog.debug(TAG, "位置：" + position);
						isHaveSource = true;
						if (workInfo.size() == 2) {
							SecondSchedu();
						}
						if (workInfo.size() == 1) {
							firstSchedu();
						}
					} else {
						isHaveSource = false;
						UIUtil.showToast(mActivity, resultBean.getMsg());
						// On failure the grid and booking button are hidden. workInfo is emptied,
						// so the tab handlers have no old data to render.
						workInfo = new ArrayList<DoctorWorkQueryListBean>();
						morningGv.setVisibility(View.GONE);
						btn_morning.setVisibility(View.GONE);
						iv_schedu_full.setVisibility(View.VISIBLE);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
	}

	/**
	 * Builds a new adapter on each call, so the grid always shows the list just assigned to
	 * resourcesmorning.
	 */
	private void SetMorningAdapter(MyGridView moringgridview,
			List<TimeResultBean> resourcesmorning) {

		morningAdapter = new ResourcesMorningAdapter(resourcesmorning,
				mActivity, -1);
		moringgridview.setAdapter(morningAdapter);
	}
	
	/**
	 * 点击事件
	 */
	private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position here is the grid item index and shadows the date-index field. A slot with
			// state 1 and isenable 1 is refused; any other combination opens booking with that
			// slot, plus the same date, entries and half-day extras as the booking button.
			if (new LoginUtil(mActivity).isLogin()) {
				TimeResultBean timeResultBean = resourcesmorning.get(position);
				if (timeResultBean.getState() == 1
						&& timeResultBean.getIsenable() == 1) {
					UIUtil.showToast(mActivity, "该号源已经被预约");
				} else {
					Intent intent = new Intent(mActivity,
							BookingActivity1_5.class);
					intent.putExtra("QueryDoctorPageListBean",
							((DoctorDetaileActivity1_5) mActivity).dcotorBean);
					intent.putExtra("workdate", strWorkdate);
					intent.putExtra("workInfo", (Serializable) workInfo);
					intent.putExtra("TimeResultBean",
							(Serializable) resourcesmorning.get(position));
					intent.putExtra("accesstype",
							workInfo.get(0).getAccesstype());// 0没号
																	// 1有号
																	// 传给预约下一页
					if (!where) {
						intent.putExtra("Viewmortype", 1);
					} else {
						intent.putExtra("Viewmortype", 2);
					}
					intent.putExtra("workInfosize", workInfo.size());
					mActivity.startActivity(intent);
				}
			} else {
				// Not logged in: login opens without a request code, unlike the booking button's
				// path.
				Intent intent = new Intent(mActivity, LoginActivity.class);
				startActivity(intent);
			}
		}
	};

	private boolean isMorning = false;
	private boolean isafternoon = false;

	/**
	 * 班表类型 上午或下午是按钮
	 */
	private void SecondSchedu() {
		// Two-entry day, so both tabs stay visible. The highlight test (entry 0 is the morning and
		// where is false) is the same condition under which shownIndex returns 0. The highlighted
		// tab, the list in the grid and the entry checked for accesstype and availability
		// therefore always agree.
		btn_Left.setVisibility(View.VISIBLE);
		btn_right.setVisibility(View.VISIBLE);
		// accesstype 1 means slots exist, so the grid is shown. accesstype 0 shows the booking
		// button instead. Both read the entry of the half-day being displayed.
		if (workInfo.get(shownIndex()).getAccesstype() == 1) {
			if (workInfo.get(0).getPeriodname().equals("上午") && !where) {
				btn_Left.setBackgroundResource(R.drawable.scheduing_moring_press_bg);
				btn_Left.setTextColor(mActivity.getResources().getColor(
						R.color.white));
				btn_right
						.setBackgroundResource(R.drawable.scheduing_afternoon_normal_bg);
				btn_right.setTextColor(mActivity.getResources().getColor(
						R.color.blue));
				resourcesmorning = workInfo.get(0).getReslist(); // 上午
				SetMorningAdapter(morningGv, resourcesmorning);
			} else {
				btn_right
						.setBackgroundResource(R.drawable.scheduing_afternoon_press_bg);
				btn_right.setTextColor(getResources().getColor(R.color.white));
				btn_Left.setBackgroundResource(R.drawable.scheduing_moring_normal_bg);
				btn_Left.setTextColor(getResources().getColor(R.color.blue));
				resourcesmorning = workInfo.get(1).getReslist(); // 下午
				SetMorningAdapter(morningGv, resourcesmorning);
			}
			// When isStopAvailable fails it has already shown the panel, so only the open case is
			// handled here.
			if (isStopAvailable()) {
				morningGv.setVisibility(View.VISIBLE);
				btn_morning.setVisibility(View.GONE);
				iv_schedu_full.setVisibility(View.GONE);
			} 

		}
		// A separate check rather than an else: an accesstype other than 0 or 1 runs neither
		// branch and leaves visibility unchanged.
		if (workInfo.get(shownIndex()).getAccesstype() == 0) {
			if (workInfo.get(0).getPeriodname().equals("上午") && !where) {
				btn_Left.setBackgroundResource(R.drawable.scheduing_moring_press_bg);
				btn_Left.setTextColor(mActivity.getResources().getColor(
						R.color.white));
				btn_right
						.setBackgroundResource(R.drawable.scheduing_afternoon_normal_bg);
				btn_right.setTextColor(mActivity.getResources().getColor(
						R.color.blue));
				if (isStopAvailable()) {
					morningGv.setVisibility(View.GONE);
					btn_morning.setVisibility(View.VISIBLE);
					iv_schedu_full.setVisibility(View.GONE);
				}

			} else {
				btn_right
						.setBackgroundResource(R.drawable.scheduing_afternoon_press_bg);
				btn_right.setTextColor(getResources().getColor(R.color.white));
				btn_Left.setBackgroundResource(R.drawable.scheduing_moring_normal_bg);
				btn_Left.setTextColor(getResources().getColor(R.color.blue));
				if (isStopAvailable()) {
					morningGv.setVisibility(View.GONE);
					btn_morning.setVisibility(View.VISIBLE);
					iv_schedu_full.setVisibility(View.GONE);
				}

			}
		}
	}

	/**
	 * 班表类型 有号或无号 无号隐藏GridView 有号显示GridView
	 */
	private void firstSchedu() {
		// Single-entry day: the entry's period name decides which lone tab shows and forces where
		// to match, so booking sends that half-day even if the other tab was tapped before.
		// accesstype 1 fills the grid, and 0 shows the booking button.
		if (workInfo.get(0).getAccesstype() == 1) {
			if (workInfo.get(0).getPeriodname().equals("上午")) { // 只有上午
				where = false;
				if (!where) {
					btn_Left.setVisibility(View.VISIBLE);
					btn_right.setVisibility(View.GONE);
					btn_Left.setBackgroundResource(R.drawable.scheduing_single_press_bg);
					btn_Left.setTextColor(mActivity.getResources().getColor(
							R.color.white));
					isMorning = true;
					resourcesmorning = workInfo.get(0).getReslist(); // 上午
					SetMorningAdapter(morningGv, resourcesmorning);
					if (isMorning) {
						if (isStopAvailable()) {
							morningGv.setVisibility(View.VISIBLE);
							btn_morning.setVisibility(View.GONE);
							iv_schedu_full.setVisibility(View.GONE);
						}
					} else {
						if (isStopAvailable()) {
							morningGv.setVisibility(View.GONE);
							btn_morning.setVisibility(View.GONE);
							iv_schedu_full.setVisibility(View.VISIBLE);
						}
					}
				}
			} else if (workInfo.get(0).getPeriodname().equals("下午")) {// 只有下午
				where = true;
				if (where) {
					btn_Left.setVisibility(View.GONE);
					btn_right.setVisibility(View.VISIBLE);
					btn_right
							.setBackgroundResource(R.drawable.scheduing_single_press_bg);
					btn_right.setTextColor(mActivity.getResources().getColor(
							R.color.white));
					resourcesmorning = workInfo.get(0).getReslist(); // 下午
					SetMorningAdapter(morningGv, resourcesmorning);
					isafternoon = true;
					if (isafternoon) {
						if (isStopAvailable()) {
							morningGv.setVisibility(View.VISIBLE);
							btn_morning.setVisibility(View.GONE);
							iv_schedu_full.setVisibility(View.GONE);
						}
					} else {
						if (isStopAvailable()) {
							morningGv.setVisibility(View.GONE);
							btn_morning.setVisibility(View.GONE);
							iv_schedu_full.setVisibility(View.VISIBLE);
						}
					}
				}
			} else { // 没有半天班
				// A period name that is neither morning nor afternoon shows the panel without
				// changing its text.
				morningGv.setVisibility(View.GONE);
				btn_morning.setVisibility(View.GONE);
				iv_schedu_full.setVisibility(View.VISIBLE);
			}
		}

		if (workInfo.get(0).getAccesstype() == 0) {
			if (workInfo.get(0).getPeriodname().equals("上午")) { // 只有上午
				where = false;
				if (!where) {
					isMorning = true;
					btn_Left.setVisibility(View.VISIBLE);
					btn_right.setVisibility(View.GONE);
					btn_Left.setBackgroundResource(R.drawable.scheduing_single_press_bg);
					btn_Left.setTextColor(mActivity.getResources().getColor(
							R.color.white));
					if (isMorning) {
						if (isStopAvailable()) {
							morningGv.setVisibility(View.GONE);
							btn_morning.setVisibility(View.VISIBLE);
							iv_schedu_full.setVisibility(View.GONE);
						}
					} else {
						if (isStopAvailable()) {
							morningGv.setVisibility(View.GONE);
							btn_morning.setVisibility(View.GONE);
							iv_schedu_full.setVisibility(View.VISIBLE);
						}
					}
				}
			} else if (workInfo.get(0).getPeriodname().equals("下午")) {// 只有下午
				where = true;
				if (where) {
					isafternoon = true;
					btn_Left.setVisibility(View.GONE);
					btn_right.setVisibility(View.VISIBLE);
					btn_right
							.setBackgroundResource(R.drawable.scheduing_single_press_bg);
					btn_right.setTextColor(mActivity.getResources().getColor(
							R.color.white));
					if (isafternoon) {
						if (isStopAvailable()) {
							morningGv.setVisibility(View.GONE);
							btn_morning.setVisibility(View.VISIBLE);
							iv_schedu_full.setVisibility(View.GONE);
						}
					} else {
						if (isStopAvailable()) {
							morningGv.setVisibility(View.GONE);
							btn_morning.setVisibility(View.GONE);
							iv_schedu_full.setVisibility(View.VISIBLE);
						}
					}
				}
			} else { // 没有半天班
				morningGv.setVisibility(View.GONE);
				btn_morning.setVisibility(View.GONE);
				iv_schedu_full.setVisibility(View.VISIBLE);
			}
		}
	}

	

	/**
	 * Index of the entry on screen: 1 only for a two-entry day where the afternoon tab is chosen
	 * or entry 0 is not the morning. Example: entries [morning, afternoon] with where false give
	 * 0; with where true they give 1, and entries [afternoon, morning] give 1 for either value of
	 * where.
	 */
	private int shownIndex() {
		return workInfo.size() == 2
				&& (where || !workInfo.get(0).getPeriodname().equals("上午")) ? 1 : 0;
	}

	/**
	 * 是否已经满约
	 */
	private boolean isStopAvailable() {
		// Stopped is checked before the count, so a stopped session with zero slots shows the
		// stopped text. Either failing case hides the grid and button, shows the panel with its
		// text and returns false; true leaves visibility to the caller.
		if (workInfo.get(shownIndex()).getEndtreat() == 1) { // 是否停诊
			morningGv.setVisibility(View.GONE);
			btn_morning.setVisibility(View.GONE);
			iv_schedu_full.setVisibility(View.VISIBLE);
			iv_schedu_tv.setText("已停诊");
			return false;
		} else if (workInfo.get(shownIndex()).getAvailablecount() == 0) { // 是否满约
			morningGv.setVisibility(View.GONE);
			btn_morning.setVisibility(View.GONE);
			iv_schedu_full.setVisibility(View.VISIBLE);
			iv_schedu_tv.setText("已约满");
			return false;
		}
		return true;
	}

}

/*
 * Shows a doctor booking confirmation screen. init reads the schedules, date, time slot and access
 * type from the launching Intent, fills the doctor and hospital labels from shared preferences,
 * then starts the common-patient and patient-type requests; the patient-type response chains the
 * social-security request, so all three choices are filled in asynchronously after the screen
 * appears. Morning and afternoon taps fetch time slots into a grid, and intent(View) checks the
 * patient and type labels and, when logged in, posts the booking and opens the order detail screen
 * on success. Every response is a JSON object whose "body" and "head" are Base64 strings decoded
 * as UTF-8 before parsing.
 */
package com.uh.rdsp.booking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.activity.AddCommPatientActivity;
import com.uh.rdsp.activity.LoginActivity;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyBean;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.SocialSecurityBean;
import com.uh.rdsp.bean.SocialSecurityResult;
import com.uh.rdsp.bookingbean.BookResult;
import com.uh.rdsp.bookingbean.DoctorWorkQueryListBean;
import com.uh.rdsp.bookingbean.TimeResult;
import com.uh.rdsp.bookingbean.TimeResultBean;
import com.uh.rdsp.collectBean.PatientResult;
import com.uh.rdsp.collectBean.PatientResultBean;
import com.uh.rdsp.doctor.DoctorPageListBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.ActionSheetDialog;
import com.uh.rdsp.view.CircleImageView;
import com.uh.rdsp.view.SelectPicPopupWindow_Time;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BookingActivity1_5 extends BaseActivity {
	private final String TAG = "BookingActivity1_5";
	private TextView tv_pos, tv_address, tv_dep, tv_hospital, tv_date, tv_doctor, tv_patient, tv_type, tv_morning, tv_afternoon, tv_price, bookinfo_socialsecurity;
	private CircleImageView head;
	SelectPicPopupWindow_Time menuWindow_Time;
	/**
	 * Replaced wholesale by analyze; showPerson's sheet items index it with which - 1.
	 */
	private List<CommDoctorBodyBean> list_commPerson = new ArrayList<CommDoctorBodyBean>();
	/**
	 * Selected patient whose userid submitBookingInfo sends; set either by analyze (default
	 * patient) or by a pick in showPerson, and null until one of those happens.
	 */
	private CommDoctorBodyBean comm_patient;
	/**
	 * Treattype code sent with the booking; analyzeType presets it to the first type and showType
	 * overwrites it.
	 */
	private String patientType;
	private List<PatientResult> list_patientType = new ArrayList<PatientResult>();
	private SharedPrefUtil sharedPrefUtil;
	/**
	 * Request code for AddCommPatientActivity; onActivityResult case 1 reloads the patient list
	 * when it returns data.
	 */
	private final int requestCode = 1;
	private String comm_userId;
	private DoctorPageListBean DoctorBean;
	/**
	 * Schedules from the Intent; index 0 supplies price, place and accesstype for the booking,
	 * index 1 is the second schedule when there is one.
	 */
	private List<DoctorWorkQueryListBean> workInfo = new ArrayList<DoctorWorkQueryListBean>();
	/**
	 * Chosen time slot: taken from the Intent when AccesType is 1, otherwise set by grid taps; its
	 * id becomes resourcesId, which stays null when no slot is chosen.
	 */
	private TimeResultBean timeResultBean;
	private List<TimeResultBean> resources = new ArrayList<TimeResultBean>();
	private String workdate;
	/**
	 * Copy of workInfo read by the half-day buttons: index 0 for morning, index 1 for afternoon.
	 */
	private final List<DoctorWorkQueryListBean> works = new ArrayList<DoctorWorkQueryListBean>();
	private GridView TimeGv;
	/**
	 * 1 means the Intent carries a TimeResultBean and the date label shows its start time; 0 means
	 * the "day" extra is shown instead.
	 */
	private int AccesType;
	private int workInfosize;
	/**
	 * Chooses which schedule id submitBookingInfo sends.
	 */
	private int Viewmortype;

	private ResourcesMorningAdapter adapter;
	private List<SocialSecurityBean> socialsecuritys = new ArrayList<SocialSecurityBean>();
	/**
	 * Mtype of the chosen social security entry, preset by loadSocialSecurity and replaced by the
	 * chooser's result.
	 */
	private String socialsecurityId;
	private String HospitalId;
	int Timeid;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_bookinfo1_5);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		HospitalId = mSharedPrefUtil.getString("hosId", null);
		AccesType = getIntent().getIntExtra("accesstype", 0);

		Viewmortype = getIntent().getIntExtra("Viewmortype", 0);
		DebugLog.debug(TAG, "\u4e0a\u5348\u4e0b\u5348\u8868\u793a\uff1a\uff1a\uff1a" + AccesType);
		workInfosize = getIntent().getIntExtra("workInfosize", 0);
		DebugLog.debug(TAG, "\u6392\u73ed\u7684\u957f\u5ea6\uff1a\uff1a\uff1a" + workInfosize);
		// a time slot is only passed in when AccesType is 1
		if (AccesType == 1) {
			timeResultBean = (TimeResultBean) getIntent().getSerializableExtra("TimeResultBean");
		}

		// The launching Intent must carry a non-empty workInfo list: addAll and the get(0) calls
		// below need it.
		DoctorBean = (DoctorPageListBean) getIntent().getSerializableExtra("QueryDoctorPageListBean");
		workdate = getIntent().getStringExtra("workdate");
		workInfo = (List<DoctorWorkQueryListBean>) getIntent().getSerializableExtra("workInfo");
		works.addAll(workInfo);
		sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");

		tv_pos = (TextView) findViewById(R.id.book_position);
		tv_address = (TextView) findViewById(R.id.book_getnumadd);
		tv_patient = (TextView) findViewById(R.id.bookinfo_patient);
		bookinfo_socialsecurity = (TextView) findViewById(R.id.bookinfo_socialsecurity);
		tv_type = (TextView) findViewById(R.id.bookinfo_type);
		head = (CircleImageView) findViewById(R.id.head);
		// The head image is loaded only when a doctor image URL is stored.
		if (!TextUtils.isEmpty(mSharedPrefUtil.getString("doctorimg", null))) {
			ImageLoader.getInstance().displayImage(mSharedPrefUtil.getString("doctorimg", null), head);
		}
		tv_dep = (TextView) findViewById(R.id.book_dep);
		tv_hospital = (TextView) findViewById(R.id.book_hospital);
		tv_doctor = (TextView) findViewById(R.id.book_doctor);
		tv_date = (TextView) findViewById(R.id.book_date);
		tv_price = (TextView) findViewById(R.id.book_price);
		tv_hospital.setText(mSharedPrefUtil.getString("hosname", null));
		tv_doctor.setText(mSharedPrefUtil.getString("doctorname", null));
		tv_dep.setText(mSharedPrefUtil.getString("departname", null));
		tv_pos.setText(mSharedPrefUtil.getString("doctorrank", null));
		// Any AccesType other than 0 or 1 leaves the date label as the layout set it.
		if (AccesType == 1) {
			tv_date.setText(workdate + "\t" + timeResultBean.getStarttime());
		}
		if (AccesType == 0) {
			tv_date.setText(workdate + "\t" + getIntent().getStringExtra("day"));
		}

		tv_price.setText(workInfo.get(0).getOrderprice() + "\u5143");
		tv_address.setText(workInfo.get(0).getNoplace());
		tv_afternoon = (TextView) findViewById(R.id.bookinginfo_afternoon);
		tv_morning = (TextView) findViewById(R.id.bookinginfo_morning);

		TimeGv = (GridView) findViewById(R.id.bookinfo_gv);

		tv_hospital.setFocusable(true);
		tv_hospital.setFocusableInTouchMode(true);
		tv_hospital.requestFocus();

		// Both loads run as separate background tasks, so their results can arrive in either
		// order.
		load_commPerson();

		load_PatientType();

	}

	@Override
	public void setListener() {
		tv_afternoon.setOnClickListener(onClickListener);
		tv_morning.setOnClickListener(onClickListener);
		TimeGv.setOnItemClickListener(onItemClickListener);

	}

	/**
	 * Stores the tapped slot for submission, marks it in the adapter and invalidates the grid so
	 * the highlight is redrawn.
	 */
	private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			timeResultBean = resources.get(position);
			adapter.setSelectPosition(position);
			adapter.notifyDataSetInvalidated();
		}
	};
	@SuppressLint("ResourceAsColor")
	private final View.OnClickListener onClickListener = new View.OnClickListener() {

		@SuppressLint("ResourceAsColor")
		@Override
		public void onClick(View v) {
			// Each tap highlights the tapped half-day and requests slots for its schedule;
			// afternoon reads works.get(1), so it needs at least two schedules.
			switch (v.getId()) {
			case R.id.bookinginfo_morning:
				tv_morning.setBackgroundResource(R.color.yellow);
				tv_morning.setTextColor(0xffffffff);
				tv_afternoon.setBackgroundResource(R.color.white);
				tv_afternoon.setTextColor(R.color.text_color_lowlight);
				DoctorWorkQueryListBean bean = works.get(0);
				load_Time("" + bean.getId());
				break;
			case R.id.bookinginfo_afternoon:
				tv_afternoon.setBackgroundResource(R.color.yellow);
				tv_afternoon.setTextColor(0xffffffff);
				tv_morning.setBackgroundResource(R.color.white);
				tv_morning.setTextColor(R.color.text_color_lowlight);
				DoctorWorkQueryListBean bean1 = works.get(1);
				load_Time("" + bean1.getId());
				break;

			default:
				break;
			}

		}
	};

	/**
	 * Takes a View so it can serve as a layout click handler. Checks run in order: an empty
	 * patient label stops first, then an empty type label; without a login it opens LoginActivity
	 * for a result instead of submitting.
	 */
	public void intent(View view) {
		if (TextUtils.isEmpty(tv_patient.getText().toString())) {
			UIUtil.showToast(activity, "\u8bf7\u9009\u5b9a\u5c31\u8bca\u4eba");
		} else if (TextUtils.isEmpty(tv_type.getText().toString())) {
			UIUtil.showToast(activity, "\u8bf7\u9009\u62e9\u5c31\u8bca\u4eba\u7c7b\u578b");
		} else if (tv_patient.getText().toString().equals("")&&tv_type.getText().toString().equals("")) {
			UIUtil.showToast(activity, "\u8bf7\u786e\u8ba4\u5c31\u8bca\u4eba\u548c\u5c31\u8bca\u7c7b\u578b\u4fe1\u606f");
		} else {
			if (new LoginUtil(activity).isLogin()) {
				submitBookingInfo();
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("login", "1");
				startActivityForResult(intent, 2);

			}
		}

	}

	public void showType(View view) {
		showType();
	}

	public void showPatient(View view) {
		showPerson();
	}

	/**
	 * Hands the current social security list to the chooser; its pick returns under request code
	 * 2.
	 */
	public void socialsecurityClick(View view) {
		Intent intent = new Intent(this, SocialSecurityActivity.class);
		intent.putExtra("socialsecuritys", (Serializable) socialsecuritys);
		startActivityForResult(intent, 2);
	}

	public void back(View view) {
		finish();
	}

	/**
	 * Results without data are ignored. Case 1 reloads patients from the server rather than
	 * reading the returned Intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (null != data) {
			switch (requestCode) {
			case 1: // a common patient was added
				load_commPerson();
				break;
			case 2: // a social security type was chosen
				SocialSecurityBean socialSecurityBean = (SocialSecurityBean) data.getSerializableExtra("SocialSecurityBean");
				bookinfo_socialsecurity.setText(socialSecurityBean.getValue());
				socialsecurityId = socialSecurityBean.getMtype();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with StatService.onPause below so the analytics library can time this page.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * Sends the booking: schedule id, patient userid, treat type, slot id, the first schedule's
	 * accesstype and the social security mtype.
	 */
	private void submitBookingInfo() {
		if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(activity, R.string.netiswrong);
			return;
		}

		String resourcesId = null;
		String workid = null;
		if (timeResultBean != null) {
			resourcesId = timeResultBean.getId() + "";
		}

		// Viewmortype 1 books the first schedule, 2 the second one when there are two
		if (Viewmortype == 1) {
			workid = workInfo.get(0).getId() + "";
			
		} else if (Viewmortype == 2) {
			if (workInfosize == 1) {
				workid = workInfo.get(0).getId() + "";
			} else {
				workid = workInfo.get(1).getId() + "";
			}
		}

		// The request body is built twice, once for the log and once for the task.
		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).BookingFormBodyJson(workid, comm_patient.getUserid(), patientType, resourcesId, workInfo.get(0).getAccesstype() + "", socialsecurityId));
		BaseTask baseTask = new BaseTask(activity, JSONObjectUtil.getJSONObjectUtil(activity).BookingFormBodyJson(workid, comm_patient.getUserid(), patientType, resourcesId, workInfo.get(0).getAccesstype() + "", socialsecurityId), MyUrl.BOOKINDOCTOR) {
			@Override
			protected void onPostExecute(final String result) {
				// Parsing errors are printed and swallowed, so a malformed response leaves the
				// screen as it is.
				try {
					super.onPostExecute(result);
					analyzeBook(result);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		};
		baseTask.execute();
	}

	/**
	 * Parses the booking response; the body is mapped to BookResult before the code check so its
	 * msg is available for the failure toast.
	 */
	private void analyzeBook(String result) throws JSONException, UnsupportedEncodingException, IOException {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject person = (JSONObject) jsonParser.nextValue();

		String body = person.getString("body");
		String head = person.getString("head");

		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
		String bodyCode = null;

		JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
		bodyCode = jsonObjectBody.getString("code");
		// analyze code
		DebugLog.debug(TAG, bodyCode);

		Gson gson = new Gson();
		BookResult bookResult = gson.fromJson(new String(Base64.decode(body), "UTF-8"), BookResult.class);

		// On success the order info and the first schedule's price go to
		// BookOrderDetailActivity1_5, and this screen finishes so back skips it.
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("BookResult", bookResult.getOrderinfo());
			bundle.putString("price", workInfo.get(0).getOrderprice());
			startActivityWithBundle(BookOrderDetailActivity1_5.class, bundle);
			activity.finish();

		} else {
			UIUtil.showToast(activity, bookResult.getMsg());
		}

	}

	private void intent() {

	}

	/**
	 * Builds one sheet item per patient plus a final item that opens AddCommPatientActivity; with
	 * no patients only that item is shown. The handlers map which - 1 to a list index, treating
	 * the first sheet item as 1: tapping the first patient gives which 1, index 0.
	 */
	private void showPerson() {
		if (list_commPerson.size() > 0) {
			ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder();
			actionSheetDialog.setCancelable(false);
			actionSheetDialog.setCanceledOnTouchOutside(false);
			for (int i = 0; i < list_commPerson.size(); i++) {
				actionSheetDialog.addSheetItem(list_commPerson.get(i).getUsername(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						tv_patient.setText(list_commPerson.get(which - 1).getUsername());
						comm_patient = list_commPerson.get(which - 1);
						comm_userId = list_commPerson.get(which - 1).getUserid();
					}
				});
			}
			actionSheetDialog.addSheetItem(getString(R.string.new_commonly_used), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {

				@Override
				public void onClick(int which) {
					Intent intent = new Intent(BookingActivity1_5.this, AddCommPatientActivity.class);
					BookingActivity1_5.this.startActivityForResult(intent, requestCode);
				}
			});
			actionSheetDialog.show();
		} else {
			ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder();
			actionSheetDialog.setCancelable(false);
			actionSheetDialog.setCanceledOnTouchOutside(false);
			actionSheetDialog.addSheetItem(getString(R.string.new_commonly_used), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {

				@Override
				public void onClick(int which) {
					Intent intent = new Intent(BookingActivity1_5.this, AddCommPatientActivity.class);
					BookingActivity1_5.this.startActivityForResult(intent, requestCode);
				}
			});
			actionSheetDialog.show();
		}

	}

	/**
	 * Shows nothing when no patient types have loaded; picks use the same which - 1 indexing as
	 * showPerson.
	 */
	private void showType() {
		if (list_patientType.size() > 0) {
			ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder();
			actionSheetDialog.setCancelable(false);
			actionSheetDialog.setCanceledOnTouchOutside(false);
			for (int i = 0; i < list_patientType.size(); i++) {
				actionSheetDialog.addSheetItem(list_patientType.get(i).getValue(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						tv_type.setText(list_patientType.get(which - 1).getValue());
						patientType = list_patientType.get(which - 1).getTreattype();
					}
				});
			}
			actionSheetDialog.show();
		}
	}

	/**
	 * A fresh adapter is created for each slot list, with -1 so no slot starts highlighted.
	 */
	private void SetTimeAdapter() {
		adapter = new ResourcesMorningAdapter(resources, activity, -1);
		TimeGv.setAdapter(adapter);
	}

	/**
	 * Fetches the logged-in user's common patients, using the userid stored in the login
	 * preferences.
	 */
	private void load_commPerson() {
		if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(this, getResources().getString(R.string.netiswrong));
			return;
		}

		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).CommonFormBodyJson(sharedPrefUtil.getString("userid", null)));
		BaseTask baseTask = new BaseTask(this, JSONObjectUtil.getJSONObjectUtil(activity).CommonFormBodyJson(sharedPrefUtil.getString("userid", null)), MyUrl.GET_USER_COMMPERSON) {

			// Overrides BaseTask's onPreExecute with nothing, so whatever it does before a request
			// is skipped for this background load; onPostExecute below likewise skips super.
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected void onPostExecute(final String result) {
				try {
					analyze(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
	}

	/**
	 * Only the success code updates state; the fail code is just logged and any other code is
	 * ignored.
	 */
	private void analyze(String result) throws JSONException, UnsupportedEncodingException, IOException {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject person = (JSONObject) jsonParser.nextValue();

		String body = person.getString("body");
		String head = person.getString("head");

		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
		String bodyCode = null;

		JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
		bodyCode = jsonObjectBody.getString("code");
		// analyze code
		DebugLog.debug(TAG, bodyCode);
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			Gson gson = new Gson();
			CommDoctorBodyListBean body2 = gson.fromJson(new String(Base64.decode(body), "UTF-8"), CommDoctorBodyListBean.class);
			DebugLog.debug(TAG, body2.getCode() + "");

			// The old list object is cleared, then the field points to the server's new list.
			list_commPerson.clear();
			list_commPerson = body2.getResult();
			if (list_commPerson.size() > 0) {
				// Every patient flagged isdefault 1 is applied in turn, so the last one wins:
				// flags 0, 1, 1 select the third patient.
				for (int i = 0; i < list_commPerson.size(); i++) {
					if (list_commPerson.get(i).getIsdefault() == 1) {
						tv_patient.setText(list_commPerson.get(i).getUsername());
						comm_patient = list_commPerson.get(i);
						comm_userId = list_commPerson.get(i).getUserid();
					}
				}
			}
		} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
			Gson gson = new Gson();
			FailBody body2 = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);
			DebugLog.debug(TAG, body2.getCode() + "");
		}

	}

	/**
	 * id is the schedule id; the response replaces the slot grid.
	 */
	private void load_Time(final String id) {
		if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(this, R.string.netiswrong);
			return;
		}

		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).TimeFromBodyJson(id));
		BaseTask baseTask_time = new BaseTask(this, JSONObjectUtil.getJSONObjectUtil(activity).TimeFromBodyJson(id), MyUrl.Time) {
			@Override
			protected void onPostExecute(final String result) {
				try {
					super.onPostExecute(result);
					analyzeTime(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		baseTask_time.execute();
	}

	/**
	 * No code check is made: the result list is used whatever the code is.
	 */
	private void analyzeTime(String result) throws JSONException, UnsupportedEncodingException, IOException {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject person = (JSONObject) jsonParser.nextValue();

		String body = person.getString("body");
		String head = person.getString("head");

		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
		String bodyCode = null;

		JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
		bodyCode = jsonObjectBody.getString("code");
		// analyze code
		DebugLog.debug(TAG, bodyCode);

		Gson gson = new Gson();
		TimeResult tr = gson.fromJson(new String(Base64.decode(body), "UTF-8"), TimeResult.class);
		resources = tr.getResult();
		// An empty slot list shows the server's msg and leaves the grid's adapter unchanged.
		if (resources.size() > 0) {
			SetTimeAdapter();

		} else {
			UIUtil.showToast(this, tr.getMsg());
		}

	}

	private void load_PatientType() {
		if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(this, R.string.netiswrong);
			return;
		}
		// The patient-type request sends no body.
		BaseTask baseTask_time = new BaseTask(this, null, MyUrl.GET_PATIENT_TYPE) {
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected void onPostExecute(final String result) {
				try {
					analyzeType(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		baseTask_time.execute();
	}

	private void analyzeType(String result) throws JSONException, UnsupportedEncodingException, IOException {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject person = (JSONObject) jsonParser.nextValue();

		String body = person.getString("body");
		String head = person.getString("head");

		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
		String bodyCode = null;

		JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
		bodyCode = jsonObjectBody.getString("code");
		// analyze code
		DebugLog.debug(TAG, bodyCode);
		// On success the first type is preselected so the type label is not empty by default.
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			Gson gson = new Gson();
			PatientResultBean patientResultBean = gson.fromJson(new String(Base64.decode(body), "UTF-8"), PatientResultBean.class);
			list_patientType = patientResultBean.getResult();
			tv_type.setText(list_patientType.get(0).getValue());
			patientType = list_patientType.get(0).getTreattype();

		}
		// Runs on any response code, so the social security load always follows a parsed
		// patient-type response; an exception earlier in this method skips it.
		loadSocialSecurity();
	}

	/**
	 * Loads the social security types and preselects the first one.
	 */
	private void loadSocialSecurity() {
		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(this).SearchDoctorFormBodyJson_From_Scheduling1_5(1, 1000, "", ""));
		// Posts with a null body; the response is parsed inside onPostExecute itself.
		BaseTask baseTask = new BaseTask(this, null, MyUrl.SocialSecurity_FROM_Scheduling) {

			@Override
			protected void onPostExecute(final String result) {
				super.onPostExecute(result);
				try {
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();

					String body = person.getString("body");
					String head = person.getString("head");

					DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

					JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
					String bodyCode = null, msg = null;

					JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
					bodyCode = jsonObjectBody.getString("code");
					msg = jsonObjectBody.getString("msg");
					// analyze code
					Gson gson = new Gson();
					SocialSecurityResult queryForDoctorById = gson.fromJson(new String(Base64.decode(body), "UTF-8"), SocialSecurityResult.class);
					// An empty list shows the server's msg; the exception from the get(0) that
					// follows is caught and printed.
					if (queryForDoctorById.getResult().size() == 0) {
						UIUtil.showToast(BookingActivity1_5.this, msg);
					}
					socialsecuritys = queryForDoctorById.getResult();
					// The first entry is preselected, so socialsecurityId is set even if the
					// chooser is never opened.
					bookinfo_socialsecurity.setText(socialsecuritys.get(0).getValue());
					socialsecurityId = socialsecuritys.get(0).getMtype();
					DebugLog.debug(TAG, bodyCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
	}
}

/*
 * Shows a doctor's detail screen with a header, two tabs (introduction and booking) that swap
 * fragments in one container, and a button that sends a collect request. init takes the doctor
 * from the intent extra "DoctorDean" and saves its id and name to the login shared preferences.
 * Without that extra it falls back to the ids saved there before. onClick moves the highlight and
 * underline to the chosen tab and replaces the fragment, or finishes, or calls collect(). Server
 * replies are JSON whose "body" and "head" are Base64 text; the decoded body holds a "code" and a
 * "result".
 */
package com.uh.rdsp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bookingbean.Collect;
import com.uh.rdsp.bookingbean.DoctorDetaileResult;
import com.uh.rdsp.bookingbean.DoctorDetaileResultBean;
import com.uh.rdsp.collect.FragmentBooking;
import com.uh.rdsp.collect.FragmentIntroduction;
import com.uh.rdsp.doctor.DoctorPageListBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

public class Home_DoctorDetaileActivity extends BaseActivity implements
		View.OnClickListener {
	String TAG = "DoctorDetaileActivity";
	private TextView tv_name;// 名字
	private TextView tv_position;// 职称
	private ImageView imageView_head;// 头像
	private Button btn_option;// 介绍button
	private Button btn_yuyue;// 预约button
	private View view1;// 介绍view
	private View view2;// 预约view
	private RelativeLayout back;
	/**
	 * Filled only by load() when the reply code equals MyConst.DOWN_RESULT_SUCC; null until then.
	 */
	public DoctorDetaileResultBean docotor;
	private ImageButton imageButton;// 关注
	public String Departmentid;
	public String id;
	/**
	 * Read in init before the intent's doctor is saved, so it holds the doctor id saved on an
	 * earlier visit; load() sends this value.
	 */
	private String dcoctorId;
	private Fragment fragment_docotorOption;
	private Fragment fragment_yuyue;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;

	/**
	 * Null when the screen is opened without the "DoctorDean" extra.
	 */
	DoctorPageListBean querydcotor;
	public String Doctorid;// 医生ID
	private SharedPrefUtil sharedPrefUtil;

	@Override
	protected void setContentView() {
		// Adds this activity to the application's activityList.
		setContentView(R.layout.activity_doctor_detaile);
		((MyApplication) getApplication()).activityList.add(this);

	}

	@Override
	public void init(Bundle savedInstanceState) {
		sharedPrefUtil = new SharedPrefUtil(this,
				"loginUserSharedPref");
		querydcotor = (DoctorPageListBean) getIntent().getSerializableExtra(
				"DoctorDean");
		// Must come before the putString below, which overwrites "doctorid" with the current
		// doctor's id.
		dcoctorId = sharedPrefUtil.getString("doctorid", null);
		if (querydcotor != null) {
			sharedPrefUtil.putString("doctorid", querydcotor.getId());
			sharedPrefUtil.putString("doctorname", querydcotor.getDoctorname());
			// Nothing is written to the preferences until commit runs.
			sharedPrefUtil.commit();
			Departmentid = querydcotor.getDeptuid();
			id = querydcotor.getId();
		} else {
			// Both values are null if nothing was saved under these keys.
			id = sharedPrefUtil.getString("doctorid", null);
			Departmentid = sharedPrefUtil.getString("departid", null);
		}

		tv_name = (TextView) findViewById(R.id.doctor_detaile_name);
		tv_position = (TextView) findViewById(R.id.doctor_detaile_position);
		imageView_head = (ImageView) findViewById(R.id.doctor_detaile_head);
		btn_option = (Button) findViewById(R.id.doctordetaile);
		btn_yuyue = (Button) findViewById(R.id.doctor_yuyue);
		back = (RelativeLayout) findViewById(R.id.doctor_detail_back);
		imageButton = (ImageButton) findViewById(R.id.doctor_detail_collect);
		view1 = findViewById(R.id.doctor_detail_thread1);
		view2 = findViewById(R.id.doctor_detail_thread2);
		fragment_docotorOption = new FragmentIntroduction();
		fragmentManager = getSupportFragmentManager();
		// The first screen is the introduction tab, matching the state the doctordetaile branch of
		// onClick sets.
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.main_container,
				fragment_docotorOption, "fragment_docotorOption").commit();
		btn_option.setTextColor(getResources().getColor(R.color.hightlight));
		view1.setVisibility(View.VISIBLE);
		view2.setVisibility(View.INVISIBLE);

		// Without the intent bean the header stays empty here; only load() fills it from the
		// server.
		if (querydcotor != null) {
			tv_name.setText(querydcotor.getDoctorname());
			tv_position.setText(querydcotor.getDoctorrank());
		}
	}

	@Override
	public void setListener() {
		btn_option.setOnClickListener(this);
		btn_yuyue.setOnClickListener(this);
		back.setOnClickListener(this);
		imageButton.setOnClickListener(this);
	}

	private void initView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.doctordetaile:
			btn_option.setTextColor(getResources().getColor(R.color.hightlight));
			btn_yuyue
					.setTextColor(getResources().getColor(android.R.color.black));
			view1.setVisibility(View.VISIBLE);
			view2.setVisibility(View.INVISIBLE);
			// The fragment is kept in a field, so every tab switch reuses the same instance.
			if (fragment_docotorOption == null) {
				fragment_docotorOption = new FragmentIntroduction();
			}
			// A committed FragmentTransaction cannot be committed again, so each switch begins a
			// new one.
			fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.main_container,
					fragment_docotorOption, "fragment_docotorOption");
			fragmentTransaction.commit();
			break;
		case R.id.doctor_yuyue:
			view1.setVisibility(View.INVISIBLE);
			view2.setVisibility(View.VISIBLE);
			btn_option.setTextColor(getResources().getColor(R.color.black));
			btn_yuyue.setTextColor(getResources().getColor(R.color.hightlight));

			if (fragment_yuyue == null) {
				fragment_yuyue = new FragmentBooking();
			}
			fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.main_container, fragment_yuyue,
					"fragment_yuyue");
			fragmentTransaction.commit();
			break;
		case R.id.doctor_detail_back:
			finish();
			break;
		case R.id.doctor_detail_collect:
			collect();
			break;
		default:
			break;
		}
	}

	private void collect(String url) {

		// Reads querydcotor.getId() before the task starts and outside any try, so querydcotor
		// must be non-null here.
		DebugLog.debug(
				TAG,
				JSONObjectUtil.getJSONObjectUtil(activity).Collect_BodyJson(
						sharedPrefUtil.getString("userid", null),
						querydcotor.getId(), MyConst.COLLECT_HOS));

		BaseTask baseTask = new BaseTask(this, JSONObjectUtil
				.getJSONObjectUtil(activity)
				.Collect_BodyJson(
						sharedPrefUtil.getString("userid", null),
						querydcotor.getId(), MyConst.COLLECT_HOS), url) {

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);

				try {

					// Parses the outer reply; a missing "body" or "head" key throws and ends in
					// the catch below.
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();

					// 通过服务器返回的JSONObject来获取Body的键值,获取Body里面内容
					String body = person.getString("body");

					// 通过服务器返回的JSONObject来获取Head的键值,获取Head里面内容
					String head = person.getString("head");

					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));

					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));
					jsonParser = new JSONTokener(new String(Base64.decode(body),
							"UTF-8"));
					JSONObject person2 = (JSONObject) jsonParser.nextValue();
					String bodyCode = person2.getString("code");
					DebugLog.debug(TAG, bodyCode);

					// The Gson step runs on the raw outer reply, not on the decoded body, and only
					// when the code matches.
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						Gson gson = new Gson();
						Collect collect = gson.fromJson(result,
								Collect.class);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		baseTask.execute();

	}

	/**
	 * Sends the collect request for id, which init took from the intent or from the preferences,
	 * so it also works when the screen opened without the extra; a missing "userid" is sent as
	 * null.
	 */
	private void collect() {

		DebugLog.debug(
				TAG,
				JSONObjectUtil.getJSONObjectUtil(activity).Collect_BodyJson(
						sharedPrefUtil.getString("userid", null),
						id, MyConst.COLLECT_HOS));

		// The request body comes from Collect_BodyJson, which gets the user id, the doctor id and
		// MyConst.COLLECT_HOS; it is posted to MyUrl.COLLECT.
		BaseTask baseTask = new BaseTask(this, JSONObjectUtil
				.getJSONObjectUtil(activity)
				.Collect_BodyJson(
						sharedPrefUtil.getString("userid", null),
						id, MyConst.COLLECT_HOS), MyUrl.COLLECT) {

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);

				try {

					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();

					// 通过服务器返回的JSONObject来获取Body的键值,获取Body里面内容
					String body = person.getString("body");

					// 通过服务器返回的JSONObject来获取Head的键值,获取Head里面内容
					String head = person.getString("head");

					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));

					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));
					// The body is decoded again, this time to parse it as JSON for its "code" and
					// "result".
					jsonParser = new JSONTokener(new String(Base64.decode(body),
							"UTF-8"));
					JSONObject person2 = (JSONObject) jsonParser.nextValue();

					String bodyCode = person2.getString("code");
					// If "result" is missing, getString throws, the catch prints the trace, and no
					// toast appears.
					String result_back = person2.getString("result");
					DebugLog.debug(TAG, bodyCode);

					// The server's "result" text is shown whatever the code is, so a failure
					// message reaches the user the same way as a success message.
					UIUtil.showToast(Home_DoctorDetaileActivity.this,
							result_back);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		baseTask.execute();

	}

	/**
	 * 从网络获取医生详细信息
	 */
	private void load() {
		// The doctor is looked up by dcoctorId, the id saved before init ran, not necessarily the
		// id of the doctor now on screen.
		BaseTask baseTask = new BaseTask(this, JSONObjectUtil
				.getJSONObjectUtil(activity)
				.BookIngDoctorFormBodyJson_From_id(dcoctorId),
				MyUrl.SEARCH_BOOKINDOCTOR_FROM_ID) {

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);

				try {
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();

					// 通过服务器返回的JSONObject来获取Body的键值,获取Body里面内容
					String body = person.getString("body");

					// 通过服务器返回的JSONObject来获取Head的键值,获取Head里面内容
					String head = person.getString("head");

					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));

					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));
					jsonParser = new JSONTokener(new String(Base64.decode(body),
							"UTF-8"));
					JSONObject person2 = (JSONObject) jsonParser.nextValue();
					String bodyCode = person2.getString("code");
					DebugLog.debug(TAG, bodyCode);

					Gson gson = new Gson();
					// The same decoded body is parsed a second time, now by Gson into
					// DoctorDetaileResult, to get the typed result.
					DoctorDetaileResult queryForDoctorById = gson.fromJson(
							new String(Base64.decode(body), "UTF-8"),
							DoctorDetaileResult.class);

					DebugLog.debug(TAG, queryForDoctorById.getCode() + "");
					// The header is updated only on a success code; any other code leaves the name
					// and rank shown by init unchanged.
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						docotor = queryForDoctorById.getResult();
						tv_name.setText(docotor.getDoctorname());
						tv_position.setText(docotor.getDoctorrank());

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		baseTask.execute();

	}

	@Override
	public void onResume() {
		super.onResume();
		// StatService.onResume and StatService.onPause are called as a pair, so the stats service
		// can time how long this page stays visible.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}

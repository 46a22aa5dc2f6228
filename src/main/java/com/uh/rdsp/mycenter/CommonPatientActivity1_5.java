/*
 * Lists the shared patients saved under the logged-in account and lets the user add more, up to
 * five. Every onResume queries the server again through post, so the list refreshes after the user
 * returns from AddCommPatientActivity1_5. analyze decodes the reply, passes the result to
 * CommDoctorAdapte1_5 and switches between the list view and the empty "add" view. The adapter
 * reports deletes and updates back through its ICallBack: a delete rewrites the remaining-count
 * text, and an update starts the same reload.
 */
package com.uh.rdsp.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyBean;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.mycenter.adapter.CommDoctorAdapte1_5;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.MyListView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/***
 * 共用就诊人列表
 * 
 */
public class CommonPatientActivity1_5 extends BaseActivity {
	private final String TAG = "CommonPatientActivity1_5";
	private MyListView listView;
	public CommDoctorAdapte1_5 commDoctorAdapte;
	public SharedPrefUtil sharedPrefUtil;
	/**
	 * imageView is the back-button row (commdoctor_back); commdoctor_add is bound later, in
	 * setListener.
	 */
	private RelativeLayout imageView, commdoctor_add;
	/**
	 * Starts as an empty list that init gives to the adapter; analyze later points it at the
	 * server's result list, which also goes to the adapter.
	 */
	public List<CommDoctorBodyBean> list;
	private LinearLayout addmy_patient;// 添加共用就诊人
	private RelativeLayout existpatient, addnewpatient;// 存在就诊人时显示列表，不存在时显示添加视图
	/**
	 * Number of patients in the last successful reply; zero selects the add view instead of the
	 * list.
	 */
	private int commPatientsize = 0;
	private TextView tv_patient;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_commdoctor1_5);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		try {
			sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
			this.addmy_patient = (LinearLayout) findViewById(R.id.addmy_patient);
			this.existpatient = (RelativeLayout) findViewById(R.id.existpatient);
			this.addnewpatient = (RelativeLayout) findViewById(R.id.addnewpatient);
			this.imageView = (RelativeLayout) findViewById(R.id.commdoctor_back);
			this.listView = (MyListView) findViewById(R.id.commdoctor_listview);
			this.tv_patient = (TextView) findViewById(R.id.commpatient_tv);
			sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");

			// The adapter needs a non-null list before the first reply arrives.
			list = new ArrayList<CommDoctorBodyBean>();

			commDoctorAdapte = new CommDoctorAdapte1_5(list, this);
			listView.setAdapter(commDoctorAdapte);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setListener() {
		// Looked up with findViewById, so setListener only works after the layout has been set.
		commdoctor_add = (RelativeLayout) findViewById(R.id.commdoctor_add);
		commdoctor_add.setOnClickListener(onClickListener);
		imageView.setOnClickListener(onClickListener);
		addmy_patient.setOnClickListener(onClickListener);
		// Tapping a row has no effect, because the listener body is empty.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});

		commDoctorAdapte
				.setCallBack(new CommDoctorAdapte1_5.ICallBack() {
					// 传递一个布尔类型的值
					@Override
					public void delete(boolean isdelete) {
						// Only a true flag updates the text, which shows 5 minus the current size
						// of the list field; for example, 3 patients gives "2 more".
						if (isdelete) {
							tv_patient
									.setText("每个手机账号可添加5位就诊人,还可添加"
											+ (5 - list.size()) + "位");
						}
					}

					@Override
					public void update(boolean update) {
						// A reload requested by the adapter follows the same path as onResume: a
						// toast when offline, otherwise post.
						try {

							// 重新加载共用就诊人
							if (NetUtil.getConnectState(CommonPatientActivity1_5.this) == NetUtil.NetWorkState.NONE) {
								UIUtil.showToast(CommonPatientActivity1_5.this,
										R.string.netiswrong);
							} else {
								// 网络ok
								post();
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	private final View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Back closes the screen; both add entries (the header button and the empty-view row)
			// open AddCommPatientActivity1_5.
			case R.id.commdoctor_back:
				// 点击返回
				finish();
				break;
			case R.id.commdoctor_add:
				startActivity(new Intent(CommonPatientActivity1_5.this,
						AddCommPatientActivity1_5.class));

				break;
			case R.id.addmy_patient:
				// 添加我的就诊人
				startActivity(new Intent(CommonPatientActivity1_5.this,
						AddCommPatientActivity1_5.class));

				break;
			default:
				break;
			}

		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking starts here and ends under the same name in onPause, so the two calls stay
		// paired.
		StatService.onPageStart(this, "DemoActivity3p");
		try {
			// This runs on every resume, including the first, so the list is loaded here and not
			// in init.
			if (NetUtil.getConnectState(CommonPatientActivity1_5.this) == NetUtil.NetWorkState.NONE) {
				UIUtil.showToast(CommonPatientActivity1_5.this,
						R.string.netiswrong);
			} else {
				// 网络ok
				post();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "DemoActivity3p");
	}

	/***
	 * 查询共用就诊人列表
	 * 
	 * @throws UnsupportedEncodingException
	 * 
	 * */
	private void post() throws UnsupportedEncodingException {

		// The request body carries the stored userid, or "0" when none has been saved.
		BaseTask baseTask = new BaseTask(this,
				JSONObjectUtil.getJSONObjectUtil(activity)
						.CommonFormBodyJson(sharedPrefUtil.getString("userid",
								"0")), MyUrl.GET_USER_COMMPERSON) {

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					// Any parse or decode error from analyze is printed, and the screen keeps its
					// previous state.
					analyze(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		};
		baseTask.execute();
	}

	private void analyze(String result) throws JSONException,
			UnsupportedEncodingException, IOException {

		JSONTokener jsonParser = new JSONTokener(result);
		// 此时还未读取任何json文本，直接读取就是一个JSONObject对象。
		JSONObject person = (JSONObject) jsonParser.nextValue();
		// "body" and "head" are Base64 strings; body decodes to JSON whose "code" chooses the
		// branch below.
		String body = person.getString("body");
		String head = person.getString("head");
		// 输出结果
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
				"UTF-8"));
		JSONObject bodyjson = (JSONObject) jsonBody.nextValue();
		String bodyCode = bodyjson.getString("code");
		DebugLog.debug(TAG, bodyCode);

		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			// 成功返回的数据
			Gson gson = new Gson();
			CommDoctorBodyListBean body2 = gson.fromJson(new String(
					Base64.decode(body), "UTF-8"), CommDoctorBodyListBean.class);
			DebugLog.debug(TAG, body2.getCode() + "");
			// The list field and the adapter now share the server's result list, so the count text
			// and the adapter see the same entries.
			list = body2.getResult();
			commDoctorAdapte.setList(body2.getResult());
			commDoctorAdapte.notifyDataSetChanged();
			// This size also drives the count text below; for example, 5 patients leaves "0 more".
			commPatientsize = body2.getResult().size();

			// Zero patients shows only the add view; otherwise only the list view is shown.
			if (commPatientsize == 0) {
				addnewpatient.setVisibility(View.VISIBLE);
				existpatient.setVisibility(View.GONE);
			} else {
				existpatient.setVisibility(View.VISIBLE);
				addnewpatient.setVisibility(View.GONE);
			}

			// 显示还可添加的就诊人数
			tv_patient.setText("每个手机账号可添加5位就诊人,还可添加"
					+ (5 - list.size()) + "位");

		} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
			// 解析请求失败的返回
			Gson gson = new Gson();
			// On the failure code the server's result text appears as a toast; any other code is
			// ignored.
			FailBody body2 = gson.fromJson(new String(Base64.decode(body),
					"UTF-8"), FailBody.class);
			DebugLog.debug(TAG, body2.getCode() + "");
			UIUtil.showToast(this, body2.getResult());
		}

	}
}

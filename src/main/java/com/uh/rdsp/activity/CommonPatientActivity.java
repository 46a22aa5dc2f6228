/*
 * Lists the user's common patients and lets the user add a patient or open the patient history.
 * init attaches an adapter over an empty list. On every onResume with a connection, post sends the
 * stored userid and analyze fills the adapter, so coming back from the add screen reloads the
 * list. Each response is a JSON wrapper with a base64 body whose code field selects the success or
 * failure path. The remaining count shown is 5 minus the number of patients, recomputed after each
 * load and when the adapter reports a deletion.
 */
package com.uh.rdsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.CommDoctorAdapte;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyBean;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.mycenter.AddCommPatientActivity1_5;
import com.uh.rdsp.mycenter.HistoryPatientActivity;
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

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CommonPatientActivity extends BaseActivity {
	private final String TAG = "CommnDoctorActivity";
	private RelativeLayout imageView;
	private ListView listView;
	public CommDoctorAdapte commDoctorAdapte;
	/**
	 * Replaced by analyze with the server's result list, the same object given to the adapter's
	 * setList; the delete callback reads its size.
	 */
	public List<CommDoctorBodyBean> list;
	/**
	 * Count from the last successful load; it chooses which panel is shown.
	 */
	private int commPatientsize = 0;// 常见就诊人数量
	private LinearLayout addmy_patient;
	/**
	 * existpatient holds the list and addnewpatient is the empty-state panel; analyze makes
	 * exactly one of them visible.
	 */
	private RelativeLayout existpatient;
	private RelativeLayout addnewpatient;
	public SharedPrefUtil sharedPrefUtil;
	private TextView tv_patient;
	private TextView history_patient;// 历史就诊人

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_commdoctor);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		try {
			// Opens the loginUserSharedPref store, from which post takes the userid.
			sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");

			addmy_patient = (LinearLayout) findViewById(R.id.addmy_patient);
			existpatient = (RelativeLayout) findViewById(R.id.existpatient);
			addnewpatient = (RelativeLayout) findViewById(R.id.addnewpatient);

			imageView = (RelativeLayout) findViewById(R.id.commdoctor_back);
			listView = (ListView) findViewById(R.id.commdoctor_listview);

			tv_patient = (TextView) findViewById(R.id.commpatient_tv);

			history_patient = (TextView) findViewById(R.id.history_patient);

			sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
			list = new ArrayList<>();
			// The adapter starts empty; analyze swaps in the fetched list with setList.
			commDoctorAdapte = new CommDoctorAdapte(list, this);
			listView.setAdapter(commDoctorAdapte);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setListener() {
		((RelativeLayout) this.findViewById(R.id.commdoctor_add)).setOnClickListener(onClickListener);
		imageView.setOnClickListener(onClickListener);
		history_patient.setOnClickListener(onClickListener);
		addmy_patient.setOnClickListener(onClickListener);
		//删除就诊人回滚删除
		commDoctorAdapte.setCallBack(new com.uh.rdsp.adapter.CommDoctorAdapte.ICallBack() {
			@Override
			public void delete(boolean isdelete) {
				// Runs only when a deletion is reported, and recomputes the remaining slots from
				// list.size(). For example, 2 patients left gives 5 - 2 = 3.
				if (isdelete==true){
					tv_patient.setText(("每个手机账号已添加" + list.size() + "位就诊人,还可添加") + (5 - list.size()) + "位");}

			}
		});

	}

	/**
	 * One listener serves all four clickable views and dispatches by view id. The add button and
	 * the addmy_patient panel both open AddCommPatientActivity1_5.
	 */
	private final View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.commdoctor_back:
				finish();
				break;
			case R.id.commdoctor_add:
				startActivity(new Intent(CommonPatientActivity.this, AddCommPatientActivity1_5.class));
				break;
			case R.id.history_patient:
				startActivity(new Intent(CommonPatientActivity.this, HistoryPatientActivity.class));
				break;
			case R.id.addmy_patient:
				startActivity(new Intent(CommonPatientActivity.this, AddCommPatientActivity1_5.class));
				break;
			default:
				break;
			}
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "DemoActivity3p");

		// The list is reloaded on every resume, so changes made on the add screen show when the
		// user returns. Any exception here is dropped without output.
		try {
			// 网络不可用
			if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE)
				UIUtil.showToast(this, R.string.netiswrong);
			else
				post();
		} catch (Exception e) {}
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "DemoActivity3p");
	}
	/**
	 * 请求常用就诊人列表
	 *
	 * @throws UnsupportedEncodingException
	 */
	private void post() throws UnsupportedEncodingException {
		// userid falls back to "0" when none is stored, and that value is sent as it is.
		BaseTask baseTask = new BaseTask(this, JSONObjectUtil.getJSONObjectUtil(activity).CommonFormBodyJson(sharedPrefUtil.getString("userid", "0")), MyUrl.GET_USER_COMMPERSON) {

			@Override
			protected void onPostExecute(String result) {
				// super runs first; analyze then parses the raw result, with any exception caught
				// and printed.
				super.onPostExecute(result);
				// 如果请求发出，无论失败成功，参考协议文档,对返回字段进行判断。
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
	 * 解析
	 *
	 * @param result
	 * @throws UnsupportedEncodingException
	 * @throws JSONException
	 * @throws IOException
	 */
	private void analyze(String result) throws JSONException, UnsupportedEncodingException, IOException {
		// The outer JSON must hold body and head, both base64. The decoded body is parsed twice:
		// once as a JSONObject to read code, and again by Gson into the bean.
		JSONTokener jsonParser = new JSONTokener(result);
		final JSONObject person = (JSONObject) jsonParser.nextValue();
		String body = person.getString("body");
		String head = person.getString("head");
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
		JSONObject jsonObjectBody = (JSONObject) jsonBody.nextValue();
		String bodyCode = jsonObjectBody.getString("code") + "";
		DebugLog.debug(TAG, bodyCode);
		// 成功时解析
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			Gson gson = new Gson();
			CommDoctorBodyListBean data = gson.fromJson(new String(Base64.decode(body), "UTF-8"), CommDoctorBodyListBean.class);
			DebugLog.debug(TAG, data.getCode() + "");

			// The field is pointed at the new result so that the delete callback counts the
			// current rows.
			list = data.getResult();
			commDoctorAdapte.setList(data.getResult());
			commDoctorAdapte.notifyDataSetChanged();
			commPatientsize = data.getResult().size();
			// Zero patients shows the add-new panel, otherwise the list panel. The other panel
			// is hidden each time.
			if (commPatientsize == 0) {
				addnewpatient.setVisibility(View.VISIBLE);
				existpatient.setVisibility(View.GONE);
			} else {
				existpatient.setVisibility(View.VISIBLE);//listview的情况
				addnewpatient.setVisibility(View.GONE);
			}
			// Example: 3 patients gives 已添加3位 and 还能添加2位, since 5 - 3 = 2.
			tv_patient.setText("已添加" + commPatientsize + "位就诊人,还能添加" + (5 - commPatientsize) + "位");
		} else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
			Gson gson = new Gson();
			FailBody failbody = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);
			DebugLog.debug(TAG, failbody.getCode() + "");
			UIUtil.showToast(this, failbody.getResult());
		}
	}
}

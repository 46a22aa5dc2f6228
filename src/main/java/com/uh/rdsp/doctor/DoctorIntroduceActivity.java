/*
 * Shows one doctor's profile. init reads the doctor id from the intent extra "id", binds the views
 * and calls load once. load posts a request built from that id. Its onPostExecute Base64-decodes
 * the reply body and checks the body's code. On success it fills the views from a Gson-parsed
 * DoctorDetaileResult; on any other code it shows the message parsed into FailBody. Any parse or
 * network error is only printed.
 */
package com.uh.rdsp.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bookingbean.DoctorDetaileResult;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.CircleImageView;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DoctorIntroduceActivity extends BaseActivity {

	private String id;
	private TextView tv_goodat;
	private TextView tv_introduce;
	private TextView tv_depart;
	private TextView tv_hospital;
	private TextView tv_docName;
	private TextView tv_docRank;
	private CircleImageView iv_head;
	private final String TAG = "DoctorIntroduceActivity";

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_doctorintroduce);
		((MyApplication)getApplication()).activityList.add(this);
	}

	@Override
	public void setListener() {

	}

	@Override
	public void init(Bundle savedInstanceState) {

		// Null when the caller left out the extra; it is passed unchanged to the request builder.
		id = getIntent().getStringExtra("id");
		tv_goodat = (TextView) findViewById(R.id.goodat);
		tv_introduce = (TextView) findViewById(R.id.introduce);
		tv_depart = (TextView) findViewById(R.id.docIntroDepartment);
		tv_hospital = (TextView) findViewById(R.id.docIntroHositalp);
		tv_docName = (TextView) findViewById(R.id.doctor);
		tv_docRank = (TextView) findViewById(R.id.docrank);
		iv_head = (CircleImageView) findViewById(R.id.head);
		// Must come after every findViewById above, because onPostExecute writes straight into
		// these view fields.
		load();

	}

	public void cancleClick(View view) {
		finish();
	}

	private void load() {
		BaseTask baseTask = new BaseTask(
				activity,
				JSONObjectUtil.getJSONObjectUtil(activity)
						.BookIngDoctorFormBodyJson_From_id(id),
				MyUrl.SEARCH_BOOKINDOCTOR_FROM_ID) {
			@Override
			protected void onPostExecute(String result) {
				try {
					// The super call sits inside the try, so an exception it throws is printed
					// too, and the views are left unchanged.
					super.onPostExecute(result);

					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body"); // 取出body
					String head = person.getString("head");
					DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
					JSONTokener jsonBody = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));
					JSONObject errfail = (JSONObject) jsonBody.nextValue();
					String bodyCode = errfail.getString("code");
					DebugLog.debug(TAG, bodyCode);
					// The code is read from the raw JSON before the full Gson parse, so a failure
					// reply is decoded as FailBody instead of DoctorDetaileResult.
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

						Gson gson = new Gson();
						DoctorDetaileResult queryForDoctorById = gson
								.fromJson(new String(Base64.decode(body),
										"UTF-8"), DoctorDetaileResult.class);
						DebugLog.debug(
								TAG,
								new StringBuilder(String.valueOf(queryForDoctorById
										.getCode())).toString());
						// If getResult() is null, the first access throws, the catch prints it,
						// and every view keeps its layout text.
						tv_goodat.setText(queryForDoctorById.getResult()
								.getSkill());
						tv_introduce.setText(queryForDoctorById.getResult()
								.getDoctorresume());
						tv_hospital.setText(queryForDoctorById.getResult()
								.getHospitalname());
						tv_depart.setText(queryForDoctorById.getResult()
								.getDeptname());
						tv_docName.setText(queryForDoctorById.getResult()
								.getDoctorname());
						tv_docRank.setText(queryForDoctorById.getResult()
								.getDoctorrank());

						// The image is fetched only for a non-empty address; otherwise the head
						// view keeps whatever image the layout gives it.
						if (!TextUtils.isEmpty(queryForDoctorById.getResult().getPictureurl())) {
							ImageLoader.getInstance().displayImage(queryForDoctorById.getResult().getPictureurl(), iv_head);
						}

					} else {
						Gson gsonfail = new Gson();
						FailBody failBody = gsonfail.fromJson(new String(
								Base64.decode(body), "UTF-8"), FailBody.class);
						// Shows the server's own message; when msg is missing the toast gets null.
						UIUtil.showToast(activity, failBody.getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		};
		baseTask.execute();
	}
}

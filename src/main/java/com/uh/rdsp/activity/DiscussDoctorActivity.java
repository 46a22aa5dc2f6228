/*
 * Collects a patient's review of a doctor for a booking. init reads the BookNoSharedListBean
 * passed under "BookOrderListBean1_5". upload reads the reason and review fields and warns by
 * toast if either is empty. Otherwise it posts the user id, the doctor id, both texts and the
 * order id to the doctor-review address. A success code in the Base64-decoded reply produces a
 * toast.
 */
package com.uh.rdsp.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bookingorder.BookNoSharedListBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

@SuppressLint("ShowToast") public class DiscussDoctorActivity extends BaseActivity implements View.OnClickListener {
	private final String TAG="DiscussDoctorActivity";
	/**
	 * Filled by upload from the two fields, so submitClick can decide afterwards whether to close
	 * the screen.
	 */
	private String shareContent,shareReason;
	private EditText ed_reason,ed_noshare;
	TextView add;
	private BookNoSharedListBean mBookNoSharedListBean;
	
	@Override
	protected void setContentView() {
		// Keeps the soft keyboard hidden when the screen opens, even though it holds edit fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_discussdoctor);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		mBookNoSharedListBean = (BookNoSharedListBean) getIntent().getSerializableExtra(
				"BookOrderListBean1_5");
	
		ed_noshare = (EditText) findViewById(R.id.ed_noshare);
		ed_reason = (EditText) findViewById(R.id.ed_reason);
	}

	@Override
	public void setListener() {

	}

	
	
	@Override
	public void onClick(View v) {

	}
	/**
	 * finish() runs right after upload() only when both fields are filled, so the screen closes
	 * before the reply arrives.
	 */
	public void submitClick(View v){//提交按钮
		upload();
		if (!TextUtils.isEmpty(shareReason) && !TextUtils.isEmpty(shareContent)) {
			finish();
		}
		
	}
	public void back(View v){
		finish();
	}
	private void upload() {
		shareContent = ed_noshare.getText().toString();
		shareReason = ed_reason.getText().toString();
		
		// The reason is checked before the review text. With both empty, only the reason toast and
		// its field error appear.
		if (TextUtils.isEmpty(shareReason)) {
			UIUtil.showToast(activity, "请填写就诊原因");
			ed_reason.setError("请填写就诊原因");
		}else if (TextUtils.isEmpty(shareContent)) {
			UIUtil.showToast(activity, "请填点评内容");
		} else {
			// The same request body is built twice from the same arguments, once for the log and
			// once for the task. The user id is read from shared preferences under "userid".
			DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).AddDissDocBodyJson(
					mSharedPrefUtil.getString("userid", null), mBookNoSharedListBean.getDoctoruid(),
					ed_reason.getText().toString(), shareContent, mBookNoSharedListBean.getOrderid())
					.toString());
			BaseTask baseTask = new BaseTask(activity,
					JSONObjectUtil.getJSONObjectUtil(activity).AddDissDocBodyJson(
							mSharedPrefUtil.getString("userid", null), mBookNoSharedListBean.getDoctoruid(),
							ed_reason.getText().toString(), shareContent, mBookNoSharedListBean.getOrderid()),
					MyUrl.DOCTOIRSHARE) {

				@Override
				protected void onPostExecute(String result) {
					try {
						// super.onPostExecute runs inside the try, so an error from it is also
						// caught and only printed.
						super.onPostExecute(result);
						JSONTokener jsonParser = new JSONTokener(result);
						JSONObject person = (JSONObject) jsonParser.nextValue();
						String body = (String) person.getString("body");
						String head = (String) person.getString("head");
						DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

						JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
						String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");
						// Only the success code gives feedback. Other codes and parse errors
						// produce no message.
						if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
							UIUtil.showToast(DiscussDoctorActivity.this.activity, " 提交成功");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			};
			baseTask.execute();
		}

	}
	

	
}

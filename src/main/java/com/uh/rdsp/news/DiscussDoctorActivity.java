/*
 * Collects a visit reason and a comment about a doctor for a booked order, then posts them with
 * the stored user id and the bean's doctor id and order id. init reads the order bean from the
 * BookOrderListBean1_5 extra and finds both edit fields. submitClick checks the reason first, then
 * the comment, and only after that checks the network and sends. A response with code "1" shows a
 * success toast and closes the screen.
 */
package com.uh.rdsp.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.bookingbean.BookingNoSharedMain;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

@SuppressLint("ShowToast")
public class DiscussDoctorActivity extends BaseActivity implements OnClickListener{

	private EditText commentEdit;
	private EditText reasonEdit;
	private String comment;
	private String reason;
	private final String tag = "DiscussDoctorActivity";
	private BookingNoSharedMain.BookNoSharedListBean bean;
	

	@Override
	protected void setContentView() {
		// The keyboard starts hidden rather than opening over the form.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_discussdoctor);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		bean = (BookingNoSharedMain.BookNoSharedListBean) getIntent()
				.getSerializableExtra("BookOrderListBean1_5");
		commentEdit = (EditText) findViewById(R.id.et_comment);
		reasonEdit = (EditText) findViewById(R.id.et_reason);
	}

	@Override
	public void setListener() {


	}



	@Override
	public void onClick(View v) {
	}

	public void submitClick(View v) {
		comment = commentEdit.getText().toString();
		reason = reasonEdit.getText().toString();

		// Reason is checked before comment, so with both empty only the reason toast and its field
		// error appear.
		if (TextUtils.isEmpty(reason)) {
			UIUtil.showToast(activity, "请填写就诊原因");
			reasonEdit.setError("请填写就诊原因");
		} else if (TextUtils.isEmpty(comment)) {
			UIUtil.showToast(activity, "请填点评内容");
		} else {


			if (!isNetConnectedWithHint()) {
				return;
			}
			// The user id comes from shared preferences, with null as the fallback when none is
			// stored.
			DebugLog.debug(tag, JSONObjectUtil.AddDissDocBodyJson(mSharedPrefUtil.getString("userid", null), bean.getDoctoruid(), reasonEdit.getText().toString(), comment,bean.getOrderid()).toString());
			stop();
			absBaseTask = new AbsBaseTask(activity, JSONObjectUtil.AddDissDocBodyJson(mSharedPrefUtil.getString("userid", null),bean.getDoctoruid(), reasonEdit.getText().toString(), comment, bean.getOrderid()), "https://api.example/Agent_User/app/harsUserComment/add", false) {

				@Override
				protected void onResponse(String response) throws Exception {
					try {
						super.onPostExecute(response);
						// The response is parsed as a JSON object; any other code leaves the
						// screen open with no message, and a non-object body or a missing code is
						// caught and printed.
						if (((JSONObject) new JSONTokener(response).nextValue()).getString("code").equals("1")) {
							
							UIUtil.showToast(activity, " 提交成功");
							finish();
						}

					} catch (Exception e) {
						e.printStackTrace();
						
					}
					// The task cancels itself after handling the response, whatever the outcome.
					cancel(true);
				}

			};absTaskList.add(absBaseTask);
			absBaseTask.execute();
		}
	}

	public void back(View view) {
		this.finish();
	}

}

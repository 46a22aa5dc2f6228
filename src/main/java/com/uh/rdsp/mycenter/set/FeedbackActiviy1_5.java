/*
 * Collects free-text feedback and sends it to the server. The submit click checks network access,
 * then checks for non-empty input, and shows a toast and stops if either check fails. Otherwise it
 * builds a JSON body from the user's stored phone, name and the typed text and posts it. On
 * success it shows a confirmation toast and closes the screen.
 */
package com.uh.rdsp.mycenter.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackActiviy1_5 extends BaseActivity {
	private static final String TAG = "FeedbackActiviy1_5";
	private EditText feedbackEditText;
	private Button submitButton;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_feedback);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		setMyActTitle(getString(R.string.setting_feedback));
		feedbackEditText = (EditText) findViewById(R.id.feedback_et);
		submitButton = (Button) findViewById(R.id.feedback_btn);
	}

	@Override
	public void setListener() {
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each failed check returns before any request is built. TextUtils.isEmpty passes
				// whitespace-only text, so such feedback is still sent.
				if (!isNetConnectedWithHint()) {
					UIUtil.showToast(FeedbackActiviy1_5.this, R.string.netiswrong);
					return;
				}

				if (TextUtils.isEmpty(feedbackEditText.getText().toString())) {
					UIUtil.showToast(FeedbackActiviy1_5.this, R.string.regist_opinion);
					return;
				}
				String requestBody = JSONObjectUtil.FeedBackFormBodyJson(BaseDataInfoUtil.getUserPhone(activity),
						BaseDataInfoUtil.getUserName(activity), feedbackEditText.getText().toString());
				submitFeedback(requestBody);
			}
		});
	}

	private void submitFeedback(String requestBody) {
		// bindToLifecycle drops the callback if the activity is destroyed first, so the success
		// toast and finish only happen while the screen is alive.
		AgentClient.createService(InterfaceService.class)
				.insertSuggest(requestBody)
				.compose(this.bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RespSubscriber<String>(this, true) {
					@Override
					public void onSuccess(String result) {
						onSubmitSuccess(result);
					}

					// Finishing after the toast returns the user to the previous screen once the
					// server accepts the feedback.
					public void onSubmitSuccess(String result) {
						UIUtil.showToast(FeedbackActiviy1_5.this, R.string.feedback_submit_success);
						FeedbackActiviy1_5.this.finish();
					}
				});

	}
}

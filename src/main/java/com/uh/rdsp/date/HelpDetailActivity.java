/*
 * Shows the full text of one help entry: init reads the entry id from the intent, and Loading
 * posts it to MyUrl.DOCTOR_HELP3. On a success code the Base64 body is mapped with Gson to
 * HelpDetailResult, and its content is handed to the LJWebView through loadText. Any other code or
 * a parse error leaves the view empty, and errors are only printed.
 */
package com.uh.rdsp.date;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.able.HelpDetailResult;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.LJWebView;

import org.json.JSONObject;
import org.json.JSONTokener;

public class HelpDetailActivity extends BaseActivity {
	private final String TAG = "HelpDetailActivity";
	private int id;
	private LJWebView webView;
	private TextView tv_title;
	protected void setContentView() {
		setContentView(R.layout.activity_helpdetail);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// Defaults to 0 when the intent has no "id" extra, and that 0 is still sent in the
		// request.
		id = getIntent().getIntExtra("id", 0);
		webView = (LJWebView) findViewById(R.id.webview);
		Loading();
	}

	@Override
	public void setListener() {

	}

	public void back(View view) {
		finish();
	}

	private void load(String url) {
		if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(activity, R.string.netiswrong);
		} else {
			this.webView.setBarHeight(8);
			this.webView.setClickable(true);
			this.webView.setUseWideViewPort(true);
			this.webView.setSupportZoom(true);
			this.webView.setJavaScriptEnabled(true);
			this.webView.setCacheMode(2);
			this.webView.setWebViewClient(new WebViewClient() {

				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});
			this.webView.loadUrl(url);

		}
	}

	private void Loading() {
		DebugLog
				.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity)
						.VisitFormBody3(id));
		BaseTask baseTask;
		baseTask = new BaseTask(activity, JSONObjectUtil.getJSONObjectUtil(
				activity).VisitFormBody3(id), MyUrl.DOCTOR_HELP3) {

			@Override
			protected void onPostExecute(String result) {
				try {
					// Base handling runs first; the envelope is then parsed here as a JSON object
					// whose "body" and "head" are Base64-encoded UTF-8 JSON.
					super.onPostExecute(result);
					JSONTokener jsonParser = new JSONTokener(result);
					// 此时还未读取任何json文本，直接读取就是一个jsonObject对象。
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");
					DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
					// body体解析
					JSONTokener jsonBody = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));
					// The body is decoded three times, for logging, for this code check and for
					// Gson; the code is read before any Gson mapping is tried.
					JSONObject jsonObjectPerson = (JSONObject) jsonBody
							.nextValue();
					String bodyCode = jsonObjectPerson.getString("code");
					DebugLog.debug(TAG, bodyCode);
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						Gson gson = new Gson();
						HelpDetailResult helpDetailResult = gson
								.fromJson(
										new String(Base64.decode(body), "UTF-8"),
										HelpDetailResult.class);
						// The content string goes to loadText, not to load, so the network check
						// and WebViewClient setup in load do not apply to it.
						webView.loadText(helpDetailResult.getResult().getContent());
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
	}

}

package com.uh.rdsp.home.help;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.HelpDetailResult;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Fills the web view with the notice content once the code is "1"; any other code shows nothing.
 */
final class HelpDetailActivity$1 extends AbsBaseTask {
	final HelpDetailActivity activity;
	
	@Override
	protected void onResponse(String result) throws Exception {
		String code=((JSONObject) new JSONTokener(result).nextValue()).getString("code");
		DebugLog.debug(HelpDetailActivity.TAG, code);
		if (code.equals("1")) {
			Gson gson=new Gson();
			HelpDetailResult hreFailBody = gson.fromJson(result, HelpDetailResult.class);
			// The variable is named as a fail body but holds the successful detail result.
			activity.webView.loadText(hreFailBody.getResult().getContent());
		}
		
	}
	HelpDetailActivity$1(HelpDetailActivity activity2, Context context, String s, String s1) {
		// Passes false where the list tasks pass true, so this task runs with a different setting
		// of that flag.
		super(context, s, s1, false);
		activity = activity2;
	}
}

package com.uh.rdsp.home.pay.manager;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.john.testlog.MyLogger;
import com.uh.rdsp.home.pay.RefundRuleActivity;

/**
 * Opens the refund rule screen using the window's context captured at setup.
 */
final class PayInfoManager$2 implements View.OnClickListener {
	final Context context;

    PayInfoManager$2(Context context) {
		this.context = context;
	}

	@Override
    public final void onClick(View view) {
		MyLogger.showLogWithLineNum(Log.VERBOSE, "refundRuleTv click");
		context.startActivity(RefundRuleActivity.getIntent(context));
	}
}

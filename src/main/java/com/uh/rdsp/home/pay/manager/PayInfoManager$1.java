package com.uh.rdsp.home.pay.manager;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.john.testlog.MyLogger;
import com.uh.rdsp.home.pay.PayNoticeActivity;

/**
 * Opens the pay notice screen, passing the stored string as the order number.
 */
final class PayInfoManager$1 implements View.OnClickListener {
	final Context context;
	final String orderNum;

	PayInfoManager$1(Context context, String str) {
		this.context = context;
		this.orderNum = str;
	}

	@Override
    public final void onClick(View view) {
		MyLogger.showLogWithLineNum(Log.VERBOSE, "payShouldKnowTv click");
		// Uses the window's context captured at setup, not the clicked view's.
		context.startActivity(PayNoticeActivity.getIntent(context, this.orderNum));
	}
}

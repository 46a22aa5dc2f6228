package com.uh.rdsp.home.pay.manager;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.home.pay.SimpleWebViewActivity;

/**
 * Opens a web page for the hospital's payment process.
 */
final class PayInfoManager$3 implements View.OnClickListener {
	final String hospitalCode;
	final int payType;
	final Context context;

    PayInfoManager$3(String str, int i, Context context) {
		this.hospitalCode = str;
		this.payType = i;
		this.context = context;
	}

	@Override
    public final void onClick(View view) {
		MyLogger.showLogWithLineNum(Log.VERBOSE, "hospitalPayProcess click");
		StringBuilder stringBuilder = new StringBuilder("http://wap.booking.example/m/hosppay/");
		// Path is hospitalCode/payType, e.g. "H01" and 11 give ".../H01/11".
		stringBuilder.append(this.hospitalCode + "/" + this.payType);
		// Same rule as the transaction type label: 11 gets the update title, every other value the
		// cancel title.
		if (this.payType == 11) {
			this.context.startActivity(SimpleWebViewActivity.getIntent(this.context, stringBuilder.toString(), R.string.pay_update));
		} else {
			this.context.startActivity(SimpleWebViewActivity.getIntent(this.context, stringBuilder.toString(), R.string.pay_order_cancel));
		}
	}
}

/*
 * Fills the payment-info panel of a window and wires its links. setup looks views up from the
 * window's decor view and writes the order number, hospital and item, using a placeholder for
 * empty values. It picks the transaction label from payType and builds a three-part styled amount
 * line. It then attaches three listeners that keep the window's context: one opens the pay notice
 * for the hospital code, one the refund rules, and one a web page for the hospital's pay process.
 */
package com.uh.rdsp.home.pay.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.home.pay.PayNoticeActivity;
import com.uh.rdsp.home.pay.RefundRuleActivity;
import com.uh.rdsp.home.pay.SimpleWebViewActivity;

public class PayInfoManager {

	/**
	 * @param payType
	 *            11 为修改的交易类型, 其他为取消订单的交易类型
	 * */
	public static void setup(@NonNull Window mWindow, String hospitalCode,
			String orderNum, String hospital, String item, String money,
			int payType) {
		MyLogger.showLogWithLineNum(Log.VERBOSE,
				"===================== PayInfoManager setup =====================");
		MyLogger.showLogWithLineNum(Log.VERBOSE, "orderNum = " + orderNum);
		MyLogger.showLogWithLineNum(Log.VERBOSE, "hospital = " + hospital);
		MyLogger.showLogWithLineNum(Log.VERBOSE, "item = " + item);
		MyLogger.showLogWithLineNum(Log.VERBOSE, "money = " + money);

		final Context context = mWindow.getContext();
		final View decorView = mWindow.getDecorView();

		// Each view must exist in the window's layout; a null from findViewById would make the
		// later setText throw.
		TextView orderNumTv = (TextView) decorView
				.findViewById(R.id.orderNumTv);
		TextView hospitalTv = (TextView) decorView
				.findViewById(R.id.hospitalTv);
		TextView itemTv = (TextView) decorView.findViewById(R.id.itemTv);
		TextView moneyTv = (TextView) decorView.findViewById(R.id.amountTv);
		TextView transactionTypeTv = (TextView) decorView
				.findViewById(R.id.transactionTypeTv);

		// Null or empty values show the static_empty_string resource instead of blank text.
		if (TextUtils.isEmpty(orderNum)) {
			orderNumTv.setText(context.getString(R.string.static_empty_string));
		} else {
			orderNumTv.setText(orderNum);
		}

		if (TextUtils.isEmpty(hospital)) {
			hospitalTv.setText(context.getString(R.string.static_empty_string));
		} else {
			hospitalTv.setText(hospital);
		}

		if (TextUtils.isEmpty(item)) {
			itemTv.setText(context.getString(R.string.static_empty_string));
		} else {
			itemTv.setText(item);
		}

		// Only payType 11 selects pay_update; any other value shows pay_order_cancel, and
		// PayProcessClickListener applies the same test for its page title.
		if (payType == 11) {
			transactionTypeTv.setText(context.getString(R.string.pay_update));
		} else {
			transactionTypeTv.setText(context
					.getString(R.string.pay_order_cancel));
		}

		String moneyPrompt = context
				.getString(R.string.payment_amount_to_be_charged);
		String unit = context.getString(R.string.yuan);

		// The spans assume the unit is one character: with a five-character prompt, the bold style
		// covers 0 to 5, the currency style 5 to 6 and the money style 6 to the end; a null money
		// appends the text null.
		String allString = moneyPrompt + unit + money;
		int moneyPromptLength = moneyPrompt.length();
		SpannableString spanString = new SpannableString(allString);

		TextAppearanceSpan style = new TextAppearanceSpan(context,
				R.style.notification_text_bold);
		TextAppearanceSpan style1 = new TextAppearanceSpan(context,
				R.style.notification_text_money_rmb_sign);
		TextAppearanceSpan style2 = new TextAppearanceSpan(context,
				R.style.notification_text_money);
		spanString.setSpan(style, 0, moneyPromptLength,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanString.setSpan(style1, moneyPromptLength, moneyPromptLength + 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanString.setSpan(style2, moneyPromptLength + 1, allString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		moneyTv.setText(spanString);

		// These are the same decor view and context fetched above.
		final View mDecorView = mWindow.getDecorView();
		final Context mContext = mWindow.getContext();

		mDecorView.findViewById(R.id.payShouldKnowTv).setOnClickListener(
				new PayNoticeClickListener(mContext, hospitalCode));

		mDecorView.findViewById(R.id.refundRuleTv).setOnClickListener(
				new RefundRuleClickListener(mContext));

		mDecorView.findViewById(R.id.transactionTypeTv).setOnClickListener(
				new PayProcessClickListener(hospitalCode, payType, mContext));
	}

	/**
	 * The orderNum field holds the hospital code, which is what PayNoticeActivity.getIntent
	 * receives.
	 */
	static final class PayNoticeClickListener implements View.OnClickListener {
		final Context context;
		final String orderNum;

		PayNoticeClickListener(Context context, String hospitalCode) {
			this.context = context;
			this.orderNum = hospitalCode;
		}

		@Override
	    public final void onClick(View view) {
			MyLogger.showLogWithLineNum(Log.VERBOSE, "payShouldKnowTv click");
			context.startActivity(PayNoticeActivity.getIntent(context, this.orderNum));
		}
	}

	static final class RefundRuleClickListener implements View.OnClickListener {
		final Context context;

	    RefundRuleClickListener(Context context) {
			this.context = context;
		}

		@Override
	    public final void onClick(View view) {
			MyLogger.showLogWithLineNum(Log.VERBOSE, "refundRuleTv click");
			context.startActivity(RefundRuleActivity.getIntent(context));
		}
	}

	static final class PayProcessClickListener implements View.OnClickListener {
		final String hospitalCode;
		final int payType;
		final Context context;

	    /**
	     * Captures payType so the click applies the same label rule as setup.
	     */
	    PayProcessClickListener(String hospitalCode, int payType, Context context) {
			this.hospitalCode = hospitalCode;
			this.payType = payType;
			this.context = context;
		}

		@Override
	    public final void onClick(View view) {
			MyLogger.showLogWithLineNum(Log.VERBOSE, "hospitalPayProcess click");
			// The address is a fixed base followed by hospitalCode, a slash and payType, e.g. code
			// H1 with type 11 appends H1/11 and opens with the pay_update title.
			StringBuilder stringBuilder = new StringBuilder("http://wap.booking.example/m/hosppay/");
			stringBuilder.append(this.hospitalCode + "/" + this.payType);
			if (this.payType == 11) {
				this.context.startActivity(SimpleWebViewActivity.getIntent(this.context, stringBuilder.toString(), R.string.pay_update));
			} else {
				this.context.startActivity(SimpleWebViewActivity.getIntent(this.context, stringBuilder.toString(), R.string.pay_order_cancel));
			}
		}
	}
}

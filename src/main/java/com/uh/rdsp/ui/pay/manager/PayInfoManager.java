/*
 * Fills the order information block of a payment window and wires its three links. setup logs its
 * inputs, then fillPayInfo writes the texts and setClickListeners attaches handlers. Both find
 * views by id under the window's decor view, so the window must already contain that block, or a
 * lookup returns null and the next call on it throws. Nothing is stored between calls: the order
 * code and business type live on only inside the listeners.
 */
package com.uh.rdsp.ui.pay.manager;

import android.content.Context;
import android.content.Intent;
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
import com.uh.rdsp.ui.pay.PayNoticeActivity;
import com.uh.rdsp.ui.pay.RefundRuleActivity;
import com.uh.rdsp.ui.pay.SimpleWebViewActivity;

/**
 * 此类用于管理 支付页面的 订单信息栏
 */
public class PayInfoManager {

	/**
	 * @param mPayWindow 此窗口必须要有 订单信息部分
	 */
	public static void setup(@NonNull Window mPayWindow, String orderCode, String orderNum, String hospital
			, String item, String money, int businessType) {
		MyLogger.showLogWithLineNum(Log.VERBOSE, "===================== PayInfoManager setup =====================");
		MyLogger.showLogWithLineNum(Log.VERBOSE, "orderNum = " + orderNum);
		MyLogger.showLogWithLineNum(Log.VERBOSE, "hospital = " + hospital);
		MyLogger.showLogWithLineNum(Log.VERBOSE, "item = " + item);
		MyLogger.showLogWithLineNum(Log.VERBOSE, "money = " + money);

		fillPayInfo(mPayWindow, orderNum, hospital, item, money, businessType);
		// orderCode reaches only the click handlers; the texts show orderNum instead.
		setClickListeners(mPayWindow, orderCode, businessType);
	}

	private static void fillPayInfo(Window payWindow, String orderNum, String hospital
			, String item, String money, int businessType) {
		Context context = payWindow.getContext();
		View findLayout = payWindow.getDecorView();

		TextView orderNumTv = (TextView) findLayout.findViewById(R.id.pay_info_order_num);
		TextView hospitalTv = (TextView) findLayout.findViewById(R.id.pay_info_hospital);
		TextView itemTv = (TextView) findLayout.findViewById(R.id.pay_info_item);
		TextView moneyTv = (TextView) findLayout.findViewById(R.id.pay_info_money);
		TextView hospitalPayProcessTv = (TextView) findLayout.findViewById(R.id.pay_info_hospital_pay_process);

		// Null or empty order number, hospital and item each fall back to temporary_no_msg; money
		// gets no such fallback.
		if (TextUtils.isEmpty(orderNum)) {
			orderNumTv.setText(context.getString(R.string.temporary_no_msg));
		} else {
			orderNumTv.setText(orderNum);
		}
		if (TextUtils.isEmpty(hospital)) {
			hospitalTv.setText(context.getString(R.string.temporary_no_msg));
		} else {
			hospitalTv.setText(hospital);
		}
		if (TextUtils.isEmpty(item)) {
			itemTv.setText(context.getString(R.string.temporary_no_msg));
		} else {
			itemTv.setText(item);
		}
		// Business type 11 swaps the process link's label for the consultation string, matching
		// the page title its click handler picks.
		if (businessType==11){
			hospitalPayProcessTv.setText(context.getString(R.string.consultation));
		}else{
			hospitalPayProcessTv.setText(context.getString(R.string.hospital_pay_process));
		}
		/* 设置money 显示效果 */
		String prefix = context.getString(R.string.payment_money);
		// A null money is concatenated as the text null after the symbol.
		String wholeUnparsedString = prefix + context.getString(R.string.money_symbol) + money;

		// Three spans cover the whole text: prefix style on [0, prefixLength), symbol style on the
		// single character after it, and amount style on the rest. With a 4-character prefix and
		// money 25.00 the 10 characters split 0–4, 4–5 and 5–10; a symbol longer than one
		// character would push its tail into the amount style.
		int prefixLength = prefix.length();
		SpannableString moneyTvSpannableString = new SpannableString(wholeUnparsedString);
		TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(context, R.style.widget_pay_order_item_prefix);
		moneyTvSpannableString.setSpan(textAppearanceSpan1, 0, prefixLength
				, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(context, R.style.widget_pay_order_item_money_symbol);
		moneyTvSpannableString.setSpan(textAppearanceSpan2, prefixLength, prefixLength + 1
				, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextAppearanceSpan textAppearanceSpan3 = new TextAppearanceSpan(context, R.style.widget_pay_order_item_money_num);
		moneyTvSpannableString.setSpan(textAppearanceSpan3, prefixLength + 1, wholeUnparsedString.length()
				, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		moneyTv.setText(moneyTvSpannableString);
	}

	private static void setClickListeners(Window payWindow, final String orderCode, final int businessType) {
		View findLayout = payWindow.getDecorView();
		// Final so the anonymous listeners below can capture it; every page is started from the
		// window's context.
		final Context context = payWindow.getContext();

		View payShouldKnow = findLayout.findViewById(R.id.pay_info_pay_must_know);
		View refundRule = findLayout.findViewById(R.id.pay_info_pay_refund_rule);
		View hospitalPayProcess = findLayout.findViewById(R.id.pay_info_hospital_pay_process);

		payShouldKnow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyLogger.showLogWithLineNum(Log.VERBOSE, "payShouldKnowTv click");
				// The notice screen receives the order code; the refund rules screen below takes
				// no arguments.
				Intent intent = PayNoticeActivity.getIntent(context, orderCode);
				context.startActivity(intent);
			}
		});
		refundRule.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyLogger.showLogWithLineNum(Log.VERBOSE, "refundRuleTv click");
				Intent intent = RefundRuleActivity.getIntent(context);
				context.startActivity(intent);
			}
		});
		hospitalPayProcess.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyLogger.showLogWithLineNum(Log.VERBOSE, "hospitalPayProcess click");
				// The path ends in orderCode, a slash and businessType; for code A1 and type 11 it
				// ends in A1/11.
				StringBuilder url = new StringBuilder("http://wap.hospital-booking.example/m/hosppay/");

				url.append(orderCode);
				url.append("/");
				url.append(businessType);
				// Type 11 titles the page with the consultation string, as fillPayInfo labels the
				// link; any other type uses hospital_pay_process.
				if(businessType==11){
					context.startActivity(SimpleWebViewActivity.getIntent(context,url.toString(),R.string.consultation));
				}else{
					context.startActivity(SimpleWebViewActivity.getIntent(context,url.toString(),R.string.hospital_pay_process));
				}
			}
		});
	}
}

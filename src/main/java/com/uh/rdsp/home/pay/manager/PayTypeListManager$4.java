package com.uh.rdsp.home.pay.manager;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.MyBaseAdapterHelper;
import com.joanzapata.android.MyQuickAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.home.pay.bean.PayTypeBean;

/**
 * Row renderer for the payment list.
 */
final class PayTypeListManager$4 extends MyQuickAdapter {
	final PayTypeListManager manager;

    PayTypeListManager$4(PayTypeListManager payTypeListManager, Context context) {
		super(context, R.layout.item_password_list);
		this.manager = payTypeListManager;
	}

	@Override
    protected final void convert(BaseAdapterHelper baseAdapterHelper, Object obj, int i) {
		MyBaseAdapterHelper myBaseAdapterHelper = (MyBaseAdapterHelper) baseAdapterHelper;
		PayTypeBean payTypeBean = (PayTypeBean) obj;
		// An enabled row shows its icon plus a checked or unchecked marker, depending on
		// checkPosition.
		if (payTypeBean.isEnable()) {
			if (this.manager.checkPosition == i) {
				myBaseAdapterHelper.setCompoundDrawablesWithIntrinsicBounds(R.id.payTypeTv, PayTypeListManager.getPayIconRes(payTypeBean), 0, R.drawable.payment_h_but, 0);
			} else {
				myBaseAdapterHelper.setCompoundDrawablesWithIntrinsicBounds(R.id.payTypeTv, PayTypeListManager.getPayIconRes(payTypeBean), 0, R.drawable.payment_but, 0);
			}
			myBaseAdapterHelper.setText(R.id.payTypeTv, payTypeBean.getThirdPayName());
			return;
		}
		// A disabled row shows a "loading failed" text with no marker.
		String string = this.manager.context.getString(R.string.pay_payment_info_loading_failed, new Object[]{payTypeBean.getThirdPayName()});
		int length = payTypeBean.getThirdPayName().length();
		SpannableString spannableString = new SpannableString(string);
		TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.notification_text_gray);
		TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(context, R.style.notification_text_orange);
		// The first name-length characters are gray, which relies on the formatted text starting
		// with the name.
		spannableString.setSpan(textAppearanceSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(textAppearanceSpan2, length, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		myBaseAdapterHelper.setCompoundDrawablesWithIntrinsicBounds(R.id.payTypeTv, PayTypeListManager.getPayIconRes(payTypeBean), 0, 0, 0);
		myBaseAdapterHelper.setText(R.id.payTypeTv, spannableString);
	}
}

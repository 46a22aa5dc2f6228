package com.uh.rdsp.home.pay.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.joanzapata.android.MyQuickAdapter;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.home.pay.bean.PayOrderDetails$ThirdpaysEntity;
import com.uh.rdsp.home.pay.bean.PayTypeBean;
import com.uh.rdsp.util.NullUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.linearlist.LinearListView;

import java.util.List;

/**
 * Builds the payment type list from the built-in options, enabling those the server returned.
 */
public final class PayTypeListManager {

	static final String TAG = PayTypeListManager.class.getSimpleName();

	public static final String PAY_CODE_WINDOW_PAY = "000";

	public static final String PAY_CODE_WE_CHAT = "001";

	public static final String PAY_CODE_ALLINPAY = "002";

	public static final String PAY_CODE_ALIPAY = "003";

	public static final String PAY_CODE_BOC = "004";

	public static final String PAY_CODE_ICBC = "005";

	public static final String PAY_CODE_CCB = "006";

	public static final String PAY_CODE_ABCHINA = "007";

	final Context context;

	/**
	 * -1 means no row is checked. It holds an index into mPayTypeList.
	 */
	int checkPosition = -1;

	final List<PayTypeBean> mPayTypeList;

	private final LinearListView listView;

	private final View footerView;

	/**
	 * Returns 0, meaning no icon, for codes without a drawable, such as window pay "000".
	 */
	static int getPayIconRes(PayTypeBean bean) {
		final String thirdPayCode = bean.getThirdPayCode();
		final boolean enable = bean.isEnable();
		int payIconRes = 0;

		// The codes are distinct, so at most one branch matches.
		if (PAY_CODE_WE_CHAT.equals(thirdPayCode)) {
			payIconRes = enable ? R.drawable.payment_bank_label_logo_wechat
					: R.drawable.payment_bank_label_logo_wechat_off;
		}

		if (PAY_CODE_ALLINPAY.equals(thirdPayCode)) {
			payIconRes = enable ? R.drawable.payment_bank_label_logo_allinpay
					: R.drawable.payment_bank_label_logo_allinpay_off;
		}

		if (PAY_CODE_ALIPAY.equals(thirdPayCode)) {
			payIconRes = enable ? R.drawable.payment_bank_label_logo_alipay
					: R.drawable.payment_bank_label_logo_alipay_off;
		}

		if (PAY_CODE_BOC.equals(thirdPayCode)) {
			payIconRes = enable ? R.drawable.payment_bank_label_logo_boc
					: R.drawable.payment_bank_label_logo_boc_off;
		}

		if (PAY_CODE_ICBC.equals(thirdPayCode)) {
			payIconRes = enable ? R.drawable.payment_bank_label_logo_icbc
					: R.drawable.payment_bank_label_logo_icbc_off;
		}

		if (PAY_CODE_CCB.equals(thirdPayCode)) {
			payIconRes = enable ? R.drawable.payment_bank_label_logo_ccb
					: R.drawable.payment_bank_label_logo_ccb_off;
		}

		if (PAY_CODE_ABCHINA.equals(thirdPayCode)) {
			payIconRes = enable ? R.drawable.payment_bank_label_logo_agri_bank
					: R.drawable.payment_bank_label_logo_agri_bank_off;
		}
		return payIconRes;
	}

	public final List<PayTypeBean> getAllPayTypeList() {
		return mPayTypeList;
	}

	/**
	 * The constructor throws when nothing is checked, so this index is valid on any built
	 * instance.
	 */
	public final PayTypeBean getCheckedBean() {
		return mPayTypeList.get(checkPosition);
	}

	public PayTypeListManager(@NonNull Window window,
			@NonNull List<PayOrderDetails$ThirdpaysEntity> list) {
		NullUtil.checkNotNull(window, "mWindow cannot be null");
		MyLogger.showLogWithLineNum(Log.VERBOSE,
				"===================== PayTypeListManager Constructor =====================");
		MyLogger.showLogWithLineNum(Log.VERBOSE, "list = " + list);
		context = window.getContext();
		View decorView = window.getDecorView();
		listView = (LinearListView) decorView
				.findViewById(R.id.payTypeListView);
		footerView = decorView.findViewById(R.id.layout_footer);

		ViewUtil.hideView(footerView, true);

		// The list must exist before buildAdapter, which enables entries and picks checkPosition
		// from it.
		mPayTypeList = new PayTypeListManager$3(this);

		final MyQuickAdapter<PayTypeBean> adapter = buildAdapter(context, list);
		adapter.addAll(mPayTypeList);
		adapter.showIndeterminateProgress(false);
		listView.setAdapter(adapter);
	}

	public final void setOnItemClickListener(final PayTypeListManager$OnItemClickListener listener) {
		NullUtil.checkNotNull(listener, "listener cannot be null");
		// The footer listener is attached only if the footer is visible when this is called.
		if (ViewUtil.isVisible(footerView)) {
			footerView.setOnClickListener(new PayTypeListManager$1(this, listener));
		}

		listView.setOnItemClickListener(new PayTypeListManager$2(this, listener));
	}

	private MyQuickAdapter<PayTypeBean> buildAdapter(Context context,
			List<PayOrderDetails$ThirdpaysEntity> list) {
		// Enables each built-in option whose code the server returned. The first match in server
		// order becomes checked. E.g. server codes ["003","001"] enable Alipay and WeChat, and
		// checkPosition becomes 2.
		for (PayOrderDetails$ThirdpaysEntity entity : list) {
			final int size = mPayTypeList.size();
			for (int i = 0; i < size; i++) {
				PayTypeBean payTypeBean = mPayTypeList.get(i);
				if (payTypeBean.getThirdPayCode().equals(
						entity.getThirdpaycode())) {
					payTypeBean.setEnable(true);
					if (checkPosition == -1) {
						checkPosition = i;
					}
					break;
				}
			}
		}

		// An empty server list, or one with no matching code, leaves nothing checked, and
		// construction fails.
		if (checkPosition == -1) {
			throw new IllegalStateException(
					"mCheckPosition is not set right!");
		}

		return new PayTypeListManager$4(this, context);
	}

}

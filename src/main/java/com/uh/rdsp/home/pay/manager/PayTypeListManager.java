/*
 * Shows the pay methods a window can offer and tracks which one is checked. The constructor starts
 * from a fixed list of three default beans and enables those whose code appears in the server's
 * entity list. It makes the first match the checked row and binds an adapter that draws enabled
 * rows with a check drawable and disabled rows with a styled failure message. checkPosition is the
 * state shared by the adapter, getCheckedBean and the row click listener; that listener moves the
 * check and reports the choice to the caller's listener. setOnItemClickListener must be called for
 * any click to reach the caller.
 */
package com.uh.rdsp.home.pay.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.MyBaseAdapterHelper;
import com.joanzapata.android.MyQuickAdapter;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.home.pay.bean.PayOrderDetails$ThirdpaysEntity;
import com.uh.rdsp.home.pay.bean.PayTypeBean;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.NullUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.linearlist.LinearListView;
import com.uh.rdsp.view.linearlist.LinearListView$OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class PayTypeListManager {

	static final String TAG = PayTypeListManager.class.getSimpleName();

	/**
	 * These codes are compared with PayTypeBean.getThirdPayCode and the server entity codes; 000
	 * has no icon branch in getPayIconRes.
	 */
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
	 * Index into mPayTypeList of the checked row; it is -1 only until buildAdapter finds an
	 * enabled bean, since the constructor throws otherwise.
	 */
	int checkPosition = -1;

	final List<PayTypeBean> mPayTypeList;

	private final LinearListView listView;

	private final View footerView;

	/**
	 * Picks the on or off drawable for a code by the bean's enable flag; a code with no branch,
	 * such as 000, returns 0, which means no left drawable when passed to
	 * setCompoundDrawablesWithIntrinsicBounds.
	 */
	static int getPayIconRes(PayTypeBean bean) {
		final String thirdPayCode = bean.getThirdPayCode();
		final boolean enable = bean.isEnable();
		int payIconRes = 0;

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
	 * There is always an index to read after construction, because the constructor throws while
	 * checkPosition is -1.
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
		// context must be assigned before DefaultPayTypeList is built, because that list reads its
		// strings through manager.context.
		context = window.getContext();
		View decorView = window.getDecorView();
		listView = (LinearListView) decorView
				.findViewById(R.id.payTypeListView);
		footerView = decorView.findViewById(R.id.layout_footer);

		ViewUtil.hideView(footerView, true);

		// The default beans must exist before buildAdapter, which enables them and sets
		// checkPosition from them.
		mPayTypeList = new DefaultPayTypeList(this);

		final MyQuickAdapter<PayTypeBean> adapter = buildAdapter(context, list);
		adapter.addAll(mPayTypeList);
		adapter.showIndeterminateProgress(false);
		listView.setAdapter(adapter);
	}

	public final void setOnItemClickListener(final PayTypeListManager$OnItemClickListener listener) {
		NullUtil.checkNotNull(listener, "listener cannot be null");
		// The footer listener is attached only if ViewUtil.isVisible reports the footer visible at
		// the moment this is called.
		if (ViewUtil.isVisible(footerView)) {
			footerView.setOnClickListener(new WindowPayClickListener(this, listener));
		}

		listView.setOnItemClickListener(new PayTypeItemClickListener(this, listener));
	}

	private MyQuickAdapter<PayTypeBean> buildAdapter(Context context,
			List<PayOrderDetails$ThirdpaysEntity> list) {
		// Each entity enables the first default bean with an equal code, and codes not in the
		// defaults are ignored. checkPosition follows entity order, not list order: entities 003
		// then 001 enable indices 2 and 0 and check index 2.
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

		// An empty entity list, or one with no known code, leaves nothing enabled and the
		// constructor fails with this exception.
		if (checkPosition == -1) {
			throw new IllegalStateException(
					"mCheckPosition is not set right!");
		}

		return new PayTypeAdapter(this, context);
	}

	static final class WindowPayClickListener implements View.OnClickListener {
		final PayTypeListManager manager;
		final PayTypeListManager$OnItemClickListener listener;

		WindowPayClickListener(PayTypeListManager payTypeListManager, PayTypeListManager$OnItemClickListener listener) {
			this.manager = payTypeListManager;
			this.listener = listener;
		}

		@Override
	    public final void onClick(View view) {
			listener.onItemClick(false, null);
		}
	}

	static final class PayTypeItemClickListener implements LinearListView$OnItemClickListener {
		final PayTypeListManager manager;
		final PayTypeListManager$OnItemClickListener listener;

		PayTypeItemClickListener(PayTypeListManager payTypeListManager, PayTypeListManager$OnItemClickListener listener) {
			this.manager = payTypeListManager;
			this.listener = listener;
		}

		@Override
	    public final void onItemClick(LinearListView linearListView, View view, int i, long j) {
			// Rows that are not TextViews are ignored and the listener is not called.
			if (view instanceof TextView) {
				PayTypeBean payTypeBean = manager.mPayTypeList.get(i);
				// The check moves only when a different row is tapped and its bean is enabled: the
				// old row, found by getChildAt(checkPosition), goes back to payment_but and the
				// tapped one gets payment_h_but.
				if (manager.checkPosition != -1 && manager.checkPosition != i) {
					PayTypeBean payTypeBean2 = manager.mPayTypeList.get(manager.checkPosition);
					DebugLog.info(PayTypeListManager.TAG, "mCheckPosition = " + manager.checkPosition);
					DebugLog.info(PayTypeListManager.TAG, "position = " + i);
					if (payTypeBean.isEnable()) {
						((TextView) linearListView.getChildAt(manager.checkPosition))
	                            .setCompoundDrawablesWithIntrinsicBounds(
	                                    PayTypeListManager.getPayIconRes(payTypeBean2), 0,
	                                    R.drawable.payment_but, 0);
						((TextView) view).setCompoundDrawablesWithIntrinsicBounds(
								PayTypeListManager.getPayIconRes(payTypeBean), 0,R.drawable.payment_h_but, 0);
						manager.checkPosition = i;
					}
				}
				// The choice is reported with true even when the tapped bean is disabled or
				// already checked, so the caller must test isEnable itself if it needs to.
				this.listener.onItemClick(true, payTypeBean);
			}
		}
	}

	/**
	 * The fixed order defines the indices used everywhere: 0 is code 001, 1 is 002 and 2 is 003.
	 */
	static final class DefaultPayTypeList extends ArrayList<PayTypeBean> {
		final PayTypeListManager manager;

		DefaultPayTypeList(PayTypeListManager payTypeListManager) {
			this.manager = payTypeListManager;
			add(new PayTypeBean(this.manager.context.getString(R.string.pay_we_chat_payment), PayTypeListManager.PAY_CODE_WE_CHAT));
			add(new PayTypeBean(this.manager.context.getString(R.string.pay_quick_payment), PayTypeListManager.PAY_CODE_ALLINPAY));
			add(new PayTypeBean(this.manager.context.getString(R.string.alipay), PayTypeListManager.PAY_CODE_ALIPAY));
		}
	}

	static final class PayTypeAdapter extends MyQuickAdapter {
		final PayTypeListManager manager;

	    PayTypeAdapter(PayTypeListManager payTypeListManager, Context context) {
			super(context, R.layout.item_password_list);
			this.manager = payTypeListManager;
		}

		@Override
	    protected final void convert(BaseAdapterHelper baseAdapterHelper, Object obj, int i) {
			MyBaseAdapterHelper myBaseAdapterHelper = (MyBaseAdapterHelper) baseAdapterHelper;
			PayTypeBean payTypeBean = (PayTypeBean) obj;
			// Enabled rows get the code's icon, the checked or unchecked drawable chosen by
			// comparing checkPosition with the row index, and the plain name.
			if (payTypeBean.isEnable()) {
				if (this.manager.checkPosition == i) {
					myBaseAdapterHelper.setCompoundDrawablesWithIntrinsicBounds(R.id.payTypeTv, PayTypeListManager.getPayIconRes(payTypeBean), 0, R.drawable.payment_h_but, 0);
				} else {
					myBaseAdapterHelper.setCompoundDrawablesWithIntrinsicBounds(R.id.payTypeTv, PayTypeListManager.getPayIconRes(payTypeBean), 0, R.drawable.payment_but, 0);
				}
				myBaseAdapterHelper.setText(R.id.payTypeTv, payTypeBean.getThirdPayName());
				return;
			}
			// On disabled rows the gray span covers as many leading characters of the formatted
			// message as the name has, the orange span covers the rest, and only the off icon is
			// drawn.
			String string = this.manager.context.getString(R.string.pay_payment_info_loading_failed, new Object[]{payTypeBean.getThirdPayName()});
			int length = payTypeBean.getThirdPayName().length();
			SpannableString spannableString = new SpannableString(string);
			TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.notification_text_gray);
			TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(context, R.style.notification_text_orange);
			spannableString.setSpan(textAppearanceSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(textAppearanceSpan2, length, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			myBaseAdapterHelper.setCompoundDrawablesWithIntrinsicBounds(R.id.payTypeTv, PayTypeListManager.getPayIconRes(payTypeBean), 0, 0, 0);
			myBaseAdapterHelper.setText(R.id.payTypeTv, spannableString);
		}
	}
}

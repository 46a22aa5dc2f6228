/*
 * Fills and manages the payment-method list on a payment window. The constructor merges the
 * server's methods with a local set, then createAdapter enables each server method, preselects the
 * first and renders enabled rows with check marks and disabled rows with a suffix text.
 * mCheckPosition is the shared selection: the adapter draws it, getCheckedBean reads it and the
 * click listener moves it between enabled rows. Callers attach clicks through
 * setOnItemClickListener after construction.
 */
package com.uh.rdsp.ui.pay.manager;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.uh.rdsp.bean.pay.PayOrderDetails;
import com.uh.rdsp.bean.pay.PayTypeBean;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.NullUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.linearlist.LinearListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于 填充并管理支付方式列表
 */
public final class PayTypeListManager {
	private final static String logTag = PayTypeListManager.class.getSimpleName();
	public static final String PAY_CODE_WE_CHAT = "001";
	public static final String PAY_CODE_ALLINPAY = "003";// 通联支付
	public static final String PAY_CODE_ALIPAY = "011";// 支付宝
	public static final String PAY_CODE_CMB = "012";// 招商银行
	public static final String PAY_CODE_CLOUD_FLASH = "013";// 云闪付
	public static final String PAY_CODE_WINDOW_PAY = "000";// 窗口支付
	public static final String PAY_CODE_BOC = "0005";// 中行支付
	public static final String PAY_CODE_ICBC = "0006";// 工行支付
	public static final String PAY_CODE_CCB = "0007";// 建行支付
	public static final String PAY_CODE_ABCHINA = "0008";// 农行支付
	public static final String PAY_CODE_SECURITY = "014";// 信银安付

	/**
	 * Stays -1 until createAdapter finds a server method; the constructor throws if it is still
	 * -1, so afterwards it always indexes mPayTypes and getCheckedBean can read it directly.
	 */
	private int mCheckPosition = -1;
	private final Context mContext;
	private final LinearListView mListView;
	private final View mWindowLayout;
	private final List<PayTypeBean> mPayTypes;

	public List<PayTypeBean> getAllPayTypeList() {
		return mPayTypes;
	}

	public PayTypeBean getCheckedBean() {
		return mPayTypes.get(mCheckPosition);
	}

	public PayTypeListManager(@NonNull Window payWindow, @NonNull List<PayOrderDetails.ThirdpaysEntity> payCodeGroup) {
		NullUtil.checkNotNull(payWindow, "mWindow cannot be null");
		MyLogger.showLogWithLineNum(Log.VERBOSE, "===================== PayTypeListManager Constructor =====================");
		MyLogger.showLogWithLineNum(Log.VERBOSE, "list = " + payCodeGroup);

		mContext = payWindow.getContext();
		View findLayout = payWindow.getDecorView();
		mListView = (LinearListView) findLayout.findViewById(R.id.pay_type_linearlistview);
		mWindowLayout = findLayout.findViewById(R.id.pay_type_window_layout);
		ViewUtil.hideView(mWindowLayout, true);

		// Locally known methods in the order they are appended; other code constants, such as
		// window pay and the four banks, are absent here but still get icons below.
		List<PayTypeBean> allPayTypes = new ArrayList<PayTypeBean>() {

			{
				add(new PayTypeBean(mContext.getString(R.string.pay_type_we_chat), PAY_CODE_WE_CHAT));
				add(new PayTypeBean(mContext.getString(R.string.pay_type_alipay), PAY_CODE_ALIPAY));
				add(new PayTypeBean(mContext.getString(R.string.pay_type_cmb), PAY_CODE_CMB));
				add(new PayTypeBean(mContext.getString(R.string.pay_type_security), PAY_CODE_SECURITY));
				add(new PayTypeBean(mContext.getString(R.string.pay_type_cloud_flash), PAY_CODE_CLOUD_FLASH));
			}
		};
		mPayTypes = new ArrayList<>();
		// Server methods come first, in the order sent, so their indexes start at 0.
		for (PayOrderDetails.ThirdpaysEntity code : payCodeGroup) {
			mPayTypes.add(new PayTypeBean(code.getThirdpayname(),code.getThirdpaycode()));//服务器返回的bean
		}
		// A local method is appended only when contains, which relies on PayTypeBean.equals, finds
		// no match; a fresh copy is added rather than the local object.
		for (PayTypeBean code : allPayTypes) {
			if (!mPayTypes.contains(code)) {
				mPayTypes.add(new PayTypeBean(code.getThirdPayName(),code.getThirdPayCode()));//本地值
			}
		}

		// createAdapter must run after mPayTypes is filled, since it enables entries and sets
		// mCheckPosition by index into it; addAll then gives rows the same positions as mPayTypes,
		// which the click listener relies on.
		final MyQuickAdapter<PayTypeBean> adapter = createAdapter(mContext, payCodeGroup);
		adapter.addAll(mPayTypes);
		adapter.showIndeterminateProgress(false);
		mListView.setAdapter(adapter);
	}

	public void setOnItemClickListener(final OnItemClickListener listener) {
		NullUtil.checkNotNull(listener, "listener cannot be null");
		// The window-pay row gets a handler only if visible at this moment; its click reports
		// besChecked false and a null payType.
		if (ViewUtil.isVisible(mWindowLayout)) {
			mWindowLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.onItemClick(false, null);
				}
			});
		}
		mListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {

			@Override
			public void onItemClick(LinearListView parent, View view, int position, long id) {
				if (view instanceof TextView) {// 项目都是 TextView 类型
					PayTypeBean payType = mPayTypes.get(position);
					// Clicking the checked row changes nothing; clicking a disabled row leaves the
					// check where it is, yet the listener below is still called with that disabled
					// item.
					if (mCheckPosition != -1 && (mCheckPosition != position)) {
						PayTypeBean checkType = mPayTypes.get(mCheckPosition);
						DebugLog.info(logTag, "mCheckPosition = " + mCheckPosition);
						DebugLog.info(logTag, "position = " + position);
						// Only the two rows' drawables are swapped, without re-rendering the
						// adapter; getChildAt(mCheckPosition) relies on child index matching list
						// position.
						if(payType.isEnable()) {
							((TextView) parent.getChildAt(mCheckPosition))
									.setCompoundDrawablesWithIntrinsicBounds(getPayIconRes(checkType), 0, R.drawable.zz_no_check, 0);
							((TextView) view)
									.setCompoundDrawablesWithIntrinsicBounds(getPayIconRes(payType), 0, R.drawable.zz_check, 0);
							mCheckPosition = position;
						}
					}
					listener.onItemClick(true, payType);
				}
			}
		});
	}

	private MyQuickAdapter<PayTypeBean> createAdapter(final Context context, List<PayOrderDetails.ThirdpaysEntity> payCodeGroup) {

		// The inner loop stops at the first bean with the entity's code, and server beans lead
		// mPayTypes, so each server code enables its own entry. E.g. server codes 011 then 001
		// enable indexes 0 and 1, and only the first match, index 0, becomes checked.
		for (PayOrderDetails.ThirdpaysEntity code : payCodeGroup) {
			int size = mPayTypes.size();
			for (int i = 0; i < size; i++) {
				PayTypeBean bean = mPayTypes.get(i);
				if (bean.getThirdPayCode().equals(code.getThirdpaycode())) {
					bean.setEnable(true);
					if(mCheckPosition==-1){
						mCheckPosition = i;
					}
					break;
				}
			}
		}

		// An empty server list leaves mCheckPosition at -1 and ends construction with this
		// exception.
		if (mCheckPosition == -1) {
			throw new IllegalStateException("mCheckPosition is not set right!");
		}

		return new MyQuickAdapter<PayTypeBean>(context, R.layout.adapter_pay_type_item) {

			@Override
			public void convert(BaseAdapterHelper helper, PayTypeBean item, int position) {
				bindPayTypeItem((MyBaseAdapterHelper) helper,item,position);
			}

			protected void bindPayTypeItem(MyBaseAdapterHelper helper, PayTypeBean item, int position){
				if(item.isEnable()){
					// mCheckPosition is read at render time, so a row drawn after a click shows
					// the check where the listener last moved it.
					if (mCheckPosition == position) {
						helper.setCompoundDrawablesWithIntrinsicBounds(R.id.pay_type_tv, getPayIconRes(item), 0, R.drawable.zz_check, 0);
					} else {
						helper.setCompoundDrawablesWithIntrinsicBounds(R.id.pay_type_tv, getPayIconRes(item), 0, R.drawable.zz_no_check, 0);
					}
					helper.setText(R.id.pay_type_tv, item.getThirdPayName());
				}else{
					// Disabled rows show the name formatted into bank_is_connecting: the first
					// name-length characters get the main style and the rest the suffix style,
					// which assumes the format puts the name first. A 4-character name splits as
					// 0–4 main, then suffix to the end.
					String wholeUnparsedString = mContext.getString(R.string.bank_is_connecting,item.getThirdPayName());
					int boundary = item.getThirdPayName().length();
					SpannableString spannableString = new SpannableString(wholeUnparsedString);
					TextAppearanceSpan span1 = new TextAppearanceSpan(context, R.style.widget_pay_type_item_main);
					spannableString.setSpan(span1, 0, boundary, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					span1 = new TextAppearanceSpan(context, R.style.widget_pay_type_item_disable_suffix);
					spannableString.setSpan(span1,boundary,wholeUnparsedString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					// No right-hand drawable, so disabled rows carry no check mark.
					helper.setCompoundDrawablesWithIntrinsicBounds(R.id.pay_type_tv, getPayIconRes(item), 0,0,
							0);
					helper.setText(R.id.pay_type_tv, spannableString);
				}
			}
		};
	}

	@DrawableRes
	private int getPayIconRes(PayTypeBean item){
		String payCode = item.getThirdPayCode();
		boolean isEnable = item.isEnable();
		// Each line replaces ret only when its code matches; an unknown code, including the
		// window-pay code 000, leaves 0, which sets no icon.
		int ret = 0;

		ret = PAY_CODE_WE_CHAT.equals(payCode) ? (isEnable ? R.drawable.icon_pay_we_chat_enable : R.drawable.icon_pay_we_chat_disable) : ret;
		ret = PAY_CODE_ALLINPAY.equals(payCode) ? (isEnable ? R.drawable.icon_pay_allinpay_enable : R.drawable.icon_pay_allinpay_disable) : ret;
		ret = PAY_CODE_ALIPAY.equals(payCode) ? (isEnable ? R.drawable.icon_pay_alipay_enable : R.drawable.icon_pay_alipay_disable) : ret;
		ret = PAY_CODE_CMB.equals(payCode) ? (isEnable ? R.drawable.icon_pay_cmb_enable : R.drawable.icon_pay_cmb_disable) : ret;
		ret = PAY_CODE_BOC.equals(payCode) ? (isEnable ? R.drawable.icon_pay_boc_enable : R.drawable.icon_pay_boc_disable) : ret;
		ret = PAY_CODE_ICBC.equals(payCode) ? (isEnable ? R.drawable.icon_pay_icbc_enable : R.drawable.icon_pay_icbc_disable) : ret;
		ret = PAY_CODE_CCB.equals(payCode) ? (isEnable ? R.drawable.icon_pay_ccb_enable : R.drawable.icon_pay_ccb_disable) : ret;
		ret = PAY_CODE_ABCHINA.equals(payCode) ? (isEnable ? R.drawable.icon_pay_abchina_enable : R.drawable.icon_pay_abchina_disable) : ret;
		ret = PAY_CODE_SECURITY.equals(payCode) ? (isEnable ? R.drawable.icon_pay_security_enable : R.drawable.icon_pay_security_disable) : ret;
		ret =PAY_CODE_CLOUD_FLASH.equals(payCode) ? (isEnable ? R.drawable.icon_pay_cloud_flash_enable : R.drawable.icon_pay_cloud_flash_disable) : ret;

		return ret;
	}

	/**
	 * besChecked is false only for the window-pay row's click; list rows always pass true with
	 * their bean.
	 */
	public interface OnItemClickListener {
		/**
		 * 返回为true时payType不会为null，否则payType一定为null，
		 */
		void onItemClick(boolean besChecked, @Nullable PayTypeBean payType);
	}
}

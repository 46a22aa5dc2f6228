/*
 * Shows the outcome of a payment. init reads a Bundle nested in the launch Intent and fills either
 * the booking-order or the billing detail fields, depending on whether an order id is present. For
 * a WechatPayResultEvent of type 5, it switches the title, icon, message, visible sections and
 * result-button label between success and failure. The button label set there later decides what
 * onRetryPayBtnClick does, and orderId decides where onBackPressed goes. Phone tips are partly
 * underlined and open the dialer with a support number when tapped.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.event.WechatPayResultEvent;
import com.uh.rdsp.home.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PayResultsActivity extends BaseActivity {

	private static final String logTag = PayResultsActivity.class.getSimpleName();

	/**
	 * All other keys are read from the Bundle stored under this key, not from the Intent's own
	 * extras, so callers must nest their values there.
	 */
	public static final String INTENT_KEY_BUNDLE = "com.uh.rdsp.PayResultActivityBundle";     
	/**
	 * Holds a Serializable WechatPayResultEvent; when it is absent, init leaves the result views
	 * as the layout defines them.
	 */
	public static final String INTENT_KEY_PAY_RESULT = "com.uh.rdsp.PayResultActivityPayResult"; 
	/**
	 * A non-empty value marks a payment from the booking-order list; an empty or absent value
	 * marks a billing payment, which has no such id.
	 */
	public static final String INTENT_KEY_ORDER_ID = "com.uh.rdsp.PayResultActivityOrderId";   
	public static final String INTENT_KEY_IS_FROM_BOOK_ORDER = "com.uh.rdsp.PayResultActivityIsFromBookOrder"; 

	/** 订单号 */
	public static final String INTENT_KEY_ORDER_NUM = "com.uh.rdsp.PayResultActivityOrderNum"; 
	/**
	 * Check number, shown only in the booking-order branch of init.
	 */
	public static final String INTENT_KEY_CHECK_NUM = "com.uh.rdsp.PayResultActivityCheckNum"; 

	/** 创建时间 */
	public static final String INTENT_KEY_CREATE_TIME = "com.uh.rdsp.PayResultActivityCreateTime"; 

	/** 就诊医院 */
	public static final String INTENT_KEY_HOSPITAL = "com.uh.rdsp.PayResultActivityHospital"; 

	/** 就诊项目 */
	public static final String INTENT_KEY_ITEM = "com.uh.rdsp.PayResultActivityitem"; 

	
	@Bind(R.id.tv_title)
	TextView tv_title;

	@Bind(R.id.iv_pay_result_img)
	ImageView ivPayResultImg;
	@Bind(R.id.tv_pay_msg_notice)
	TextView tvPayMsgNotice;

	/** 总得订单号布局 */
	@Bind(R.id.linear_has_orderid)
	LinearLayout linearHasOrderid;
	@Bind(R.id.tv_order_num)
	TextView tvOrdeNum;
	@Bind(R.id.tv_order_checknum)
	TextView tvCheckNum;
	@Bind(R.id.tv_order_createtime)
	TextView tvCreateTime;

	/** 单个订单的布局 */
	@Bind(R.id.linear_no_orderid)
	LinearLayout linearNoOrderid;
	@Bind(R.id.tv_content_orderid)
	TextView tvContentOrderid;
	@Bind(R.id.tv_content_time)
	TextView tvContentTime;
	@Bind(R.id.tv_content_hospital)
	TextView tvContentHospital;
	@Bind(R.id.tv_content_item)
	TextView tvContentItem;

	@Bind(R.id.pay_tip_success_tel)
	TextView payTipSuccessTel;
	@Bind(R.id.pay_tip_billingsuccess_tel)
	TextView payTipBillingSuccessTel;

	@Bind(R.id.pay_tip_fail_tel1)
	TextView payTip1FailTel;
	@Bind(R.id.pay_tip_fail_tel2)
	TextView payTip2FailTel;
	@Bind(R.id.tv_pay_fail_detail)
	TextView tvPayFailDetail;

	/**
	 * Three alternative content blocks; each result branch in init shows one of them and hides the
	 * other two.
	 */
	@Bind(R.id.include_hasorderid_payfinish)
	View includeHasOrderidPaySuccess;
	@Bind(R.id.include_noorderid_payfinish)
	View includeNoOrderidPaySuccess;

	@Bind(R.id.include_pay_fail)
	View includePayFail;

	@Bind(R.id.result_btn)
	Button resultBtn;

	
	/**
	 * Stamps the device's current time into the success message, with a four-digit year and a
	 * 24-hour clock down to seconds.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);

	/**
	 * Copied from the bundle in init and tested again by onBackPressed, so both agree on which
	 * flow the payment came from.
	 */
	private String orderId;

	private boolean fromBookOrder;

	/**
	 * 传入支付结果显示页面的构造方法
	 */
	public static Intent callIntent(Context appContext,Bundle intentBundle){
		// Wraps the caller's bundle unchanged under INTENT_KEY_BUNDLE; the caller must already
		// have put the result and detail keys in it.
		Intent intent = new Intent(appContext, PayResultsActivity.class);
		intent.putExtra(INTENT_KEY_BUNDLE, intentBundle);

		return intent;

	}

	public static Intent callIntent(Context appContext, Bundle bundle, String iszfb) {
		Intent intent = new Intent(appContext, PayResultsActivity.class);

		// Writes iszfb into the caller's own bundle as the order id, so the bundle must not be
		// null and is modified in place. A non-empty value sends init down the booking-order
		// branch.
		bundle.putString(INTENT_KEY_ORDER_ID, iszfb);
		intent.putExtra(INTENT_KEY_BUNDLE, bundle);

		return intent;
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_pay_results);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		fromBookOrder = getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getBoolean(INTENT_KEY_IS_FROM_BOOK_ORDER);
		orderId = getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_ORDER_ID);

		if(getIntent()==null||getIntent().getBundleExtra(INTENT_KEY_BUNDLE)==null){
			return;
		}
		
		//判断是哪个支付的结果，就诊人结算的单号没有
		if(!TextUtils.isEmpty(orderId)){//预约单列表的支付
			// Booking-order flow: the raw order number, creation time and check number go straight
			// into their fields without formatting.
			tvOrdeNum.setText(getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_ORDER_NUM));
			tvCreateTime.setText(getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_CREATE_TIME));
			tvCheckNum.setText(getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_CHECK_NUM));

		}else{//账单结算的支付

			// Billing flow: each value is inserted into a format string resource, so an absent key
			// shows up as the text null inside that sentence.
			tvContentOrderid.setText(getString(R.string.pay_billing_orderno,getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_ORDER_NUM)));
			tvContentTime.setText(getString(R.string.pay_billing_time,getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_CREATE_TIME)));
			tvContentHospital.setText(getString(R.string.pay_billing_hospital,getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_HOSPITAL)));
			tvContentItem.setText(getString(R.string.pay_billing_project,getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_ITEM)));

		}

		// When resp is null, the title, icon and sections stay as inflated and resultBtn keeps its
		// layout text, which may match none of the labels onRetryPayBtnClick checks.
		WechatPayResultEvent resp = (WechatPayResultEvent) getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getSerializable(INTENT_KEY_PAY_RESULT);
		if(resp!=null){

			MyLogger.showLogWithLineNum(Log.WARN,"resp.errCode = "+resp.getErrCode()+", resp.errStr = "+resp.getErrStr()
					+", resp.getOpenId = "+resp.getOpenId()+", resp.getTransaction = "+resp.getTransaction()
					+", resp.getType() = "+resp.getType());

			//支付类型
			if(resp.getType()== 5){

				// Only type 5 results reach here; errCode 0 is success, and every other code takes
				// the failure branch.
				if(resp.getErrCode()==0){

					tv_title.setText(getString(R.string.pay_result_title_success));
					ivPayResultImg.setImageResource(R.drawable.icon_pay_success);

					//判断是哪个支付的结果，就诊人结算的单号没有
					if(TextUtils.isEmpty(orderId)){//账单结算的支付
						// Billing success: show the no-order-id details and block, and hide the
						// booking-order ones and the failure block.
						ViewUtil.showView(linearNoOrderid);
						ViewUtil.showView(includeNoOrderidPaySuccess);

						ViewUtil.hideView(linearHasOrderid ,true);
						ViewUtil.hideView(includeHasOrderidPaySuccess ,true);
						ViewUtil.hideView(includePayFail ,true);

						// onRetryPayBtnClick compares against this label to send the user to
						// PayBillingActivity.
						resultBtn.setText(getString(R.string.button_back_to_bill_page));

						// The time shown is when this screen ran init, not a time taken from the
						// payment result.
						tvPayMsgNotice.setText("该缴费单于"+dateFormat.format(new Date())+"支付成功");

					}else{//预约单列表的支付

						// Booking success mirrors the billing branch, with the order-id views
						// shown instead.
						ViewUtil.showView(linearHasOrderid);
						ViewUtil.showView(includeHasOrderidPaySuccess);

						ViewUtil.hideView(linearNoOrderid ,true);
						ViewUtil.hideView(includeNoOrderidPaySuccess ,true);
						ViewUtil.hideView(includePayFail ,true);


						resultBtn.setText(getString(R.string.button_back_to_book_order_page));

						tvPayMsgNotice.setText("您已于"+dateFormat.format(new Date())+"支付成功");


					}
					ViewUtil.hideView(tvPayFailDetail ,true);

					// Underlines the last eleven characters but one of each phone tip. For a
					// 20-character text the span runs from index 9 to 19, covering indices 9
					// through 18. The layout texts must be at least 11 characters long or setSpan
					// throws.
					int length1 = payTipSuccessTel.getText().length();
					underlineRange(payTipSuccessTel,length1-11, length1-1);

					int length2 = payTipBillingSuccessTel.getText().length();
					underlineRange(payTipBillingSuccessTel, length2-11, length2-1);


				}else{

					tv_title.setText(getString(R.string.pay_result_title_fail));
					ivPayResultImg.setImageResource(R.drawable.icon_pay_fail);

					// The failure message is the notice prefix followed by the order number from
					// the bundle.
					String no = getString(R.string.pay_msg_notice_fail)+getIntent().getBundleExtra(INTENT_KEY_BUNDLE).getString(INTENT_KEY_ORDER_NUM); 
					tvPayMsgNotice.setText(no);

					// Size-24 style on indices 0 to 2 and size-14 style from index 4 to the end.
					// tvPayMsgNotice.length() equals no.length() because the plain text was set
					// just above.
					SpannableString s = new SpannableString(no);
					s.setSpan(new TextAppearanceSpan(appContext, R.style.style_text_size_24),0, 3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					s.setSpan(new TextAppearanceSpan(appContext, R.style.style_text_size_14),4, tvPayMsgNotice.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					tvPayMsgNotice.setText(s, TextView.BufferType.SPANNABLE);


					// Failure hides both success blocks and both detail layouts, and shows the
					// failure detail and block.
					ViewUtil.hideView(includeNoOrderidPaySuccess ,true);
					ViewUtil.hideView(includeHasOrderidPaySuccess ,true);
					ViewUtil.hideView(linearNoOrderid ,true);
					ViewUtil.hideView(linearHasOrderid ,true);
					ViewUtil.showView(tvPayFailDetail);
					ViewUtil.showView(includePayFail);

					// When this label matches, onRetryPayBtnClick only finishes this activity.
					resultBtn.setText(getString(R.string.button_retry_pay));

					int length1 = payTip1FailTel.getText().length();
					underlineRange(payTip1FailTel,length1-11, length1-1);

					int length2 = payTip2FailTel.getText().length();
					// The second failure tip underlines a longer tail, the last fourteen
					// characters but one. For a 20-character text that is indices 6 through 18.
					underlineRange(payTip2FailTel,length2-14, length2-1);




				}

			}


		}


	}


	/**
	 * Rebuilds the view's text from its plain string, dropping any spans it already had, then
	 * applies a size-17 appearance and an underline to [start, end). start must be at least 0 and
	 * end within the text length.
	 */
	private void underlineRange(TextView textview,int start,int end){
		SpannableString spanString = new SpannableString(textview.getText().toString());
		spanString.setSpan(new TextAppearanceSpan(appContext, R.style.style_text_size_17),start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanString.setSpan(new UnderlineSpan(),start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textview.setText(spanString, TextView.BufferType.SPANNABLE);
	}

	@Override
	public void setAdapter() {

	}

	@Override
	public void setListener() {

	}

	/**
	 * Starts the list matching the flow: booking orders when orderId is set, bills otherwise. It
	 * then passes the app's activity list to ActivityUtil.finishActivity instead of calling the
	 * default back handling.
	 */
	@Override
	public void onBackPressed() {
		//如果是从预约单支付进入
		if(!TextUtils.isEmpty(orderId))
		{
			//返回预约单页
			startActivity(MyBookingOrderActivity.getIntent(appContext,false, false, true));
		}
		else
		{
			//返回账单页
			startActivity(PayBillingActivity.getIntent(appContext,false, true));
		}

		ActivityUtil.finishActivity(getAppInstance().getActivityList());
	}


	@OnClick({R.id.back_home_btn})
	public void onBackHomeBtnClick() {
		MyLogger.showLogWithLineNum(Log.VERBOSE,"onBackHomeBtnClick.. mIsFromBookOrder = "+fromBookOrder);
		MyLogger.showLogWithLineNum(Log.VERBOSE,"onBackHomeBtnClick.."+(getIntent()!=null));
		MyLogger.showLogWithLineNum(Log.VERBOSE,"onBackHomeBtnClick.."+(getIntent().getBundleExtra(INTENT_KEY_BUNDLE)!=null));

		// Unlike onBackPressed, no destination is started here; only the app's activity list is
		// handed to ActivityUtil.finishActivity.
		ActivityUtil.finishActivity(getAppInstance().getActivityList());
	}


	/***
	 * 结果按钮的点击，按按钮上的文字决定去向
	 */
	@OnClick(R.id.result_btn)
	public void onRetryPayBtnClick(){
		// The action is chosen by the label init set: the bill page, the booking-order page, or
		// retry, which just finishes. If the text matches none of the three, the tap does nothing,
		// and the two navigation cases leave this activity open.
		String text = resultBtn.getText().toString();
		if(getString(R.string.button_back_to_bill_page).equals(text)){
			startActivity(PayBillingActivity.getIntent(appContext, false, true));
		}else if(getString(R.string.button_back_to_book_order_page).equals(text)){
			startActivity(MyBookingOrderActivity.getIntent(appContext, false, false, true));
		}else if(getString(R.string.button_retry_pay).equals(text)){
			finish();//直接退出此页面
		}
	}

	@OnClick(R.id.pay_tip_success_tel)
	public void booingSuccessTelClick(){
		// Both success tips and the first failure tip dial TEL_NUMBER; only failTel2Click uses
		// TEL_NUMBER_SUPPLY.
		dialNumber(getString(R.string.TEL_NUMBER));
	}
	

	@OnClick(R.id.pay_tip_billingsuccess_tel)
	public void billingSuccessTelClick(){
		dialNumber(getString(R.string.TEL_NUMBER));
	}
	
	@OnClick(R.id.pay_tip_fail_tel1)
	public void failTel1Click(){
		dialNumber(getString(R.string.TEL_NUMBER));
	}
	
	@OnClick(R.id.pay_tip_fail_tel2)
	public void failTel2Click() {
		dialNumber(getString(R.string.TEL_NUMBER_SUPPLY));
	}


	private void dialNumber(String telNumber) {
		// ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
		// no call permission is needed; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
		Intent intent = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:"+telNumber));  
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		startActivity(intent);  
	}



}

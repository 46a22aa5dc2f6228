/*
 * Shows the payment detail of the order behind a scanned code and lets the user pay for it or
 * cancel it. init saves the scanned text, and every onResume sends that text through
 * payRequestController. PayCheckDetailActivity$ScanTextSubscriber stores the reply in orderDetails
 * and calls showDetails, which fills the text rows and picks the visible buttons and rows by order
 * state. The pay and refund listeners read orderDetails, so they act only after a reply has
 * arrived. Bus events and a successful refund close the screen.
 */
package com.uh.rdsp.home.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.john.testlog.MyLogger;
import com.squareup.otto.Subscribe;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.common.event.FinishActivityEvent;
import com.uh.rdsp.common.event.WindowPayFinishActivityEvent;
import com.uh.rdsp.home.pay.bean.PayOrderDetails;
import com.uh.rdsp.home.pay.domain.rxjava.RxJavaPayRequestController;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.PayStateUtil;
import com.uh.rdsp.util.ViewUtil;

public class PayCheckDetailActivity extends PayBaseActivity {
	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}
 
	@Bind(R.id.name)
	TextView name;

	@Bind(R.id.orderid)
	TextView orderid;//订单id

	@Bind(R.id.content_create_list_time)
	TextView content_create_list_time;

	@Bind(R.id.content_hospitalname)
	TextView content_hospitalname;//医院名称

	@Bind(R.id.content_item)
	TextView content_item;//项目名称

	@Bind(R.id.content_price)
	TextView content_price;//缴费金额

	@Bind(R.id.content_state)
	TextView content_state;//缴费状态

	@Bind(R.id.backPay)
	TextView backPay;//退款按钮

	@Bind(R.id.content_check_number)
	TextView content_check_number;//检查号

	@Bind(R.id.content_orderno)
	TextView content_orderno;

	@Bind(R.id.content_flownum)
	TextView content_flownum;//流水号

	@Bind(R.id.content_createdate)
	TextView content_createdate;//生成时间

	@Bind(R.id.content_paydate)
	TextView content_paydate;//支付时间
	
	@Bind(R.id.paynow)
	Button paynow;
	
	@Bind(R.id.emptyViewTv)
	TextView emptyViewTv;
	
	/**
	 * Created with the activity and shared by the scan and refund requests;
	 * PayCheckDetailActivity$LightCycleBinder binds it to this activity's lifecycle.
	 */
	RxJavaPayRequestController payRequestController=new RxJavaPayRequestController();
	
	/**
	 * Scanned code text from the "result" extra; null or empty makes loadPayDetails show the empty
	 * view without sending a request.
	 */
	private String scanText;
	
	/**
	 * Last order parsed from a successful scan reply. It stays null until then, and the listeners
	 * check for that before acting.
	 */
	PayOrderDetails orderDetails;

	/**
	 * 将订单详情显示到界面上
	 * @param activity 当前界面
	 * @param details 订单详情
	 */
	static void showDetails(PayCheckDetailActivity activity, PayOrderDetails.DetailsEntity details) {
		// Each row below formats a string resource with its value, falling back to one shared
		// placeholder resource when the value is null or empty (TextUtils.isEmpty covers both).
		activity.name.setText(details.getName());
		String contentOrderId=activity.getString(2131100189,!TextUtils.isEmpty(details.getOrderuno())?details.getOrderuno():activity.getString(2131100336));
		// Styles from index 4 to the end, while the other styled rows start at 5. For example, a
		// formatted string of 12 characters gets the style on indexes 4 to 11.
		activity.setSpannedText(activity.orderid, contentOrderId, 4, contentOrderId.length(), 2131296657);
		
		String content_create_list_time_text=activity.getString(2131100219,!TextUtils.isEmpty(details.getTime())?details.getTime():activity.getString(2131100336));
		activity.setSpannedText(activity.content_create_list_time,content_create_list_time_text,5,content_create_list_time_text.length(),2131296657);

		String content_hospitalname_text=activity.getString(2131100218,!TextUtils.isEmpty(details.getHospname())?details.getHospname():activity.getString(2131100336));
		activity.setSpannedText(activity.content_hospitalname,content_hospitalname_text,5,content_hospitalname_text.length(),2131296657);
		
		String content_item_text=activity.getString(2131100225,!TextUtils.isEmpty(details.getTitle())?details.getTitle():activity.getString(2131100336));
		activity.setSpannedText(activity.content_item,content_item_text,5,content_item_text.length(),2131296657);
		 
		// Price uses a prefix string plus the MoneyUtil.fen2Yuan result, and a different text
		// appearance from the other rows.
		String content_price_text=activity.getString(2131100227,!TextUtils.isEmpty(details.getTprice())?(activity.getString(2131100073)+MoneyUtil.fen2Yuan(details.getTprice())):activity.getString(2131100336));
		activity.setSpannedText(activity.content_price,content_price_text,5,content_price_text.length(),2131296654);
		
		// State has no fallback; PayStateUtil.getState turns the numeric state into the label
		// shown.
		String content_state_text=activity.getString(2131100229,PayStateUtil.getState(details.getState(),activity.activity));
		activity.setSpannedText(activity.content_state,content_state_text,5,content_state_text.length(),2131296656);

		// The rows from here on are set as plain text, without a styled span.
		String check_number=activity.getString(2131100222,!TextUtils.isEmpty(details.getHisflowcode())?details.getHisflowcode():activity.getString(2131100336));
		activity.content_check_number.setText(check_number);
		
		String content_orderno_text=activity.getString(2131100234,!TextUtils.isEmpty(details.getThirdpayorderno())?details.getThirdpayorderno():activity.getString(2131100336));
		activity.content_orderno.setText(content_orderno_text);
		String content_flownum_text=activity.getString(2131100216,!TextUtils.isEmpty(details.getFlownumber())?details.getFlownumber():activity.getString(2131100336));
		activity.content_flownum.setText(content_flownum_text);
		
		String content_createdate_text=activity.getString(2131100167,!TextUtils.isEmpty(details.getCreatetime())?details.getCreatetime():activity.getString(2131100336));
		activity.content_createdate.setText(content_createdate_text);
		
		String content_paydate_text=activity.getString(2131100231,!TextUtils.isEmpty(details.getPaytime())?details.getPaytime():activity.getString(2131100336));
		activity.content_paydate.setText(content_paydate_text);
		
		//判断状态
		ViewUtil.hideView(activity.backPay,true);
		// Both action controls start hidden on every call, so a reload after a state change leaves
		// no stale button. backPay is not shown again anywhere in this method.
		ViewUtil.hideView(activity.paynow,true);
		final int STATE_1=1;
		final int STATE_4=4;
		
		int state=details.getState();
		// State 1 hides the order-number and flow-number rows and shows paynow with one label.
		// State 4 shows paynow with another label and shows those rows. Any other state shows the
		// rows and keeps paynow hidden.
		if(state==STATE_1){
			ViewUtil.hideView(activity.content_orderno, true);
			ViewUtil.hideView(activity.content_flownum, true);
			activity.paynow.setText(activity.getString(2131100162));
			ViewUtil.showView(activity.paynow);
		}else{
			if(state==STATE_4){
				activity.paynow.setText(activity.getString(2131100268));
				ViewUtil.showView(activity.paynow);
			}
			ViewUtil.showView(activity.content_orderno);
			ViewUtil.showView(activity.content_flownum);
		}

		// The check-number row is hidden for states 1 and 4 and shown otherwise. For example,
		// state 4 ends with paynow, order number and flow number visible and check number hidden.
		if(state==STATE_1||state==STATE_4){
			ViewUtil.hideView(activity.content_check_number, true);
		}else{
			ViewUtil.showView(activity.content_check_number);
		}
	}
	
	@Override
	protected void setContentView() {
		setContentView(2130903181);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// Only reads the extra; the request waits for onResume.
		scanText=getIntent().getStringExtra("result");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from the payment screen fetches the order and its new
		// state again.
		loadPayDetails();
	}
	
	private void loadPayDetails(){
		// Without a network connection it shows the error view, whose click handler retries
		// through onClickErrorView.
		if(!isNetConnectedWithHint()){
			showErrorView();
		}else{
			
			if(TextUtils.isEmpty(scanText)){
				showEmptyView();
			}else{
				// Hides every state view while the request is in flight; the subscriber later
				// shows the content, empty or error view.
				hideAllView();
				/*支付码获取支付详情*/
		    	String paramJson=PayRequestUtil.sendScanText(scanText, BaseDataInfoUtil.getUserId(activity));
		    	payRequestController.sendScanText(paramJson,new PayCheckDetailActivity$ScanTextSubscriber(this, activity));
			}
		}
	}
	

	/**
	 * Both listeners read orderDetails only when clicked, so they can be attached before any data
	 * has loaded.
	 */
	@Override
	protected void setListener() {
		//支付
		paynow.setOnClickListener(new PayCheckDetailActivity$PayNowListener(this));

		//退款
		backPay.setOnClickListener(new PayCheckDetailActivity$RefundListener(this));
	}
	

	/**
	 * 为部分文字设置样式
	 * @param view 设置文字的控件
	 * @param text 文字内容
	 * @param start 文字开始时选中的位置
	 * @param end 文字结束时选中的为止
	 * @param resid 传递的文字样式
	 */
	final void setSpannedText(TextView view,String text,int start,int end,int resid){
		// start and end must lie within text, or setSpan throws. SPAN_EXCLUSIVE_EXCLUSIVE leaves
		// text inserted at either boundary unstyled, and BufferType.SPANNABLE keeps the span on
		// the view.
		SpannableString move = new SpannableString(text);
	    move.setSpan(new TextAppearanceSpan(this, resid), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(move, TextView.BufferType.SPANNABLE);
	}
	
	
	@Override
	@Nullable
	protected String getTitleString() {
		return "支付信息";
	}

	@Subscribe
	public void onFinishActivityEvent(FinishActivityEvent event){
		// Only code 1 closes this screen; other codes are ignored here.
		if(event.getCode()==1){
			finish();
		}
	}
	
	@Override
	public void onClickErrorView() {
		// Retries the same load, including the network check.
		loadPayDetails();
	}
	
	@Subscribe
	public void onWindowPayFinishActivityEvent(WindowPayFinishActivityEvent event){
		 // Closes the screen on every such event, with no code check.
		 MyLogger.showLogWithLineNum(5, "onWindowPayFinishActivityEvent...");
       finish();
     }
}

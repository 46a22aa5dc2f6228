/*
 * Runs the payment confirmation screen: it loads an order's payment summary, lists the third-party
 * pay methods, and on confirmation requests a pay order and passes it to the matching payment
 * client or screen. init copies the intent extras into fields. loadPayInfo then either shows the
 * passed details or fetches them. showOrderDetails builds resultBundle and writes the same summary
 * to shared preferences for the result screens. Confirmation takes one of two request paths
 * depending on payType, and both end in dispatchPayResult, keyed by third-party pay code. The
 * activity registers with EventBus in init and unregisters in onDestroy.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.bean.pay.AliPayResult;
import com.uh.rdsp.bean.pay.AllinPayBean;
import com.uh.rdsp.bean.pay.PayOrderDetails;
import com.uh.rdsp.bean.pay.PayTypeBean;
import com.uh.rdsp.bean.pay.WeChatPayBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.common.event.FinishActivityEvent;
import com.uh.rdsp.common.event.WechatPayResultEvent;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.model.ResultBody;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.ui.pay.manager.PayInfoManager;
import com.uh.rdsp.ui.pay.manager.PayTypeListManager;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.AppManager;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.unionpay.UPPayAssistEx;
import com.zhl.cbdialog.CBDialogBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:确认支付
 */

public class ConfirmPayActivity extends PayBaseActivity {
	private static final String TAG = ConfirmPayActivity.class.getSimpleName();
	@BindView(R.id.base_empty_view_id)
	TextView emptyViewTv;

	@BindView(R.id.online_pay_agreement_layout)
	View confirmPayLayout;

	@BindView(R.id.checkbox_online_pay_agreement)
	CheckBox payAgreementCheckBox;

	@BindView(R.id.go_home)
	TextView tvGoHome;

	@BindView(R.id.tv_tip)
	TextView tvTip;

	@BindView(R.id.tv_insurance)
	TextView tvInsurance;

	private PayTypeListManager payTypeListManager;
	/**
	 * Set either from the serialized extra in init or from the server reply in
	 * requestOrderDetails; the confirm and result paths read getDetails() from it.
	 */
	private PayOrderDetails orderDetails;
	/**
	 * Created in showOrderDetails only when details exist; summary values go in first, and
	 * pay-specific extras are added to the same instance before it is handed to the result, CMB or
	 * social security screens.
	 */
	private Bundle resultBundle;
	/**
	 * Builder for the startPayment progress dialog; success and error both close it and set it to
	 * null, so the next payment attempt builds a fresh one.
	 */
	private CBDialogBuilder loadingDialog;
	private String orderNum;
	private String orderUno;
	private String inpCode;
	private String hospUid;
	private String visitDate;
	/**
	 * Business type from the "ptype" extra, 0 when absent; types 51, 17, 53, 54 and 55 switch both
	 * the details request and the pay-order request to their single-pay endpoints.
	 */
	private int payType;

	/**
	 * Entry for an order known by order number; the order details are fetched from the server, and
	 * visitDate is kept for the result screen.
	 */
	public static Intent callIntent(Context context,String orderNum,String orderID,boolean isFromBill,String visitDate){
		Intent intent = new Intent(context,ConfirmPayActivity.class);
		intent.putExtra("com.uh.rdsp.ConfirmPayActivity_orderNum",orderNum);
		intent.putExtra("com.uh.rdsp.ConfirmPayActivity_orderID",orderID);
		intent.putExtra("com.uh.rdsp.WindowPayActivityIsFromBill", isFromBill);
		intent.putExtra("visitdate",visitDate);
		return intent;
	}

	/**
	 * Entry with the details already loaded; no order number or orderuno is set, so loadPayInfo
	 * shows these details without a request.
	 */
	public static Intent callIntent(Context context, PayOrderDetails orderDetails, String orderID, boolean isFromBill){
		Intent intent = new Intent(context,ConfirmPayActivity.class);
		intent.putExtra("com.uh.rdsp.ConfirmPayActivity_orderDetails",orderDetails);
		intent.putExtra("com.uh.rdsp.ConfirmPayActivity_orderID",orderID);
		intent.putExtra("com.uh.rdsp.WindowPayActivityIsFromBill", isFromBill);
		return intent;
	}

	/**
	 * Deposit entry; inpcode is only sent, as hisprimary with primarytype 1, when the paytype
	 * passed is 17.
	 */
	public static Intent callIntentHosDeposit(Context context, String inpcode, String hospuId, String orderUno,int paytype) {
		Intent intent = new Intent(context, ConfirmPayActivity.class);
		intent.putExtra("hospuid", hospuId);
		intent.putExtra("orderuno", orderUno);
		intent.putExtra("com.uh.rdsp.WindowPayActivityIsFromBill", true);
		intent.putExtra("ptype", paytype);
		intent.putExtra("inpcode", inpcode);
		return intent;
	}
	
	/**
	 * orderId serves as the result-screen order id and, when paytype is 51, as the hisprimary sent
	 * with primarytype 2.
	 */
	public static Intent callIntentSpecial(Context context, String hospuId, String orderUno,int paytype,String orderId) {
		Intent intent = new Intent(context, ConfirmPayActivity.class);
		intent.putExtra("hospuid", hospuId);
		intent.putExtra("orderuno", orderUno);
		intent.putExtra("com.uh.rdsp.WindowPayActivityIsFromBill", true);
		intent.putExtra("ptype", paytype);
		intent.putExtra("com.uh.rdsp.ConfirmPayActivity_orderID",orderId);
		return intent;
	}
	
	public static Intent callIntentMedicalCard(Context context, String hospuId, String orderUno,int paytype) {
		Intent intent = new Intent(context, ConfirmPayActivity.class);
		intent.putExtra("hospuid", hospuId);
		intent.putExtra("orderuno", orderUno);
		intent.putExtra("com.uh.rdsp.WindowPayActivityIsFromBill", true);
		intent.putExtra("ptype", paytype);
		return intent;
	}

	/**
	 * orderNum is sent as orderno in the single-pay request only when paytype is 54.
	 */
	public static Intent callIntentOnlineVisit(Context context, String orderNum, String orderUno,int paytype) {
		Intent intent = new Intent(context, ConfirmPayActivity.class);
		intent.putExtra("com.uh.rdsp.ConfirmPayActivity_orderNum", orderNum);
		intent.putExtra("orderuno", orderUno);
		intent.putExtra("com.uh.rdsp.WindowPayActivityIsFromBill", true);
		intent.putExtra("ptype", paytype);
		return intent;
	}

	@Nullable
	@Override
	public String getTitleString() {
		return getString(R.string.confirm_pay);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_confirm_pay);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// The guard keeps EventBus from throwing on a second registration of the same subscriber.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		AppManager.getAppManager().addActivity(this);
		visitDate = getIntent().getStringExtra("visitdate");
		// Default 0 is not one of the special business types, so such intents use the plain
		// order-details endpoint.
		payType = getIntent().getIntExtra("ptype", 0);
		ViewUtil.hideView(tvGoHome, true);
		this.orderDetails = (PayOrderDetails) getIntent().getSerializableExtra("com.uh.rdsp.ConfirmPayActivity_orderDetails");
		this.orderNum = getIntent().getStringExtra("com.uh.rdsp.ConfirmPayActivity_orderNum");
		this.orderUno = getIntent().getStringExtra("orderuno");
		this.inpCode = getIntent().getStringExtra("inpcode");
		this.hospUid = getIntent().getStringExtra("hospuid");
		loadPayInfo();
		// The insurance label appears only when the stored present state is exactly "1".
		if("1".equals(BaseDataInfoUtil.getPresentState(activity))){
			tvInsurance.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Decides where the details come from: offline shows the error view, whose retry calls this
	 * method again. With no order number, details or orderuno, the empty view is shown. Any order
	 * number or orderuno triggers a request, even if details were also passed.
	 */
	private void loadPayInfo() {
		if(!isNetConnectedWithHint()){
			showErrorView();
			return;
		}
		if(TextUtils.isEmpty(orderNum) && orderDetails == null && TextUtils.isEmpty(orderUno)){
			showEmptyView();
		}else {
			if(TextUtils.isEmpty(orderNum) && TextUtils.isEmpty(orderUno)){
				if(orderDetails != null){
					showOrderDetails(orderDetails);
				}
			}else{
				requestOrderDetails(orderNum, orderUno);
			}
		}
	}

	private void requestOrderDetails(String orderNum, String orderUno) {
		// Built for every call but used only by the plain getOrderDetails branch.
		String params = PayRequestUtil.getOrderDetails(orderNum, BaseDataInfoUtil.getUserId(activity));
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("bztype", payType);
		jsonObject.addProperty("clienttype", 2);
		jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
		jsonObject.addProperty("model", 2);
		jsonObject.addProperty("orderuno", orderUno);
		// Overwrites the field, not just this request, so requestSinglePayOrder later also sends
		// hospuid "0" for these two types.
		if (payType == 54
				|| payType == 55)
			hospUid = "0";
		jsonObject.addProperty("hospuid", hospUid);
		Observable<ResultBody<PayOrderDetails>> observable;
		if (payType == 51
				|| payType == 17
				|| payType == 53
				|| payType == 54
				|| payType == 55)
			observable = PayClient.createService(InterfaceService.class).getpaycode(
					jsonObject.toString());
		else
			observable = PayClient.createService(InterfaceService.class).getOrderDetails(params);
		observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RespSubscriber<PayOrderDetails>(this, true) {
					@Override
					public void onSuccess(PayOrderDetails payOrderDetails) {
						handleDetails(payOrderDetails);
					}

					public void handleDetails(PayOrderDetails payOrderDetails) {
						orderDetails = payOrderDetails;
						showOrderDetails(orderDetails);
					}

					@Override
					public void onError(int errCode, String errBody) {
						// Codes 100 and 0 show the server message on the empty view with the
						// billing watermark; any other code shows the retryable error view.
						if(errCode == 100 || errCode == 0){
							emptyViewTv.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.watermark_billing,0,0);
							emptyViewTv.setText(errBody);
							showEmptyView();
						}else {
							showErrorView();
						}
					}
				});
	}

	/**
	 * 填充支付信息
	 * @param orderDetails
	 */
	private void showOrderDetails(PayOrderDetails orderDetails){
		// Without details no bundle or summary is built, but the pay list and content view are
		// still handled below.
		if (orderDetails.getDetails() != null) {
			PayOrderDetails.DetailsEntity details =orderDetails.getDetails();
			resultBundle = new Bundle();
			resultBundle.putString("com.uh.rdsp.PayResultActivityCheckNum", details.getHisflowcode());
			resultBundle.putString("com.uh.rdsp.PayResultActivityOrderNum", details.getOrderuno());
			resultBundle.putString("com.uh.rdsp.PayResultActivityCreateTime", details.getCreatetime());
			resultBundle.putString("com.uh.rdsp.PayResultActivityHospital", details.getHospname());
			resultBundle.putString("com.uh.rdsp.PayResultActivityitem", details.getTitle());
			resultBundle.putInt("com.uh.rdsp.PayResultActivityFeeType", details.getPtype());
			// Mirrors the bundle values into preferences, adding the order id and visit date,
			// which the bundle does not carry.
			mSharedPrefUtil.putString("com.uh.rdsp.PayResultActivityCheckNum", details.getHisflowcode())
					.putString("com.uh.rdsp.PayResultActivityOrderNum", details.getOrderuno())
					.putString("com.uh.rdsp.PayResultActivityCreateTime", details.getCreatetime())
					.putString("com.uh.rdsp.PayResultActivityHospital", details.getHospname())
					.putString("com.uh.rdsp.PayResultActivityitem", details.getTitle())
					.putString("com.uh.rdsp.PayResultActivityOrderId", getIntent().getStringExtra("com.uh.rdsp.ConfirmPayActivity_orderID"))
					.putString("com.uh.rdsp.PayResultActivityVisitDate",visitDate)
					.putInt("com.uh.rdsp.PayResultActivityFeeType", details.getPtype()).commit();
			// The tip shows only when a prompt exists and fen2Yuan of the total returns exactly
			// the string "0"; any other result, such as "0.00", hides it.
			if (TextUtils.isEmpty(details.getPrompt())
					|| !"0".equals(MoneyUtil.fen2Yuan(details.getTprice()))){
				tvTip.setVisibility(View.GONE);
			}else {
				tvTip.setVisibility(View.VISIBLE);
				tvTip.setText(details.getPrompt());
			}
			PayInfoManager.setup(getWindow(), details.getHospUId(), details.getOrderuno(), details.getHospname(), details.getTitle(),
					MoneyUtil.fen2Yuan(details.getTprice()), details.getPtype());
		}
		// 显示支付列表
		if (orderDetails.getThirdpays() != null && !orderDetails.getThirdpays().isEmpty()) {
			// The list exists only for a non-empty thirdpays; otherwise the agreement layout is
			// hidden and payTypeListManager stays null, so confirming does nothing.
			payTypeListManager = new PayTypeListManager(getWindow(), orderDetails.getThirdpays());
			payTypeListManager.setOnItemClickListener(new PayTypeListManager.OnItemClickListener() {
				@Override
				public void onItemClick(boolean isBtn, @Nullable PayTypeBean bean) {
					// A button click only logs the bean; any other item click opens window payment
					// with the same order id and bill flag this screen received.
					if (isBtn) {
						DebugLog.debug(TAG, "bean = " + bean);
					} else {
						DebugLog.debug(TAG, "click window pay");
						startActivity(WindowPayActivity.callIntent(activity,
								getIntent().getStringExtra("com.uh.rdsp.ConfirmPayActivity_orderID"),
								getIntent().getBooleanExtra("com.uh.rdsp.WindowPayActivityIsFromBill", false)));
					}
				}
			});
		} else {
			ViewUtil.hideView(confirmPayLayout, true);
		}
		// Shown even when details are missing, so the user always gets past the loading state.
		showContentView();
	}

	/**
	 * 打开在线支付协议界面
	 *
	 */
	@OnClick(R.id.online_pay_agreement_tv)
	public void onOnlinePayAgreementClick() {
		startActivity(OnlinePayAgreementActivity.callIntent(activity));
	}

	/**
	 * 暂不支付
	 */
	@OnClick(R.id.temporno_pay_btn)
	public void onTemporNoPayBtnClick() {
		new AlertDialog(activity).builder().setTitle(getString(R.string.prompt)).setMsg(getString(R.string.confirm_no_pay))
				.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The bill flag is forced true by every factory except the two callIntent
						// overloads, so most entries return to the billing list.
						if (getIntent().getBooleanExtra("com.uh.rdsp.WindowPayActivityIsFromBill", false)){
							startActivity(PayBillingActivity.getIntent(appContext, true, false));
						} else {
							startActivity(MyBookingOrderActivity.getIntent(appContext, true, false, false));
						}
					}
				}).setCanceledOnTouchOutside(false)
				.setNegativeButton(getString(R.string.cancel)).show();
	}

	/**
	 * 确认支付
	 */
	@OnClick(R.id.confirm_pay_btn)
	public void onConfirmPayBtnClick() {
		MyLogger.showLogWithLineNum(Log.VERBOSE, "onConfirmPayBtnClick..");
		// Payment is blocked until the online-pay agreement box is ticked.
		if (!payAgreementCheckBox.isChecked()) {
			UIUtil.showToast(this, R.string.you_do_not_agree_online_pay_agreement, true);
			return;
		}
		// Quietly does nothing when details or a checked pay method are missing.
		if (orderDetails != null && orderDetails.getDetails() != null) {
			PayOrderDetails.DetailsEntity details = orderDetails.getDetails();
			if (payTypeListManager != null && payTypeListManager.getCheckedBean() != null) {
				// The same five types that fetched details through getpaycode also create their
				// pay order through getsinglepayorderinfo.
				if (payType == 51
						|| payType == 17
						|| payType == 53
						|| payType == 54
						|| payType == 55) {
					requestSinglePayOrder(payTypeListManager.getCheckedBean().getThirdPayCode());
				} else {
					// Every other type sends the fields from the loaded details plus a fixed
					// client IP string through startPayment.
					startPayment(details.getOrderno(), details.getPtype(), details.getOrderuno(),
									 payTypeListManager.getCheckedBean().getThirdPayCode(), "192.168.1.23",
									 BaseDataInfoUtil.getUserId(activity), details.getOrdertype());
				}
			}
		}
	}

	/**
	 * Builds the single-pay request; money is the fen total converted to yuan by fen2Yuan, and
	 * orderDetails is non-null because onConfirmPayBtnClick checks it first.
	 */
	private void requestSinglePayOrder(String payCode) {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("hospuid", hospUid);
		jsonObject.addProperty("money", MoneyUtil.fen2Yuan(orderDetails.getDetails().getTprice()));
		jsonObject.addProperty("orderuno", orderUno);
		jsonObject.addProperty("clienttype", 2);
		jsonObject.addProperty("bztype", payType);
		jsonObject.addProperty("thirdpaycode", payCode);
		jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(appContext));
		jsonObject.addProperty("accessoryparam", "");
		jsonObject.addProperty("openid", "");
		jsonObject.addProperty("clientip", "192.168.1.23");
		// Only types 51 and 17 send an HIS key, taken from the order-id extra with primarytype 2
		// or from inpCode with primarytype 1.
		if(payType == 51){
			jsonObject.addProperty("hisprimary", getIntent().getStringExtra("com.uh.rdsp.ConfirmPayActivity_orderID"));
			jsonObject.addProperty("primarytype", 2);
		}
		if(payType == 17){
			jsonObject.addProperty("hisprimary", inpCode);
			jsonObject.addProperty("primarytype", 1);
		}
		if(payType == 54){
			jsonObject.addProperty("orderno", orderNum);
		}

		PayClient.createService(InterfaceService.class)
				.getsinglepayorderinfo(jsonObject.toString())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JsonSubscriber(this, true) {

					@Override
					public void onSuccess(JsonObject jsonObject) {
						// The "result" object is passed on as a string, and dispatchPayResult
						// parses it again into the model for the chosen pay code.
						JsonObject resultJson = JsonUtils.getJsonObject(jsonObject, "result");

						dispatchPayResult(payCode, resultJson.toString());
					}
				});
	}

	/**
	 * 调取后台支付订单接口
	 *
	 * @param orderno
	 * @param ptype
	 * @param orderUno
	 * @param payCode
	 * @param clientip
	 * @param userid
	 * @param orderType
	 */
	private void startPayment(String orderno, int ptype, String orderUno, String payCode, String clientip,
							  String userid, String orderType) {
		// When offline, nothing beyond the connectivity hint happens.
		if (isNetConnectedWithHint()) {
			// An existing builder is reused; its settings and message are reapplied on every call.
			if (loadingDialog == null) {
				loadingDialog = new CBDialogBuilder(activity,
						CBDialogBuilder.DIALOG_STYLE_PROGRESS, false,
						0.4F, 0.5F);
			}
			loadingDialog.setCancelable(true);
			loadingDialog.setTouchOutSideCancelable(false);
			loadingDialog.showCancelButton(true);
			loadingDialog.setMessage("正在加载请稍后...");
			loadingDialog.create()
					.show();

			final JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("orderno", orderno);
			jsonObject.addProperty("ptype", ptype);
			jsonObject.addProperty("orderuno", orderUno);
			jsonObject.addProperty("thirdpaycode", payCode);
			jsonObject.addProperty("clientip", clientip);
			jsonObject.addProperty("userid", userid);
			jsonObject.addProperty("clienttype", "2");
			jsonObject.addProperty("result_url", "http://www.booking-portal.example/pay/cmb/success");
			// Default source: emits the pay request JSON as a string for requestPayInfo.
			Observable<String> observable = Observable.create(e -> emitJsonString(jsonObject, e));
			// Pay code "014" first looks up the user's medical cards. bindMedicalCardInfo adds the
			// first card to the request, or emits "" when there is none, which requestPayInfo
			// turns into a bind prompt.
			if (payCode.equals("014")) {
				final JsonObject param = new JsonObject();
				param.addProperty("mainid", BaseDataInfoUtil.getUserId(this));
				param.addProperty("username", BaseDataInfoUtil.getUserName(this));
				observable = AgentClient.createService(InterfaceService.class)
						.queryMedicalCardBymainid(param.toString())
						.flatMap(resultBody -> bindMedicalCardInfo(jsonObject, resultBody));
			}
			observable.flatMap((Function<String, ObservableSource<JsonObject>>) s -> requestPayInfo(s))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new JsonSubscriber(this) {
						@Override
						public void onSuccess(JsonObject jsonObject) {
							JsonObject result = JsonUtils.getJsonObject(jsonObject, "result");
							if (loadingDialog != null) {
								loadingDialog.close();
								loadingDialog = null;
							}
							// The bindSecurity marker only comes from requestPayInfo's local
							// reply, so this branch opens the bind dialog instead of a payment.
							if(payCode.equals("014")&&result.has("bindSecurity")){
								showBindSecurityDialog();
							}else{
								// An ordertype of "1" skips the payment client and goes straight
								// to the result screen, using the same success event as the Alipay
								// and UnionPay paths.
								if(result.has("ordertype")
										&& "1".equals(result.get("ordertype").getAsString())){ //完成支付
									WechatPayResultEvent event = new WechatPayResultEvent(0, "", "", "", 5);
									resultBundle.putSerializable("com.uh.rdsp.PayResultActivityPayResult", event);
									PayResultsActivity.startAty(activity,resultBundle,orderDetails.getDetails().getOrderno(),visitDate);
									finish();
								}else {
									dispatchPayResult(payCode, result.toString());
								}
							}
						}

						@Override
						public void onError(String errBody) {
							UIUtil.showToast(activity, errBody);
							if (loadingDialog != null) {
								loadingDialog.close();
								loadingDialog = null;
							}
						}
					});
		}
	}

	private static void emitJsonString(JsonObject jsonObject, ObservableEmitter<String> e) throws Exception {
		e.onNext(jsonObject.toString());
	}

	/**
	 * An empty card list yields "", and otherwise the request is completed with the first card's
	 * data.
	 */
	private static ObservableSource<String> bindMedicalCardInfo(JsonObject jsonObject, ResultBody<List<JsonObject>> resultBody) throws Exception {
		if (resultBody.getResult().size() == 0) {
			return Observable.create(e -> emitEmptyString(e));
		}
		return Observable.create(e -> fillMedicalCardInfo(resultBody, jsonObject, e));
	}

	/**
	 * Changes the shared request object in place; only element 0 of the result list is used, even
	 * if the user has several cards.
	 */
	private static void fillMedicalCardInfo(ResultBody<List<JsonObject>> resultBody, JsonObject jsonObject, ObservableEmitter<String> e) throws Exception {
		JsonObject cardInfo = resultBody.getResult().get(0);
		jsonObject.addProperty("micardno", JsonUtils.getString(cardInfo, "cardid"));
		jsonObject.addProperty("miusername", JsonUtils.getString(cardInfo, "username"));
		jsonObject.addProperty("miuseridno", JsonUtils.getString(cardInfo, "idcard"));
		e.onNext(jsonObject.toString());
	}

	private static void emitEmptyString(ObservableEmitter<String> e) throws Exception {
		e.onNext("");
	}

	/**
	 * An empty body means no medical card was found. A local reply with code 1 and result
	 * {bindSecurity: true} is returned instead of a server call, so onSuccess can detect it.
	 */
	private static ObservableSource<JsonObject> requestPayInfo(String body) throws Exception {
		if(TextUtils.isEmpty(body)){
			JsonObject content = new JsonObject();
			content.addProperty("bindSecurity", true);
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("code",1);
			jsonObject.add("result",content);
			return Observable.create(e -> emitJson(jsonObject, e));
		}
		return PayClient.createService(InterfaceService.class)
						.getOrderPayInfo(body);
	}

	private static void emitJson(JsonObject jsonObject, ObservableEmitter<JsonObject> e) throws Exception {
		e.onNext(jsonObject);
	}

	/**
	 * Maps the pay code to its handler. Unknown codes do nothing, and "003" only logs and shows a
	 * not-enabled toast. Codes 012, 011, 014 and 013 each read a nested object stored under the
	 * same code key.
	 */
	private void dispatchPayResult(String payCode, String resultJson) {
		if ("001".equals(payCode)) { // 微信支付
			startWeChatPay(new Gson().fromJson(resultJson, WeChatPayBean.class));
		} else if ("003".equals(payCode)) { // 通联支付
			handleAllinPay(new Gson().fromJson(resultJson, AllinPayBean.class));
		} else if ("012".equals(payCode)) { // 招商支付
			startCmbPay(new Gson().fromJson(resultJson, JsonObject.class));
		} else if ("011".equals(payCode)) { // 支付宝支付
			startAlipay(new Gson().fromJson(resultJson, JsonObject.class));
		} else if ("014".equals(payCode)) { // 医保支付
			startSocialSecurityPay(new Gson().fromJson(resultJson, JsonObject.class));
		} else if("013".equals(payCode)){ // 银联支付
			startUnionPay(new Gson().fromJson(resultJson, JsonObject.class));
		}
	}

	/**
	 * 调取微信支付接口
	 *
	 * @param weChatPayBean
	 */
	private void startWeChatPay(WeChatPayBean weChatPayBean) {
		MyLogger.showLogWithLineNum(Log.DEBUG, weChatPayBean.toString());
		// A reply with no value means this pay method is not set up, so only a toast is shown.
		if (weChatPayBean.getValue() != null) {
			WeChatPayBean.Result resultEntity = weChatPayBean.getValue();
			IWXAPI wxapi = WXAPIFactory.createWXAPI(this, resultEntity.getAppid());//微信分配的 app_id

			// Build.PAY_SUPPORTED_SDK_INT is the lowest WeChat API level this code accepts for pay requests. Older
			// clients get a toast instead.
			boolean isPaySupported = wxapi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;//判断微信支付版本
			if (isPaySupported) {
				// The flag is stored before sendReq so it is already set when the WeChat request
				// leaves the app.
				mSharedPrefUtil.putInt("webchat_pay_page", 1).commit();
				PayReq req = new PayReq();
				req.appId = resultEntity.getAppid();       //微信分配的APPID
				req.partnerId = resultEntity.getPartnerid();     // 商户号
				req.prepayId = resultEntity.getPrepayid();       //预支付交易会话 ID
				req.nonceStr = resultEntity.getNoncestr();   //随机字符串
				req.timeStamp = resultEntity.getTimestamp(); //时间戳
				req.packageValue = resultEntity.getPackageX();   //扩展字段
				req.sign = resultEntity.getSign();
				// sendReq only hands the request to the WeChat client; nothing in this class waits
				// for the outcome.
				wxapi.sendReq(req);
			} else {
				UIUtil.showToast(ConfirmPayActivity.this, R.string.current_wechat_version_not_support_pay, true);
			}
		} else {
			UIUtil.showToast(ConfirmPayActivity.this, R.string.current_pay_type_not_enable);
		}
	}

	/**
	 * 调取通联支付接口
	 *
	 * @param allinPay
	 */
	private void handleAllinPay(AllinPayBean allinPay) {
		MyLogger.showLogWithLineNum(Log.DEBUG, allinPay.toString());
		UIUtil.showToast(ConfirmPayActivity.this, R.string.current_pay_type_not_enable);
	}

	/**
	 * 调取招行支付接口
	 *
	 * @param rootJson
	 */
	private void startCmbPay(JsonObject rootJson) {
		// Reads html, charset and lsnurl under "012". They are added to resultBundle only when it
		// exists, and the order number and visit date are passed separately.
		JsonObject cmbJson = rootJson.getAsJsonObject("012");
		String html = cmbJson.get("html").getAsString();
		String charset = cmbJson.get("charset").getAsString();
		String lsnurl = cmbJson.get("lsnurl").getAsString();
		if(resultBundle!=null){
			resultBundle.putString("html", html);
			resultBundle.putString("charset", charset);
			resultBundle.putString("lsnurl", lsnurl);
		}
		CmbPayActivity.startAty(this, this.orderDetails.getDetails().getOrderno(), resultBundle,visitDate);
	}

	/**
	 * 调取支付宝支付接口
	 *
	 * @param rootJson
	 */
	private void startAlipay(JsonObject rootJson) {
		JsonObject alipayObject = rootJson.getAsJsonObject("011");
		final String orderStr = JsonUtils.getString(alipayObject, "orderStr");
		// An empty or missing orderStr stops the flow with a retry toast.
		if(TextUtils.isEmpty(orderStr)){
			UIUtil.showToast(this, "获取单订信息失败，请重试!");
			return;
		}
		// payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
		// is posted back to payHandler as message 1.
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(activity);
				Map<String, String> result = alipay.payV2(orderStr, true);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				payHandler.sendMessage(msg);
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}


	/**
	 * Built with the no-argument constructor while the activity is created, so it is tied to the
	 * main looper, and result handling can touch views and start activities.
	 */
	private Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1: {
					AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
					String resultInfo = payResult.getResult();// 同步返回需要验证的信息
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
						UIUtil.showToast(ConfirmPayActivity.this.activity, "支付成功");
						WechatPayResultEvent event = new WechatPayResultEvent(0, "", "", "", 5);
						resultBundle.putSerializable("com.uh.rdsp.PayResultActivityPayResult", event);
						PayResultsActivity.startAty(activity,resultBundle,
								ConfirmPayActivity.this.
										orderDetails.getDetails().getOrderno(),
								visitDate);
						finish();
					} else {
						// Any status other than "9000" keeps the user here, with the memo text
						// added to the failure toast.
						UIUtil.showToast(ConfirmPayActivity.this.activity, "支付失败" + payResult.getMemo());
					}
				}
				break;
				default:
					break;
			}
		}
	};

	/**
	 * 调取医保支付接口
	 *
	 * @param rootJson
	 */
	private void startSocialSecurityPay(JsonObject rootJson) {
		// Adds the request JSON, visit date, orderuno and hospital name to resultBundle, then
		// passes the whole bundle as extras to the social security screen.
		JsonObject socialSecurityJson = rootJson.getAsJsonObject("014");
		Intent intent = new Intent(ConfirmPayActivity.this, SocialSecurityPayActivity.class);
		resultBundle.putString("params", socialSecurityJson.toString());
		resultBundle.putString("visitdate", visitDate);
		resultBundle.putString("orderuno",JsonUtils.getString(socialSecurityJson, "orderuno"));
		resultBundle.putString("hospitalName", orderDetails.getDetails().getHospname());
		intent.putExtras(resultBundle);
		startActivity(intent);
	}
	
	/**
	 * 调取银联支付接口
	 *@param rootJson
	 */
	private void startUnionPay(JsonObject rootJson) {
		JsonObject unionPayJson = rootJson.getAsJsonObject("013");
		// The transaction number under "013" starts the UnionPay control; its outcome returns
		// through onActivityResult in the pay_result extra.
		String tn = JsonUtils.getString(unionPayJson, "tn");
		UPPayAssistEx.startPay(activity, null, null, tn, "00");
	}

	/**
	 * Answering yes opens the medical card list so a card can be bound before paying again.
	 */
	private void showBindSecurityDialog(){
		new AlertDialog(ConfirmPayActivity.this).builder().setTitle("提示").setMsg("是否去绑定医保卡")
				.setPositiveButton("是",view -> {openSocialSecurityCard(view);}).setNegativeButton("否").show();
	}

	private void openSocialSecurityCard(View view){
		// Builds a title menu with one text item (id 1, "添加") and passes it as JSON to the routed
		// card-list page. The user id is inserted unquoted into router_params.
		JsonArray jsonArray = new JsonArray();
		JsonObject textMenu = new JsonObject();
		textMenu.addProperty("id",1);
		textMenu.addProperty("type","text");
		textMenu.addProperty("text","添加");
		textMenu.addProperty("textSize",16);
		jsonArray.add(textMenu);
		((ActivityRoute) Router.getRoute("activity://health.sx/weex/navigator"))
			.withParams("title", "我的医保卡")
			.withParams("router_url", "https://weex.booking-portal.example/js/social-security-card-list.js")
			.withParams("router_params", "{userid:" + BaseDataInfoUtil.getUserId(activity) + "}")
			.withParams("title_menu", jsonArray.toString())
			.open();
	}

	@Subscribe
	public void onFinishActivityEvent(FinishActivityEvent event) {
		// Only code 1 closes this screen; other codes are ignored.
		if (event.getCode() == 1) {
			finish();
		}
	}

	@Override
	public void onClickErrorView() {
		loadPayInfo();
	}

	@Override
	public void backClick(View v) {
		// Posts MessageEvent 25 after the base back handling, as onKeyDown does for the hardware
		// key.
		super.backClick(v);
		EventBus.getDefault().post(new MessageEvent<>( 25));	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the page, posts event 25 and consumes the key; other keys go to the default
		// handling.
		if((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)){
			this.finish();
			EventBus.getDefault().post(new MessageEvent<>( 25));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null Intent is returned before any result is read.
		if(data == null){
			return;
		}
		/*
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
		String payResult = data.getExtras().getString("pay_result");
		// Matching ignores case; "success" opens the result screen like the Alipay path, "fail"
		// only shows a toast, and "cancel" or any other value does nothing.
		if(payResult.equalsIgnoreCase("success")){
			UIUtil.showToast(activity, "支付成功");
			WechatPayResultEvent event = new WechatPayResultEvent(0, "", "", "", 5);
			resultBundle.putSerializable("com.uh.rdsp.PayResultActivityPayResult", event);
			PayResultsActivity.startAty(activity, resultBundle,orderDetails.getDetails().getOrderno(),visitDate);
			finish();
		}else if(payResult.equalsIgnoreCase("fail")){
			UIUtil.showToast(activity, "支付失败");
		}
	}
	@Override
	public boolean isAdd2ActivityList1() {
		return true;
	}
}

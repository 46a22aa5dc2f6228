/*
 * Drives a recharge screen for a hospital visit card. It reads the hospital and card details from
 * the launching intent, then loads preset amounts and the available third-party pay types from the
 * server. On confirm, it asks the server for a pay order and hands that order to the matching
 * payment channel. The field selectedMoney is shared state: the first loaded preset, a tag tap and
 * the free-text field all write it, the last write wins, and the order request reads it. Once an
 * order exists, its details are fetched at the same time as payment starts and are kept in
 * payResultBundle and shared preferences for the result screen.
 */
package com.uh.rdsp.mycenter.medicalcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.PayMoney;
import com.uh.rdsp.bean.bookingbean.BookRederinfoBean;
import com.uh.rdsp.bean.pay.AliPayResult;
import com.uh.rdsp.bean.pay.AllinPayBean;
import com.uh.rdsp.bean.pay.PayOrderDetails;
import com.uh.rdsp.bean.pay.PayTypeBean;
import com.uh.rdsp.bean.pay.WeChatPayBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.pay.CmbPayActivity;
import com.uh.rdsp.ui.pay.PayResultsActivity;
import com.uh.rdsp.ui.pay.manager.PayTypeListManager;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.UIUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Views are injected by the generated binding class, so they are only usable after binding has
 * run.
 */
public class MedcialCardRechargeActivity extends BaseActivity {
	@BindView(R.id.iv_hos_logo) CircleImageView mIvHosLogo;
	@BindView(R.id.tv_card_num) TextView mTvCardNum;
	@BindView(R.id.tfl_money) TagFlowLayout mTflMoney;
	@BindView(R.id.checkbox_online_pay_agreement) CheckBox mCheckBox;
	@BindView(R.id.et_pay_money) EditText etPayMoney;

	private String hospitalId;
	private String hospitalName;
	private String hospitalLogo;
	private String ssn;
	private String cardType;
	private String userId;
	private String selectedMoney;
	private String orderNo;
	private Bundle payResultBundle;

	private TagAdapter tagAdapter;
	private List<PayMoney> payMoneyList = new ArrayList<>();

	private PayTypeListManager payTypeListManager;

	/**
	 * The extra keys here must match the ones read in init; note that the user id goes under the
	 * lowercase key "userid".
	 */
	public static void start(Context context, String hosId, String hosName, String hosLogo, String ssn, String cardtype, String userId) {
		Intent starter = new Intent(context, MedcialCardRechargeActivity.class);
		starter.putExtra("hosId", hosId);
		starter.putExtra("hosName", hosName);
		starter.putExtra("hosLogo", hosLogo);
		starter.putExtra("ssn", ssn);
		starter.putExtra("cardType", cardtype);
		starter.putExtra("userid", userId);
		context.startActivity(starter);
	}

	@Override
	public boolean isAdd2ActivityList1() {
		return true;
	}
	@Override
	public void setContentView() {
		setContentView(R.layout.activity_medcial_card_recharge);
	}

	@Override
	public void init(Bundle bundle) {
		setMyActTitle("就诊卡充值");
		hospitalId = getIntent().getStringExtra("hosId");
		hospitalName = getIntent().getStringExtra("hosName");
		hospitalLogo = getIntent().getStringExtra("hosLogo");
		ssn = getIntent().getStringExtra("ssn");
		cardType = getIntent().getStringExtra("cardType");
		userId = getIntent().getStringExtra("userid");

		// Glide is only asked to load when a logo URL is present; otherwise the view keeps its
		// layout default.
		if (!TextUtils.isEmpty(hospitalLogo)) {
			Glide.with(activity).load(hospitalLogo).into(mIvHosLogo);
		}

		String cardLabel;
		// Only the last four characters of the card number are shown: ssn "1234567890" gives
		// "Name(7890)  type", while an ssn of four or fewer characters is shown whole.
		if (ssn.length() > 4) cardLabel = hospitalName + "(" + ssn.substring(ssn.length() - 4, ssn.length()) + ")" + "  " + cardType;
		else cardLabel = hospitalName + "(" + ssn + ")" + "  " + cardType;

		mTvCardNum.setText(cardLabel);

		// The adapter wraps the same list object that handlePayMoneys fills later, so the tags
		// come from that later addAll rather than from a new list.
		tagAdapter = new TagAdapter<PayMoney>(payMoneyList) {
			@Override
			public View getView(FlowLayout parent, int position, PayMoney payMoney) {
				TextView textView;
				// Inflated with attachToRoot false because the flow layout adds each returned tag
				// view itself.
				View view = LayoutInflater.from(MedcialCardRechargeActivity.this).inflate(R.layout.label_hos_deposit, mTflMoney, false);
				textView = (TextView) view.findViewById(R.id.pay_money);
				textView.setText(payMoney.getMoney() + "元");
				return view;
			}
		};
		mTflMoney.setAdapter(tagAdapter);

		// The two requests are independent and run concurrently; confirm checks the results of
		// both before paying.
		loadPayMoneys();
		loadPayTypes();
	}

	@Override
	public void setListener() {
		mTflMoney.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// Clearing the text first matters: it fires afterTextChanged with empty text,
				// which sets selectedMoney to "" without touching the flags. The tap then
				// overwrites selectedMoney below; done in the other order, the tap's amount would
				// be lost.
				etPayMoney.setText("");
				PayMoney money = payMoneyList.get(position);
				// Flags act as a single-choice toggle. Tapping an unselected preset selects it and
				// sets its amount. Tapping the already selected preset clears it and leaves
				// selectedMoney empty, so confirm will refuse.
				for (PayMoney other : payMoneyList) {
					if (other != money) other.setFlag(0);
				}
				if(money.getFlag() == 0){
					money.setFlag(1);
					selectedMoney = money.getMoney();
				}
				else{
					money.setFlag(0);
					selectedMoney = "";
				}
				return true;
			}
		});
		etPayMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				// Any typed text replaces the preset amount and clears both the flags and the
				// visual tag selection; empty text keeps the presets but leaves selectedMoney
				// empty.
				selectedMoney = s.toString();
				if (selectedMoney.length() > 0){
					for (PayMoney m : payMoneyList) {
						m.setFlag(0);
					}
					tagAdapter.setSelectedList(new HashSet<>());
				}
			}
		});
	}

	private void loadPayMoneys(){
		JsonObject jsonRequest = new JsonObject();
		jsonRequest.addProperty("hospuid", hospitalId);
		jsonRequest.addProperty("clienttype", 2);
		AgentClient.createService(InterfaceService.class)
				.getpaymoneys(jsonRequest.toString())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RespSubscriber<List<PayMoney>>(this){
					@Override
					public void onSuccess(List<PayMoney> data) {
						handlePayMoneys(data);
					}

					// The first preset is preselected both in selectedMoney and in the tag view;
					// an empty response leaves no preset to choose.
					private void handlePayMoneys(List<PayMoney> data){
						if (data.isEmpty()) {
							return;
						}
						selectedMoney = data.get(0).getMoney();
						data.get(0).setFlag(1);
						payMoneyList.addAll(data);
						tagAdapter.setSelectedList(0);

					}
				});
	}

	/**
	 * A response with no third-party pay types leaves payTypeListManager null, which
	 * onConfirmPayBtnClick reports as no available pay method.
	 */
	private void loadPayTypes() {
		JsonObject jsonRequest = new JsonObject();
		jsonRequest.addProperty("hospuid", hospitalId);
		jsonRequest.addProperty("bztype", 53);
		jsonRequest.addProperty("clienttype", 2);
		jsonRequest.addProperty("userid", userId);
		jsonRequest.addProperty("model", 1);
		jsonRequest.addProperty("orderuno", "");
		PayClient.createService(InterfaceService.class)
				.getpaycode(jsonRequest.toString())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RespSubscriber<PayOrderDetails>(this, true) {
					@Override
					public void onSuccess(PayOrderDetails data) {
						handlePayDetails(data);
					}

					private void handlePayDetails(PayOrderDetails data) {
						if (data.getThirdpays() == null || data.getThirdpays().isEmpty()) {
							return;
						}
						// The manager builds the pay-type list inside this window and tracks which
						// entry is checked; the item-click callback does nothing here.
						payTypeListManager = new PayTypeListManager(getWindow(), data.getThirdpays());
						payTypeListManager.setOnItemClickListener(new PayTypeListManager.OnItemClickListener() {
							@Override
							public void onItemClick(boolean hasChecked, @Nullable PayTypeBean payTypeBean) {

							}
						});
					}
				});
	}


	@OnClick(R.id.btn_ok)
	public void onConfirmPayBtnClick() {
		// The checks run in order: amount chosen, pay types loaded, agreement ticked. The first
		// one that fails shows a toast and stops.
		if (TextUtils.isEmpty(selectedMoney)){
			UIUtil.showToast(this,"选择充值金额", true);
			return;
		}
		if (payTypeListManager == null) {
			UIUtil.showToast(this, "没有找到可用的支付方式", true);
			return;
		}
		if (!mCheckBox.isChecked()) {
			UIUtil.showToast(this, "请仔细阅读协议并同意", true);
			return;
		}
		// The pay code comes from whichever pay type is currently checked in the list and decides
		// the channel in handlePayResponse.
		requestPayOrder(payTypeListManager.getCheckedBean().getThirdPayCode());
	}


	/**
	 * Sends the chosen amount and pay code to get a channel-specific order; the server's "result"
	 * object is passed on as a JSON string.
	 */
	private void requestPayOrder(final String thirdPayCode) {
		JsonObject jsonRequest = new JsonObject();
		jsonRequest.addProperty("hospuid", hospitalId);
		jsonRequest.addProperty("money", selectedMoney);
		jsonRequest.addProperty("clienttype", 2);
		jsonRequest.addProperty("bztype", 53);
		jsonRequest.addProperty("thirdpaycode", thirdPayCode);
		jsonRequest.addProperty("userid", userId);
		jsonRequest.addProperty("accessoryparam", "");
		jsonRequest.addProperty("openid", "");
		jsonRequest.addProperty("clientip", "192.168.1.23");
		PayClient.createService(InterfaceService.class)
				.getsinglepayorderinfo(jsonRequest.toString())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JsonSubscriber(this, true) {
					@Override
					public void onSuccess(JsonObject result) {
						String orderJson = JsonUtils.getJsonObject(result, "result").toString();
						// orderNo must be stored before loadPayResultInfo runs, because that
						// method reads the field rather than taking a parameter.
						orderNo = JsonUtils.getString(JsonUtils.getJsonObject(result, "result"), "orderuno");
						// The result-info fetch and the payment launch start together, so
						// payResultBundle is filled asynchronously while the user is paying.
						loadPayResultInfo();
						handlePayResponse(thirdPayCode, orderJson);
					}
				});
	}

	private void loadPayResultInfo() {
		JsonObject object = new JsonObject();
		object.addProperty("orderuno", orderNo);
		// This request uses the stored login user id from BaseDataInfoUtil, not the userId passed
		// in through the intent.
		object.addProperty("userid", BaseDataInfoUtil.getUserId(activity));

		PayClient.createService(InterfaceService.class)
				.getpayorderbyorderuno(object.toString())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JsonSubscriber(this, true) {
					@Override
					public void onSuccess(JsonObject result) {
						String jsonStr = result.toString();
						BookRederinfoBean retData = new Gson().fromJson(jsonStr, BookRederinfoBean.class);
						BookRederinfoBean.ResultEntity entity = retData.getResult();

						// A fresh bundle is built for each order, so a later order replaces the
						// earlier details; the same values also go to shared preferences.
						payResultBundle = new Bundle();
						payResultBundle.putString("com.uh.rdsp.PayResultActivityCheckNum", entity.getPaytradeinfo().getHisflowcode());//订单交易码
						payResultBundle.putString("com.uh.rdsp.PayResultActivityOrderNum", orderNo);//订单编号
						payResultBundle.putString("com.uh.rdsp.PayResultActivityCreateTime", entity.getPaytradeinfo().getCdate());//创建时间
						payResultBundle.putString("com.uh.rdsp.PayResultActivityHospital", entity.getPayorderinfo().getHospname());//医院
						payResultBundle.putString("com.uh.rdsp.PayResultActivityitem", entity.getPayorderinfo().getTitle());
						payResultBundle.putInt("com.uh.rdsp.PayResultActivityFeeType", 53);
						//缓存结果
						mSharedPrefUtil.putString("com.uh.rdsp.PayResultActivityCheckNum", entity.getPaytradeinfo().getHisflowcode())
								.putString("com.uh.rdsp.PayResultActivityOrderNum", orderNo)
								.putString("com.uh.rdsp.PayResultActivityCreateTime", entity.getPaytradeinfo().getCdate())
								.putString("com.uh.rdsp.PayResultActivityHospital", entity.getPayorderinfo().getHospname())
								.putString("com.uh.rdsp.PayResultActivityitem", entity.getPayorderinfo().getTitle())
								.commit();
					}
				});
	}

	/**
	 * Dispatches on the pay code. "001" goes to WeChat, "003" goes to AllinPay, "012" opens
	 * CmbPayActivity with the html, charset and lsnurl under the key "004", and "011" goes to
	 * Alipay. Any other code does nothing.
	 */
	private void handlePayResponse(String thirdPayCode, String orderJsonStr) {
		if ("001".equals(thirdPayCode)) payWithWeChat(new Gson().fromJson(orderJsonStr, WeChatPayBean.class));
		else if ("003".equals(thirdPayCode)) payWithAllinPay(new Gson().fromJson(orderJsonStr, AllinPayBean.class));
		else if ("012".equals(thirdPayCode)) {
			JsonObject jsonObject = new Gson().fromJson(orderJsonStr, JsonObject.class).getAsJsonObject("004");
			String html = jsonObject.get("html").getAsString();
			String charSet = jsonObject.get("charset").getAsString();
			String lsnUrl = jsonObject.get("lsnurl").getAsString();
			Bundle bundle = new Bundle();
			bundle.putString("html", html);
			bundle.putString("charset", charSet);
			bundle.putString("lsnurl", lsnUrl);
			CmbPayActivity.startAty(this, true, bundle,selectedMoney);
		} else if ("011".equals(thirdPayCode)) {
			JsonObject jsonObject = new Gson().fromJson(orderJsonStr, JsonObject.class).getAsJsonObject("011");
			final String orderStr = JsonUtils.getString(jsonObject, "orderStr");
			// An empty orderStr stops here with a toast, before any Alipay call is made.
			if (TextUtils.isEmpty(orderStr)) {
				UIUtil.showToast(this, "获取单订信息失败，请重试!");
				return;
			}
			// payV2 blocks until the Alipay flow ends, so it runs on its own thread; the result
			// map is posted back to payHandler under what 1.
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

	}

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity, so
	 * handleMessage runs on the main thread and can show toasts and start activities.
	 */
	private Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1: {
					AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
					payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						UIUtil.showToast(activity, "支付成功");
						// On success, the result screen opens with whatever payResultBundle holds
						// at this moment, which loadPayResultInfo fills.
						PayResultsActivity.startAty(activity, payResultBundle, "","");
					} else {
						// 判断resultStatus 为非"9000"则代表可能支付失败
						UIUtil.showToast(activity, "支付失败" + payResult.getMemo());
					}
				}
				break;
			}
		}
	};

	/**
	 * A null value means the order has no WeChat payload, so the not-enabled toast is shown.
	 * Otherwise, payment goes ahead only if the installed WeChat app's API level is at least
	 * PAY_SUPPORTED_SDK_INT.
	 */
	private void payWithWeChat(WeChatPayBean wechatpay) {
		MyLogger.showLogWithLineNum(Log.DEBUG, wechatpay.toString());
		if (wechatpay.getValue() != null) {
			WeChatPayBean.Result result = wechatpay.getValue();
			IWXAPI api = WXAPIFactory.createWXAPI(this, result.getAppid());
			boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
			if (isPaySupported) {
				// The "webchat_pay_page" value 4 is saved before the request is sent and is
				// committed synchronously.
				mSharedPrefUtil.putInt("webchat_pay_page", 4).commit();

				PayReq request = new PayReq();
				request.appId = result.getAppid();
				request.partnerId = result.getPartnerid();
				request.prepayId = result.getPrepayid();
				request.nonceStr = result.getNoncestr();
				request.timeStamp = result.getTimestamp();
				request.packageValue = result.getPackageX();
				request.sign = result.getSign();
				// sendReq only hands the request to the WeChat app; this screen does not receive
				// the outcome directly.
				api.sendReq(request);
			} else {
				UIUtil.showToast(this, R.string.current_wechat_version_not_support_pay, true);
			}
		} else {
			UIUtil.showToast(this, R.string.current_pay_type_not_enable);
		}
	}

	/**
	 * AllinPay orders are logged and then reported as not enabled; no payment starts.
	 */
	private void payWithAllinPay(AllinPayBean data) {
		MyLogger.showLogWithLineNum(Log.DEBUG, data.toString());
		UIUtil.showToast(this, R.string.current_pay_type_not_enable);
	}

}

/*
 * Shows the user's bills as a paged pull-to-refresh list that can be filtered by order state. On
 * resume (when online), on an error-view click and on a filter choice, the list is asked to
 * refresh. onRefresh resets pageNo to 1 and onLoadMore advances it, and both go through
 * loadPayOrders. loadPayOrders fetches one page with payController and either replaces or appends
 * the adapter rows. The filter's state list is fetched on the first filter click and then cached
 * in orderStates, and the chosen code is kept in orderStateCode for later page requests. Closing
 * the page finishes either this activity or, when it was opened from the payment flow, every
 * activity in the app's list.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.john.testlog.MyLogger;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.MyBaseAdapterHelper;
import com.joanzapata.android.MyQuickAdapter;
import com.joanzapata.android.QuickAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.base.PayBaseActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.home.pay.bean.OrderStateBean;
import com.uh.rdsp.home.pay.bean.PayOrderListBean;
import com.uh.rdsp.home.pay.bean.PayOrderListBean.PayOrderBean;
import com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber.ShowDialogWithSuccessResultSubscriber;
import com.uh.rdsp.home.pay.domain.rxjava.RxJavaPayRequestController;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.DisplayUtil;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.PayStateUtil;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView.KJListViewListener;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 账单列表
 * 
 */
public class PayBillingActivity extends PayBaseActivity implements
		KJListViewListener {

	final static String TAG = PayBillingActivity.class.getSimpleName();
	/** 从确认支付界面进入 **/
	public final static String INTENT_KEY_IS_FROM_CONFIRMPAY = PayBillingActivity.class
			.getName() + "IsFromConfirmPay";
	/** 从缴费成功界面点击进入 **/
	public final static String INTENT_KEY_IS_FROM_PAYSUCCESS = PayBillingActivity.class
			.getName() + "IsFromPaySuccess";
	/**
	 * Formats the list's last-refresh label as hours and minutes; it is set when the list is set
	 * up and again after every response, whether it succeeds or fails.
	 */
	final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",
			Locale.CHINA);
	/**
	 * Issues the order-state and bill-list requests; the LightCycle binder also attaches it to
	 * this activity.
	 */
	RxJavaPayRequestController payController = new RxJavaPayRequestController();
	@Bind(R.id.lvOrders)
	KJListView orderListView;
	QuickAdapter<PayOrderBean> adapter;
	/**
	 * Page that loadPayOrders requests next; onRefresh and refreshClick reset it to 1, and
	 * onLoadMore increments it.
	 */
	int pageNo = 1;
	/** 当前订单状态，默认""表示全部 */
	String orderStateCode = "";
	/**
	 * Null until the first successful state request; index 0 is then the added 全部 entry with an
	 * empty code.
	 */
	List<OrderStateBean> orderStates;
	/**
	 * Built on the first show and reused after that.
	 */
	PopupWindow filterPopup;
	@Bind(R.id.vPopWindowBg)
	View popWindowBgView;
	@Bind(R.id.rootLayout)
	View rootLayout;
	/** 是否有更多页账单数据 0无 1有 */
	int hasMorePages = 0;
	/** 选中的按钮位置，默认是第一个 */
	int selectedFilterIndex = 0;
	@Bind(R.id.tvTitle)
	TextView titleTv;

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.pay_billing_activity);
	}

	@Override
	public void init(Bundle savedInstanceState) {

		// The tag holds the popup background's shown flag as a Boolean; toggleBackground unboxes
		// it, so it must be set before the first toggle.
		popWindowBgView.setTag(false);
		// Fills one bill row, putting the noData string in any text field whose value is empty.
		adapter = new QuickAdapter<PayOrderBean>(activity, R.layout.pay_item_billing) {
			@Override
			protected void convert(BaseAdapterHelper helper, PayOrderBean item) {
				PayOrderBean bean = (PayOrderBean) item;
				final String empty = getString(R.string.noData);

				if (!TextUtils.isEmpty(bean.getName())) {
					helper.setText(R.id.tvName, bean.getName());
				} else {
					helper.setText(R.id.tvName, empty);
				}
				// 状态描述、背景颜色
				helper.setText(R.id.tvState,
						PayStateUtil.getState(bean.getState(), activity));
				helper.setBackgroundColor(R.id.tvState,
						getResources().getColor(
								PayStateUtil.getStateColor(bean.getState())));

				// 状态为98、99时不显示支付按钮
				if (98 != bean.getState()
						&& 99 != bean.getState()) {
					helper.setVisible(R.id.tvPayOrder, true);
				} else {
					helper.setVisible(R.id.tvPayOrder, false);
				}

				if (!TextUtils.isEmpty(bean.getTitle())) {
					helper.setText(R.id.tvProjectName, bean.getTitle());
				} else {
					helper.setText(R.id.tvProjectName, empty);
				}

				if (!TextUtils.isEmpty(bean.getHospname())) {
					helper.setText(R.id.tvHospitalName, bean.getHospname());
				} else {
					helper.setText(R.id.tvHospitalName, empty);
				}

				// An empty tprice shows the noData string; otherwise the value goes through
				// MoneyUtil.fen2Yuan and is prefixed with the unit_yuan string.
				if (!TextUtils.isEmpty(bean.getTprice())) {
					helper.setText(
							R.id.tvPrice,
							getString(R.string.unit_yuan)
									+ MoneyUtil.fen2Yuan(bean.getTprice()));
				} else {
					helper.setText(R.id.tvPrice, empty);
				}

				if (!TextUtils.isEmpty(bean.getOrderuno())) {
					helper.setText(R.id.tvOrderNum, bean.getOrderuno());
				} else {
					helper.setText(R.id.tvOrderNum, empty);
				}

				if (!TextUtils.isEmpty(bean.getCreatedate())) {
					helper.setText(R.id.tvOrderTime, bean.getCreatedate());
				} else {
					helper.setText(R.id.tvOrderTime, empty);
				}
			}
		};

		// 设置适配器
		orderListView.setAdapter(adapter);
		// This activity receives the list's refresh and load-more callbacks.
		orderListView.setKJListViewListener(this);
		// 启用加载更多
		orderListView.setPullLoadEnable(true);
		orderListView.setRefreshTime(timeFormat.format(new Date()));

		orderListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Position 0 has no adapter item, so rows are offset by one: position 3
						// maps to adapter item 2, and a click on position 0 does nothing.
						PayOrderBean bean = position > 0 ? adapter.getItem(position - 1) : null;
						if (bean != null) {
							MyLogger.showLogWithLineNum(
									4, bean.toString());
							DebugLog.debug(TAG, " 医院his订单号："
									+ bean.getOrderno());

							// 状态为99、98的订单点击不跳转
							if (bean.getState() != 99
									&& bean.getState() != 98) {
								// The detail screen receives both orderno and orderuno.
								startActivity(BillDetailActivity.getIntent(
										PayBillingActivity.this, bean.getOrderno(),bean.getOrderuno()));
							}
						}
					}
				});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only on creation, so returning from the detail screen reloads
		// the list.
		loadData();

	}

	private void loadData() {
		// Without a connection, the error view is shown and no request is made; otherwise the
		// list's own refresh is started instead of calling loadPayOrders directly.
		if (!isNetConnectedWithHint()) {
			showErrorView();
		} else {
			orderListView.startRefresh();
		}
	}

	/**
	 * 筛选按钮点击事件
	 * 
	 * @param view
	 */
	public void myBillingClick(View view) {
		// The state list is requested only while orderStates is null; later clicks reuse it. When
		// offline, the click does nothing beyond the connectivity hint.
		if (orderStates == null) {
			if (isNetConnectedWithHint()) {
				final String url = PayRequestUtil.getOrderState();
				payController.getOrderState(url,
						new ShowDialogWithSuccessResultSubscriber(activity) {
							@Override
							public void onResponseSuccessful(String result)
									throws Exception {
								Type typeOfT = new TypeToken<ArrayList<OrderStateBean>>() {
								}.getType();
								// Parses the response as a JSON array of OrderStateBean.
								orderStates = new Gson().fromJson(result,
										typeOfT);
								// 全部，添加在第一项
								final OrderStateBean bean = new OrderStateBean();
								bean.setValue("全部");
								bean.setCode("");
								bean.setCheck(true);
								// The prepended, checked entry with an empty code matches the
								// defaults of orderStateCode ("") and selectedFilterIndex (0).
								orderStates.add(0, bean);
								showFilterPopup();
							}

							@Override
							public boolean onResponseException(boolean isNetException,
									@Nullable Throwable throwable) {
								return true;
							}
						});
			}
		} else {
			showFilterPopup();
		}
	}

	/**
	 * 显示排序下拉选框
	 * */
	final void showFilterPopup() {
		// The views, the adapter and the item listener are built only once; the adapter receives
		// the items of orderStates at that time.
		if (filterPopup == null) {
			View popupWrapView = LayoutInflater.from(activity).inflate(
					R.layout.popup_menu, null);
			ListView filterlist = (ListView) popupWrapView
					.findViewById(R.id.lvFilterItem);

			MyQuickAdapter<OrderStateBean> adapter = new MyQuickAdapter<OrderStateBean>(
					activity, R.layout.home_item_filter) {
				@Override
				protected void convert(BaseAdapterHelper helper,
						OrderStateBean item, int position) {
					MyBaseAdapterHelper helper2 = (MyBaseAdapterHelper) helper;
					OrderStateBean bean = item;
					helper2.setText(R.id.tvFilterName, bean.getValue());

					if (bean.isCheck()) {
						helper2.setTextColorRes(R.id.tvFilterName,
								R.color.theme_color);
						helper2.setVisible(R.id.ivTick, true);

					} else {
						helper2.setTextColorRes(R.id.tvFilterName,
								R.color.nav_bg);
						helper2.setVisible(R.id.ivTick, false);

					}

				}
			};

			adapter.addAll(orderStates);
			filterlist.setAdapter(adapter);

			filterlist
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// Unchecks the previous selection before checking the new one, so
							// exactly one entry stays checked. Example: with index 0 selected,
							// tapping position 2 unchecks 全部 and checks entry 2.
							orderStates.get(selectedFilterIndex).setCheck(false);
							OrderStateBean bean = orderStates.get(position);
							bean.setCheck(true);

							// 点击后，下拉框消失之前，记录当前选中的排序信息
							orderStateCode = bean.getCode();

							// Position 0 (全部) restores the default bill title; any other position
							// shows the state name. In both cases a down arrow is added.
							if (position == 0) {
								titleTv.setText(getString(R.string.str_bill));
							} else {
								titleTv.setText(bean.getValue());
							}
							titleTv.setCompoundDrawablePadding(DisplayUtil
									.dp2Px_Int(4, appContext));
							titleTv.setCompoundDrawablesWithIntrinsicBounds(0,
									0, R.drawable.icon_nav_down1, 0);

							// 标记
							selectedFilterIndex = position;

							// 清空列表
							PayBillingActivity.this.adapter.clear();
							orderListView.startRefresh();
							filterPopup.dismiss();
						}
					});

			filterPopup = new PopupWindow(popupWrapView,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// These settings and the dismiss listener are applied again on every show, not only when
		// the popup is built.
		filterPopup.setFocusable(true);
		filterPopup.setOutsideTouchable(true);
		filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Dismissal toggles the background back, pairing with the toggle made after
		// showAtLocation.
		filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				toggleBackground();
			}
		});

		filterPopup.setAnimationStyle(R.style.PopupMenu);
		View anchorView = findViewById(2131492876);
		// The vertical offset is the anchor's height plus the part of the decor view that
		// rootLayout does not cover. Example: decor 1920, rootLayout 1800 and anchor 120 give y =
		// 240.
		int y = anchorView.getHeight() + getWindow().getDecorView().getHeight()
				- rootLayout.getHeight();
		filterPopup.showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, y);
		toggleBackground();
	}

	/**
	 * 显示popwindow时，背景变模糊，反之，背景正常显示。
	 * */
	final void toggleBackground() {
		// Flips the stored flag first, then shows or hides the background according to its new
		// value; showing and dismissing each call this once, so the two stay in step.
		popWindowBgView.setTag(!(boolean) popWindowBgView.getTag());

		if ((boolean) popWindowBgView.getTag()) {
			popWindowBgView.setVisibility(View.VISIBLE);
			popWindowBgView.startAnimation(AnimationUtils.loadAnimation(
					activity, R.anim.dialog_enter_pay));
		} else {
			popWindowBgView.setVisibility(View.GONE);
			popWindowBgView.startAnimation(AnimationUtils.loadAnimation(
					activity, R.anim.dialog_exit_pay));
		}
	}

	@Override
	@NonNull
	protected String getTitleString() {
		return getString(R.string.str_bill);
	}

	/**
	 * 加载账单列表
	 */
	private void loadPayOrders() {
		// The request carries the current filter code (empty for all), the user id,
		// MyConst.PAGESIZE and pageNo.
		final String url = PayRequestUtil.getPayOrderList(orderStateCode,
				BaseDataInfoUtil.getUserId(activity), MyConst.PAGESIZE, pageNo);

		payController.getPayOrderList(url,
				new ShowDialogWithSuccessResultSubscriber(activity, true) {
					@Override
					public void onResponseSuccessful(String result)
							throws Exception {

						PayOrderListBean list = new Gson().fromJson(result,
								PayOrderListBean.class);
						// 第一页时先清空
						if (list.getCurrentPageNo() == 1) {
							adapter.clear();
						}

						adapter.addAll(list.getResult());

						adapter.notifyDataSetChanged();

						// Example: page 2 of 3 passes 1 to stopRefreshData, and page 3 of 3 passes
						// 0.
						if (list.getCurrentPageNo() == list.getTotalPageCount()) {
							hasMorePages = 0;
						} else {
							hasMorePages = 1;
						}

						orderListView
								.setRefreshTime(timeFormat.format(new Date()));
						orderListView.stopRefreshData(hasMorePages);

						// The empty view is shown only when the first page returned no rows.
						if (pageNo == 1 && adapter.getCount() == 0) {

							String s = titleTv.getText() + "";
							// With the default title, the notice gets an empty string; otherwise
							// it gets the name of the filtered state.
							if (getString(R.string.str_bill).equals(s)) {
								s = "";
							}
							noDataTv.setText(getString(R.string.str_notice, s));
							showEmptyView();
						} else {
							showContentView();
						}

					}

					@Override
					public boolean onResponseException(boolean isNetException,
							@Nullable Throwable throwable) {
						// On failure, the list's refresh is still stopped, using the last known
						// hasMorePages, before the error view is shown.
						orderListView
								.setRefreshTime(timeFormat.format(new Date()));
						orderListView.stopRefreshData(hasMorePages);
						showErrorView();
						return true;
					}

				});
	}

	@Override
	public int getEmptyViewId() {
		return 2131493508;
	}

	@Override
	public int getContentViewId() {
		return R.id.lvOrders;
	}

	@Bind(R.id.tvContent)
	TextView noDataTv;

	@Override
	public void onClickErrorView() {
		// Retries along the same path as onResume, including the connectivity check.
		loadData();
	}

	/**
	 * 刷新按钮点击事件
	 * 
	 * @param view
	 */
	public void refreshClick(View view) {
		if (isNetConnectedWithHint()) {
			// Only when online, resets to the first page and loads it directly.
			pageNo = 1;
			loadPayOrders();
		}
	}

	// ===================================== 下拉刷新接口

	@Override
	public void onRefresh() {
		pageNo = 1;
		loadPayOrders();
	}

	@Override
	public void onLoadMore() {
		// Requests the page after the last one that was requested.
		pageNo++;
		loadPayOrders();
	}

	@Override
	public void onBackPressed() {
		closePage();
	}

	@Override
	public void backClick(View view) {
		closePage();
	}

	/** 关闭页面 */
	private void closePage() {
		// 如果是从支付成功页面或是支付确认页面进入，则全部关闭
		if (getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_CONFIRMPAY, false)
				|| getIntent().getBooleanExtra(INTENT_KEY_IS_FROM_PAYSUCCESS,
						false)) {
			// When the page was opened from the payment flow, finishes every activity in the app's
			// list instead of only this one.
			ActivityUtil.finishActivity(getAppInstance().getActivityList());
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Dismisses a popup that is still showing so its window does not outlive the activity.
		if (filterPopup != null && filterPopup.isShowing()) {
			filterPopup.dismiss();
		}
	}

	/** 创建打开账单列表的Intent */
	public static Intent getIntent(Context c,
			boolean isFromHomeChargeListPositionOrderType,
			boolean isFromPaySuccess) {
		Intent it = new Intent(c, PayBillingActivity.class);
		// The first flag is stored under INTENT_KEY_IS_FROM_CONFIRMPAY and the second under
		// INTENT_KEY_IS_FROM_PAYSUCCESS; closePage reads both.
		it.putExtra(INTENT_KEY_IS_FROM_CONFIRMPAY,
				isFromHomeChargeListPositionOrderType);
		it.putExtra(INTENT_KEY_IS_FROM_PAYSUCCESS, isFromPaySuccess);
		return it;
	}
}

/*
 * Shows one health news item handed in through the intent extra "HealNewsBean". It sets the date
 * from that bean, then requests the item's title and HTML body and renders them into the WebView.
 * When the user is logged in and online, it also asks whether the user has already collected the
 * item, and keeps the answer in isCollected while restyling the popup's icon and text.
 * collect(View) shows that popup under an anchor view. A tap on the popup sends a delete or an add
 * request depending on isCollected, or opens the login screen. Every request task is added to
 * absTaskList before it is executed.
 */
package com.uh.rdsp.home;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.HealNewsBean;
import com.uh.rdsp.bean.homebean.HealthNewsDetailResultBean;
import com.uh.rdsp.login.LoginActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

public class HealthNewsDetaileActivity extends BaseActivity {

	static final String TAG = HealthNewsDetaileActivity.class.getSimpleName();
	
	/**
	 * Must be present in the intent, because init reads its id and create time with no null check;
	 * every request identifies the item through its id.
	 */
	HealNewsBean healNews;
	TextView titleView;
	private TextView timeView;
	WebView webView;
	ImageView collectIcon;
	TextView collectText;
	/**
	 * String form of the item id, used only by the existence check; the other requests build it
	 * again from healNews.getId() + "".
	 */
	public String id;
	/**
	 * Stays null until the first call to collect(View), which creates it once and reuses it
	 * afterwards.
	 */
	PopupWindow popupWindow;
	private View popupView;

	/**
	 * Written by the existence, add and delete responses and read by the popup click to choose
	 * between deleting and adding; it stays false if the check never runs or never succeeds.
	 */
	boolean isCollected = false;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_layout_webview);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		healNews = (HealNewsBean) getIntent().getSerializableExtra("HealNewsBean");
		id = String.valueOf(healNews.getId());
		titleView = (TextView) findViewById(R.id.tv_title);
		timeView = (TextView) findViewById(R.id.tv_time);
		// Keeps the first ten characters of the create time, so the string must be at least ten
		// characters long or substring throws.
		timeView.setText(healNews.getCreatetime().substring(0,10));
		webView = (WebView) findViewById(R.id.activity_layout_webview_wv);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent so its icon and text can be restyled by responses before the
		// popup is ever shown.
		popupView = inflater.inflate(R.layout.onclinc_collect_popup, null);
		collectIcon = (ImageView) popupView.findViewById(R.id.iv_collect);
		collectText = (TextView) popupView.findViewById(R.id.tv_collect);
		// The existence check runs only for a logged-in, connected user; otherwise the icon keeps
		// its layout default and isCollected stays false.
		if (new LoginUtil(HealthNewsDetaileActivity.this).isLogin()) {
			if (isNetConnectedWithHint()) {
				absBaseTask = new AbsBaseTask(
						activity,
						JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), id, "3"),
						"https://api.example/Agent_User/app/collect/isExist", false) {
					@Override
					protected final void onResponse(String result) throws Exception {
						try {
							try {
								JSONObject resultObject = (JSONObject) new JSONTokener(result)
										.nextValue();
								String code = resultObject.getString("code");
								DebugLog.debug(TAG, code);
								// Only code "1" counts as success; any other code leaves the icon,
								// text colour and flag as they were.
								if (code.equals("1")) {
									Gson gson = new Gson();
									HealthNewsDetailResultBean se = gson.fromJson(result,
											HealthNewsDetailResultBean.class);
									// An isExist of 1 shows the collected icon with white text;
									// any other value shows the plain icon with yellow text.
									if (se.getResult().getIsExist() == 1) {
										collectIcon.setImageResource(R.drawable.ic_onclinc_collected);
										collectText.setTextColor(getResources().getColor(R.color.white));
										isCollected = true;
									} else {
										collectIcon.setImageResource(R.drawable.ic_onclinc_collect);
										collectText.setTextColor(getResources().getColor(R.color.yellow));
										isCollected = false;
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} catch (Exception e) {
							DebugLog.error(TAG, e.getMessage());
						}
						cancel(true);
					}

				};
				absTaskList.add(absBaseTask);
				absBaseTask.execute();
			}
		}
		
		// The detail request is sent whether or not the user is logged in, so the user id read
		// from preferences may be null here.
		absBaseTask = new AbsBaseTask(activity,JSONObjectUtil.MyNewsItemDeaileFormBodyJson(
				healNews.getId()+"",mSharedPrefUtil.getString("userid", null)),"https://api.example/Agent_User/app/consult/queryDetail",false){

			@Override
			protected void onResponse(String result) throws Exception {
				
				try {
					try {
						JSONObject resultObject = (JSONObject) new JSONTokener(result)
								.nextValue();
						String code = resultObject.getString("code");
						if (code.equals("1")) {
							Gson gson = new Gson();
							HealthNewsDetailResultBean healthNewsDetailResultBean = gson.fromJson(result,
									HealthNewsDetailResultBean.class);
							titleView.setText(healthNewsDetailResultBean.getResult().getTitle());
							// A null base URL and history URL render the returned HTML string as
							// it is.
							webView.loadDataWithBaseURL(null, healthNewsDetailResultBean.getResult().getContent(),
									"text/html", "utf-8", null);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					DebugLog.error(
							TAG,
							e.getMessage());
				}
				cancel(true);
			
				
			}
			
		};
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
		
		
	}

	@Override
	public void setListener() {
		// The listener is on the whole popup view, so a tap anywhere in the popup toggles the
		// collected state.
		popupView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (new LoginUtil(activity).isLogin()) {
					if (isCollected) {

						absBaseTask = new AbsBaseTask(
								activity,
								JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(
										mSharedPrefUtil.getString("userid", null),
										healNews.getId() + "",
										"3"),
								"https://api.example/Agent_User/app/collect/deleteCollectBook", true) {
							@Override
							protected final void onResponse(String result) throws Exception {
								try {
									try {
										JSONObject resultObject = (JSONObject) new JSONTokener(
												result).nextValue();
										String code = resultObject.getString("code");
										// The result text is read before the code is checked and
										// is shown as a toast on success and failure alike; if the
										// key is missing, the exception is caught and no toast
										// appears.
										String newresult = resultObject.getString("result");
										if (code.equals("1")) {
											UIUtil.showToast(activity, newresult);
											collectIcon.setImageResource(R.drawable.ic_onclinc_collect);
											collectText.setTextColor(getResources().getColor(R.color.yellow));
											isCollected = false;
										} else {
											UIUtil.showToast(activity, newresult);
										}
									} catch (Exception e) {
										e.printStackTrace();
									}

								} catch (Exception e) {
									DebugLog.error(
											TAG,
											e.getMessage());
								}
								cancel(true);
							}

						};
						absTaskList.add(absBaseTask);
						absBaseTask.execute();

						// The popup is dismissed as soon as the request starts, not when the
						// response arrives.
						popupWindow.dismiss();
					} else {
						collect(healNews.getId() + "");
						popupWindow.dismiss();
					}
				} else {
					// A logged-out user is sent to login, and the popup stays open.
					startActivity(LoginActivity.class);
				}

			}
		});
	}

	public void collect(View view) {
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}
		// Making the popup focusable and outside-touchable, with a background drawable set, lets a
		// touch outside the popup or the back key dismiss it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		int xPos = manager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
		// Shifts the popup 120 pixels left of the anchor's left edge, directly below the anchor.
		popupWindow.showAsDropDown(view, -120, 0);
	}

	/**
	 * Sends the add request with the same "3" type code as the existence check; only code "1"
	 * shows the server text and switches to the collected style, and other codes produce no toast.
	 */
	private void collect(String id) {
		absBaseTask = new AbsBaseTask(
				activity,
				JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), id, "3"),
				"https://api.example/Agent_User/app/collect/addCollect", true) {
			@Override
			protected final void onResponse(String result) throws Exception {
				try {
					try {
						JSONObject resultObject = (JSONObject) new JSONTokener(result).nextValue();
						String code = resultObject.getString("code");
						String newresult = resultObject.getString("result");
						DebugLog.debug(TAG, code);
						if (code.equals("1")) {
							UIUtil.showToast(activity, newresult);
							collectIcon.setImageResource(R.drawable.ic_onclinc_collected);
							collectText.setTextColor(getResources().getColor(R.color.white));
							isCollected = true;
						}
					} catch (Exception e) {
						DebugLog.error(TAG, e.getMessage());
					}
				} catch (Exception e) {
					DebugLog.error(TAG, e.getMessage());
				}
				cancel(true);
			}
		};
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}

}

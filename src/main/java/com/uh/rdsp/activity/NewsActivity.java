/*
 * Shows the message center: recent chat contacts read from a local database, plus three red-dot
 * badges for booking, system and friend notices. On each resume, a logged-in user's contacts are
 * reloaded for the stored "userid", and an asynchronous request fetches the notice counts that set
 * each badge's visibility. The click handlers open the message screens. Where a handler checks
 * login, a logged-out user is sent to the login screen with a "server" extra instead. Server
 * replies are JSON whose "body" and "head" are Base64 strings. The body is decoded as UTF-8 and
 * mapped with Gson.
 */
package com.uh.rdsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.able.myDoctorSingleResult;
import com.uh.rdsp.able.myDoctorSingleResultBean;
import com.uh.rdsp.adapter.NewsAdapter;
import com.uh.rdsp.area.New_MessageResult;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.home.BookingMessageActivity;
import com.uh.rdsp.home.ChatMessageActivity;
import com.uh.rdsp.home.SystemMessageActivity;
import com.uh.rdsp.mycenter.AfterAdvisoryActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.push.ChartHisBean;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.MyListView;
import com.uh.rsdp.db.DBManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class NewsActivity extends BaseActivity {
	private MyListView listView;
	private ImageView bookpo;
	private ImageView syspo;
	private ImageView chatpo;
	private final String TAG = "NewsActivity";
	private DBManager dbManager;
	private NewsAdapter adapter;
	/**
	 * Starts empty so the size check in onResume is safe for a logged-out user. List item clicks
	 * index into this list, so it must stay the list the adapter was built from.
	 */
	private List<ChartHisBean> inviteNotices = new ArrayList<ChartHisBean>();

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_news);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		dbManager = new DBManager(activity);
		listView = (MyListView) findViewById(R.id.lv);

		bookpo = (ImageView) findViewById(R.id.ivbook);
		syspo = (ImageView) findViewById(R.id.ivsys);
		chatpo = (ImageView) findViewById(R.id.ivchat);

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (new LoginUtil(activity).isLogin()) {

			// Contacts are keyed by "userid", while the badge request in Loading sends the "phone"
			// preference.
			String Phone = mSharedPrefUtil.getString("userid", null);
			inviteNotices = dbManager.getRecentContactsWithLastMsg(Phone);
			Loading();
		}
		// The adapter is rebuilt only when there are contacts. With none, setAdapter is not called
		// and whatever adapter was set before stays.
		if (inviteNotices.size() > 0) {
			DebugLog.debug(TAG, "最近聊天人：" + inviteNotices.get(0).getNoticeSum());
			adapter = new NewsAdapter(inviteNotices, activity);
			listView.setAdapter(adapter);
		}

	}

	public void MessageClick(View v) {
		if (new LoginUtil(activity).isLogin()) {
			
			startActivity(AfterAdvisoryActivity.class);
		} else {
			Intent mIntent = new Intent(this, LoginActivity.class);
			mIntent.putExtra("login", "server");
			// Request code 1 is used for every login redirect. When the login screen closes,
			// onResume runs again and reloads contacts and badges.
			startActivityForResult(mIntent, 1);

		}

	}

	public void BookClick(View v) {
		if (new LoginUtil(activity).isLogin()) {
			startActivity(BookingMessageActivity.class);
		} else {
			Intent mIntent = new Intent(this, LoginActivity.class);
			mIntent.putExtra("login", "server");
			startActivityForResult(mIntent, 1);
		}
	}

	/**
	 * Unlike the other handlers, this opens its screen without a login check.
	 */
	public void SystemClick(View v) {
		startActivity(SystemMessageActivity.class);
	}

	public void ChatClick(View v) {
		if (new LoginUtil(activity).isLogin()) {
			startActivity(ChatMessageActivity.class);
		} else {
			Intent mIntent = new Intent(this, LoginActivity.class);
			mIntent.putExtra("login", "server");
			startActivityForResult(mIntent, 1);
		}
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (new LoginUtil(activity).isLogin()) {
					ChartHisBean bean = inviteNotices.get(position);
					bean.getFrom().substring(0, 11);

					Bundle bundle = new Bundle();
					bundle.putSerializable("CHAT2", bean);
					// Id is the part of the contact address before the first "@", so "abc@host"
					// gives "abc". An address with no "@" is passed whole.
					bundle.putString("Id", bean.getFrom().split("@")[0]);
					bundle.putString("Name", bean.getName());
					bundle.putString("Img", bean.getImg_head());
					startActivityWithBundle(ChatActivity.class, bundle);
				} else {
					Intent mIntent = new Intent(NewsActivity.this,
							LoginActivity.class);
					mIntent.putExtra("login", "server");
					startActivityForResult(mIntent, 1);
				}

			}

		});
	}

	/**
	 * 红点提醒
	 */
	private void Loading() {
		String time = TimeUtil.getPeriodDate('8', 0).toString();
		// The request is only sent when the TimeUtil date string is non-empty. The same date call
		// is repeated for the log line and for the request body.
		if (!TextUtils.isEmpty(time)) {
			DebugLog.debug(
					TAG,
					JSONObjectUtil
							.getJSONObjectUtil(activity)
							.MewsFormBodyJson(
									mSharedPrefUtil.getString("phone", null),
									TimeUtil.getPeriodDate('8', 0).toString()));
			BaseTask base = new BaseTask(
					activity,
					JSONObjectUtil.getJSONObjectUtil(activity)
							.MewsFormBodyJson(
									mSharedPrefUtil.getString("phone", null),
									TimeUtil.getPeriodDate('8', 0).toString()),
					MyUrl.NEWS_MESSAGECENTER) {
				protected void onPostExecute(String str) {
					try {
						// Any exception here is caught below and printed, including a null reply
						// or a parse error. The badges then keep their previous visibility.
						super.onPostExecute(str);

						JSONTokener jsonParser = new JSONTokener(str);
						JSONObject person = (JSONObject) jsonParser
								.nextValue();
						String body = person.getString("body");
						String head = person.getString("head");

						DebugLog.debug(TAG,
								new String(Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG,
								new String(Base64.decode(head), "UTF-8"));

						// 解析获取的body
						JSONTokener jsonBody = new JSONTokener(new String(
								Base64.decode(body), "UTF-8"));
						JSONObject bodyObject = (JSONObject) jsonBody
								.nextValue();
						// The value is discarded, but getString throws when "code" is missing,
						// which aborts before any badge is touched.
						bodyObject.getString("code");

						Gson gson = new Gson();
						New_MessageResult bean = gson.fromJson(new String(
								Base64.decode(body), "UTF-8"),
								New_MessageResult.class);
						// These are Integer fields. A null count throws NullPointerException when
						// compared, and that exception is caught below. A count above zero shows
						// its badge; zero or less hides it.
						Integer sys = bean.getResult().getSysnotice();
						Integer record = bean.getResult().getRecordnotice();
						Integer chat = bean.getResult().getFriendsnotice();
						if (record > 0) {
							bookpo.setVisibility(View.VISIBLE);
						} else {
							bookpo.setVisibility(View.GONE);
						}
						if (sys > 0) {
							syspo.setVisibility(View.VISIBLE);
						} else {
							syspo.setVisibility(View.GONE);
						}
						if (chat > 0) {
							chatpo.setVisibility(View.VISIBLE);
						} else {
							chatpo.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			};
			base.execute();
		}

	}

	/**
	 * 我的医生(签约)
	 */
	private void loadMyDctor() {
		try {

			DebugLog.debug(
					TAG,
					JSONObjectUtil
							.getJSONObjectUtil(activity)
							.AfterAdvisoryFormBody(
									mSharedPrefUtil
											.getString("userid", null), 1, 1000));
			// With no network, only a toast is shown and no request is made.
			if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
				UIUtil.showToast(activity, getResources().getString(
						R.string.netiswrong));
			} else {
				BaseTask base = new BaseTask(
						activity,
						JSONObjectUtil
								.getJSONObjectUtil(activity)
								.AfterAdvisoryFormBody(
										mSharedPrefUtil.getString("userid",
												null), 1, 1000),
						MyUrl.MYDOCTOR_SIGLE) {
					protected void onPostExecute(String str) {
						try {
							super.onPostExecute(str);
							// Parsing runs inside this try, so a failure in analzeMydoctor is
							// printed rather than propagated.
							analzeMydoctor(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				};
				base.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes the same Base64 body/head envelope as Loading. Only when the decoded code equals
	 * MyConst.DOWN_RESULT_SUCC is the local doctor store replaced; with any other code the stored
	 * rows are left as they were. Exceptions propagate to the caller.
	 */
	private void analzeMydoctor(String result) throws Exception {
		JSONTokener jsonParser = new JSONTokener(result);
		JSONObject person = (JSONObject) jsonParser.nextValue();
		String body = person.getString("body");
		String head = person.getString("head");

		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

		// 解析获取的body
		JSONTokener jsonBody = new JSONTokener(new String(
				Base64.decode(body), "UTF-8"));
		JSONObject bodyObject = (JSONObject) jsonBody.nextValue();
		String bodyCode = bodyObject.getString("code");

		DebugLog.debug(TAG, bodyCode);
		Gson gson = new Gson();
		myDoctorSingleResult mAfterAdvisoryResultBean = gson.fromJson(new String(
				Base64.decode(body), "UTF-8"), myDoctorSingleResult.class);
		DebugLog.debug(TAG, mAfterAdvisoryResultBean.getCode() + "");
		if (mAfterAdvisoryResultBean.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {
			// Clearing first makes the store hold only this reply's doctors. If a save throws
			// partway, the store is left holding only the doctors saved before it.
			dbManager.ClearSearchHistory("my_doctor");
			for (myDoctorSingleResultBean msg : mAfterAdvisoryResultBean
					.getResult().getResult()) {
				dbManager.savemyDoctor(msg);
				DebugLog.debug(TAG, "保存成功...");
			}
		}
	}

}

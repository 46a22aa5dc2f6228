/*
 * Shows the message hub: a list of recent chat contacts read from the local database, plus four
 * notice icons that mark unread record, system, payment and inspection-report notices. init finds
 * the views and attaches an adapter over contacts. Each onResume, for a logged-in user, reloads
 * contacts and then, when online, posts the stored phone number and a period date to the
 * notice-state service. It then shows each icon only when its count is above zero. The click
 * handlers open the matching record screens, but a user who is not logged in goes to LoginActivity
 * instead; SystemClick is the one handler without that check.
 */
package com.uh.rdsp.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.NewsAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.AfterAdvisory;
import com.uh.rdsp.bean.New_MessageResult;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.home.ChatActivity;
import com.uh.rdsp.home.chat.AfterAdvisoryActivity;
import com.uh.rdsp.login.LoginActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.push.ChartHisBean;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {
	private static final String TAG = NewsActivity.class.getSimpleName();
	private MyListView listView;
	private NewsAdapter adapter;
	ImageView systemNoticeIcon;
    ImageView payNoticeIcon;
    ImageView inspectNoticeIcon;
    ImageView recordNoticeIcon;

	/**
	 * contacts holds the rows the adapter shows. onResume replaces it with a fresh list and passes
	 * it to the adapter, and the item click handler indexes into it, so both must refer to the
	 * same list.
	 */
	List<ChartHisBean> contacts = new ArrayList<ChartHisBean>();

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_news);
	}

	@Override
	public void init(Bundle savedInstanceState) {
        listView= (MyListView) findViewById(R.id.news_listview);
        recordNoticeIcon= (ImageView) findViewById(R.id.new_red_point_icon);
        systemNoticeIcon= (ImageView) findViewById(R.id.system_notice_icon);
        payNoticeIcon= (ImageView) findViewById(R.id.pay_notice_icon);
        inspectNoticeIcon= (ImageView) findViewById(R.id.checkreport_notice_icon);

		// The adapter starts over an empty list, which is filled only in onResume.
		adapter = new NewsAdapter(contacts, activity);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
        // When logged out nothing is reloaded, so the list keeps its previous rows and the icons
        // keep their last visibility.
        if(new LoginUtil(activity).isLogin()){
			String userid = mSharedPrefUtil.getString("userid",
					null);
			// userid comes from the shared preference key "userid", with null as the fallback when
			// it is absent.
			contacts = DBManager.getInstance(activity).getRecentContactsWithLastMsg(userid);
			adapter.setList(contacts);
			adapter.notifyDataSetChanged();

			if (isNetConnected()) {
                // The period date string is computed twice: once for this emptiness check and
                // again for the request body. The request is skipped when the string is empty.
                if(!TextUtils.isEmpty(TimeUtil.getPeriodDate('8',0).toString())){
                    stop();
					absBaseTask = new AbsBaseTask(
							activity,
							JSONObjectUtil.newsFormBodyJson(mSharedPrefUtil.getString("phone", null), TimeUtil.getPeriodDate('8',0).toString()),
							"https://api.example/Agent_User/app/noticeinfo/noticestate", false) {

						@Override
						protected final void onResponse(String response) throws Exception{
							Gson gson = new Gson();
							New_MessageResult entity = gson.fromJson(response,
									New_MessageResult.class);
							// Icons are updated only when code is "1"; any other code leaves them
							// as they were.
							if ("1".equals(entity.getCode())) {
								int sysnotice = entity.getResult().getSysnotice();
								int paynotice = entity.getResult().getPaynotice();
								int recordnotice = entity.getResult().getRecordnotice();
                                int inspectnotice = entity.getResult().getInspectnotice();

								// Each count drives one icon: above zero shows it, zero or less
								// hides it. For example, recordnotice 2 shows recordNoticeIcon,
								// while 0 hides it.
								if (recordnotice > 0) {
                                    recordNoticeIcon.setVisibility(View.VISIBLE);
								} else {
                                    recordNoticeIcon.setVisibility(View.GONE);
								}

								if (sysnotice > 0) {
									systemNoticeIcon.setVisibility(View.VISIBLE);
                                } else {
									systemNoticeIcon.setVisibility(View.GONE);
                                }

								if (paynotice > 0) {
                                    ViewUtil.showView(payNoticeIcon);
								} else {
                                    ViewUtil.hideView(payNoticeIcon, true);
								}

								if (inspectnotice > 0) {
                                    ViewUtil.showView(inspectNoticeIcon);
								} else {
                                    ViewUtil.hideView(inspectNoticeIcon, true);
								}
							}
						}

					};
					absTaskList.add(absBaseTask);
					absBaseTask.execute();
				}
			}
		}
	}

	/**
	 * 图文咨询纪录
	 */
	public void MessageClick(View v) {
        if(new LoginUtil(activity).isLogin()){
			startActivity(AfterAdvisoryActivity.class);
        }else{
			// Users who are not logged in are sent to LoginActivity with extra "login" set to
			// "server" and request code 1. The other gated handlers below repeat the same pattern.
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("login", "server");
			startActivityForResult(intent, 1);
        }
	}

	/**
	 * 预约挂号纪录
	 */
	public void BookClick(View v) {
        if(new LoginUtil(activity).isLogin()){
			startActivity(BookingMessageActivity.class);
        }else{
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("login", "server");
			startActivityForResult(intent, 1);
        }
	}

	/**
	 * 系统消息
	 */
	public void SystemClick(View v) {
		// Opens system messages without checking login, unlike the other click handlers.
		startActivity(SystemMessageActivity.class);
	}

	/**
	 * 在线缴费纪录
	 */
	public void payNoticeClick(View v) {
        if(new LoginUtil(activity).isLogin()){
			startActivity(OnlinePayNoticeActivity.class);
        }else{
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("login", "server");
			startActivityForResult(intent, 1);
        }
	}

	/**
	 * 检查报告纪录
	 */
	public void CheckReportClick(View v) {
		if (new LoginUtil(activity).isLogin()) {
            startActivity(CheckReportNoticeActivity.class);
        }else{
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("login", "server");
			startActivityForResult(intent, 1);
        }
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if (new LoginUtil(activity).isLogin()) {
					// position is used directly as the contacts index, matching the list last
					// handed to the adapter in onResume.
					ChartHisBean bean = contacts.get(position);

					AfterAdvisory.ResultEntity.MydoctorEntity mydoctorEntity = new AfterAdvisory.ResultEntity.MydoctorEntity();
					Bundle mBundle = new Bundle();
					// The doctor uid is the text before the first '@' in the sender field, so a
					// value beginning "1024@" gives 1024. A non-numeric prefix makes
					// Integer.valueOf throw NumberFormatException.
					mydoctorEntity.setDoctoruid(Integer.valueOf(bean.getFrom().split("@")[0]));
					mydoctorEntity.setPictureurl(bean.getImg_head());
					mydoctorEntity.setDoctorname(bean.getName());
					// The chat screen receives the contact as a serializable MydoctorEntity under
					// key "ContactInfo", with only uid, picture and name set.
					mBundle.putSerializable("ContactInfo", mydoctorEntity);
					startActivityWithBundle(ChatActivity.class, mBundle);
				}else{
					Intent intent = new Intent(NewsActivity.this, LoginActivity.class);
					intent.putExtra("login", "server");
					startActivityForResult(intent, 1);
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Back is forwarded to the parent activity that embeds this one; getParent() returns null
		// when the activity is not embedded.
		getParent().onBackPressed();
	}

}

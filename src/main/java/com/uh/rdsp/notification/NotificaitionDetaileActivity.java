/*
 * Shows one notification, which the list screen passes as a serializable extra, in one of two
 * layouts chosen by its type. setContentView reads the extra, and init then fills only the views
 * of the chosen layout. The back button finishes the screen.
 */
package com.uh.rdsp.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class NotificaitionDetaileActivity extends BaseActivity {

	private LinearLayout linearLayout_news, linearLayout_activity;
	private TextView activity_title, activity_content, activity_time,
			tv_hospital, tv_doctor, tv_time, tv_title, tv_content, tv_workRank,
			tv_numbers, tv_patient, tv_titletime;
	NotificationResultListBean notificationResultListBean;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_notificaition_detail);
		// This has to run before init, because init reads the bean straight away; a missing extra
		// makes it null and init then fails.
		notificationResultListBean = (NotificationResultListBean)
				getIntent().getSerializableExtra("notificationActivity");
	}

	@Override
	public void init(Bundle savedInstanceState) {
		linearLayout_activity = (LinearLayout) findViewById(R.id.notification_activity);
		linearLayout_news = (LinearLayout) findViewById(R.id.notification_news);
		// type 3 is an activity notice, everything else is a news/appointment notice
		if (notificationResultListBean.getType() == 3) {
			linearLayout_activity.setVisibility(View.VISIBLE);
			linearLayout_news.setVisibility(View.GONE);
			activity_content = (TextView) findViewById(R.id.notification_activity_content);
			activity_title = (TextView) findViewById(R.id.notification_activity_title);
			activity_time = (TextView) findViewById(R.id.notification_activity_time);
			activity_content.setText(notificationResultListBean.getMessage());
			activity_title.setText(notificationResultListBean.getTitle());
			// Keeps the first 16 characters of createdate; a shorter string throws
			// StringIndexOutOfBoundsException.
			activity_time.setText(notificationResultListBean.getCreatedate()
					.substring(0, 16));
		} else {
			linearLayout_activity.setVisibility(View.GONE);
			linearLayout_news.setVisibility(View.VISIBLE);
			// Views are looked up only in the branch that uses them, so the fields of the other
			// layout stay null.
			tv_hospital = (TextView) findViewById(R.id.activity_notification_detail_hospital);
			tv_doctor = (TextView) findViewById(R.id.activity_notification_detail_doctor);
			tv_time = (TextView) findViewById(R.id.activity_notification_detail_time);
			tv_workRank = (TextView) findViewById(R.id.activity_notification_detail_workrank);
			tv_title = (TextView) findViewById(R.id.notification_news_title);
			tv_content = (TextView) findViewById(R.id.notification_news_content);
			tv_patient = (TextView) findViewById(R.id.activity_notification_detail_patient);
			tv_numbers = (TextView) findViewById(R.id.activity_notification_detail_numbers);
			tv_titletime = (TextView) findViewById(R.id.notification_news_time);

			tv_hospital.setText(notificationResultListBean.getHospitalname());
			tv_doctor.setText(notificationResultListBean.getDoctorname());
			tv_time.setText(notificationResultListBean.getCreatedate()
					.substring(0, 16));
			tv_workRank.setText(notificationResultListBean.getDeptname());
			tv_title.setText(notificationResultListBean.getTitle());
			tv_content.setText(notificationResultListBean.getMessage());
			tv_patient.setText(notificationResultListBean.getUsername());
			tv_numbers.setText(notificationResultListBean.getOrderid());
			// The title line shows only the first 10 characters of the same createdate value that
			// the time field cuts at 16.
			tv_titletime.setText(notificationResultListBean.getCreatedate()
					.substring(0, 10));
		}

	}

	@Override
	public void setListener() {
		((RelativeLayout) findViewById(R.id.notification_detail_back))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with StatService.onPause below, so page statistics cover the time this screen is
		// in the foreground.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

}

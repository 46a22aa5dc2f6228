/*
 * Displays the title and body of one system message handed over through the launching intent.
 * onCreate adds the activity to the application's shared activity list before init reads the extra
 * and fills both text views. homeClick finishes every activity in that list, while backup closes
 * only this one. onResume and onPause report to the Baidu statistics service.
 */
package com.uh.rdsp.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.uh.rdsp.R;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.MyApplication;

import java.util.List;

/**
 * 消息模块---系统消息---左侧系统消息---点击单个条目进入详情（系统Activity）
 *
 * @function: 消息模块---系统消息---左侧系统消息---点击单个条目进入详情（系统Activity）
 */
public class MessageOfSystemdetailActivity extends Activity implements View.OnClickListener {
	private final String TAG = MessageOfSystemdetailActivity.class.getSimpleName();
	private TextView tv_title, remind;
	public FragmentMessageListBean mFragmentMessageListBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.systemmessagedetail);
		((MyApplication) getApplication()).activityList.add(this);
		init();
	}

	public void init() {

		// Expects a FragmentMessageListBean under the key "message"; if it is absent, getTitle
		// below throws a NullPointerException.
		mFragmentMessageListBean = (FragmentMessageListBean) this.getIntent().getSerializableExtra("message");
		tv_title = (TextView) findViewById(R.id.tv_title);
		remind = (TextView) findViewById(R.id.remind);
		tv_title.setText(mFragmentMessageListBean.getTitle());
		// Two leading tabs indent the body's first line.
		remind.setText("\t\t" + mFragmentMessageListBean.getMessage());


	}


	@Override
	public void onClick(View arg0) {

	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);

	}
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	public void homeClick(View v) {//返回主页

		List<Activity> list = ((MyApplication) getApplication()).activityList;
		ActivityUtil.finishActivity(list);

	}

	public void backup(View v) {

		this.finish();

	}

}

/*
 * Shows two tabs, saved doctors and saved hospitals, and swaps the matching fragment into one
 * frame. setContentView inflates the layout and adds the activity to the application's activity
 * list. init finds the views and opens the doctor tab. setListener routes the two tab buttons and
 * the back area to onClick, which calls setTabSelection. onResume and onPause forward lifecycle
 * events to the statistics SDK.
 */
package com.uh.rdsp.collect;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;

/**
 * 
 * ClassName: SaveActivity
 * 已加入收藏的医院医生列表
 */
public class SaveActivity extends BaseActivity implements View.OnClickListener{
	private FragmentManager fragmentManager;
	public SharedPrefUtil sharedPrefUtil; 
	 SavedoctorFragment fragment_doctor;
	 SavehispitalFragment fragment_history;
	 FragmentTransaction transaction;
	 /**
	  * Underline indicators under the two tabs; after any setTabSelection(0 or 1), one is VISIBLE
	  * and the other INVISIBLE.
	  */
	 View view2_doctor,view_hospital;
	 private Button btn_hospital,btn_doctor;
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_save);
		((MyApplication)getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		initViews();
		
		fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		// fragmentManager must be assigned before this call, because setTabSelection begins its
		// own transaction from it.
		setTabSelection(0);//默认选择医生
	}

	@Override
	public void setListener() {
		btn_doctor.setOnClickListener(this);
		btn_hospital.setOnClickListener(this);
		((RelativeLayout)findViewById(R.id.favorites_back)).setOnClickListener(this);
	}
	
	
	/**
	 * 
	 * initViews:(初始化界面)
	 */
	private void initViews() {
		// Opens the "loginUserSharedPref" store, the same store name both fragments use.
		sharedPrefUtil = new SharedPrefUtil(this,"loginUserSharedPref");
		view2_doctor = findViewById(R.id.save_doctor_thread);
		view_hospital = findViewById(R.id.save_hospital_thread);
		btn_hospital = (Button)findViewById(R.id.save_hospital);
		btn_doctor = (Button)findViewById(R.id.save_doctor);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.favorites_back://返回键
			finish();
			break;
		case R.id.save_doctor:
			setTabSelection(0);
			break;
		case R.id.save_hospital://点击了医院
			setTabSelection(1);
			break;
		default:
			break;
		}
	}
	/**
	 * Index 0 is doctors and 1 is hospitals; any other value only resets both button colours.
	 * Example: tapping hospital makes both texts black, shows the hospital underline, hides the
	 * doctor underline, highlights the hospital text, then replaces frameLayout's content with the
	 * hospital fragment.
	 */
	private void setTabSelection(int index) {
		// 每次选中之前先清楚掉上次的选中状态
		clearSelection();
		switch (index) {
		// 当被选中状态为高亮时，更换文字颜色
		case 0:
			view2_doctor.setVisibility(View.VISIBLE);
			view_hospital.setVisibility(View.INVISIBLE);
			btn_doctor.setTextColor(getResources().getColor(R.color.hightlight));
			
			// Created lazily on first selection and reused after that, so switching tabs re-adds
			// the same instance instead of building a new one.
			if (fragment_doctor == null) {
				fragment_doctor = new SavedoctorFragment(this);
			}
		
			// A new transaction is begun on every switch because a FragmentTransaction can be
			// committed only once.
			transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.frameLayout,fragment_doctor,"fragment_docotorOption");
			transaction.commit();
			break;

		case 1:
			view_hospital.setVisibility(View.VISIBLE);
			view2_doctor.setVisibility(View.INVISIBLE);
			btn_hospital.setTextColor(getResources().getColor(R.color.hightlight));
			
			if (fragment_history == null) {
				fragment_history = new SavehispitalFragment(this);
			}
			
			transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.frameLayout,fragment_history,"fragment_historyOption");
		
			
			transaction.commit();
			break;

		default:
			break;
		}
		
	}

	/**
	 * Resets both tab texts to black so that only the tab chosen next ends up highlighted.
	 */
	private void clearSelection() {
		btn_doctor.setTextColor(getResources().getColor(R.color.black));
		btn_hospital.setTextColor(getResources().getColor(R.color.black));

	}
	
	/**
	 * Hides each fragment that has been created, in the caller's transaction; nothing is committed
	 * here.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (fragment_doctor != null) {
			transaction.hide(fragment_doctor);
		}
		if (fragment_history != null) {
			transaction.hide(fragment_history);
		}
	
	}
	
	@Override
	public void onResume() {
		super.onResume();
		//百度统计分析
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		//百度统计分析
		StatService.onPause(this);
	}

}

package com.uh.rdsp.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.LableBean;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.StickScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen where the user picks up to 10 labels across four groups (age, sex, department, disease);
 * the groups load one after another, each request started from the previous response.
 */
public class SelectLableActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {
	String logTag = "SelectLableActivity";
	@Bind(R.id.flowgroupviewage)
	FlowGroupView flowgroupviewage;
	@Bind(R.id.flowgroupviewsex)
	FlowGroupView flowgroupviewsex;
	@Bind(R.id.flowgroupviewdep)
	FlowGroupView flowgroupviewdep;
	@Bind(R.id.flowgroupviewjibing)
	FlowGroupView flowgroupviewjibing;
	@Bind(R.id.scrollview)
	StickScrollView scrollview;

	private RadioGroup tabGroup;
	private View ageTabIndicator;
	private View sexTabIndicator;
	private View depTabIndicator;
	private View jibingTabIndicator;
	
	private boolean ageSelected;
	private boolean sexSelected;
	private boolean depSelected;
	private boolean jibingSelected;
	
	/**
	 * Shared by all four groups and returned as the "list" extra by finshClick; the click
	 * listeners add to it and remove from it, and the label builders read it to decide the initial
	 * look.
	 */
	List<LableBean.ResultEntity>selectedLabels=new ArrayList<LableBean.ResultEntity>();

	/**
	 * Each group is requested by a type/code pair; the disease code changes when a department
	 * label is toggled, the others keep their initial values.
	 */
	String ageType="1";
	String ageCode="0";
	String sexType="4";
    String sexCode="0";
    String depType="2";
    String depCode="0";
    String jibingType="3";
    String jibingCode="0";

	private Handler handler = new Handler();
	/**
	 * Set just before scrollRunnable is posted, and read by it when it runs 200 ms later.
	 */
	int scrollTargetY = 0;
	int scrollHeight = 0;
	private Runnable scrollRunnable = new SelectLableActivity$1(this);

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_selectlable);
		ButterKnife.bind(this);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		this.tabGroup = ((RadioGroup) findViewById(R.id.tabGroup));
		this.ageTabIndicator = findViewById(R.id.ageTabIndicator);
		this.sexTabIndicator = findViewById(R.id.sexTabIndicator);
		this.depTabIndicator = findViewById(R.id.depTabIndicator);
		this.jibingTabIndicator = findViewById(R.id.jibingTabIndicator);
		DebugLog.debug(logTag, JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), ageType, ageCode));
		// Starts the chain: age, then sex, then department, then disease, each request sent from
		// the previous task's onResponse.
		absBaseTask = new SelectLableActivity$4(this,
				activity,
				JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), ageType, ageCode),
				"https://service.example/Agent_User/app/doctorNotice/querynoticelabelnew");
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}

	// Requests the disease labels, sending the currently selected labels along
	void loadJibingLabels(List<LableBean.ResultEntity> list) {
		DebugLog.debug(logTag, JSONObjectUtil.LabeljibingFormBodyJson(mSharedPrefUtil.getString("doctorid", null), jibingType, jibingCode, list));
		absBaseTask = new SelectLableActivity$7(this,
				activity,
				JSONObjectUtil.LabeljibingFormBodyJson(mSharedPrefUtil.getString("doctorid", null), jibingType, jibingCode, list),
				"https://service.example/Agent_User/app/doctorNotice/querynoticelabelnew");
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}

	void loadSexLabels() {
		DebugLog.debug(logTag, JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), sexType, sexCode));
		absBaseTask = new SelectLableActivity$5(this,
				activity,
				JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), sexType, sexCode),
				"https://service.example/Agent_User/app/doctorNotice/querynoticelabelnew");
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}

	void loadDepLabels() {
		DebugLog.debug(logTag, JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), depType, depCode));
		absBaseTask = new SelectLableActivity$6(this,
				activity,
				JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), depType, depCode),
				"https://service.example/Agent_User/app/doctorNotice/querynoticelabelnew");
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}

	@Override
	public void setListener() {
		this.tabGroup.setOnCheckedChangeListener(this);
		// highlightTab is called before check(), so the age indicator is blue even though the
		// ageSelected guard in onCheckedChanged then runs the first time.
		highlightTab(0);
		setCheckTabFragment(1);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tab_homeFragment: {
			// The flag skips re-scrolling when the tab is already current; only one of the four
			// flags is true after any tab change.
			if (!ageSelected) {
				scrollTargetY = (int) this.flowgroupviewage.getY();
				// Delayed so the scroll happens after the check-change handling; the target is the
				// group's Y position inside the scroll content.
				handler.postDelayed(scrollRunnable, 200);
				this.sexSelected = false;
				this.depSelected = false;
				this.jibingSelected = false;
				highlightTab(0);
				this.ageSelected = true;
			}
			return;
		}
		case R.id.tab_reservationFragment: {
			if (!sexSelected) {
				scrollTargetY = (int) this.flowgroupviewsex.getY();
				
				handler.postDelayed(scrollRunnable, 200);
				this.ageSelected = false;
				this.depSelected = false;
				this.jibingSelected = false;
				highlightTab(1);
				this.sexSelected = true;
			}
			return;
		}
		case R.id.tab_treatFragment: {
			if (!depSelected) {
				scrollTargetY = (int) this.flowgroupviewdep.getY();
				handler.postDelayed(scrollRunnable, 200);
				this.ageSelected = false;
				this.sexSelected = false;
				this.jibingSelected = false;
				highlightTab(2);
				this.depSelected = true;
			}
			return;
		}
		case R.id.tab_servicesFragment: {
			if (!jibingSelected) {
				scrollTargetY = (int) this.flowgroupviewjibing.getY();
				
				handler.postDelayed(scrollRunnable, 200);
				this.ageSelected = false;
				this.sexSelected = false;
				this.depSelected = false;
				highlightTab(3);
				this.jibingSelected = true;
			}
			return;
		}
		
		}
	}

	private void highlightTab(int i) {
		switch (i) {
		case 0:
            ageTabIndicator.setBackgroundColor(getResources().getColor(R.color.app_blue));
            sexTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            depTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            jibingTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			break;
		case 1:
			ageTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            sexTabIndicator.setBackgroundColor(getResources().getColor(R.color.app_blue));
            depTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            jibingTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));

			break;
		case 2:
			ageTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            sexTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            depTabIndicator.setBackgroundColor(getResources().getColor(R.color.app_blue));
            jibingTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));			break;
		case 3:
			ageTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            sexTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            depTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            jibingTabIndicator.setBackgroundColor(getResources().getColor(R.color.app_blue));			break;
		}
	}

	/**
	 * Tabs are numbered 1 to 4 here, while highlightTab numbers them 0 to 3; any other value does
	 * nothing.
	 */
	public void setCheckTabFragment(int tab) {

		switch (tab) {
		case 1:
			tabGroup.check(R.id.tab_homeFragment); // 通过代码选中Tab
			break;
		case 2:
			tabGroup.check(R.id.tab_reservationFragment); // 通过代码选中Tab
			break;
		case 3:
			tabGroup.check(R.id.tab_treatFragment); // 通过代码选中Tab
			break;
		case 4:
			tabGroup.check(R.id.tab_servicesFragment); // 通过代码选中Tab
			break;
		}
	}

	@Override
	public void backClick(View v) {
		finish();
	}

	public void finshClick(View v) {
		Intent it = new Intent();
		DebugLog.debug(logTag, selectedLabels.size() + "");
		// The list itself is put in the intent, cast to Serializable, so its entities must be
		// serializable.
		it.putExtra("list", (Serializable) selectedLabels);
		setResult(RESULT_OK, it);
		finish();

	}

	final void bindMultiSelectListener(final TextView tv, final LableBean.ResultEntity entity) {
		tv.setOnClickListener(new SelectLableActivity$2(this, entity, tv));
	}
	
	final void bindSingleSelectListener(final TextView tv, final LableBean.ResultEntity entity) {
		tv.setOnClickListener(new SelectLableActivity$3(this, entity, tv));
	}

	// Adds a label view that is shown as selected when the label is already in selectedLabels
	void addMultiSelectLabel(LableBean.ResultEntity entity, FlowGroupView group) {
		TextView tv = new TextView(this);
		boolean flag = false;
		if (selectedLabels.size() > 0) {
			for (int j = 0; j < selectedLabels.size(); j++) {
				// Codes and types are compared with ==, so a label matches only on both values,
				// not on name.
				if (selectedLabels.get(j).getCode() == entity.getCode() && selectedLabels.get(j).getType() == entity.getType()) {
					flag = true;
				}
			}
		}
		if (flag) {
			DebugLog.debug(logTag, selectedLabels.size() + "," + entity.getName() + "=1");
			Drawable rightdrawable = getResources().getDrawable(R.drawable.icon_label_close);
			rightdrawable.setBounds(0, 0, rightdrawable.getMinimumWidth(), rightdrawable.getMinimumHeight());
			tv.setCompoundDrawables(null, null, rightdrawable, null);
			tv.setBackgroundResource(R.drawable.shape_bt);
			tv.setTextColor(getResources().getColor(R.color.app_white));
			ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			margin.setMargins(15, 15, 15, 15);
			tv.setLayoutParams(margin);
			tv.setText(entity.getName());
			tv.setTag(entity.getCode());
			bindMultiSelectListener(tv, entity);
			group.addView(tv);
			group.requestLayout();
		} else {
			DebugLog.debug(logTag, entity.getName() + "=2");
			tv.setBackgroundResource(R.drawable.shape_bt1);
			tv.setTextColor(getResources().getColor(R.color.app_blue));
			ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			margin.setMargins(15, 15, 15, 15);
			tv.setLayoutParams(margin);
			tv.setText(entity.getName());
			tv.setTag(entity.getCode());
			bindMultiSelectListener(tv, entity);
			group.addView(tv);
			group.requestLayout();
		}
	}

	// Same as addMultiSelectLabel, but the label reloads the disease labels when clicked
	void addSingleSelectLabel(LableBean.ResultEntity entity, FlowGroupView group) {
		TextView tv = new TextView(this);
		boolean flag = false;
		if (selectedLabels.size() > 0) {
			for (int j = 0; j < selectedLabels.size(); j++) {
				if (selectedLabels.get(j).getCode() == entity.getCode() && selectedLabels.get(j).getType() == entity.getType()) {
					flag = true;
				}
			}
		}
		if (flag) {
			Drawable rightdrawable = getResources().getDrawable(R.drawable.icon_label_close);
			rightdrawable.setBounds(0, 0, rightdrawable.getMinimumWidth(), rightdrawable.getMinimumHeight());
			tv.setCompoundDrawables(null, null, rightdrawable, null);
			tv.setBackgroundResource(R.drawable.shape_bt);
			tv.setTextColor(getResources().getColor(R.color.app_white));
			ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			margin.setMargins(15, 15, 15, 15);
			tv.setLayoutParams(margin);
			tv.setText(entity.getName());
			tv.setTag(entity.getCode());
			bindSingleSelectListener(tv, entity);
			group.addView(tv);
			group.requestLayout();
		} else {
			tv.setBackgroundResource(R.drawable.shape_bt1);
			tv.setTextColor(getResources().getColor(R.color.app_blue));
			ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			margin.setMargins(15, 15, 15, 15);
			tv.setLayoutParams(margin);
			tv.setText(entity.getName());
			tv.setTag(entity.getCode());
			bindSingleSelectListener(tv, entity);
			group.addView(tv);
			group.requestLayout();
		}
	}
	
}

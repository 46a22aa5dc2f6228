/*
 * Opens a screen for one inspection report. It reads the report summary from the launching
 * intent's "ResultEntityBean" extra and prepares an adapter over a list of report lines that
 * starts empty.
 */
package com.uh.rdsp.mycenter;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.mycenterbean.MyInspectionReportItemBean;
import com.uh.rdsp.bean.mycenterbean.MyInspectionResportBean;
import com.uh.rdsp.mycenter.adapter.MyInspectionReportItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyInspectionReportItemActivity extends BaseActivity {
	private MyInspectionReportItemAdapter adapter;
	private String TAG = "MyInspectionReportItemActivity";
	MyInspectionResportBean.ResultEntity.ResultEntityBean resultBean;
	private List<MyInspectionReportItemBean.DataEntity.DataEntityBean> items = new ArrayList<>();
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_my_inspection_report_item);
		ButterKnife.bind(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// Null when the extra is absent; the cast throws if the extra holds a different
		// Serializable type.
		resultBean = (MyInspectionResportBean.ResultEntity.ResultEntityBean) getIntent().getSerializableExtra("ResultEntityBean");
		adapter = new MyInspectionReportItemAdapter(items, activity);
	}

	@Override
	public void setListener() {

	}
	
	@Override
	public void backClick(View v) {
		finish();
	}
}

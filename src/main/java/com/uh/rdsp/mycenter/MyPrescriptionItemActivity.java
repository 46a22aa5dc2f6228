/*
 * Shows one prescription. The header fields come from the "ResultEntityBean" extra, and the list
 * of prescribed items is fetched from the server using the "id" extra. init attaches an empty
 * adapter first, then fills and styles the header text, then starts PrescriptionItemsTask. That
 * task's response replaces the adapter's list and refreshes the rows. The view fields are assigned
 * by ButterKnife from their annotations.
 */
package com.uh.rdsp.mycenter;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.mycenterbean.MyPrescriptionBean;
import com.uh.rdsp.bean.mycenterbean.MyPrescriptionItemBean;
import com.uh.rdsp.mycenter.adapter.MyPrescriptionItemAdapter;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPrescriptionItemActivity extends BaseActivity {
	private static final String TAG = MyPrescriptionItemActivity.class
			.getSimpleName();
	/**
	 * The bound fields are package-private so the binder class in this package can assign them
	 * directly.
	 */
	@Bind(R.id.activity_my_prescription_item_lv)
	ListView listview;
	@Bind(R.id.activity_my_prescription_item_tv_name)
	TextView name;
	@Bind(R.id.activity_my_prescription_item_tv_checkhos)
	TextView checkhos;
	@Bind(R.id.activity_my_prescription_item_tv_checkdep)
	TextView checkdep;
	@Bind(R.id.activity_my_prescription_item_tv_reporttime)
	TextView reporttime;
	@Bind(R.id.activity_my_prescription_item_tv_reportdoc)
	TextView reportdoc;
	@Bind(R.id.prescription_bottom_tv)
	TextView tips;
	@Bind(R.id.activity_prescription_item_user_name)
	TextView username;

	MyPrescriptionItemAdapter adapter;
	private List<MyPrescriptionItemBean.ResultEntity> items = new ArrayList<>();

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_my_prescription_item);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		MyPrescriptionBean.ResultEntity.ResultEntityBean resultBean = 
				(MyPrescriptionBean.ResultEntity.ResultEntityBean) getIntent().getSerializableExtra("ResultEntityBean");
		
		// The adapter is attached while items is still empty; rows appear only after the task's
		// response calls setList.
		adapter = new MyPrescriptionItemAdapter(items, activity);
		listview.setAdapter(adapter);
		// Without the extra, the header views keep their layout text, and only the tip and the
		// request are set up.
		if(resultBean != null){
			username.setText(resultBean.getResult());
			name.setText(resultBean.getUsername());
			checkhos.setText(resultBean.getHospitalname());
			checkdep.setText(resultBean.getDeptname());
			reporttime.setText(getResources().getString(R.string.my_prescription_Timestr) + resultBean.getDiagnosisdate());
			// The appearance span covers character 5 to the end of the combined text, leaving the
			// first five characters unstyled. A label resource of a different length would move
			// that boundary.
			SpannableString sp = new SpannableString(reporttime.getText().toString());
			sp.setSpan(new TextAppearanceSpan(this, R.style.style_attend_tv), 5, reporttime.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			reporttime.setText(sp, TextView.BufferType.SPANNABLE);
			
			reportdoc.setText(getResources().getString(R.string.my_prescription_DoctorName) + resultBean.getDoctorname());
			SpannableStringBuilder style=new SpannableStringBuilder(reportdoc.getText().toString());
			// Uses the same split for the doctor line: characters from index 5 onward take the
			// title color.
			style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_color)),5,reportdoc.getText().toString().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			reportdoc.setText(style);
		}
		
		tips.setText("温馨提示：本处方由医院提供数据，如有任何异议，请联系医院。");
		// Here only the first five characters of the tip are colored orange.
		SpannableStringBuilder style = new SpannableStringBuilder(tips.getText().toString());
		// 设置部分文字的前景色，即字体颜色
		style.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.unread_notice_content_orange)), 0, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tips.setText(style);
		
		DebugLog.debug(TAG,
				JSONObjectUtil.My_InspectionFormJson(getIntent()
						.getStringExtra("id")));
		// Registered in absTaskList before execute, like the inspection report request.
		absBaseTask = new PrescriptionItemsTask(this, activity, JSONObjectUtil.My_InspectionFormJson(getIntent()
				.getStringExtra("id")), "https://api.example/Agent_User/app/harsUserinfo/queryRecipe");
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}

	static final class PrescriptionItemsTask extends AbsBaseTask
	{

	    PrescriptionItemsTask(MyPrescriptionItemActivity myprescriptionitemactivity, Context context, String body, String url)
	    {
	        super(context, body, url, false);
	        activity = myprescriptionitemactivity;
	    }

	    @Override
	    protected final void onResponse(String result) throws Exception
	    {
	        Gson gson = new Gson();
	        MyPrescriptionItemBean item = gson.fromJson(result, MyPrescriptionItemBean.class);
	        activity.adapter.setList(item.getResult());
	        activity.adapter.notifyDataSetChanged();
	    }

	    /**
	     * The task holds the activity to reach its adapter when the response arrives.
	     */
	    final MyPrescriptionItemActivity activity;
	}
}

/*
 * Requests one inspection report from the server by the "id" extra of the launching intent. init
 * builds the JSON request body from that id, logs it, adds the task to the inherited task list and
 * starts it. InspectionReportTask parses the reply into MyInspectionResportBean and then cancels
 * itself.
 */
package com.uh.rdsp.mycenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.google.gson.Gson;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.mycenterbean.MyInspectionResportBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;

public class MyInspectionResportItemActivity extends BaseActivity {
	String TAG = "MyInspectionResportItemActivity";

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_my_inspection_resport_item);
		ButterKnife.bind(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		DebugLog.debug(TAG,
				JSONObjectUtil.My_InspectionFormJson(getIntent()
						.getStringExtra("id")));
		// The body is built again from the same "id" extra; the task is added to absTaskList
		// before execute is called.
		absBaseTask = new InspectionReportTask(this, activity, JSONObjectUtil.My_InspectionFormJson(getIntent()
				.getStringExtra("id")), "https://api.example/Agent_User/app/harsUserinfo/queryInspectionReportById");
		absTaskList.add(absBaseTask);
		absBaseTask.execute();

	}

	@Override
	public void setListener() {
	}

	@Override
	public void backClick(View v) {
		finish();
	}

	static final class InspectionReportTask extends AbsBaseTask
	{

	    InspectionReportTask(MyInspectionResportItemActivity reportActivity, Context context, String requestBody, String requestUrl)
	    {
	        super(context, requestBody, requestUrl, false);
	    	activity = reportActivity;
	    }

	    /**
	     * A parse failure is logged under the activity's tag instead of propagating, and
	     * cancel(true) runs whether or not parsing succeeded.
	     */
	    @Override
	    protected final void onResponse(String result)
	        throws Exception
	    {
	        try
	        {
	            Gson gson = new Gson();
	            gson.fromJson(result, MyInspectionResportBean.class);
	        }
	        catch(Exception exception)
	        {
	            DebugLog.error(activity.TAG, exception.getMessage());
	        }
	        cancel(true);
	    }
    
	    /**
	     * Kept so the error log can use the activity's TAG.
	     */
	    final MyInspectionResportItemActivity activity;
	}
}

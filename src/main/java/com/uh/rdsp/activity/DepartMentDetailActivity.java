/*
 * Shows a department's detail screen. init takes the Doctorinfo passed in the intent under "doc",
 * and load sends its department id to the department-by-id address. When the background task
 * returns, analyze Base64-decodes the reply's body and checks its code. On success it fills the
 * department name, the hospital name and the HTML description. StatService is told of each resume
 * and pause.
 */
package com.uh.rdsp.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bookingbean.BookingDepartmentQueryResultListBean;
import com.uh.rdsp.bookingbean.Doctorinfo;
import com.uh.rdsp.bookingbean.QueryForDeptById;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DepartMentDetailActivity extends BaseActivity {

	private TextView tv_departName, tv_contet,tv_hosname;
	private RelativeLayout imageView_back;
	private Doctorinfo doc;
	String TAG="DepartMentDetailActivity";
	BookingDepartmentQueryResultListBean departDetail;
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_departmentdetail);
		((MyApplication)this.getApplication()).activityList.add(this);
		tv_departName = (TextView) findViewById(R.id.depart_detail_departlname);
		tv_contet = (TextView) findViewById(R.id.depart_detail_content);
		tv_hosname = (TextView) findViewById(R.id.depart_detail_hosname);
		imageView_back=(RelativeLayout) findViewById(R.id.depart_detail_back);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// The caller must put a Doctorinfo under the "doc" extra. Its department id is the only
		// input the request needs.
		doc =(Doctorinfo) getIntent().getSerializableExtra("doc");
		load(doc.getDeptuid());
		
	}

	@Override
	public void setListener() {
		imageView_back.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
	}
	//查询科室详情
	private void load(String id){
		BaseTask baseTask = new BaseTask(this, 
				JSONObjectUtil.getJSONObjectUtil(activity).SearchDepartmentFormBodyJson_From_id(id), 
				MyUrl.SEARCH_BOOKINGDEPARTMENT_FROM_ID){
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					// Any parse or field error is caught here and only printed, so the text views
					// keep their layout defaults.
					analyze(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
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
	private void analyze(String result) throws JSONException,
			UnsupportedEncodingException, IOException {
		JSONTokener jsonParser = new JSONTokener(result);
		// The reply is a JSON object whose "body" and "head" fields are Base64 strings. The head
		// is only logged.
		JSONObject person = (JSONObject) jsonParser.nextValue();
		String body = (String) person.getString("body");
		String head = (String) person.getString("head");
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
	
		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
				"UTF-8"));
		
		// The decoded body is parsed twice: once here just to read "code", and again below by Gson
		// into the full QueryForDeptById bean.
		String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");
		DebugLog.debug(TAG, bodyCode);
		if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
			Gson gson = new Gson();
			// 将返回的Json字符串做一个bean类统一接收
			QueryForDeptById queryForDeptById =// 整个返回json的实例对象
					gson.fromJson(new String(Base64.decode(body), "UTF-8"),
							QueryForDeptById.class);
			DebugLog.debug(TAG, queryForDeptById.getCode() + "");
			// The info field holds HTML, so Html.fromHtml renders its tags as styled text instead
			// of showing them literally.
			tv_contet.setText(Html.fromHtml(queryForDeptById.getResult().getInfo()));
			tv_departName.setText(queryForDeptById.getResult().getDeptname());
			tv_hosname.setText(queryForDeptById.getResult().getHospitalname());
		}else{
			// Any code other than the success constant lands here. The body is mapped to a
			// FailBody and the views are left as they were.
			Gson gson = new Gson();
			FailBody body1 = gson.fromJson(new String(Base64.decode(body),
					"UTF-8"), FailBody.class);
		}
	}
	
	

}

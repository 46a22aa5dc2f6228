/*
 * Shows the help entries under one DoctorHelpBean passed in the intent as "guide", fetched once
 * from MyUrl.DOCTOR_HELP2, and opens HelpDetailActivity with the tapped entry's id. Loading posts
 * page 1 with the bean's id; on a success code the Base64 body is mapped with Gson to HelpResult,
 * and its rows become both the list field and the adapter's data.
 */
package com.uh.rdsp.date;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.able.HelpListBean;
import com.uh.rdsp.able.HelpResult;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DoctorhelpListActivity extends BaseActivity{
	private ListView ListView;
	private HelpAdapter1 helpAdapter;
	private List<HelpListBean> list;
	public DoctorHelpBean mDoctorHelpBean;
	private TextView problem;
	private TextView problemdetail;
	private final String TAG = "DoctorhelpDetailActivity";
	/**
	 * Always 1: only the first page of entries is requested, and nothing here loads further pages.
	 */
	private final int currpageno = 1;

	public void backup(View view) {
		finish();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.guide_details);
		((MyApplication) getApplication()).activityList
				.add(DoctorhelpListActivity.this);
	}

	public void init(Bundle savedInstanceState) {
		// Must be present; a missing "guide" extra leaves this null and getName below throws.
		mDoctorHelpBean = (DoctorHelpBean) getIntent().getSerializableExtra(
				"guide");
		ListView = (ListView) findViewById(R.id.listview);
		problem = (TextView) findViewById(R.id.problem);
		list = new ArrayList<HelpListBean>();
		helpAdapter = new HelpAdapter1(activity, list);
		ListView.setAdapter(helpAdapter);
		// Names longer than 15 characters are cut to their first 14 plus "...": a 20-character
		// name becomes 17 characters, while a 15-character name is shown whole.
		if(mDoctorHelpBean.getName().length()>15){
			problem.setText(mDoctorHelpBean.getName().substring(0,14)+"...");
		}else{
		problem.setText(mDoctorHelpBean.getName());
		}
		Loading();
	}

	public void setListener() {
		ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Bundle bundle = new Bundle();
				// Reads from the list field, which Loading swaps for the reply's list, so
				// positions match the adapter's rows; HelpDetailActivity reads this under the key
				// "id".
				bundle.putInt("id", list.get(position).getId());
				startActivityWithBundle(
						HelpDetailActivity.class,bundle);
			}
		});
	}
	
	private void Loading(){
		
		DebugLog
		.debug(TAG,
				JSONObjectUtil
						.getJSONObjectUtil(activity)
						.VisitFormBody2(1, MyConst.PAGESIZE, mDoctorHelpBean.getId()));
		
		BaseTask baseTask;
		
		baseTask = new BaseTask(
				activity,
				JSONObjectUtil
						.getJSONObjectUtil(activity)
						.VisitFormBody2(currpageno, MyConst.PAGESIZE, mDoctorHelpBean.getId()),
						MyUrl.DOCTOR_HELP2) {
	
			protected void onPostExecute(String result) {
				try {
					// 首先分析报文是否正确
					super.onPostExecute(result);
					JSONTokener jsonParser = new JSONTokener(result);
					// 此时还未读取任何json文本，直接读取就是一个jsonObject对象。
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");
					DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
					// body体解析
					JSONTokener jsonBody = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));
					JSONObject jsonObjectPerson = (JSONObject) jsonBody
							.nextValue();
					String bodyCode = jsonObjectPerson.getString("code");
					DebugLog.debug(TAG, bodyCode);
					// Any other code leaves the list empty; parse errors are only printed.
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						Gson gson = new Gson();
						HelpResult helpResult = gson
								.fromJson(new String(Base64.decode(body),
										"UTF-8"), HelpResult.class);
						// Replaces the field instead of filling the list the adapter was built
						// with, so the new list is handed to the adapter with setList.
						list = helpResult.getResult().getResult();
							
						helpAdapter.setList(list);
							helpAdapter.notifyDataSetChanged();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
	}
	
}

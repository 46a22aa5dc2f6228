/*
 * Shows a hospital's departments in two lists: top-level departments on the left and the
 * sub-departments of the selected one on the right. init picks the hospital id, sets both adapters
 * up with position 0 selected, and calls load(). The reply to load() fills the left list and calls
 * load(id) for its first entry; tapping a left row calls load(id) for that row. Tapping a right
 * row saves that department's id and name to the login preferences. Both requests post to the same
 * URL and decode a Base64 JSON reply whose "code" decides success.
 */
package com.uh.rdsp.hosdep;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.HosDepartAdapter;
import com.uh.rdsp.adapter.HosDepartDetailAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HospitalListBean;
import com.uh.rdsp.bookingbean.HospitalDepartBean;
import com.uh.rdsp.bookingbean.HospitalDepartListBean;
import com.uh.rdsp.hospital.HosBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.search.SearchHotResultBean;
import com.uh.rdsp.search.SearchResultList;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class HospitalDepartMentActivity extends BaseActivity {
	private RelativeLayout imageView_back;
	private HosBean hospital;
	private HospitalListBean hos;
	private String parentId;
	private final String TAG = "HospitalDepartMentActivity";
	/**
	 * Top-level departments; load() replaces this reference, and the row click reads it by
	 * position.
	 */
	private List<HospitalDepartListBean> list = new ArrayList<HospitalDepartListBean>();
	/**
	 * Sub-departments; load(id) replaces this reference and hands it to subAdapter, so the click
	 * handler and the adapter see the same entries.
	 */
	private List<HospitalDepartListBean> childs = new ArrayList<HospitalDepartListBean>();
	private HosDepartAdapter hosAdapter;
	private HosDepartDetailAdapter subAdapter;
	private ListView listView, subListView;
	private SharedPrefUtil sharedPrefUtil;
	private SearchHotResultBean hotBean;
	private SearchResultList searchResultList;
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_hosdepart);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
		hospital = (HosBean) getIntent().getSerializableExtra("HOSPITAL");
		hos = (HospitalListBean) getIntent().getSerializableExtra("favoriteshispital");
		hotBean = (SearchHotResultBean) getIntent().getSerializableExtra("SearchHotResultBean");
		searchResultList=(SearchResultList) getIntent().getSerializableExtra("search_hos");

		// parentId is taken from the first source present: "HOSPITAL", then "favoriteshispital",
		// then "SearchHotResultBean", then "search_hos", or else the saved "hosId" preference,
		// in that order of precedence.
		if (hospital != null) {
			parentId = hospital.getId();
			}
		else if (hos != null) {
			// The id is numeric here, so it is turned into a string by appending "".
			parentId = hos.getId() + "";
		}	
		else if (hotBean != null) {
			parentId = hotBean.getHid();
			}else if (searchResultList != null){	
				parentId = searchResultList.getIdxid()+"";
				DebugLog.debug(TAG, parentId);
			} else {
			// Null if no hospital id was ever saved and no extra was passed.
			parentId = sharedPrefUtil.getString("hosId", null);
		}

		 listView = (ListView) findViewById(R.id.listView);
		 imageView_back = (RelativeLayout) findViewById(R.id.srea_back);
		 subListView = (ListView) findViewById(R.id.subListView);
		 hosAdapter = new HosDepartAdapter(this, list);
		 listView.setAdapter(hosAdapter);
		 
		 // Runs before load so that subAdapter exists by the time the first load(id) reply
		 // arrives.
		 selectDefult();
		 load();
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// notifyDataSetInvalidated makes the adapter redraw so that the new selected row
				// is highlighted.
				hosAdapter.setSelectedPosition(position);
				hosAdapter.notifyDataSetInvalidated();
				// 第二次加载数据
				load(list.get(position).getId());

			}
		});
		
		imageView_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void selectDefult() {
		hosAdapter.setSelectedPosition(0);
		hosAdapter.notifyDataSetInvalidated();
		subAdapter = new HosDepartDetailAdapter(getApplicationContext(),childs, 0);
		subListView.setAdapter(subAdapter);
		subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Saves the chosen department under "departid" and "departname" and resets
				// "doctorname" to null; commit writes them out.
				sharedPrefUtil.putString("departid", childs.get(position).getId());
				sharedPrefUtil.putString("departname", childs.get(position).getDeptname());
				sharedPrefUtil.putString("doctorname", null);
				sharedPrefUtil.commit();
			}
		});
	}

	private void load() {

		BaseTask baseTask = new BaseTask(this,JSONObjectUtil.getJSONObjectUtil(activity).FromHospital_toDepart_FormBodyJson(parentId),MyUrl.From_HOSPITAL_TO_DEPARTMENT) {
			protected void onPostExecute(String result) {
				try {
					super.onPostExecute(result);

					// 生成JSONObject对象
					JSONTokener jsonParser = new JSONTokener(result);

					JSONObject reply = (JSONObject) jsonParser.nextValue();
					// 返回信息
					String body = reply.getString("body");
					String head = reply.getString("head");

					DebugLog.debug(TAG,new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG,new String(Base64.decode(head), "UTF-8"));
					JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
					org.json.JSONObject bodyJson = (org.json.JSONObject) jsonBody.nextValue();
					String bodyCode = bodyJson.getString("code");
					DebugLog.debug(TAG, bodyCode);

					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						Gson gson = new Gson();
						HospitalDepartBean hosdep = gson.fromJson(new String(Base64.decode(body), "UTF-8"),HospitalDepartBean.class);
						DebugLog.debug(TAG,hosdep.getCode() + "");
						// An empty result shows the readnull toast and leaves both lists as they
						// were.
						if (hosdep.getResult().size()>0) {
							list = hosdep.getResult();
							// The adapter receives the new list reference, so that
							// list.get(position) in the click handler matches what is shown.
							hosAdapter.setList(list);
							hosAdapter.notifyDataSetChanged();	
							// Loads the first department's children to match the selected position
							// 0 set in selectDefult.
							load(list.get(0).getId());	
						}else {
							UIUtil.showToast(HospitalDepartMentActivity.this, R.string.readnull);
						}					
					} else {
						// Any code other than success shows the download_hint toast.
						UIUtil.showToast(HospitalDepartMentActivity.this,R.string.download_hint);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
	}

	private void load(String id) {
		DebugLog.debug(TAG, id);
		// The request body carries both the hospital id and the selected department id.
		BaseTask baseTask = new BaseTask(this,JSONObjectUtil.getJSONObjectUtil(activity).FromHospital_toDepart_Form_Second_BodyJson(parentId, id),MyUrl.From_HOSPITAL_TO_DEPARTMENT) {
			
				protected void onPostExecute(String result) {
					try {
						super.onPostExecute(result);

						// 生成JSONObject对象
						JSONTokener jsonParser = new JSONTokener(result);

						JSONObject reply = (JSONObject) jsonParser.nextValue();
						// 返回信息
						String body = reply.getString("body");
						String head = reply.getString("head");

						DebugLog.debug(TAG,new String(Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG,new String(Base64.decode(head), "UTF-8"));
						JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
						org.json.JSONObject bodyJson = (org.json.JSONObject) jsonBody.nextValue();
						String bodyCode = bodyJson.getString("code");
						DebugLog.debug(TAG, bodyCode);

						if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {		
							// Empties the old list object, which the adapter still holds, before
							// the new result replaces it.
							childs.clear();
							Gson gson = new Gson();
							HospitalDepartBean hosdep = gson.fromJson(new String(Base64.decode(body), "UTF-8"),HospitalDepartBean.class);
							DebugLog.debug(TAG,hosdep.getCode() + "");
							childs = hosdep.getResult();
							subAdapter.setList(childs);
							subAdapter.notifyDataSetChanged();			
						}else {
							// Only the success branch clears childs, so a failed reply keeps the
							// previous sub-departments on screen.
							UIUtil.showToast(HospitalDepartMentActivity.this, "下载数据失败，请重试");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
		};
		baseTask.execute();
	}
	
	public void onResume() {
		super.onResume();
		// Paired with StatService.onPause below so the statistics library can measure how long
		// this page is shown.
		StatService.onResume(this);
	}
	
	public void onPause() {
		super.onPause();
		StatService.onPause(this);	
	}
}

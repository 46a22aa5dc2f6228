/*
 * Shows a patient's doctors after a consultation: a "my doctor" list at the top and a paged list
 * of all doctors below, both filled from one server request. init binds the two MyListView widgets
 * to their adapters and starts the first load. loadMyDctor posts the user id and page number
 * through a BaseTask, and the task hands the reply to analzeMydoctor. That parser fills both lists
 * and advances currpageno, so moreClick fetches the next page while refresh starts again from page
 * 1. Tapping a "my doctor" row opens ChatActivity for that doctor.
 */
package com.uh.rdsp.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.activity.ChatActivity;
import com.uh.rdsp.adapter.AfterAdvisoryAdapter;
import com.uh.rdsp.adapter.AfterAdvisoryMyDoctorAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.AfterAdvisory;
import com.uh.rdsp.bean.AlldoctorBean;
import com.uh.rdsp.bean.Mydoctor;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.MyListView;
import com.uh.rsdp.db.DBManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class AfterAdvisoryActivity extends BaseActivity {
	private final String TAG = "AfterAdvisoryActivity";
	private MyListView listView;

	private TextView tv;
	private ScrollView scrollView;
	public AfterAdvisoryAdapter mAfterAdvisoryAdapter;
	public AfterAdvisoryMyDoctorAdapter mAdvisoryMyDoctorAdapter;
	public SharedPrefUtil sharedPrefUtil;
	private BaseTask baseTask;
	private MyListView lv_Mydoctor;
	/**
	 * Holds all-doctor rows gathered across pages; it is final and is cleared only when a page-1
	 * reply succeeds.
	 */
	private final List<AlldoctorBean> list = new ArrayList<AlldoctorBean>();
	/**
	 * Each successful reply replaces this list instead of appending to it; the item click listener
	 * reads this field, so it must be the same list last handed to the my-doctor adapter.
	 */
	private List<Mydoctor> list_Mydoctor = new ArrayList<Mydoctor>();
	private int listSize=0;
	/**
	 * Page to request next, starting at 1; it moves forward only after a successful reply.
	 */
	private int currpageno=1;
	private DBManager dbManager;
	private TextView tvMore;
	private LinearLayout historyDoctor;
	private EditText etSearct ;
	private String pone;
	@Override
	protected void setContentView() {
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_afteradvisory);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		scrollView.setHorizontalFadingEdgeEnabled(false);

	}

	@Override
	public void init(Bundle savedInstanceState) {
		sharedPrefUtil = new SharedPrefUtil(activity, "loginUserSharedPref");
		dbManager=new DBManager(activity);
		tv=(TextView)findViewById(R.id.mydoctortv);
		tvMore=(TextView)findViewById(R.id.more);
		
		listView = (MyListView) findViewById(R.id.fragment_listview);
		lv_Mydoctor = (MyListView) findViewById(R.id.listview);
		tv.setFocusable(true);
		tv.setFocusableInTouchMode(true);
		// Focus goes to the heading text view instead of any other focusable view in the layout.
		tv.requestFocus();
		historyDoctor=(LinearLayout)findViewById(R.id.viewtishi);
		
		mAfterAdvisoryAdapter = new AfterAdvisoryAdapter(list, activity);
		listView.setAdapter(mAfterAdvisoryAdapter);
		
		mAdvisoryMyDoctorAdapter=new AfterAdvisoryMyDoctorAdapter(list_Mydoctor, activity);
		lv_Mydoctor.setAdapter(mAdvisoryMyDoctorAdapter);
		// First load; currpageno is still 1 here, so a successful reply clears both lists before
		// filling them.
		loadMyDctor();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	public void backClick(View view){
		finish();
	}
	public void moreClick(View view){
			// Requests currpageno without resetting it, so after a successful page 1 this fetches
			// page 2 and appends it to the all-doctor list.
			loadMyDctor();
	}


	@Override
	public void setListener() {
		/*************************** 跳转我的医生 ***************************/
		
		lv_Mydoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position indexes list_Mydoctor, which is the same list analzeMydoctor last
				// passed to the adapter.
				Mydoctor mydoctor=list_Mydoctor.get(position);
				Intent intent=new Intent(activity,ChatActivity.class);
				// ChatActivity receives the doctor's uid, name and picture URL under the keys
				// "Id", "Name" and "Img".
				intent.putExtra("Id", mydoctor.getDoctoruid());
				intent.putExtra("Name", mydoctor.getDoctorname());
				intent.putExtra("Img", mydoctor.getPictureurl());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/***
	 * 停止
	 */
	public void stop() {
		// Cancels the previous task and drops the reference to it, so at most one task is held at
		// a time.
		if (baseTask != null) {
			baseTask.cancel(true);
			baseTask = null;
		}
	}

	/***
	 * 刷新数据
	 */
	public void refresh() {
		// Resetting to 1 makes the next successful reply clear both lists before filling them.
		currpageno=1;
		loadMyDctor();
	}
	/***
	 * 请求 - 我的医生
	 */
	private void loadMyDctor() {
		try {
			// 打印请求内容
			DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).AfterAdvisoryFormBody(sharedPrefUtil.getString("userid", null),currpageno,MyConst.PAGESIZE));

			// With no network only a toast is shown; no task starts and the page number stays the
			// same.
			if (NetUtil.getConnectState(activity) == NetUtil.NetWorkState.NONE) {
				UIUtil.showToast(activity, getResources().getString(R.string.netiswrong));
				return;
			}
			// Any earlier request is cancelled before the new task takes its place in baseTask.
			stop();
			baseTask = new BaseTask(activity, JSONObjectUtil.getJSONObjectUtil(activity).AfterAdvisoryFormBody(sharedPrefUtil.getString("userid", null),currpageno,MyConst.PAGESIZE), MyUrl.AFTERADVISORY_MYDOCTOR) {

				@Override
				protected void onPostExecute(String result) {
					try {
						super.onPostExecute(result);
						// Parse errors thrown by analzeMydoctor are caught here and only printed,
						// so the lists and the page number stay as they were.
						analzeMydoctor(result);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			};
			baseTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	



	/***
	 * 解析
	 * 
	 * @param result
	 * @throws Exception
	 */
	private void analzeMydoctor(String result) throws Exception {
		JSONTokener jsonParser = new JSONTokener(result);
		// 此时还未读取任何json文本，直接读取就是一个JSONObject对象。
		JSONObject person = (JSONObject) jsonParser.nextValue();
		// The reply is a JSON object whose "body" and "head" fields hold Base64 text; getString
		// throws if either field is missing.
		String body = person.getString("body");
		String head = person.getString("head");
		// 输出结果
		DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
		DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

		JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
				"UTF-8"));
		JSONObject bodyjson = (JSONObject) jsonBody.nextValue();
		String bodyCode = bodyjson.getString("code");
		DebugLog.debug(TAG,bodyCode);
		Gson gson = new Gson();
		// The decoded body is parsed twice: once as a JSONObject only to log "code", then by Gson
		// into AfterAdvisory, whose code decides the branch.
		AfterAdvisory mAfterAdvisoryResultBean =gson.fromJson(new String(Base64.decode(body),
				"UTF-8"), AfterAdvisory.class);
		DebugLog.debug(TAG, mAfterAdvisoryResultBean.getCode()+"");
		
		// Any code other than the success constant leaves both lists, the footer text and
		// currpageno unchanged.
		if (mAfterAdvisoryResultBean.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {
			//清空数据
			if(currpageno==1){
				list.clear();
				list_Mydoctor.clear();
			}
			
			
			//我的医生数据设置
			list_Mydoctor=mAfterAdvisoryResultBean.getResult().getMydoctor();
			// The field was just replaced with the reply's my-doctor list, on every page and not
			// only page 1; setList gives the adapter that same list.
			mAdvisoryMyDoctorAdapter.setList(list_Mydoctor);
			mAdvisoryMyDoctorAdapter.notifyDataSetChanged();
			// The hint layout is shown only when the reply has no "my doctor" entries.
			if(list_Mydoctor.size()>0){
				historyDoctor.setVisibility(View.GONE);
			}else{
				historyDoctor.setVisibility(View.VISIBLE);
			}
			
			// New all-doctor rows are appended; for example, page 1 with 10 rows and then page 2
			// with 4 rows gives 14.
			list.addAll(mAfterAdvisoryResultBean.getResult().getAlldoctor().getResult());
			mAfterAdvisoryAdapter.setList(list);
			mAfterAdvisoryAdapter.notifyDataSetChanged();
			// listSize counts only this page's rows, so an empty page sets the footer to "no more"
			// while earlier rows stay.
			listSize = mAfterAdvisoryResultBean.getResult().getAlldoctor().getResult().size();
			if(listSize==0){
				tvMore.setText("没有更多了");
			}
			// The page number goes up even when the page was empty, so a further moreClick asks
			// for the page after it.
			currpageno++;
		}
		
	}
}

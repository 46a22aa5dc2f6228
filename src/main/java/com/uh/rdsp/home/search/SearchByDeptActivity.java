/*
 * Shows a list of first-level departments loaded from a server and opens a hospital search for the
 * one tapped. init builds the adapter that fills each row, and onResume replaces the rows with a
 * fresh response every time the screen comes back. The click listener indexes into depts by row
 * position, so depts and the adapter's rows must stay in the same order.
 */
package com.uh.rdsp.home.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.searchbean.SearchPublicDept;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.UIUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 一级科室列表
 */
public class SearchByDeptActivity extends BaseActivity {
	private static final String TAG = SearchByDeptActivity.class.getSimpleName();

	@Bind(R.id.mListView)
	ListView mDeptListView;
	
	/**
	 * Replaced by a new list on each successful response, and read by the click handler by row
	 * position.
	 */
	List<SearchPublicDept> depts = new ArrayList<>();
	QuickAdapter<SearchPublicDept> deptAdapter;
	
	int deptId;
	String deptName;
	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_search_by_dept);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitle(getString(R.string.title_office));
		deptAdapter = new QuickAdapter<SearchPublicDept>(activity, R.layout.view_item_searchbydisease) {
			@Override
			protected void convert(BaseAdapterHelper helper, SearchPublicDept item) {
				// Both branches set the text, so a row never keeps an earlier value; a null or
				// empty name shows the placeholder.
				String emptyContent=getString(R.string.empty_content);
				if (!TextUtils.isEmpty(item.getDeptname())) {
					helper.setText(R.id.tv_officename, item.getDeptname());
				}else
					helper.setText(R.id.tv_officename, emptyContent);
				
				if (!TextUtils.isEmpty(item.getDisname())) {
					helper.setText(R.id.tv_disease, item.getDisname());
				}else
					helper.setText(R.id.tv_disease, emptyContent);
				
			}
		};
		mDeptListView.setAdapter(deptAdapter);
	}
	
	@Override
	protected void setListener() {
		mDeptListView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The hosId preference is reset and committed before startActivity, so it is
				// already cleared when the next screen is launched.
				mSharedPrefUtil.putString("hosId",null);
				mSharedPrefUtil.commit();
				deptId=depts.get(position).getId();
				deptName=depts.get(position).getDeptname();
				Bundle bundle = new Bundle();
				// The tapped department's id and name go to the next screen under these full-name
				// keys.
				bundle.putInt("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_deptId",deptId);
				bundle.putString("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_deptName",deptName);
				startActivity(HospitalTypeByDeptSearchActivity.getIntent(activity, bundle));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isNetConnectedWithHint()) {
			stop();
			absBaseTask = new AbsBaseTask(this, null, "https://api.example/Agent_User/app/dept/queryfirstdept", true) {
				@Override
				protected void onResponse(String res) throws Exception {
					// The adapter is cleared before the code is checked, so an error code or a
					// parse exception leaves the list empty.
					deptAdapter.clear();
					
					JSONObject object = new JSONObject(res);
					String code = object.getString("code");
					
					// Only code "1" counts as success; result is parsed as a JSON array of
					// SearchPublicDept into a new depts list.
					if (code.equals("1")) {
						String resultBeans = object.getString("result");
						Type type = new TypeToken<ArrayList<SearchPublicDept>>() {}.getType();
						depts = new Gson().fromJson(resultBeans, type);
						deptAdapter.addAll(depts);
						deptAdapter.notifyDataSetChanged();
					} else {
						String msg = object.getString("msg");	
						UIUtil.showToast(appContext, msg);
					}
				}
			};
			absTaskList.add(absBaseTask);
			absBaseTask.execute();
		}

	}

}

/*
 * Shows the booking records for one doctor, the MydoctorEntity passed in under "AFTERADVISORY",
 * and lets the user pick one to leave a message about. Records are fetched page by page from
 * queryVisitingPersonList with the stored user id and the doctor's uid. Refresh resets pageIndex
 * to 1, load-more increments it, and both call loadRecords. Each successful response adds to
 * records and sets moreState from the total page count, then the finally hook switches between the
 * list and the empty view and hands moreState to stopRefreshData. Tapping a record opens
 * LeaveMsgActivity with that record and the doctor's picture URL.
 */
package com.uh.rdsp.home.chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.AfterAdvisoryItemAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.AfterAdvisory;
import com.uh.rdsp.bean.AfterAdvisoryItemBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AfterAdvisoryItemActivity extends BaseActivity implements KJListView.KJListViewListener{
	
	private static final String TAG = AfterAdvisoryItemActivity.class.getSimpleName();

	KJListView listView;
	TextView emptyView;
	AfterAdvisoryItemAdapter adapter;

    private TextView titleView;

    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
	AfterAdvisory.ResultEntity.MydoctorEntity doctor;
	List<AfterAdvisoryItemBean.ResultEntity.ResultEntityBean> records = new ArrayList<>();
	int pageIndex = 1;
	/**
	 * 1 while pages remain after pageIndex, -1 once the last page has been loaded; passed to
	 * stopRefreshData.
	 */
	int moreState = 1;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_chat_bookrecord);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// The extra must be present, because both the click handler and loadRecords dereference
		// doctor.
		doctor = (AfterAdvisory.ResultEntity.MydoctorEntity) getIntent().getSerializableExtra("AFTERADVISORY");
		titleView = (TextView) findViewById(R.id.title_name);
		listView = (KJListView) findViewById(R.id.list_view);
		emptyView = (TextView) findViewById(R.id.emptyView);
        titleView.setText("选择预约记录");

 		emptyView.setText("没有满足咨询条件的预约记录\n温馨提示：标记为已取消、已爽约或已停诊的预约记录将不提供咨询服务");
		SpannableString spannableString = new SpannableString(emptyView.getText().toString());
		// Styles the text from character index 13 to its end with mydoctor_empty.
		spannableString.setSpan(new TextAppearanceSpan(activity, R.style.mydoctor_empty), 13, emptyView.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		emptyView.setText(spannableString, TextView.BufferType.SPANNABLE);

		Drawable drawable = getResources().getDrawable(R.drawable.no_doctor_default);
		// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
		// minimum size first.
		drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
		emptyView.setCompoundDrawables(null, drawable, null, null);

		adapter = new AfterAdvisoryItemAdapter(records, activity);
		listView.setAdapter(adapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
        listView.setRefreshTime(dateFormat.format(new Date()));
        listView.startRefresh();
    }

    @Override
	protected void onResume() {
		super.onResume();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				Intent intent = new Intent(activity, LeaveMsgActivity.class);
				// Positions run one ahead of records: position 1 is records.get(0).
				intent.putExtra("DOCTOR", records.get(position - 1));
				intent.putExtra("DOCTOR_IMAGE", doctor.getPictureurl());
				startActivity(intent);
			}
		});

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadRecords();
	}

	@Override
	public void onLoadMore() {
        pageIndex++;
        loadRecords();
	}

	//加载预约记录数据
	private void loadRecords() {
		if (isNetConnectedWithHint()) {
			stop();
			// The body carries the stored user id, the doctor's uid as a string and pageIndex.
			absBaseTask = new AbsBaseTask(activity, JSONObjectUtil
					.AfterAdvisoryItemFormBody(mSharedPrefUtil.getString("userid", null), "" + doctor.getDoctoruid(), pageIndex), "https://api.example/Agent_User/app/commonpeople/queryVisitingPersonList", false) {
				@Override
				protected void onResponse(String responseString) throws Exception {
					AfterAdvisoryItemBean advisoryItemBean = new Gson().fromJson(responseString, AfterAdvisoryItemBean.class);
					if ("1".equals(advisoryItemBean.getCode())) {
						// Page 1 replaces the list; later pages are appended to what is already
						// there.
						if (pageIndex == 1) {
							records.clear();
						}
						// Example: with getTotalPageCount() of 3, page 2 gives 1 and page 3 gives
						// -1; a count of 0 gives -1 even on page 1.
						if (pageIndex < advisoryItemBean.getResult().getTotalPageCount()) {
							moreState = 1;
						} else {
							moreState = -1;
						}
						records.addAll(advisoryItemBean.getResult().getResult());
						adapter.setList(records);
						adapter.notifyDataSetChanged();
					} else {
						// Any other code shows the server's msg as a toast and leaves records
						// unchanged.
						UIUtil.showToast(AfterAdvisoryItemActivity.this.appContext, advisoryItemBean.getMsg());
					}
				}

				@Override
				protected void doOnFinallyBlock() {
					// Visibility follows the adapter's total count rather than the latest page, so
					// an empty later page keeps earlier rows on screen.
					if(adapter.getCount() > 0) {
						emptyView.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					} else {
						listView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
					}
					listView.setRefreshTime(dateFormat.format(new Date()));
					// moreState keeps its previous value when the response code was not "1".
					listView.stopRefreshData(moreState);
				}
			};
			absBaseTask.executeAndAddTaskList(absTaskList);
		}
	}
}

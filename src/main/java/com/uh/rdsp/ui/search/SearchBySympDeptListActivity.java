/*
 * Lists, page by page, the departments of one hospital that match a symptom, showing each
 * department's name with its diseases joined by commas. getIntent packs the hospital, symptom id,
 * hospital type and area type as extras, and initView reads them back before the base class loads
 * pages through onRefreshData. Tapping a row opens DoctorActivity for that department, and
 * HopitalDetailClick opens the hospital's detail page.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean.HosBean;
import com.uh.rdsp.bean.homebean.searchbean.ZzDepBean.PageEntity;
import com.uh.rdsp.bean.homebean.searchbean.ZzDepBean.PageEntity.ResultEntity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.booking.doctor.DoctorActivity;
import com.uh.rdsp.ui.booking.hospital.HospitalDetailNewActivity;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据症状预约挂号科室，医院
 */
public class SearchBySympDeptListActivity extends BaseRecyViewActivity {

	private TextView titleView;

	private HosBean hospital;
	private String hospitalId;
	private String symptomId;
	private String hospitalType;
	private String areaType;
	private ArrayList<ResultEntity> departments = new ArrayList<>();

	/**
	 * These extra keys must match the ones read in readIntentExtras; the hospital is read back as
	 * a Serializable.
	 */
	public static Intent getIntent(Context ctx, HosBean hospital, String
			symptomId, String hospitalType, String areaType) {
		Intent intent = new Intent(ctx, SearchBySympDeptListActivity
				.class);
		intent.putExtra("HospitalDepartMentActivity1_5HospitalMsg", hospital);
		intent.putExtra("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_symptom_id", symptomId);
		intent.putExtra("com.uh.rdsp.home.search.HospitalTypeByDeptActivityHospitalType", hospitalType);
		intent.putExtra("com.uh.rdsp.home.search.HospitalTypeByDeptActivityAreaType", areaType);
		return intent;
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_search_by_symp_dept_list);
	}

	@Override
	public void initView() {
		titleView = (TextView) findViewById(R.id.title);
		// Extras are read first because hospitalId and the title both come from the hospital.
		// Without a hospital, hospitalId stays null and the title is left unchanged.
		readIntentExtras();
		if (hospital != null) {
			hospitalId = hospital.getId();
			titleView.setText(hospital.getHospitalname());
		}
	}

	@Override
	public BaseQuickAdapter getAdapter() {
		DeptAdapter deptAdapter = new DeptAdapter(departments);
		return deptAdapter;
	}

	@Override
	public void onListItemClick(BaseQuickAdapter adapter, View v, int position) {
		ResultEntity department = (ResultEntity) adapter.getItem(position);
		Intent intent = new Intent(this, DoctorActivity.class);
		Bundle bundle = new Bundle();
		// The department id is passed as a string under departid in a bundle.
		bundle.putString("departid", department.getId() + "");
		intent.putExtras(bundle);
		startActivity(intent);

	}


	@Override
	public void onRefreshData() {
		// mCurrentPageNo comes from the base class and selects the page to request; the symptom,
		// hospital type, area type and hospital id narrow the query.
		String departmentString = JSONObjectUtil.ZzDepformJson
				(symptomId, hospitalType, areaType, mCurrentPageNo,
						hospitalId);
		InterfaceService service = AgentClient.createService(InterfaceService
				.class);
		service.querypagebysymp(departmentString)
				.compose(bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new JsonSubscriber(this, true, this) {
					@Override
					public void onSuccess(JsonObject data) {
						// The departments sit inside the page object; its result list and total
						// page count are handed to setData together.
						JsonObject page = data.getAsJsonObject("page");
						PageEntity pageEntity = new Gson().fromJson(page,
								PageEntity.class);
						List<ResultEntity> result = pageEntity.getResult();
						setData(result, pageEntity.getTotalPageCount());
					}
				});
	}


	private void readIntentExtras() {

		hospital = (HosBean) getIntent().getSerializableExtra
				("HospitalDepartMentActivity1_5HospitalMsg");
		symptomId = getIntent().getStringExtra(
				"com.uh.rdsp.home.search.HospitalTypeByDeptActivity_symptom_id");
		hospitalType = getIntent().getStringExtra(
				"com.uh.rdsp.home.search.HospitalTypeByDeptActivityHospitalType");
		areaType = getIntent().getStringExtra("com.uh.rdsp.home.search.HospitalTypeByDeptActivityAreaType");
	}

	/**
	 * Requires the hospital extra, because its id, name and type are read directly.
	 */
	public void HopitalDetailClick(View view) {
		HospitalDetailNewActivity.startAty(activity,
				hospital.getId(),
				hospital.getHospitalname(),
				hospital.getHosptype());
	}

	@Override
	public boolean isAdd2ActivityList1() {
		return true;
	}


	class DeptAdapter extends BaseQuickAdapter<ResultEntity, BaseViewHolder> {

		public DeptAdapter(List<ResultEntity> data) {
			super(R.layout.adapter_dep);
		}

		@Override
		public void convert(BaseViewHolder helper, ResultEntity item) {
			bindDepartment(helper, item);
		}

		protected void bindDepartment(BaseViewHolder helper, ResultEntity item) {

			helper.setText(R.id.tv_dep, item.getDeptname());
			StringBuilder builder = new StringBuilder();
			// Each disease name gets a trailing comma, and the last comma is cut off. For example,
			// A and B give "A,B," and then "A,B", while an empty list gives an empty text. getDis
			// must not be null.
			for (int i = 0; i < item.getDis().size(); i++) {
				builder.append(item.getDis().get(i).getDisname());
				builder.append(",");
			}
			if (builder.length() > 0) {
				helper.setText(R.id.tv_disease, builder.substring(0, builder
						.length() - 1));
			} else {
				helper.setText(R.id.tv_disease, "");
			}
		}
	}

}

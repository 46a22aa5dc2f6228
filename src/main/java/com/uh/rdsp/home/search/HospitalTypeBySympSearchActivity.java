/*
 * Lists hospitals that match the symptom id passed in the launching intent, filtered by a hospital
 * type and an area picked from drop-down popups, with pull-to-refresh and paged load-more. init
 * reads the symptom id, builds the type list and a one-entry area list, and starts the list's
 * refresh. Every reload goes through loadHospitals, which reads the shared fields pageNo,
 * hospitalTypeIndex and areaIndex, and sets refreshMode in its response callback. The area popup
 * first fetches the areas from the server. A pick in either popup resets to page 1 and reloads.
 * Tapping a hospital stores its id in shared preferences and opens the department list with the
 * current filters.
 */
package com.uh.rdsp.home.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean;
import com.uh.rdsp.bean.homebean.searchbean.HospitalType;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean.AreaResult;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AbstractSpinerAdapter;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView.KJListViewListener;
import com.uh.rdsp.view.SpinerPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HospitalTypeBySympSearchActivity extends BaseActivity implements OnClickListener, KJListViewListener {

	public static final String INTENT_KEY_IS_FROM_SEARCH_BY_DEPT = "com.uh.rdsp.home.search.HospitalTypeByDeptActivityIsFromSearchByDept";
	public static final String INTENT_KEY_IS_FROM_SEARCH_BY_SYMP = "com.uh.rdsp.home.search.HospitalTypeByDeptActivityIsFromSearchBySymp";
	/**
	 * Symptom id read in init, sent with every hospital request and forwarded to the next screen.
	 */
	public static final String INTENT_KEY_SYMPTOM_ID = "com.uh.rdsp.home.search.HospitalTypeByDeptActivity_symptom_id";

	/**
	 * This key and the area key below carry the ids of the type and area selected when a hospital
	 * is tapped.
	 */
	public static final String INTENT_KEY_HOSPITAL_TYPE = "com.uh.rdsp.home.search.HospitalTypeByDeptActivityHospitalType";
	public static final String INTENT_KEY_AREA_TYPE = "com.uh.rdsp.home.search.HospitalTypeByDeptActivityAreaType";

	private static final String TAG = HospitalTypeBySympSearchActivity.class.getSimpleName();

	private LinearLayout hospitalTypeLayout;
	TextView hospitalTypeText;
	LinearLayout areaLayout;
	TextView areaText;

	KJListView listView;
	LinearLayout emptyLayout;

	private View overlayView;

	String symptomId;

	QuickAdapter<HosResultBean.HosBean> adapter;

	/**
	 * Formats the "last refreshed" time shown by the list header.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
	/**
	 * One-based page to request: onRefresh and spinner picks reset it to 1, onLoadMore increments
	 * it, and loadHospitals undoes the increment when offline.
	 */
	int pageNo = 1;
	/**
	 * Index into hospitalTypes; 0 is the first entry, whose id is empty.
	 */
	int hospitalTypeIndex = 0;
	/**
	 * Index into areas; 0 is the placeholder entry with an empty area id that initAreas always
	 * puts first.
	 */
	int areaIndex = 0;
	/**
	 * Passed to listView.stopRefreshData: 1 while more pages remain, -1 after the last page or a
	 * failed later page.
	 */
	int refreshMode = 1;

	List<HospitalType> hospitalTypes;
	List<AreaResult> areas;

	public static Intent getIntent(Context context, Bundle bundle) {
		Intent intent = new Intent(context, HospitalTypeBySympSearchActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_hospital_type_by_dept_search);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitle(getString(R.string.search_by_symptom));
		symptomId = getIntent().getExtras().getString(INTENT_KEY_SYMPTOM_ID);

		hospitalTypeText = (TextView) findViewById(R.id.homeserachview_item_text1);
		hospitalTypeLayout = (LinearLayout) findViewById(R.id.homeserachview_item_contact1);
		areaText = (TextView) findViewById(R.id.homeserachview_item_text2);
		areaLayout = (LinearLayout) findViewById(R.id.homeserachview_item_contact2);

		listView = (KJListView) findViewById(R.id.activity_hosptial_list_view);
		emptyLayout = (LinearLayout) findViewById(R.id.activity_hosptial_empty_layout);

		overlayView = findViewById(R.id.overlay);

		hospitalTypeLayout.setOnClickListener(this);
		areaLayout.setOnClickListener(this);

		// Both lists must exist before loadHospitals or a popup reads index 0 of them.
		initHospitalTypes();
		initAreas();

		// Tags hold Boolean open/closed flags that toggleArrow and toggleOverlay cast and flip, so
		// they must be set to false before the first click.
		hospitalTypeText.setTag(false);
		areaText.setTag(false);
		overlayView.setTag(false);

		adapter = new QuickAdapter<HosResultBean.HosBean>(activity, R.layout.list_item_hospital_select) {
			@Override
			protected final void convert(BaseAdapterHelper helper, HosResultBean.HosBean item) {
				final HosResultBean.HosBean bean = item;
				helper.setText(R.id.text_item_name, bean.getHospitalname());
				// A row turns red when its id matches the hosId that the item click stores, so the
				// last hospital chosen stays marked.
				String hospitalid = mSharedPrefUtil.getString("hosId", null);
				if (!TextUtils.isEmpty(hospitalid) && hospitalid.equals(bean.getId())) {
					helper.setTextColor(R.id.text_item_name, context.getResources().getColor(R.color.theme_color_red));
				} else {
					helper.setTextColor(R.id.text_item_name, context.getResources().getColor(R.color.text_color_6));
				}

			}
		};
		listView.setAdapter(adapter);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(timeFormat.format(new Date()));
		listView.startRefresh();
	}

	@Override
	protected void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// list positions are offset by one for the pull-to-refresh header
				mSharedPrefUtil.putString("hosId", adapter.getItem(position - 1).getId());
				// Clears any earlier department so the next screen starts without one.
				mSharedPrefUtil.putString("departid", null);
				mSharedPrefUtil.commit();
				Bundle bundle = new Bundle();
				bundle.putSerializable("HospitalDepartMentActivity1_5HospitalMsg", adapter.getItem(position - 1));
				bundle.putString(INTENT_KEY_SYMPTOM_ID, symptomId);
				bundle.putString(INTENT_KEY_HOSPITAL_TYPE, hospitalTypes.get(hospitalTypeIndex).getId());
				bundle.putString(INTENT_KEY_AREA_TYPE, areas.get(areaIndex).getAreaid());
				startActivity(SearchBySympDeptListActivity.getIntent(activity, bundle));
			}
		});
	}

	@Override
	public void onRefresh() {
		pageNo = 1;
		loadHospitals();
	}

	@Override
	public void onLoadMore() {
		pageNo++;
		loadHospitals();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws rows so the red highlight follows a hosId changed while this screen was hidden.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.homeserachview_item_contact1:
				// Builds the list only on its first call, so repeat taps keep the same four
				// entries.
				initHospitalTypes();
				toggleArrow(hospitalTypeText);
				showSpinner(0, hospitalTypeLayout);
				break;
			case R.id.homeserachview_item_contact2:
				if (!isNetConnectedWithHint()) {
					return;
				}
				if (!isNetConnectedWithHint()) {
					return;
				}
				stopBaseTask();
				String body = JSONObjectUtil.SearchAreaFormBodyJson(null);
				absBaseTask = new AbsBaseTask(activity, body, "https://api.example/Agent_User/harscommarea/queryareainfo") {
					@Override
					protected final void onResponse(String response) {
						AreaResultListBean areaResultListBean = new Gson().fromJson(response, AreaResultListBean.class);
						if (areaResultListBean.getCode().equals("1")) {
							// Resets to only the placeholder before adding server results, so
							// repeated taps do not stack duplicate areas.
							initAreas();
							// The arrow flips only on a successful fetch, matching the flip back
							// in the popup's dismiss listener.
							toggleArrow(areaText);
							areas.addAll(areaResultListBean.getResult());
							showSpinner(1, areaLayout);
						} else {
							UIUtil.showToast(activity, areaResultListBean.getMsg());
						}
					}
				};
				absBaseTask.execute();
				break;
		}
	}

	/**
	 * Fixed list of four types; the first has an empty id and is sent unchanged as gradeid when
	 * selected.
	 */
	private void initHospitalTypes() {
		if (hospitalTypes == null) {
			hospitalTypes = new ArrayList<HospitalType>();
			hospitalTypes.add(new HospitalType("", "\u5168\u90e8\u533b\u9662"));
			hospitalTypes.add(new HospitalType("1", "\u7efc\u5408"));
			hospitalTypes.add(new HospitalType("2", "\u4e13\u79d1"));
			hospitalTypes.add(new HospitalType("3", "\u4e2d\u533b"));
		}
	}

	/**
	 * Clears or creates the list and adds one placeholder with empty area and parent ids.
	 */
	final void initAreas() {
		if (areas == null) {
			areas = new ArrayList<AreaResult>();
		} else {
			areas.clear();
		}
		AreaResult areaResult = new AreaResult();
		areaResult.setAreaid("");
		areaResult.setAreaname("\u5168\u90e8\u5730\u533a");
		areaResult.setParentid("");
		areas.add(areaResult);
	}

	/**
	 * Flips the Boolean tag, then shows an up arrow in red while open and a down arrow otherwise;
	 * calls must come in open/close pairs or the arrow shows the wrong state.
	 */
	final void toggleArrow(final TextView textView) {
		if ((Boolean) (textView.getTag())) {
			textView.setTag(false);
		} else {
			textView.setTag(true);
		}
		if ((Boolean) (textView.getTag())) {
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uparrow, 0);
			textView.setTextColor(getResources().getColor(R.color.theme_color_red));
		} else {
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.downarrow, 0);
			textView.setTextColor(getResources().getColor(R.color.text_color_5));
		}
	}

	/**
	 * spinner 0 shows hospital types and 1 shows areas; the current index is passed so the popup
	 * marks the selection.
	 */
	final void showSpinner(final int spinner, View anchor) {
		final SpinerPopWindow spinerPopWindow = new SpinerPopWindow(activity);
		spinerPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {

			@Override
			public final void onItemClick(int pos) {
				if (spinner == 0) {
					hospitalTypeIndex = pos;
					hospitalTypeText.setText(hospitalTypes.get(pos).getName());
				} else if (spinner == 1) {
					areaIndex = pos;
					areaText.setText(areas.get(pos).getAreaname());
				}
				// Any new filter starts again from page 1.
				pageNo = 1;
				loadHospitals();
			}
		});
		if (spinner == 0) {
			spinerPopWindow.refreshData(hospitalTypes, hospitalTypeIndex);
		} else if (spinner == 1) {
			spinerPopWindow.refreshData(areas, areaIndex);
		}
		spinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public final void onDismiss() {
				// Undoes the arrow flip made before the popup opened, and the overlay toggle below
				// undoes the one made at the end of this method.
				if (spinner == 0) {
					toggleArrow(hospitalTypeText);
				} else if (spinner == 1) {
					toggleArrow(areaText);
				}
				spinerPopWindow.dismiss();
				toggleOverlay();
			}
		});
		spinerPopWindow.setAnimationStyle(2131296400);
		spinerPopWindow.showAsDropDown(anchor);
		// Shows the dimming overlay; onDismiss hides it again.
		toggleOverlay();
	}

	/**
	 * Same flip-then-apply pattern as toggleArrow, showing or hiding the overlay with its
	 * animation.
	 */
	final void toggleOverlay() {
		if ((Boolean) (overlayView.getTag())) {
			overlayView.setTag(false);
		} else {
			overlayView.setTag(true);
		}
		if ((Boolean) (overlayView.getTag())) {
			overlayView.setVisibility(View.VISIBLE);
			overlayView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.overlay_show));
		} else {
			overlayView.setVisibility(View.GONE);
			overlayView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.overlay_hide));
		}
	}

	final void loadHospitals() {
		// Offline: roll back the onLoadMore increment so the next load-more asks for the same
		// page, e.g. pageNo 3 returns to 2.
		if (!isNetConnectedWithHint()) {
			if (pageNo > 1) {
				pageNo--;
			}
			listView.stopRefreshData(refreshMode);
			return;
		}
		stopBaseTask();
		// Reads the current filters; empty ids come from the first entries of each list.
		String gradeid = hospitalTypes.get(hospitalTypeIndex).getId();
		String areaid = areas.get(areaIndex).getAreaid();
		String body = JSONObjectUtil.HospitalTypeFormBodyJson(MyConst.PAGESIZE, pageNo, gradeid, areaid, symptomId);
		absBaseTask = new AbsBaseTask(this, body, "https://api.example/Agent_User/app/harsHospitalinfo/queryForPage", true) {
			@Override
			protected final void onResponse(String response) throws Exception {
				HosResultBean aa = new Gson().fromJson(response, HosResultBean.class);
				if (!"1".equals(aa.getCode()) || aa.getResult() == null) {
					// A failed first page keeps load-more at 1, and a failed later page passes -1.
					if (pageNo == 1) {
						refreshMode = 1;
					} else {
						refreshMode = -1;
					}
					UIUtil.showToast(appContext, aa.getMsg());
				} else {

					// Page 1 replaces the rows; later pages append to them.
					if (pageNo == 1) {
						adapter.clear();
					}
					adapter.addAll(aa.getResult().getResult());
					// E.g. totalPageCount 3: pages 1 and 2 set 1, page 3 sets -1.
					int Num = aa.getResult().getTotalPageCount();
					if (pageNo < Num) {
						refreshMode = 1;
					} else {
						refreshMode = -1;
					}
				}
			}

			@Override
			protected final void doOnFinallyBlock() {
				// Switches between the empty layout and the list by the adapter's row count, then
				// stops the header with the refreshMode set above.
				if (adapter.getCount() == 0) {
					ViewUtil.showView(emptyLayout);
					ViewUtil.hideView(listView, true);
				} else {
					ViewUtil.showView(listView);
					ViewUtil.hideView(emptyLayout, true);
				}
				listView.setRefreshTime(timeFormat.format(new Date()));
				listView.stopRefreshData(refreshMode);
			}
		};
		absBaseTask.executeAndAddTaskList(absTaskList);
	}

}

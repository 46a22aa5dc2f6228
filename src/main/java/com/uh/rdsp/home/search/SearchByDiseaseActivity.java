/*
 * Lists diseases page by page from a server, lets the user narrow them by a population label, a
 * sex choice, a disease toggle and a typed keyword, and opens the doctor list for a tapped
 * disease. Every filter change, search, refresh or load-more ends in loadDiseases, which turns
 * peopleIndex, sexIndex, diseaseExpanded, searchKeyword and page into a request body and then
 * replaces or extends the shared diseases list. The people and sex filters open a SpinerPopWindow
 * whose pick returns through onItemClick. filterType tells onItemClick which filter was open. The
 * Boolean tag on popwindowBgView tracks whether the backdrop is showing.
 */
package com.uh.rdsp.home.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.LableBean;
import com.uh.rdsp.bean.homebean.searchbean.SearchDiseaseBean;
import com.uh.rdsp.home.search.adapter.SearchDiseaseAdapter;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.ScreenUtils;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AbstractSpinerAdapter.IOnItemSelectListener;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView.KJListViewListener;
import com.uh.rdsp.view.SpinerPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 疾病分类
 */
public class SearchByDiseaseActivity extends BaseActivity implements IOnItemSelectListener, KJListViewListener{
	private static final String TAG = SearchByDiseaseActivity.class.getSimpleName();
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
	private String peopleCode;
	private String sexCode;
	/**
	 * Rebuilt from the selection state on each loadDiseases call; null when that filter is off.
	 */
	private String diseaseFilter;
	@Bind(R.id.tv_people)
	TextView tv_people;
	@Bind(R.id.tv_sex)
	TextView tv_sex;
	@Bind(R.id.tv_disease)
	TextView tv_disease;
	@Bind(R.id.linear_people)
	LinearLayout linear_people;
	@Bind(R.id.linear_sex)
	LinearLayout linear_sex;
	@Bind(R.id.listView)
	KJListView listView;
	@Bind(R.id.linear_water)
	LinearLayout linear_water;
	@Bind(R.id.title)
	RelativeLayout title;
	@Bind(R.id.layout_search)
	LinearLayout layout_search;
	@Bind(R.id.et_searchDisease)
	EditText et_searchDisease;
	@Bind(R.id.popwindow_bg_view)
	View popwindowBgView;
	private boolean diseaseExpanded = false;
	SpinerPopWindow popWindow = null;
	/**
	 * One-based page; load-more raises it before the request, and a failed load lowers it again.
	 */
	int page = 1;
	List<SearchDiseaseBean.PageEntity.ResultEntity> diseases = new ArrayList<>();
	SearchDiseaseAdapter adapter;
	/**
	 * Passed to stopRefreshData: 1 when more pages remain, -1 on the last page, 0 before any
	 * successful load.
	 */
	int loadMoreState = 0;
	boolean peopleExpanded;
	boolean sexExpanded;
	/**
	 * 1 for the people popup, 2 for the sex popup; set by peopleClick and sexClick, read by
	 * onItemClick.
	 */
	private int filterType = 1;
	List<LableBean.ResultEntity> peopleLabels;
	/**
	 * Index 0 is the added all-people entry, which sends no people code.
	 */
	int peopleIndex = 0;
	private List<LableBean.ResultEntity> sexLabels;
	private int sexIndex;
	String searchKeyword;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_search_by_disease);
		// Binds the views right after the layout is set; init and setListener use these fields.
		ButterKnife.bind(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		et_searchDisease.setHint(getString(R.string.activity_search_by_disease_hint));
		// toggleBackground casts and flips this tag, so it must hold a Boolean before any popup
		// opens.
		popwindowBgView.setTag(false);
		listView.setKJListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(timeFormat.format(new Date()));
		listView.startRefresh();
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Leaves search mode and clears the keyword before opening the doctor list; the
				// rows are not reloaded here.
				searchKeyword = null;
				et_searchDisease.setText(null);
				title.setVisibility(View.VISIBLE);
				layout_search.setVisibility(View.GONE);
				// Positions are offset by one: list row 1 maps to diseases index 0.
				int disid = diseases.get(position - 1).getDisid();
				String disname = diseases.get(position - 1).getDisname();
				startActivity(DoctorListByDiseaseActivity.getIntent(activity, String.valueOf(disid),disname));
			}
		});
		et_searchDisease.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean flag = false;
				// Other editor actions return false and send no request.
				searchKeyword = et_searchDisease.getText().toString();
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					flag = true;
					SoftInputMethodUtil.hideSoftInputMethod(appContext, et_searchDisease);
					// A search starts at page 1; an empty keyword only shows the hint as a toast.
					page = 1;
					if (searchKeyword.length() == 0) {
						UIUtil.showToast(activity, getString(R.string.activity_search_by_disease_hint));
					} else {
						loadDiseases();
					}
				}
				return flag;
			}
		});
	}

	@Override
	public void setAdapter() {
		super.setAdapter();
		// The adapter gets the same diseases list that loadDiseases later clears and fills.
		adapter = new SearchDiseaseAdapter(this, diseases);
		listView.setAdapter(adapter);
	}


	public void peopleClick(View view) {
		filterType = 1;
		// The flag flips here and flips back in the popup's dismiss listener, so opening and then
		// dismissing leaves it unchanged.
		peopleExpanded = !peopleExpanded;
		updateFilterArrow(peopleExpanded, tv_people);
		stopBaseTask();
		// People labels are fetched each time this filter opens, using the stored doctorid.
		String mBody = JSONObjectUtil.LabelFormBodyJson(
				mSharedPrefUtil.getString("doctorid", null), "1", "0");
		absBaseTask = new AbsBaseTask(activity, mBody, "https://api.example/Agent_User/app/doctorNotice/querynoticelabelnew") {
			@Override
			protected void onResponse(String res) {
				// The list always restarts with the all-people entry at index 0, so the server's
				// labels begin at index 1.
				if (peopleLabels == null) {
					peopleLabels = new ArrayList<>();
				} else {
					peopleLabels.clear();
				}

				LableBean.ResultEntity otherR = new LableBean.ResultEntity("全部人群");
				peopleLabels.add(otherR);

				LableBean labels = new Gson().fromJson(res, LableBean.class);
				if (peopleLabels.size() == 1) {
					peopleLabels.addAll(labels.getResult());
				}

				// The item listener is this activity, so a pick arrives in onItemClick while
				// filterType is 1.
				popWindow = new SpinerPopWindow(SearchByDiseaseActivity.this);
				popWindow.setItemListener(SearchByDiseaseActivity.this);
				popWindow.refreshData(peopleLabels, peopleIndex);
				popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						peopleExpanded = !peopleExpanded;
						updateFilterArrow(peopleExpanded, tv_people);
						toggleBackground();
					}
				});
				showPopWindow(linear_people);

			}
		};
		absBaseTask.execute();
	}

	public void sexClick(View view) {
		filterType = 2;
		sexExpanded = !sexExpanded;
		updateFilterArrow(sexExpanded, tv_sex);
		//数据来源
		if (sexLabels == null) {
			sexLabels = new ArrayList<>();
			sexLabels.add(new LableBean.ResultEntity("全部性别", 0));
			sexLabels.add(new LableBean.ResultEntity("男性", 1));
			sexLabels.add(new LableBean.ResultEntity("女性", 2));
		}

		popWindow = new SpinerPopWindow(this);
		popWindow.setItemListener(this);
		popWindow.refreshData(sexLabels, sexIndex);
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				sexExpanded = !sexExpanded;
				updateFilterArrow(sexExpanded, tv_sex);
				toggleBackground();
				popWindow.dismiss();
			}
		});

		showPopWindow(linear_sex);
	}


	/**
	 * This filter has no popup: each tap flips diseaseExpanded, swaps the arrow and reloads from
	 * page 1.
	 */
	public void diseaseClick(View view) {
		page = 1;
		diseaseExpanded = !diseaseExpanded;
		if (diseaseExpanded) {
			tv_disease.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_arrow_directional_down, 0);
		} else {
			tv_disease.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_triangle_arrow_directional_up, 0);
		}
		loadDiseases();
	}

	/**
	 * Clears the shown rows at once, then reloads page 1 without the keyword.
	 */
	public void cancleClick(View view) {
		title.setVisibility(View.VISIBLE);
		layout_search.setVisibility(View.GONE);
		et_searchDisease.setText(null);
		searchKeyword = null;
		diseases.clear();
		adapter.notifyDataSetChanged();
		page = 1;
		loadDiseases();
	}

	/**
	 * Only swaps the title bar for the search box; nothing is requested until the search action.
	 */
	public void searchClick(View view) {
		title.setVisibility(View.GONE);
		layout_search.setVisibility(View.VISIBLE);
	}

	/**
	 * 加载疾病数据
	 */
	final void loadDiseases() {
		if (isNetConnectedWithHint()) {
			stopBaseTask();

			if (peopleLabels == null) {
				peopleCode = null;
			} else {
				// Example: peopleIndex 2 sends the code of the second label from the server,
				// because index 0 is the all-people entry.
				if (peopleIndex == 0) {
					peopleCode = null;
				} else {
					peopleCode = peopleLabels.get(peopleIndex).getCode()+"";
				}
			}

			if (sexLabels == null) {
				sexCode = null;
			} else {
				// sexIndex 0 sends "0" and 2 sends "2"; until the sex popup first opens, sexLabels
				// is null and sexCode stays null.
				sexCode = sexLabels.get(sexIndex).getCode()+"";
			}

			if (diseaseExpanded) {
				diseaseFilter = "1";
			} else {
				diseaseFilter = null;
			}

			String url = "https://api.example/Agent_User/app/disease/queryPage";
			String mBody = JSONObjectUtil.SearchDiseaseFormBodyJson(
					peopleCode, sexCode, diseaseFilter, page, searchKeyword);
			absBaseTask = new AbsBaseTask(activity, mBody, url) {
				// Set only when this request delivered a page; the finally block uses it to undo a
				// load-more step.
				boolean loaded;

				@Override
				protected void onResponse(String res) {
					SearchDiseaseBean bean = new Gson().fromJson(res, SearchDiseaseBean.class);
					String code = bean.getCode();
					if ("1".equals(code) && bean.getPage() != null
							&& bean.getPage().getResult() != null) {
						// read data
						if (page == 1) {
							// Page 1 replaces the rows and later pages append to them.
							diseases.clear();
						}

						diseases.addAll(bean.getPage().getResult());
						loaded = true;
						adapter.setList(diseases);
						adapter.notifyDataSetChanged();

						// Example: page 2 of 3 sets 1 so more pages can be loaded; page 3 of 3
						// sets -1.
						int totalPageCount = bean.getPage().getTotalPageCount();

						if (page < totalPageCount) {
							loadMoreState = 1;
						} else {
							loadMoreState = -1;
						}
					} else {
						String msg = bean.getMsg();

						UIUtil.showToast(appContext, msg);
					}

				}

				@Override
				protected void doOnFinallyBlock() {
					// Example: onLoadMore raised page from 2 to 3 and the load failed, so page
					// returns to 2 and the next load-more asks for 3 again.
					if (!loaded && page > 1) {
						page--;
					}
					// update UI
					if (adapter.getCount() == 0) {
						// The empty view replaces the list whenever the adapter has no rows,
						// whether or not this response succeeded.
						linear_water.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					} else {
						linear_water.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					}
					listView.setRefreshTime(timeFormat.format(new Date()));
					// When the response failed, loadMoreState keeps its previous value.
					listView.stopRefreshData(loadMoreState);
				}
			};
			absBaseTask.execute();
		} else {
			// Offline: a pending load-more step is undone and the list's loading state is ended
			// without a request.
			if (page > 1) {
				page--;
			}
			listView.stopRefreshData(loadMoreState);
		}
	}

	/**
	 * popWindow must already be set by the caller; the popup spans the screen width below the
	 * given row, and the backdrop is turned on.
	 */
	final void showPopWindow(LinearLayout linear_position) {
		// 设置弹出窗体的宽
		popWindow.setWidth(ScreenUtils.getScreenWidth(activity));
		popWindow.showAsDropDown(linear_position);
		toggleBackground();
	}

	@Override
	public void onItemClick(int pos) {
		// The chosen label becomes the filter's title, its index is kept for the next request, and
		// the list reloads from page 1.
		if (filterType == 1) {
			page = 1;
			tv_people.setText(peopleLabels.get(pos).getName());
			peopleIndex = pos;
		} else if (filterType == 2) {
			page = 1;
			tv_sex.setText(sexLabels.get(pos).getName());
			sexIndex = pos;
		}
		loadDiseases();
	}

	final void updateFilterArrow(boolean extended, TextView tvView) {
		if (extended) {
			tvView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trend_arrow1, 0);
			tvView.setTextColor(getResources().getColor(R.color.app_first));
		} else {
			tvView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trend_arrow2, 0);
			tvView.setTextColor(getResources().getColor(R.color.common_text_dark));
		}
	}

	final void toggleBackground() {
		// Each call flips the shown state, so every popup that opens must dismiss once to keep the
		// backdrop in step.
		popwindowBgView.setTag(!(Boolean) popwindowBgView.getTag());
		if ((Boolean) popwindowBgView.getTag()) {
			popwindowBgView.setVisibility(View.VISIBLE);
			popwindowBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
		} else {
			popwindowBgView.setVisibility(View.GONE);
			popwindowBgView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
		}
	}


	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMore() {
		// Raised before the request, so loadDiseases asks for the next page.
		page++;
		loadDiseases();
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Page 1 makes the response handler clear the rows before adding new ones.
		page = 1;
		loadDiseases();
	}
}

/*
 * Lets the user pick labels in four groups (age, sex, dep and jibing) and returns the picked ones
 * to the caller. Loading runs as a chain: init starts the age request, and each task's onResponse
 * fills its FlowGroupView and then starts the next request, ending with the jibing request, which
 * also sends the current selection. All label views share selectedLabels; the click listeners add
 * to it and remove from it, and finshClick hands it back as the result. The radio tabs scroll the
 * StickScrollView to the matching group through a delayed Runnable that reads scrollTargetY when
 * it runs.
 */
package com.uh.rdsp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.LableBean;
import com.uh.rdsp.bean.LableBean.ResultEntity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.StickScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class SelectLableActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {
	String logTag = "SelectLableActivity";
	@Bind(R.id.flowgroupviewage)
	FlowGroupView flowgroupviewage;
	@Bind(R.id.flowgroupviewsex)
	FlowGroupView flowgroupviewsex;
	@Bind(R.id.flowgroupviewdep)
	FlowGroupView flowgroupviewdep;
	@Bind(R.id.flowgroupviewjibing)
	FlowGroupView flowgroupviewjibing;
	@Bind(R.id.scrollview)
	StickScrollView scrollview;

	private RadioGroup tabGroup;
	/**
	 * Indicator views under each tab; highlightTab paints exactly one of them app_blue and the
	 * other three transparent.
	 */
	private View ageTabIndicator;
	private View sexTabIndicator;
	private View depTabIndicator;
	private View jibingTabIndicator;
	
	/**
	 * After any tab change at most one of these flags is true. onCheckedChanged ignores a tab
	 * whose flag is already set, so checking the same tab again does not scroll again.
	 */
	private boolean ageSelected;
	private boolean sexSelected;
	private boolean depSelected;
	private boolean jibingSelected;
	
	/**
	 * The selection shared by every label view. The click listeners only add an entry while it
	 * holds fewer than 10, so it never grows past 10. finshClick returns it as the "list" extra.
	 */
	List<LableBean.ResultEntity>selectedLabels=new ArrayList<LableBean.ResultEntity>();

	/**
	 * Type and code values passed to the request-body builders, one pair per group. Only
	 * jibingCode changes: SingleSelectLabelClickListener sets it to the clicked label's code, or
	 * to an empty string when that label is deselected.
	 */
	String ageType="1";
	String ageCode="0";
	String sexType="4";
    String sexCode="0";
    String depType="2";
    String depCode="0";
    String jibingType="3";
    String jibingCode="0";

	/**
	 * Created on the thread that builds the activity, so posted Runnables run on the main looper,
	 * the same thread that touches the views.
	 */
	private Handler handler = new Handler();
	/**
	 * Written by onCheckedChanged and read later by ScrollToGroupRunnable; scrollHeight is set by
	 * JibingLabelsTask and only logged.
	 */
	int scrollTargetY = 0;
	int scrollHeight = 0;
	/**
	 * One Runnable instance is reused for every tab change. Two quick changes post it twice, and
	 * both runs scroll to the latest scrollTargetY.
	 */
	private Runnable scrollRunnable = new ScrollToGroupRunnable(this);

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_selectlable);
		// Must follow setContentView, so the generated binder finds the @Bind views in the
		// inflated layout.
		ButterKnife.bind(this);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		this.tabGroup = ((RadioGroup) findViewById(R.id.tabGroup));
		this.ageTabIndicator = findViewById(R.id.ageTabIndicator);
		this.sexTabIndicator = findViewById(R.id.sexTabIndicator);
		this.depTabIndicator = findViewById(R.id.depTabIndicator);
		this.jibingTabIndicator = findViewById(R.id.jibingTabIndicator);
		// The body is built twice, once for the log and once for the request. Each build reads
		// doctorid from shared preferences, which gives null when it is absent.
		DebugLog.debug(logTag, JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), ageType, ageCode));
		// Starts the load chain: AgeLabelsTask's response calls loadSexLabels, SexLabelsTask's
		// calls loadDepLabels, and DepLabelsTask's calls loadJibingLabels.
		absBaseTask = new AgeLabelsTask(this,
				activity,
				JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), ageType, ageCode),
				"https://service.example/Agent_User/app/doctorNotice/querynoticelabelnew");
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}

	// Requests the disease labels, sending the currently selected labels along
	void loadJibingLabels(List<LableBean.ResultEntity> list) {
		// Unlike the other loaders, this uses LabeljibingFormBodyJson, which also takes the
		// selected list, together with jibingCode, which a dep click may have changed. The
		// response only appends views, so callers that reload clear flowgroupviewjibing first.
		DebugLog.debug(logTag, JSONObjectUtil.LabeljibingFormBodyJson(mSharedPrefUtil.getString("doctorid", null), jibingType, jibingCode, list));
		absBaseTask = new JibingLabelsTask(this,
				activity,
				JSONObjectUtil.LabeljibingFormBodyJson(mSharedPrefUtil.getString("doctorid", null), jibingType, jibingCode, list),
				"https://service.example/Agent_User/app/doctorNotice/querynoticelabelnew");
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}

	void loadSexLabels() {
		DebugLog.debug(logTag, JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), sexType, sexCode));
		absBaseTask = new SexLabelsTask(this,
				activity,
				JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), sexType, sexCode),
				"https://service.example/Agent_User/app/doctorNotice/querynoticelabelnew");
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}

	void loadDepLabels() {
		DebugLog.debug(logTag, JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), depType, depCode));
		absBaseTask = new DepLabelsTask(this,
				activity,
				JSONObjectUtil.LabelFormBodyJson(mSharedPrefUtil.getString("doctorid", null), depType, depCode),
				"https://service.example/Agent_User/app/doctorNotice/querynoticelabelnew");
		absTaskList.add(absBaseTask);
		absBaseTask.execute();
	}

	@Override
	public void setListener() {
		// The listener is registered before setCheckTabFragment(1), so the programmatic check of
		// the age tab reaches onCheckedChanged and scrolls to the age group.
		this.tabGroup.setOnCheckedChangeListener(this);
		highlightTab(0);
		setCheckTabFragment(1);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case records its group's getY, its offset inside its parent, and posts the scroll
		// 200 ms later. For example, if flowgroupviewsex sits at y=640, checking
		// tab_reservationFragment scrolls the view to 640, which puts that group at the top.
		switch (checkedId) {
		case R.id.tab_homeFragment: {
			if (!ageSelected) {
				scrollTargetY = (int) this.flowgroupviewage.getY();
				handler.postDelayed(scrollRunnable, 200);
				this.sexSelected = false;
				this.depSelected = false;
				this.jibingSelected = false;
				highlightTab(0);
				this.ageSelected = true;
			}
			return;
		}
		case R.id.tab_reservationFragment: {
			if (!sexSelected) {
				scrollTargetY = (int) this.flowgroupviewsex.getY();
				
				handler.postDelayed(scrollRunnable, 200);
				this.ageSelected = false;
				this.depSelected = false;
				this.jibingSelected = false;
				highlightTab(1);
				this.sexSelected = true;
			}
			return;
		}
		case R.id.tab_treatFragment: {
			if (!depSelected) {
				scrollTargetY = (int) this.flowgroupviewdep.getY();
				handler.postDelayed(scrollRunnable, 200);
				this.ageSelected = false;
				this.sexSelected = false;
				this.jibingSelected = false;
				highlightTab(2);
				this.depSelected = true;
			}
			return;
		}
		case R.id.tab_servicesFragment: {
			if (!jibingSelected) {
				scrollTargetY = (int) this.flowgroupviewjibing.getY();
				
				handler.postDelayed(scrollRunnable, 200);
				this.ageSelected = false;
				this.sexSelected = false;
				this.depSelected = false;
				highlightTab(3);
				this.jibingSelected = true;
			}
			return;
		}
		
		}
	}

	/**
	 * Index 0 to 3 selects the age, sex, dep or jibing indicator; any other value leaves all four
	 * unchanged.
	 */
	private void highlightTab(int i) {
		switch (i) {
		case 0:
            ageTabIndicator.setBackgroundColor(getResources().getColor(R.color.app_blue));
            sexTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            depTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            jibingTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
			break;
		case 1:
			ageTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            sexTabIndicator.setBackgroundColor(getResources().getColor(R.color.app_blue));
            depTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            jibingTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));

			break;
		case 2:
			ageTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            sexTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            depTabIndicator.setBackgroundColor(getResources().getColor(R.color.app_blue));
            jibingTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));			break;
		case 3:
			ageTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            sexTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            depTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            jibingTabIndicator.setBackgroundColor(getResources().getColor(R.color.app_blue));			break;
		}
	}

	/**
	 * Unlike highlightTab's 0-based index, tab numbers here start at 1: 1 checks the age tab and 4
	 * the jibing tab. Values outside 1 to 4 check nothing.
	 */
	public void setCheckTabFragment(int tab) {

		switch (tab) {
		case 1:
			tabGroup.check(R.id.tab_homeFragment); // 通过代码选中Tab
			break;
		case 2:
			tabGroup.check(R.id.tab_reservationFragment); // 通过代码选中Tab
			break;
		case 3:
			tabGroup.check(R.id.tab_treatFragment); // 通过代码选中Tab
			break;
		case 4:
			tabGroup.check(R.id.tab_servicesFragment); // 通过代码选中Tab
			break;
		}
	}

	@Override
	public void backClick(View v) {
		finish();
	}

	public void finshClick(View v) {
		Intent it = new Intent();
		DebugLog.debug(logTag, selectedLabels.size() + "");
		// The cast holds because selectedLabels is created as an ArrayList. The caller receives
		// the live list, which may hold up to 10 entries.
		it.putExtra("list", (Serializable) selectedLabels);
		setResult(RESULT_OK, it);
		finish();

	}

	/**
	 * Multi-select labels only toggle themselves, while single-select labels also reload the
	 * jibing group. Both kinds share selectedLabels.
	 */
	final void bindMultiSelectListener(final TextView tv, final LableBean.ResultEntity entity) {
		tv.setOnClickListener(new MultiSelectLabelClickListener(this, entity, tv));
	}
	
	final void bindSingleSelectListener(final TextView tv, final LableBean.ResultEntity entity) {
		tv.setOnClickListener(new SingleSelectLabelClickListener(this, entity, tv));
	}

	// Adds a label view that is shown as selected when the label is already in selectedLabels
	void addMultiSelectLabel(LableBean.ResultEntity entity, FlowGroupView group) {
		TextView tv = new TextView(this);
		// A label counts as selected when some entry in selectedLabels has both the same code and
		// the same type. For example, with {code 5, type 2} selected, an entity with code 5 and
		// type 2 is drawn as selected, but one with code 5 and type 3 is not.
		boolean flag = false;
		if (selectedLabels.size() > 0) {
			for (int j = 0; j < selectedLabels.size(); j++) {
				if (selectedLabels.get(j).getCode() == entity.getCode() && selectedLabels.get(j).getType() == entity.getType()) {
					flag = true;
				}
			}
		}
		if (flag) {
			DebugLog.debug(logTag, selectedLabels.size() + "," + entity.getName() + "=1");
			// Selected look: a close icon on the right, sized to the drawable's own minimum
			// bounds, over the shape_bt background with white text.
			Drawable rightdrawable = getResources().getDrawable(R.drawable.icon_label_close);
			rightdrawable.setBounds(0, 0, rightdrawable.getMinimumWidth(), rightdrawable.getMinimumHeight());
			tv.setCompoundDrawables(null, null, rightdrawable, null);
			tv.setBackgroundResource(R.drawable.shape_bt);
			tv.setTextColor(getResources().getColor(R.color.app_white));
			ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// setMargins takes pixels, so the 15-pixel gap on each side does not scale with screen
			// density.
			margin.setMargins(15, 15, 15, 15);
			tv.setLayoutParams(margin);
			tv.setText(entity.getName());
			// The tag holds the boxed code, which the click listeners read back with an Integer
			// cast when they remove or record the label.
			tv.setTag(entity.getCode());
			bindMultiSelectListener(tv, entity);
			group.addView(tv);
			group.requestLayout();
		} else {
			DebugLog.debug(logTag, entity.getName() + "=2");
			tv.setBackgroundResource(R.drawable.shape_bt1);
			tv.setTextColor(getResources().getColor(R.color.app_blue));
			ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			margin.setMargins(15, 15, 15, 15);
			tv.setLayoutParams(margin);
			tv.setText(entity.getName());
			tv.setTag(entity.getCode());
			bindMultiSelectListener(tv, entity);
			group.addView(tv);
			group.requestLayout();
		}
	}

	// Same as addMultiSelectLabel, but the label reloads the disease labels when clicked
	void addSingleSelectLabel(LableBean.ResultEntity entity, FlowGroupView group) {
		// Builds and styles the view exactly like addMultiSelectLabel; only the click listener
		// differs.
		TextView tv = new TextView(this);
		boolean flag = false;
		if (selectedLabels.size() > 0) {
			for (int j = 0; j < selectedLabels.size(); j++) {
				if (selectedLabels.get(j).getCode() == entity.getCode() && selectedLabels.get(j).getType() == entity.getType()) {
					flag = true;
				}
			}
		}
		if (flag) {
			Drawable rightdrawable = getResources().getDrawable(R.drawable.icon_label_close);
			rightdrawable.setBounds(0, 0, rightdrawable.getMinimumWidth(), rightdrawable.getMinimumHeight());
			tv.setCompoundDrawables(null, null, rightdrawable, null);
			tv.setBackgroundResource(R.drawable.shape_bt);
			tv.setTextColor(getResources().getColor(R.color.app_white));
			ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			margin.setMargins(15, 15, 15, 15);
			tv.setLayoutParams(margin);
			tv.setText(entity.getName());
			tv.setTag(entity.getCode());
			bindSingleSelectListener(tv, entity);
			group.addView(tv);
			group.requestLayout();
		} else {
			tv.setBackgroundResource(R.drawable.shape_bt1);
			tv.setTextColor(getResources().getColor(R.color.app_blue));
			ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			margin.setMargins(15, 15, 15, 15);
			tv.setLayoutParams(margin);
			tv.setText(entity.getName());
			tv.setTag(entity.getCode());
			bindSingleSelectListener(tv, entity);
			group.addView(tv);
			group.requestLayout();
		}
	}

	/**
	 * Static nested class that holds the activity explicitly. run scrolls to x=0 and to the
	 * scrollTargetY read at run time, not at post time.
	 */
	static final class ScrollToGroupRunnable implements Runnable {
		final  SelectLableActivity activity;

		ScrollToGroupRunnable( SelectLableActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void run() {
			activity.scrollview.scrollTo(0, activity.scrollTargetY);
		}
	}

	/**
	 * Toggles a label in or out of selectedLabels and restyles its TextView to match.
	 */
	static final class MultiSelectLabelClickListener implements View.OnClickListener {
		final SelectLableActivity activity;
		final ResultEntity entity;
		final TextView tv;

		MultiSelectLabelClickListener(SelectLableActivity activity, ResultEntity resultEntity, TextView textView) {
			this.activity = activity;
			entity = resultEntity;
			tv = textView;
		}

		@Override
		public final void onClick(View v) {
			// The entity's isCheck flag is flipped before any check, so the branch taken depends
			// on its new value.
			entity.setIsCheck(!entity.isCheck());
			if (entity.isCheck()) {
				// When the list is already full, a toast is shown instead and nothing is added.
				// For example, with 10 entries selected, an 11th click only shows the toast.
				if (activity.selectedLabels.size() < 10) {
					// nothing more can be selected once a label with code 0 is selected
					for (int i = 0; i < activity.selectedLabels.size(); i++) {
						if (activity.selectedLabels.get(i).getCode() == 0) {
							return;
						}
					}
					// The entity is added first and then drawn in the selected look, the same look
					// addMultiSelectLabel uses for a preselected label.
					activity.selectedLabels.add(entity);
					Drawable rightdrawable = activity.getResources().getDrawable(2130837693);
					rightdrawable.setBounds(0, 0, rightdrawable.getMinimumWidth(), rightdrawable.getMinimumHeight());
					tv.setCompoundDrawables(null, null, rightdrawable, null);
					tv.setBackgroundResource(2130838216);
					tv.setTextColor(activity.getResources().getColor(2131427507));
					return;
				}
				UIUtil.showToast(activity.activity, "最多可设定10个标签");
				return;
			}
			// Deselect path: the view gets the unselected look again, then matching entries are
			// removed.
			tv.setBackgroundResource(2130838215);
			tv.setTextColor(activity.getResources().getColor(2131427357));
			for (int i = 0; i < activity.selectedLabels.size(); i++) {
				// Entries are matched on code alone, taken from the view's tag, whatever their
				// type.
				if (((Integer) v.getTag()).intValue() == activity.selectedLabels.get(i).getCode()) {
					activity.selectedLabels.remove(i);
				}
			}
		}
	}

	/**
	 * Like MultiSelectLabelClickListener, but each change also sets jibingCode and reloads the
	 * jibing group from the server.
	 */
	static final class SingleSelectLabelClickListener implements View.OnClickListener {
		final SelectLableActivity activity;
		final ResultEntity entity;
		final TextView tv;

		SingleSelectLabelClickListener(SelectLableActivity activity, ResultEntity resultEntity, TextView textView) {
			this.activity = activity;
			entity = resultEntity;
			tv = textView;
		}

		@Override
		public final void onClick(View v) {
			entity.setIsCheck(!entity.isCheck());
			if (entity.isCheck()) {
				if (activity.selectedLabels.size() < 10) {
					// An entry with the same code already in the list stops the click before
					// anything is added.
					int code = entity.getCode();
					for (int i = 0; i < activity.selectedLabels.size(); i++) {
						if (code == activity.selectedLabels.get(i).getCode()) {
							return;
						}
					}
					activity.selectedLabels.add(entity);
					Drawable rightdrawable = activity.getResources().getDrawable(2130837693);
					rightdrawable.setBounds(0, 0, rightdrawable.getMinimumWidth(), rightdrawable.getMinimumHeight());
					tv.setCompoundDrawables(null, null, rightdrawable, null);
					tv.setBackgroundResource(2130838216);
					tv.setTextColor(activity.getResources().getColor(2131427507));
					// The clicked code becomes the jibing request's code; for example, tag 12
					// gives jibingCode "12".
					activity.jibingCode = "" + v.getTag();
					// The old jibing views are removed first, because the reload appends new views
					// instead of replacing the old ones.
					activity.flowgroupviewjibing.removeAllViews();
					activity.loadJibingLabels(activity.selectedLabels);
					return;
				}
				UIUtil.showToast(activity.activity, "最多可设定10个标签");
				return;
			}
			tv.setBackgroundResource(2130838215);
			tv.setTextColor(activity.getResources().getColor(2131427357));
			for (int i = 0; i < activity.selectedLabels.size(); i++) {
				if (((Integer) v.getTag()).intValue() == activity.selectedLabels.get(i).getCode()) {
					activity.selectedLabels.remove(i);
				}
			}
			// After deselecting, the jibing request is sent with an empty code and the reduced
			// selection.
			activity.jibingCode = "";
			activity.flowgroupviewjibing.removeAllViews();
			activity.loadJibingLabels(activity.selectedLabels);
		}
	}

	/**
	 * First link of the load chain. It fills flowgroupviewage with multi-select labels and then
	 * asks for the sex labels.
	 */
	static final class AgeLabelsTask extends AbsBaseTask {
		final SelectLableActivity activity;

		AgeLabelsTask(SelectLableActivity activity, Context context, String body, String url) {
			super(context, body, url, false);
			this.activity = activity;
		}

		@Override
		protected final void onResponse(String result) throws Exception {
			try {
				// The "code" field is read only for the log. A response that is not a JSON object,
				// or that lacks "code", throws here, so loadSexLabels is skipped and the later
				// groups stay empty.
				Object json = new JSONTokener(result).nextValue();
				String code = ((JSONObject) json).getString("code");
				DebugLog.debug(activity.logTag, code);
				Gson gson = new Gson();
				LableBean lableBean = gson.fromJson(result, LableBean.class);
				for (int i = 0; i < lableBean.getResult().size(); i++) {
					activity.addMultiSelectLabel(lableBean.getResult().get(i), activity.flowgroupviewage);
				}
				// the sex labels are requested once the age labels are shown
				activity.loadSexLabels();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after both success and failure, since the catch block does not return.
			cancel(true);
		}
	}

	/**
	 * Second link: fills flowgroupviewsex and then calls loadDepLabels. Errors are handled the
	 * same way as in AgeLabelsTask.
	 */
	static final class SexLabelsTask extends AbsBaseTask {
		final SelectLableActivity activity;

		SexLabelsTask(SelectLableActivity activity, Context context, String body, String url) {
			super(context, body, url, false);
			this.activity = activity;
		}

		@Override
		protected final void onResponse(String result) throws Exception {
			try {
				Object json = new JSONTokener(result).nextValue();
				String code = ((JSONObject) json).getString("code");
				DebugLog.debug(activity.logTag, code);
				Gson gson = new Gson();
				LableBean lableBean = gson.fromJson(result, LableBean.class);
				for (int i = 0; i < lableBean.getResult().size(); i++) {
					activity.addMultiSelectLabel(lableBean.getResult().get(i), activity.flowgroupviewsex);
				}
				// the department labels are requested once the sex labels are shown
				activity.loadDepLabels();
			} catch (Exception e) {
				e.printStackTrace();
			}
			cancel(true);
		}
	}

	/**
	 * Third link. It uses addSingleSelectLabel, so these labels drive the jibing reloads. Unlike
	 * the age and sex tasks, it logs errors with DebugLog.error and does not call cancel.
	 */
	static final class DepLabelsTask extends AbsBaseTask {
		final SelectLableActivity activity;

		DepLabelsTask(SelectLableActivity activity, Context context, String body, String url) {
			super(context, body, url, false);
			this.activity = activity;
		}

		@Override
		protected final void onResponse(String result) throws Exception {
			try {
				Object json = new JSONTokener(result).nextValue();
				String code = ((JSONObject) json).getString("code");
				DebugLog.debug(activity.logTag, code);
				Gson gson = new Gson();
				LableBean lableBean = gson.fromJson(result, LableBean.class);
				for (int i = 0; i < lableBean.getResult().size(); i++) {
					activity.addSingleSelectLabel(lableBean.getResult().get(i), activity.flowgroupviewdep);
				}
				// the disease labels are requested once the department labels are shown
				activity.loadJibingLabels(activity.selectedLabels);
			} catch (Exception e) {
				DebugLog.error(activity.logTag, e.getMessage());
			}
		}

		@Override
		protected final void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * Last link, started first by DepLabelsTask and again after every single-select click. It
	 * starts no further request.
	 */
	static final class JibingLabelsTask extends AbsBaseTask {
		final SelectLableActivity activity;

		JibingLabelsTask(SelectLableActivity activity, Context context, String body, String url) {
			super(context, body, url, false);
			this.activity = activity;
		}

		@Override
		protected final void onResponse(String result) throws Exception {
			try {
				Object json = new JSONTokener(result).nextValue();
				String code = ((JSONObject) json).getString("code");
				DebugLog.debug(activity.logTag, code);
				Gson gson = new Gson();
				LableBean lableBean = gson.fromJson(result, LableBean.class);
				for (int i = 0; i < lableBean.getResult().size(); i++) {
					activity.addMultiSelectLabel(lableBean.getResult().get(i), activity.flowgroupviewjibing);
				}
				// requestLayout only schedules a layout pass, so these heights reflect the last
				// completed layout, which may be before the views just added.
				activity.scrollHeight = activity.scrollview.getHeight();
				DebugLog.debug(activity.logTag, "scrovllew==" + activity.scrollHeight);
				int sexHeight = activity.flowgroupviewsex.getHeight();
				int ageHeight = activity.flowgroupviewage.getHeight();
				int depHeight = activity.flowgroupviewdep.getHeight();
				int jibingHeight = activity.flowgroupviewjibing.getHeight();
				DebugLog.debug(activity.logTag, "scrovllew==" + sexHeight + "," + ageHeight + "," + depHeight + "," + jibingHeight);
			} catch (Exception e) {
				e.printStackTrace();
				DebugLog.error(activity.logTag, e.getMessage());
			}
		}

		@Override
		protected final void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}
}

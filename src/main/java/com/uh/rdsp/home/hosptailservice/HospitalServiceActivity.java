/*
 * Shows the inpatient record bound to the signed-in user and acts as the hub for the related
 * hospital-service screens. init posts the stored user id to the patient query, keeps the parsed
 * reply in personInfo and, when its code is "1", fills the text views; every click handler reads
 * personInfo and does nothing while it or its result is null. onResume refreshes three new-notice
 * badges, the unbind dialog deletes the binding and finishes on success, and the fees button
 * fetches the daily list before opening its screen. The notice, unbind and fees requests each have
 * their own task list, stopped before a new request of that kind and again in onDestroy.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.New_MessageResult;
import com.uh.rdsp.bean.homebean.hospitalservice.Hospital_Person;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

//住院服务
public class HospitalServiceActivity extends BaseActivity {
	final static String logTag = HospitalServiceActivity.class
			.getSimpleName();

	/**
	 * Parsed reply of the patient query, assigned whatever code came back; the click handlers
	 * check only that it and its result are non-null before reading hospitaluid, deptuid, adnumber
	 * or id.
	 */
	Hospital_Person personInfo;
	/**
	 * Assigned by the matching view binder and set back to null by its unbind.
	 */
	@Bind(R.id.name)
	TextView name;
	@Bind(R.id.sex)
	TextView sex;
	@Bind(R.id.age)
	TextView age;
	@Bind(R.id.id)
	TextView id;
	@Bind(R.id.hospital)
	TextView hospital;
	@Bind(R.id.department)
	TextView department;
	@Bind(R.id.chuangid)
	TextView chuangid;
	@Bind(R.id.time)
	TextView time;
	@Bind(R.id.iv_8)
	ImageView iv8;
	/**
	 * Badges toggled in onResume: iv_new follows healthedunotice, ivNew10 follows
	 * healthedunotice_o and ivNew9 follows healthedunotice_t.
	 */
	@Bind(R.id.iv_new)
	ImageView iv_new;
	@Bind(R.id.iv_new_9)
	ImageView ivNew9;
	@Bind(R.id.iv_new_10)
	ImageView ivNew10;

	@Override
	protected void setContentView() {
		setContentView(R.layout.act_hospitalservice);

	}

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
	public void init(Bundle savedInstanceState) {

		// Without a connection nothing is requested, personInfo stays null and every click handler
		// below becomes a no-op.
		if (isNetConnectedWithHint()) {
			DebugLog.debug(logTag, JSONObjectUtil.PatientInfoFormJson(mSharedPrefUtil.getString("userid", null)));
			stopBaseTask();
			absBaseTask = new AbsBaseTask(activity, JSONObjectUtil.PatientInfoFormJson(mSharedPrefUtil.getString("userid", null)),
					"https://hospital.example/Agent_User/app/healthUser/queryHealthUserByMainId", true) {

				@Override
				protected void onResponse(String response) throws Exception {
					Gson gson = new Gson();
					personInfo = gson.fromJson(response, Hospital_Person.class);
					// Comparing from the literal side keeps a missing code from throwing; any
					// other code leaves the views as laid out while personInfo still holds the
					// reply.
					if("1".equals(personInfo.getCode())&&personInfo.getResult()!=null){
						name.setText(personInfo.getResult().getUsername());
						sex.setText(personInfo.getResult().getSex());
						age.setText(personInfo.getResult().getAge());
						id.setText(personInfo.getResult().getAdnumber());
						hospital.setText(personInfo.getResult().getHospitalname());
						department.setText(personInfo.getResult().getDeptname());
						// The bed number gets the 号床 suffix, so a debnum of 12 shows as 12号床.
						chuangid.setText(personInfo.getResult().getDebnum() + "号床");
						time.setText(personInfo.getResult().getHospdate());
					}

				}
			};
			absBaseTask.executeAndAddTaskList(absTaskList);
		}

	}
	/**
	 * Holds the unbind request; passed to stopBaseTask before each new unbind request and in
	 * onDestroy.
	 */
	List<BaseTask> deleteTasks = new ArrayList<BaseTask>();

	@Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badges are requested again after returning from any child
        // screen; the same period-date string is built three times, for the emptiness check, the
        // log and the request body.
        if (isNetConnected() && !TextUtils.isEmpty(TimeUtil.getPeriodDate('8', 0).toString())) {
            // Only the latest notice request is kept; earlier entries are stopped first.
            stopBaseTask(noticeTasks);
            DebugLog.debug(logTag, JSONObjectUtil.newsFormBodyJson(mSharedPrefUtil.getString("phone", null), TimeUtil.getPeriodDate('8', 0).toString()));
            AbsBaseTask noticeTask = new AbsBaseTask(activity, JSONObjectUtil.newsFormBodyJson(mSharedPrefUtil.getString("phone", null), TimeUtil.getPeriodDate('8', 0).toString()),
                    "https://hospital.example/Agent_User/app/noticeinfo/noticestate", false) {
                @Override
                protected void onResponse(String response) throws Exception {
                    Gson gson = new Gson();
                    New_MessageResult result = gson.fromJson(response, New_MessageResult.class);
                    // A null result leaves the badges as they were; for each flag only the value 1
                    // shows its badge and any other value hides it.
                    if (result.getResult() != null) {
                        if (result.getResult().getHealthedunotice() == 1) {
                            iv_new.setVisibility(View.VISIBLE);
                        } else {
                            iv_new.setVisibility(View.GONE);
                        }
                        // The flag suffixes do not follow view order: _o drives ivNew10 and _t
                        // drives ivNew9.
                        if (result.getResult().getHealthedunotice_o() == 1) {
                            ivNew10.setVisibility(View.VISIBLE);
                        } else {
                            ivNew10.setVisibility(View.GONE);
                        }
                        if (result.getResult().getHealthedunotice_t() == 1) {
                            ivNew9.setVisibility(View.VISIBLE);
                        } else {
                            ivNew9.setVisibility(View.GONE);
                        }
                    }
                }
            };
            noticeTask.executeAndAddTaskList(false, false, noticeTasks);
        }
    }

    private List<BaseTask>noticeTasks=new ArrayList<>();

	/**
	 * Asks for confirmation first; the dialog is kept in a field so onDestroy can dismiss it if
	 * the screen closes while it is open.
	 */
	public void unBingDingClick(View view) {
		dialog = new AlertDialog(activity).builder();
		dialog
				.setTitle("提示")
				.setMsg("确认解除绑定")
				.setPositiveButton("确认", new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (isNetConnectedWithHint()) {
							// The delete needs the record id from the patient query, so confirming
							// before that query succeeded sends nothing.
							if (personInfo != null&&personInfo.getResult()!=null) {
								DebugLog.debug(logTag,
										JSONObjectUtil.UnBangDingFormJson(mSharedPrefUtil.getString("userid", null),
												personInfo.getResult().getId()));

								stopBaseTask(deleteTasks);
								AbsBaseTask ad = new AbsBaseTask(activity, JSONObjectUtil
										.UnBangDingFormJson(mSharedPrefUtil.getString("userid", null), personInfo.getResult()
												.getId()),
										"https://hospital.example/Agent_User/app/healthUser/delBindUser", true) {

									@Override
									protected void onResponse(String response) throws Exception {
										Gson gson = new Gson();

										FailBody band = gson.fromJson(response, FailBody.class);
										// The server message is toasted whatever the outcome, but
										// the screen closes only when code is "1"; getString
										// throws out of onResponse if the reply has no code key.
										UIUtil.showToast(activity,band.getMsg());

										if(new JSONObject(response).getString("code").equals("1")){
											finish();
										}
									}
								};
								ad.executeAndAddTaskList(deleteTasks);
							}
						}
					}

				}).setNegativeButton("取消");
		dialog.show();

	}

	/**
	 * Like each navigation handler below, does nothing until personInfo and its result are set;
	 * this one passes only the hospital uid.
	 */
	public void AdmissionClick(View view) {
		if (personInfo != null&&personInfo.getResult()!=null) {
			Bundle bundle = new Bundle();
			bundle.putString("hospitaluid", personInfo.getResult().getHospitaluid());
			startActivityWithBundle(AdmissionActivity.class, bundle);
		}

	}

	public void IntroduceHospitalClick(View view) {
		if (personInfo != null&&personInfo.getResult()!=null) {
			Bundle bundle = new Bundle();
			bundle.putString("hospitaluid", personInfo.getResult().getHospitaluid());
			bundle.putString("deptid", personInfo.getResult().getDeptuid());
			startActivityWithBundle(IntroduceHospitalActivity.class, bundle);
		}

	}

	public void IntroduceDepClick(View view) {
		if (personInfo != null&&personInfo.getResult()!=null) {
			Bundle bundle = new Bundle();
			bundle.putString("hospitaluid", personInfo.getResult().getHospitaluid());
			bundle.putString("deptid", personInfo.getResult().getDeptuid());
			startActivityWithBundle(IntroduceDepActivity.class, bundle);
		}
	}

	public void CheckNoticeClick(View view) {
		if (personInfo != null&&personInfo.getResult()!=null) {
			Bundle bundle = new Bundle();
			bundle.putString("hospitaluid", personInfo.getResult().getHospitaluid());
			bundle.putString("deptid", personInfo.getResult().getDeptuid());
			startActivityWithBundle(CheckNoticeActivity.class, bundle);
		}
	}

	public void InspectionNotesClick(View view) {
		if (personInfo != null&&personInfo.getResult()!=null) {
			Bundle bundle = new Bundle();
			bundle.putString("hospitaluid", personInfo.getResult().getHospitaluid());
			bundle.putString("deptid", personInfo.getResult().getDeptuid());
			startActivityWithBundle(InspectionNotesActivity.class, bundle);
		}
	}
	/**
	 * Holds the fees request; stopped before each new one and in onDestroy.
	 */
	private List<BaseTask> listingFeesTasks = new ArrayList<BaseTask>();

	/**
	 * Unlike the other navigation handlers, this one also needs a connection because it fetches
	 * the daily fee list first and opens the fees screen only from the response.
	 */
	public void ListingFeesClick(View view) {
		if (personInfo != null&&personInfo.getResult()!=null&&isNetConnectedWithHint()) {
			DebugLog.debug(logTag,
					JSONObjectUtil.ListingFeesFormJson(String.valueOf(personInfo.getResult().getId())));

			stopBaseTask(listingFeesTasks);
			AbsBaseTask ad = new AbsBaseTask(activity, JSONObjectUtil
					.ListingFeesFormJson(String.valueOf(personInfo.getResult().getId())),
					"https://hospital.example/Agent_User/app/hospitalservice/queryDailyListNew", true) {

				@Override
				protected void onResponse(String response) throws Exception {
					Gson gson = new Gson();
					// The reply is parsed without checking its code and handed over whole;
					// putSerializable means ListingFeesBean must be Serializable.
					ListingFeesBean band = gson.fromJson(response, ListingFeesBean.class);
					Bundle bundle = new Bundle();
					bundle.putString("hospitaluid", personInfo.getResult().getHospitaluid());
					bundle.putString("adnumber", personInfo.getResult().getAdnumber());
					bundle.putString("id", String.valueOf(personInfo.getResult().getId()));
					bundle.putSerializable("ListingFeesBean", band);
					startActivityWithBundle(ListingFeesActivity.class, bundle);
				}

			};
			ad.executeAndAddTaskList(listingFeesTasks);
		}
	}

	/**
	 * Passes the hospital uid and admission number rather than the department uid.
	 */
	public void InspectionReportClick(View view) {
		if (personInfo != null&&personInfo.getResult()!=null) {
			Bundle bundle = new Bundle();
			bundle.putString("hospitaluid", personInfo.getResult().getHospitaluid());
			bundle.putString("adnumber", personInfo.getResult().getAdnumber());
			startActivityWithBundle(InspectionReportActivity.class, bundle);
		}
	}

	/**
	 * Three education entries open the same HealthPromotionActivity and differ only in edutype: 3
	 * here, 2 for OperationRemindClick and 1 for HealthPromotionClick, each with the record id as
	 * a string under Id.
	 */
	public void checkBookClick(View view) {
		if (personInfo != null&&personInfo.getResult()!=null) {
			Bundle bundle = new Bundle();
			bundle.putInt("edutype", 3);
			bundle.putString("hospitaluid", personInfo.getResult().getHospitaluid());
			bundle.putString("Id", String.valueOf(personInfo.getResult().getId()));
			startActivityWithBundle(HealthPromotionActivity.class, bundle);
		}
	}

	public void OperationRemindClick(View view) {
		if (personInfo != null&&personInfo.getResult()!=null) {
			Bundle bundle = new Bundle();
			bundle.putInt("edutype", 2);
			bundle.putString("hospitaluid", personInfo.getResult().getHospitaluid());
			bundle.putString("Id", String.valueOf(personInfo.getResult().getId()));
			startActivityWithBundle(HealthPromotionActivity.class, bundle);
		}
	}

	public void HealthPromotionClick(View view) {
		if (personInfo != null&&personInfo.getResult()!=null) {
			Bundle bundle = new Bundle();
			bundle.putString("hospitaluid", personInfo.getResult().getHospitaluid());
			bundle.putString("Id", String.valueOf(personInfo.getResult().getId()));
			bundle.putInt("edutype", 1);
			startActivityWithBundle(HealthPromotionActivity.class, bundle);
		}
	}

	private AlertDialog dialog;
	/**
	 * Stops the notice, unbind and fees request lists and dismisses a still-open unbind dialog
	 * before calling the base teardown.
	 */
	@Override
	protected void onDestroy() {
		stopBaseTask(listingFeesTasks);
		stopBaseTask(noticeTasks);
		stopBaseTask(deleteTasks);
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
}

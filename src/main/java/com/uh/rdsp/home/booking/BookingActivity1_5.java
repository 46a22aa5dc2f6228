/*
 * Shows a confirmation screen for booking one doctor's schedule slot and submits the booking.
 * CallIntent packs the doctor, the schedule list, the time slot and the patient kinds the doctor
 * accepts into extras and starts the screen. init reads them back, fills the header texts, chooses
 * visit-person or medical-card mode, then loads patient types; on that first load it also loads
 * social security types. The two mode toggles decide whether the patient chooser lists common
 * patients or medical cards, and either chooser sets patientUserId. confirmOrderClick checks the
 * choices and the login, sends the booking and, on success, opens the result screen;
 * onActivityResult refreshes lists or applies a social security choice returned by child screens.
 */
package com.uh.rdsp.home.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.john.testlog.MyLogger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.able.net.callback.showdialog.ShowDialogResponseCallback;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.bean.SocialSecurityResult;
import com.uh.rdsp.bean.bookingbean.BookResult;
import com.uh.rdsp.bean.bookingbean.DocDetailWorkDateResult;
import com.uh.rdsp.bean.bookingbean.DoctorWorkQueryListBean;
import com.uh.rdsp.bean.bookingbean.TimeResult;
import com.uh.rdsp.bean.mycenterbean.MedcialCardListBean;
import com.uh.rdsp.bean.servicebean.PatientResultBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.login.LoginActivity;
import com.uh.rdsp.mycenter.commperson.AddCommPatientActivity1_5;
import com.uh.rdsp.mycenter.medicalcard.MedcialCardApplyActivity;
import com.uh.rdsp.mycenter.medicalcard.MedcialCardBandActivity;
import com.uh.rdsp.mycenter.medicalcard.MedicalcardActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.ActionSheetDialog;
import com.uh.rdsp.view.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Relies on the parent activity for activity, appContext, mSharedPrefUtil, getUseCase and
 * startActivityWithBundle.
 */
public class BookingActivity1_5  extends MedicalcardActivity {
	static final String  TAG =  BookingActivity1_5.class.getSimpleName() ;
	/**
	 * Set by the common-patient chooser or the medical-card chooser; confirmOrderClick refuses to
	 * submit while it is empty.
	 */
	String patientUserId;
	/**
	 * Defaults to the first patient type's treattype once loadPatientTypes returns; the type
	 * chooser overwrites it.
	 */
	String treatType;
	@Bind(R.id.iv_head)
	RoundedImageView ivHead;
	@Bind(R.id.book_doctor)
	TextView bookDoctor;
	@Bind(R.id.book_position)
	TextView bookPosition;
	@Bind(R.id.book_date)
	TextView bookDate;
	@Bind(R.id.book_hospital)
	TextView bookHospital;
	@Bind(R.id.book_dep)
	TextView bookDep;
	@Bind(R.id.book_price)
	TextView bookPrice;
	@Bind(R.id.book_getnumadd)
	TextView bookGetnumadd;
	@Bind(R.id.tv_person)
	TextView tvPerson;
	@Bind(R.id.tv_medcialcard)
	TextView tvMedcialcard;
	@Bind(R.id.bookinfo_type)
	TextView bookinfoType;
	//就诊人选择
	ActionSheetDialog patientSheet, patientTypeSheet,cardSheet;
	@Bind(R.id.relativePaient)
	RelativeLayout relativePaient;
	/**
	 * Replaced wholesale by loadCommonPatients; the chooser's click handlers index it with which -
	 * 1.
	 */
	List<CommDoctorBodyListBean.ResultEntity> commonPatients = new ArrayList<CommDoctorBodyListBean.ResultEntity>();
	@Bind(R.id.bookinfo_socialsecurity)
	TextView bookinfoSocialsecurity;
	List<PatientResultBean.PatientResult> patientTypes = new ArrayList<>();
	@Bind(R.id.book_hospital_option)
	TextView bookHospitalOption;
	@Bind(R.id.book_dep_option)
	TextView bookDepOption;
	@Bind(R.id.LinearLayout1)
	LinearLayout LinearLayout1;
	/**
	 * Read from the "Periodcode" extra, 0 if absent; the values 1, 3 and 5 pick which workList
	 * entry supplies the period name and the schedule id.
	 */
	private int periodCode;
	/**
	 * Only set when accessType is 1; otherwise it stays null and the booking is sent with
	 * timeResultId 0.
	 */
	private TimeResult.TimeResultBean timeResult;
	private boolean isBookingToday;
	/**
	 * 就诊人的类型是否是就医卡
	 */
	private boolean useMedicalCard = false;
	/**
	 * The mtype of the default or the picked social security entry, sent with the booking; it
	 * stays null if no entry was ever applied.
	 */
	String socialSecurityType;
	/**
	 * True while init runs, so the patient-type response fills in a default and loads social
	 * security; showType(View) sets it to false so the response opens the chooser instead.
	 */
	boolean initialLoad;
	List<DoctorWorkQueryListBean>  workList = new ArrayList<>();
	//jzyr 就诊人Medical cardholder
	@Bind(R.id.jzyr)
	TextView jzyr;
	@Bind(R.id.bookinfo_patient)
	TextView bookinfoPatient;
	/**
	 * Filled by loadSocialSecurity; while it is empty, socialsecurityClick loads instead of
	 * opening the picker.
	 */
	List<SocialSecurityResult.SocialSecurityBean> socialSecurityList = new ArrayList<SocialSecurityResult.SocialSecurityBean>();
	@Override
	protected void setContentView() {
		// The layout must contain every id bound by the view binder, or binding fails.
		setContentView(R.layout.booking_activity_1_5);
	}

	@Nullable
	@Override
	protected String getTitleString() {
		return getResources().getString(R.string.write_order_information);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		periodCode = getIntent().getIntExtra("Periodcode",0);

		//  返回当前的排班时段的上下午
		int accessType = getIntent().getIntExtra("accesstype",0);
		DebugLog.debug(TAG, "上午或者下午：：：" + accessType);

		//   返回当前排班的列表信息
		workList = (List<DoctorWorkQueryListBean>) getIntent().getSerializableExtra("workInfo");
		// Dereferences workList, so init requires a non-empty "workInfo" extra; later lines also
		// read entry 0.
		DebugLog.debug(TAG,"排班的长度：：："+workList.size());

		// CallIntent sets cardState to 3 when the doctor accepts medical cards and patientState to
		// 1 when it accepts visit persons, and 0 otherwise.
		int medicalCardState = getIntent().getIntExtra("cardState",0);
		int patientState = getIntent().getIntExtra("patientState",0);

		if(null!=getIntent() && null!=getIntent().getExtras()){
			isBookingToday = getIntent().getExtras().getBoolean("isBookingToday", false);
		}

		// With no card option, the card tab is hidden and the person tab is styled as selected;
		// its tag true also keeps personClick from restyling it.
		if(medicalCardState==3){
			ViewUtil.showView(tvMedcialcard);
		}
		else{
			ViewUtil.hideView(tvMedcialcard,true);
			tvPerson.setTag(true);
			tvPerson.setBackgroundResource(R.drawable.lbutton_select);
			tvPerson.setTextColor(0xffffffff);
		}

		// With no person option, the screen switches to card mode. If both states are 0, both tabs
		// end up hidden and card mode is used.
		if(patientState==0x01){
			ViewUtil.showView(tvPerson);
		}
		else{
			useMedicalCard = true;
			ViewUtil.hideView(tvPerson,true);
			tvMedcialcard.setTag(true);
			tvMedcialcard.setBackgroundResource(R.drawable.lbutton_select);
			tvMedcialcard.setTextColor(0xffffffff);
		}
		if(accessType == 1){
			timeResult = (TimeResult.TimeResultBean) getIntent().getSerializableExtra("TimeResultBean");
		}
		String work_Date = getIntent().getStringExtra("workdate");
		if (!TextUtils.isEmpty(getIntent().getStringExtra("doctorimg"))){
			ImageLoader.getInstance().displayImage(getIntent().getStringExtra("doctorimg"),ivHead);
		}
		bookHospital.setText(getIntent().getStringExtra("hosname"));
		bookDoctor.setText(getIntent().getStringExtra("doctorname"));
		bookDep.setText(getIntent().getStringExtra("departname"));
		bookPosition.setText(getIntent().getStringExtra("doctorrank"));


		// The date text is the work date plus a time label plus a period name or a start time. For
		// example, accessType 0 with periodCode 3 and two schedule entries appends entry 1's
		// period name; with one entry it appends entry 0's.
		String bookDate = work_Date + getResources().getString(R.string.time);
		// Booking-today slots with a known periodCode show the period name; any other accessType 1
		// case shows the selected slot's start time, which needs the TimeResultBean extra.
		if(accessType == 1) {
			if(periodCode == 1 && isBookingToday){
				bookDate += workList.get(0).getPeriodname();
			}
			else if(periodCode == 3 && isBookingToday){
				bookDate += workList.get(workList.size()>1?1:0).getPeriodname();
			}else if(periodCode == 5 && isBookingToday) {
				bookDate += workList.get(0).getPeriodname();
			}
			else
				bookDate += timeResult.getStarttime();
			this.bookDate.setText(bookDate);
		}

		else if(accessType == 0){

			// For any other periodCode the text keeps only the date and the label.
			if(periodCode == 1){
				bookDate += workList.get(0).getPeriodname();
			}else if(periodCode == 3) {
				bookDate += workList.get(workList.size()>1?1:0).getPeriodname();
			}else if(periodCode == 5) {
				bookDate += workList.get(0).getPeriodname();
			}
			this.bookDate.setText(bookDate);
		}
		// Price and pickup place always come from the first schedule entry.
		bookPrice.setText(workList.get(0).getOrderprice() + getResources().getString(R.string.yuan));
		bookGetnumadd.setText(workList.get(0).getNoplace());
		// initialLoad has to be set before loadPatientTypes, because its response reads the flag.
		initialLoad = true;
		loadPatientTypes();
	}


	/**
	 * Builds the intent, starts the activity itself and returns the already-started intent, so
	 * callers must not start it again. tempWorks must be non-empty, and when its first entry has
	 * accesstype 1, timeResults must hold selected_index.
	 */
	public static Intent CallIntent(Context context,DocDetailWorkDateResult result,int period_code,
									List<DoctorWorkQueryListBean>  tempWorks,String workDate,
									List<TimeResult.TimeResultBean> timeResults,int selected_index,boolean isCurrentDay){
//		从其他的页面跳转
		Intent intent = new Intent(context, BookingActivity1_5.class);
		//          获取排版申请过程需要的信息
		intent.putExtra("doctorimg",result.getDoctorinfo().getPictureurl());
		intent.putExtra("hosname",result.getDoctorinfo().getHospitalname());
		// Passed as a string; the card bind and apply screens later read it back through
		// getIntent().
		intent.putExtra("hosId",String.valueOf(result.getDoctorinfo().getHospitaluid()));
		intent.putExtra("departname",result.getDoctorinfo().getDeptname());
		intent.putExtra("doctorname",result.getDoctorinfo().getDoctorname());
		intent.putExtra("doctorrank",result.getDoctorinfo().getDoctorrank());
		intent.putExtra("isBookingToday",isCurrentDay);

		intent.putExtra("workdate", workDate);
		intent.putExtra("workInfo", (Serializable) tempWorks);

		// The first work entry's accesstype decides whether a time slot is attached; init reads
		// the same value back as accesstype.
		if(tempWorks.get(0).getAccesstype()==1){
			intent.putExtra("TimeResultBean",timeResults.get(selected_index));
		}
		intent.putExtra("accesstype", tempWorks.get(0).getAccesstype());
		intent.putExtra("Periodcode", period_code);



		//  snumber  3：就医卡   1：就诊人
		int cardstate =0;
		int self_state = 0;

		// Scans the accepted patient types: snumber 3 sets cardstate to 3 and snumber 1 sets
		// self_state to 1. For example, types [1, 3] give 3 and 1, so both tabs show and person
		// mode is the start.
		if (result.getPatienttype().size() > 0) {
			for (int i = 0; i < result.getPatienttype().size(); i++) {
				if (result.getPatienttype().get(i).getSnumber() == 3) {
					cardstate = result.getPatienttype().get(i).getSnumber();
				} else if(result.getPatienttype().get(i).getSnumber() == 1){
					self_state = result.getPatienttype().get(i).getSnumber();
				}
			}
		}

		intent.putExtra("cardState",cardstate);
		intent.putExtra("patientState",self_state);
		context.startActivity(intent);
		return intent;
	}


	@Override
	public void setListener() {
	}

	/**
	 * Context.getColor exists from API 23; older versions fall back to Resources.getColor.
	 */
	public int getColorWrapper(Context context, int id) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return context.getColor(id);
		} else {
			return context.getResources().getColor(id);
		}
	}
	/**
	 * Leaving card mode swaps the label and hint to the person wording and clears the chosen name,
	 * so the patient has to be picked again.
	 */
	public void personClick(View view){
		if(useMedicalCard) {
			jzyr.setText(getResources().getText(R.string.self_modifier));
			bookinfoPatient.setHint(getResources().getText(R.string.self_modifier_));
			bookinfoPatient.setText("");
			useMedicalCard = false;
		}

		// Restyles only when the tab is not tagged true; init tags it when the card tab is hidden,
		// which keeps its selected look fixed.
		if(tvPerson.getTag()==null || !(boolean)tvPerson.getTag()) {
			tvPerson.setBackgroundResource(R.drawable.lbutton_normal);
			tvPerson.setTextColor(0xffffffff);
			tvMedcialcard.setBackgroundResource(R.drawable.rbutton_view_bg);
			int color = getColorWrapper(this,R.color.color_main_theme);
			tvMedcialcard.setTextColor(color);
		}

	}
	/**
	 * Mirror of personClick: entering card mode swaps the label and hint and clears the chosen
	 * name, and the restyle is skipped when init tagged this tab.
	 */
	public void cardClick(View view){
		if(!useMedicalCard) {
			jzyr.setText(getResources().getText(R.string.mmedicaholder));
			bookinfoPatient.setHint(getResources().getText(R.string.acarrier));
			bookinfoPatient.setText("");
			useMedicalCard = true;
		}
		if(tvMedcialcard.getTag()==null || !(boolean)tvMedcialcard.getTag()) {
			tvPerson.setBackgroundResource(R.drawable.lbutton_view_bg);
			int color = getColorWrapper(this, R.color.color_main_theme);
			tvPerson.setTextColor(color);
			tvMedcialcard.setBackgroundResource(R.drawable.rbutton_normal);
			tvMedcialcard.setTextColor(0xffffffff);
		}
	}
	/**
	 * Checks run in order: patient name, patient type, login, then patientUserId; the first
	 * failure shows a toast and returns.
	 */
	public void confirmOrderClick(View view) {
		if(TextUtils.isEmpty(bookinfoPatient.getText().toString())) {
			UIUtil.showToast(activity,"请选择就诊人");
			return;
		}
		if (TextUtils.isEmpty(bookinfoType.getText().toString())){
			UIUtil.showToast(activity,"请选择就诊人类型");
			return;
		}
		LoginUtil loginUtil = new LoginUtil(activity);
		if (loginUtil.isLogin()) {

			if (TextUtils.isEmpty(patientUserId)){
				UIUtil.showToast(this,getResources().getString(R.string.patient_needed));
				return;
			}

			// 0 is sent when no time slot was passed in.
			int timeResultId = 0;
			if(timeResult != null){
				timeResultId = timeResult.getId();
			}
			/**
			 *   参数分别是
			 *      1- 排班的ID
			 *      2- 就诊人的ID
			 *      3- 就诊人类型
			 *      4- timeResultId
			 *      5- accesstype
			 *      6- 医保类型
			 *
			 */
			String bookbodyJson = JSONObjectUtil.BookingFormBodyJson(periodCode ==1 ? workList.get(0).getId():
							periodCode ==3 ? workList.size()==1 ? workList.get(0).getId(): workList.get(1).getId():
							periodCode ==5 ? workList.size()==1 ? workList.get(0).getId(): workList.get(1).getId():0
					, patientUserId, treatType, timeResultId,
					"" + workList.get(0).getAccesstype(),socialSecurityType);

			// The body above picks the schedule id by periodCode: 1 gives entry 0; 3 or 5 gives
			// entry 1 when the list has more than one entry, else entry 0; any other code sends 0.
			// For example, periodCode 5 with two entries sends entry 1's id. An empty body skips
			// the request without a message.
			if (!TextUtils.isEmpty(bookbodyJson)) {
				getUseCase().submitBook(bookbodyJson, new ShowDialogResponseCallback(this) {
					@Override
					public void onResponseSuccess(String result) throws Exception {
						Gson gson = new Gson();
						BookResult bookResult = gson.fromJson(result, BookResult.class);
						// Code "1" means the booking went through; the order info and the first
						// entry's price go to the result screen, and finish removes this screen
						// from the back stack.
						if ("1".equals(bookResult.getCode())) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("BookResult", bookResult.getOrderinfo());
							bundle.putString("price", workList.get(0).getOrderprice());
							startActivityWithBundle(BookOrderResultActivity.class, bundle);
							finish();
						} else {
							UIUtil.showToast(activity, bookResult.getMsg());
						}
					}

					@Override
					public boolean onResponseException(boolean isResponseError, Throwable tr) {
						return true;
					}
				});
			}
		} else {
			// Not logged in: opens the login screen with request code 2, the same code the social
			// security picker uses.
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("login", "1");
			startActivityForResult(intent, 2);
		}
	}

	/**
	 * Clears initialLoad so a types response opens the chooser; the list is fetched only when it
	 * is still empty, otherwise the chooser opens right away.
	 */
	public void showType(View view) {
		initialLoad = false;
		if (patientTypes.size() == 0) {
			loadPatientTypes();
		} else {
			showType();
		}
	}

	/**
	 * The current mode decides which list is fetched; both fetches end by showing a fresh chooser.
	 */
	public void showPatient(View view) {
		if(useMedicalCard){
			loadMedicalCards();
		}
		else {
			loadCommonPatients();
		}
	}
	/**
	 * The first tap with an empty list only loads and applies the default entry; the next tap
	 * opens SocialSecurityActivity with the list.
	 */
	public void socialsecurityClick(View view) {
		if(socialSecurityList.size()!=0) {
			Intent Intent = new Intent(this, SocialSecurityActivity.class);
			Intent.putExtra("socialsecuritys", (Serializable) socialSecurityList);
			startActivityForResult(Intent, 2);
		}else{
			loadSocialSecurity();
		}
	}
	/**
	 * Request codes: 1 adds a patient, 2 returns a social security choice, 3 binds a card and 4
	 * applies for one. Results other than RESULT_OK are logged and ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		MyLogger.showLogWithLineNum(Log.DEBUG, "ADD_PATIENT_REQUEST_CODE = " + requestCode + ", resultCode = " + resultCode);
		if(data!=null){
			MyLogger.showLogWithLineNum(Log.DEBUG, "Intent data = " + data.toString());
		}else {
			MyLogger.showLogWithLineNum(Log.DEBUG, "Intent data = " + null);
		}
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			/**
			 * 添加成功之后
			 */
			case 1:
				loadCommonPatients();
				break;
			case 2:
				if(data!=null) {
					// Expects the SocialSecurityBean extra; the picked entry replaces both the
					// shown text and socialSecurityType.
					SocialSecurityResult.SocialSecurityBean socialSecurityBean = (SocialSecurityResult.SocialSecurityBean) data.getSerializableExtra("SocialSecurityBean");
					bookinfoSocialsecurity.setText(socialSecurityBean.getValue());
					socialSecurityType = socialSecurityBean.getMtype();
				}
				break;
			case 3://绑定就医卡成功刷新数据
				loadMedicalCards();
				break;
			case 4://申请成功后，进行刷新数据
				loadMedicalCards();
				break;
		}
	}
	/**
	 * Sheet positions are 1-based, so which - 1 maps a tapped row back to patientTypes.
	 */
	void showType() {
		patientTypeSheet = new ActionSheetDialog(this).builder(LayoutInflater.from(activity).inflate(R.layout.linearlayout_listview, null));
		patientTypeSheet.setCancelable(false);
		patientTypeSheet.setCanceledOnTouchOutside(false);
		for (int i = 0; i < patientTypes.size(); i++) {
			patientTypeSheet.addSheetItem(patientTypes.get(i).getValue(),
					ActionSheetDialog.SheetItemColor.Blue,
					new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							bookinfoType.setText(patientTypes.get(which - 1).getValue());
							treatType = patientTypes.get(which - 1).getTreattype();
						}
					});
		}
		patientTypeSheet.show();
	}
	/**
	 * Sends the user id stored under "userid" in shared preferences; an empty request body means
	 * nothing is fetched.
	 */
	private void loadCommonPatients() {
		String userId = mSharedPrefUtil.getString("userid", null);
		String json = JSONObjectUtil.CommonFormBodyJson(userId);
		if(!TextUtils.isEmpty(json)) {
			getUseCase().commpatient(json, new ShowDialogResponseCallback(this) {

				@Override
				public void onResponseSuccess(String result) throws Exception {
					Gson gson = new Gson();
					CommDoctorBodyListBean commonPatientResult = gson.fromJson(result, CommDoctorBodyListBean.class);
					DebugLog.debug(TAG, commonPatientResult.getCode() + "");
					commonPatients.clear();
					// The response's list replaces the field, so the click handlers below index
					// the latest result.
					commonPatients = commonPatientResult.getResult();
					View view = LayoutInflater.from(activity).inflate(R.layout.linearranlayout_textview_and_listview, null);
					//添加就诊人按钮
					TextView tv_add = (TextView) view.findViewById(R.id.tv_add_patient);
					// The add row opens AddCommPatientActivity1_5 with request code 1, and a
					// RESULT_OK return reloads this list. patientSheet is assigned below before
					// any click can arrive.
					tv_add.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(BookingActivity1_5.this, AddCommPatientActivity1_5.class);
							startActivityForResult(intent, 1);
							patientSheet.close();
						}
					});
					patientSheet = new ActionSheetDialog(BookingActivity1_5.this).builder(view);
					patientSheet.setCancelable(false);
					patientSheet.setCanceledOnTouchOutside(false);
					if (!commonPatients.isEmpty()) {
						for (int i = 0; i < commonPatients.size(); i++) {
							String strBlack = "";
							// Blacklisted patients stay selectable but carry a suffix in the
							// second text column.
							if (MyConst.PULL_BLACK.equals(commonPatients.get(i).getPullblack())) {
								strBlack = "("+getString(R.string.person_in_blacklist)+")";
							}
							patientSheet.addSheetItem(commonPatients.get(i).getUsername(),
									strBlack,
									ActionSheetDialog.SheetItemColor.Blue,
									new ActionSheetDialog.OnSheetItemClickListener() {
										@Override
										public void onClick(int which) {
											bookinfoPatient.setText(commonPatients.get(which - 1).getUsername());
											patientUserId = commonPatients.get(which - 1).getUserid();
										}
									});
						}
					}
					patientSheet.showTwoTextview();
				}

				@Override
				public boolean onResponseException(boolean isResponseError, Throwable tr) {
					return true;
				}
			});
		}
	}
	/**
	 * Sends an empty JSON object. The response must contain at least one type, because entry 0
	 * supplies the default treatType in both branches.
	 */
	private void loadPatientTypes() {
		JSONObject object = new JSONObject();
		String json = object.toString();
		getUseCase().commpatientType(json, new ShowDialogResponseCallback(this) {
			@Override
			public void onResponseSuccess(String result) throws Exception {
				Gson gson = new Gson();
				PatientResultBean patientResult = gson.fromJson(result, PatientResultBean.class);
				patientTypes = patientResult.getResult();
				treatType = patientTypes.get(0).getTreattype();
				if (initialLoad) {
					bookinfoType.setText(patientTypes.get(0).getValue());
					loadSocialSecurity();
				} else {
					showType();
				}
			}
			@Override
			public boolean onResponseException(boolean isResponseError, Throwable tr) {
				return true;
			}
		});
	}
	/**
	 * The hospital id comes from shared preferences under "hosId"; an empty body skips the
	 * request.
	 */
	void loadSocialSecurity(){
		String json = JSONObjectUtil.SocialSecurityFormJson(mSharedPrefUtil.getString("hosId", null));
		if (!TextUtils.isEmpty(json)) {
			getUseCase().socialSecurity(json, new ShowDialogResponseCallback(this) {
				@Override
				public void onResponseSuccess(String result) throws Exception {
					Gson gson = new Gson();
					SocialSecurityResult socialSecurityResult = gson.fromJson(result, SocialSecurityResult.class);
					socialSecurityList = socialSecurityResult.getResult();
					// The first social security entry becomes the default; an empty result list
					// leaves it unset.
					if (!socialSecurityList.isEmpty()) {
						bookinfoSocialsecurity.setText(socialSecurityList.get(0).getValue());
						socialSecurityType = socialSecurityList.get(0).getMtype();
					}
				}
				@Override
				public boolean onResponseException(boolean isResponseError, Throwable tr) {
					return true;
				}
			});
		}
	}
	/**
	 * Appends two extra rows, bind and apply, after the user's cards, so they are always the last
	 * two positions.
	 */
	private void loadMedicalCards() {
		String userId = mSharedPrefUtil.getString("userid", null);
		String hosId = mSharedPrefUtil.getString("hosId", null);
		String json = JSONObjectUtil.setMedcialCardListFormBodyJson(userId,hosId);
		if(!TextUtils.isEmpty(json)) {
			getUseCase().medicalcardList(json, new ShowDialogResponseCallback(this) {
				@Override
				public void onResponseSuccess(String result) throws Exception {
					Gson gson = new Gson();
					MedcialCardListBean medcialCardListBean = gson.fromJson(result, MedcialCardListBean.class);
					List<MedcialCardListBean.ResultBean> listData = medcialCardListBean.getResult();
					MedcialCardListBean.ResultBean mTemp = new MedcialCardListBean.ResultBean();
					mTemp.setUsername(getResources().getString(R.string.bandmedcialcard));
					MedcialCardListBean.ResultBean mTemp1 = new MedcialCardListBean.ResultBean();
					mTemp1.setUsername(getResources().getString(R.string.applymmedicardholder));
					listData.add(mTemp);
					listData.add(mTemp1);

					cardSheet = new ActionSheetDialog(BookingActivity1_5.this).builder(LayoutInflater.from(activity).inflate(R.layout.linearlayout_listview, null));
					cardSheet.setCancelable(false);
					cardSheet.setCanceledOnTouchOutside(false);


					// Card rows carry a logo and show the name with the ssn in brackets, or with
					// the bind label when ssn is empty; the two extra rows get no image. For
					// example, 3 cards give 5 rows: indices 0 to 2 are cards, 3 and 4 are the
					// extra rows.
					for(int i=0;i<listData.size();i++){
						if(i<(listData.size()-2)) {
							if (TextUtils.isEmpty(listData.get(i).getSsn())) {
								addCardSheetItem(listData, listData.get(i).getUsername() + getString(R.string.bandmedcialcard), listData.get(i).getLogourl());
							} else {
								addCardSheetItem(listData, listData.get(i).getUsername() + "(" + listData.get(i).getSsn() + ")", listData.get(i).getLogourl());
							}
						}else{
							addCardSheetItem(listData, listData.get(i).getUsername(), "");
						}
					}
					cardSheet.showIncludeImage();

				}
				@Override
				public boolean onResponseException(boolean isResponseError, Throwable tr) {
					return true;
				}
			});
		}
	}

	/**
	 * Every row gets the same listener over the full list including the two extra rows; the tapped
	 * position alone decides what happens.
	 */
	void addCardSheetItem(final List<MedcialCardListBean.ResultBean> list,String title,String path){
		cardSheet.addSheetItem(title,
				ActionSheetDialog.SheetItemColor.Blue, path,
				new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						// Positions are 1-based. For example, with 2 cards the list size is 4:
						// positions 1 and 2 select a card, 3 (size-1, the bind row) opens the
						// bind screen, and 4 (size, the apply row) opens the apply screen.
						if(which!=list.size()&&which!=list.size()-1) {
							bookinfoPatient.setText(list.get(which - 1).getUsername());
							patientUserId = list.get(which - 1).getUserid();
						}
						if(which==list.size()-1){
							// Both screens get the hosId extra from this screen's intent;
							// RESULT_OK from bind (code 3) or apply (code 4) reloads the cards.
							Intent intent = MedcialCardBandActivity.getCallIntent(appContext,getIntent().getStringExtra("hosId"), BaseDataInfoUtil.getUserId(appContext));
							startActivityForResult(intent, 3);
						}
						if(which==list.size()){
							Intent intent = MedcialCardApplyActivity.getCallIntent(appContext,getIntent().getStringExtra("hosId"), BaseDataInfoUtil.getUserId(appContext));
							startActivityForResult(intent, 4);
						}
					}
				});
	}
}

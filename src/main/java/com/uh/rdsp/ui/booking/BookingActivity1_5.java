/*
 * Shows a confirmation screen for booking a doctor's appointment and submits the booking to the
 * server. CallIntent packs doctor, scheduling and time-slot data into the launching intent. init
 * reads that data back, fills the labels, and starts a chain that loads visitor types and then
 * social-security options to set defaults. The user picks the visitor either from common patients
 * or from medical cards through action sheets built from fresh server lists; the chosen id is kept
 * in commonPeopleId and the mode in isCardMode. confirmOrderClick checks the visitor, the type,
 * the login and, when the scheduling needs one, an address, before submitBooking posts the order
 * and opens the result page on success.
 */
package com.uh.rdsp.ui.booking;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.bean.SocialSecurityResult;
import com.uh.rdsp.bean.bookingbean.BookResult;
import com.uh.rdsp.bean.bookingbean.DocDetailWorkDateResult;
import com.uh.rdsp.bean.bookingbean.DoctorWorkQueryListBean;
import com.uh.rdsp.bean.bookingbean.TimeResult;
import com.uh.rdsp.bean.mycenterbean.MedcialCardListBean;
import com.uh.rdsp.bean.servicebean.PatientResultBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.mycenter.medicalcard.MedcialCardBandActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.ActionSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
* 预约确认
 * */
@Deprecated
public class BookingActivity1_5 extends BaseActivity{

    private static final String logTag = BookingActivity1_5.class.getSimpleName();

    @BindView(R.id.btn_booking)
    Button mBtnBooking;

    @BindView(R.id.head) CircleImageView mImgHead;

    @BindView(R.id.ll_admitaddress)
    LinearLayout mLlAdmitadAddress;

    /**
     * 住院地点
     */
    @BindView(R.id.book_admitaddress)
    TextView mTvAdmitadAddress;

    /**
     * 预约时间
     */
    @BindView(R.id.book_date)
    TextView mTvBookDate;

    /**
     * 科室
     */
    @BindView(R.id.book_dep)
    TextView mTvBookDep;

    /**
     * 医生
     */
    @BindView(R.id.book_doctor)
    TextView mTvDoctor;

    /**
     * 医院
     */
    @BindView(R.id.book_hospital)
    TextView mTvHospital;

    /**
     * 卡就诊人
     */
    @BindView(R.id.tv_medcialcard)
    TextView mTvMedcialcard;

    /**
     * 就诊人
     */
    @BindView(R.id.bookinfo_patient)
    TextView mTvPatient;

    /**
     * 人按钮
     */
    @BindView(R.id.tv_person)
    TextView mTvPerson;

    /**
     * 人卡就诊人
     */
    @BindView(R.id.tv_person_or_card)
    TextView mTvPersonCard;

    /**
     * 取号地点
     */
    @BindView(R.id.book_getnumadd)
    TextView mTvPlace;

    /**
     * 职称
     */
    @BindView(R.id.book_position)
    TextView mTvPosition;

    /**
     * 费用
     */
    @BindView(R.id.book_price)
    TextView mTvPrice;

    /**
     * 社保
     */
    @BindView(R.id.bookinfo_socialsecurity)
    TextView mTvSocialsecurity;

    /**
     * 就诊人类型
     */
    @BindView(R.id.bookinfo_type)
    TextView mTvType;

    /**
     * Shows the first scheduling's warning text and is hidden when that text is empty.
     */
    @BindView(R.id.activity_booking_msg)
    TextView mTvWarn;

    /**
     * Each sheet is built anew every time it is shown; the field holds the latest instance so that
     * addCardSheetItem and the add-patient listener can reach it.
     */
    private ActionSheetDialog cardSheetDialog;
    private ActionSheetDialog patientSheetDialog;
    private ActionSheetDialog typeSheetDialog;

    /**
     * Id of the chosen visitor, set from either a common patient or a card; while it is empty,
     * confirmOrderClick refuses to submit.
     */
    private String commonPeopleId;
    /**
     * Defaults to the first entry returned by loadTreatTypes and changes when the user picks from
     * the type sheet.
     */
    private String treatType;
    /**
     * Affects the date label for access type 0 and forces resid to 0 in submitBooking when the
     * doctor disallows resource viewing.
     */
    private boolean isBookingToday;
    //选择的时间段
    private TimeResult.TimeResultBean selectedTime;
    /**
     * Comes from the chosen common patient or from the address dialog in confirmOrderClick; it is
     * sent only when the first scheduling has needaddress == 1.
     */
    private String address;
    /**
     * Only 1, 3 and 5 select a scheduling; any other code leaves the price empty and workId at 0,
     * unless the access type is 2.
     */
    private int periodCode;//时间段代码
    /**
     * The mtype of the chosen social-security entry, or of the first one loaded; it stays null if
     * none was loaded.
     */
    private String socialSecurityType;
    /**
     * True only for the load started by init, so that the treat-type reply fills defaults and
     * chains the social-security load instead of opening the sheet.
     */
    private boolean loadingInitialData;

    /**
     * Replaced as a whole by each loadCommonPatients reply, then read by showPatientSheet.
     */
    private List<CommDoctorBodyListBean.ResultEntity> commonPatients = new ArrayList<>();//常用就诊人

    /**
     * Filled by loadTreatTypes; while it is empty, showType(View) fetches it again instead of
     * opening the sheet.
     */
    private List<PatientResultBean.PatientResult> treatTypes = new ArrayList<>();//就诊人类型

    /**
     * Builds the intent and starts the activity itself; the returned intent has already been used,
     * so starting it again would open a second screen.
     */
    public static Intent CallIntent(Context context, DocDetailWorkDateResult detailResult, int periodCode,
                               List<DoctorWorkQueryListBean> schedulings, String date,
                               List<TimeResult.TimeResultBean> resultBeans, int location, boolean isBookingToday) {
        Intent intent = new Intent(context, BookingActivity1_5.class);
        int cardState = 0;//就诊卡是否需要绑定0不需要，3需要
        int patietnState = 0;//是否需要添加就诊人0不需要，1需要

        intent.putExtra("doctorimg", detailResult.getDoctorinfo().getPictureurl());// 医生头像
        intent.putExtra("hosname", detailResult.getDoctorinfo().getHospitalname());  // 医院名
        intent.putExtra("hosId", String.valueOf(detailResult.getDoctorinfo().getHospitaluid()));  // 医院id
        intent.putExtra("departname", detailResult.getDoctorinfo().getDeptname());  // 科室
        intent.putExtra("doctorname", detailResult.getDoctorinfo().getDoctorname());  // 医生名称
        intent.putExtra("doctorrank", detailResult.getDoctorinfo().getDoctorrank()); // 职称
        intent.putExtra("workdate", date); // 预约的时间

        // The cast needs the runtime list to implement Serializable; otherwise it throws
        // ClassCastException here.
        intent.putExtra("scdedulings", (Serializable) schedulings);//排班集合
        intent.putExtra("isBookingToday", isBookingToday);//是否是预约当天

        //个性化返回的时段信息
        if (schedulings.size() > 0 && schedulings.get(0).getAccesstype() != 0 && resultBeans.size() > 0) {
            intent.putExtra("TimeResultBean", resultBeans.get(location));
        }
        if (schedulings.size() > 0) {
            intent.putExtra("accesstype", schedulings.get(0).getAccesstype());
        }
        intent.putExtra("Periodcode", periodCode);

        // Any patient type with snumber 3 sets cardState to 3, and any with snumber 1 sets
        // patientState to 1; for example, snumbers [1, 3] set both flags, so both visitor buttons
        // are shown.
        if (detailResult.getPatienttype().size() > 0) {
            for (int i = 0; i < detailResult.getPatienttype().size(); i++) {
                if (detailResult.getPatienttype().get(i).getSnumber() == 3) {
                    cardState = detailResult.getPatienttype().get(i).getSnumber();
                } else if (detailResult.getPatienttype().get(i).getSnumber() == 1) {
                    patietnState = detailResult.getPatienttype().get(i).getSnumber();
                }
            }
        }
        intent.putExtra("cardState", cardState);
        intent.putExtra("patientState", patietnState);
        // Community scheduling is marked when the doctor's access type string equals "2";
        // submitBooking then reads orderparam from the selected slot.
        intent.putExtra("isSheQu", "2".equals(detailResult.getDoctorinfo().getAccesstype()));
        intent.putExtra("allowseeresource", detailResult.getDoctorinfo().getAllowseeresource());
        context.startActivity(intent);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_bookinfo1_5);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getResources().getString(R.string.booking_info));
        periodCode = getIntent().getIntExtra("Periodcode", 0);
        final int accesstype = getIntent().getIntExtra("accesstype", 0);
        isBookingToday = getIntent().getBooleanExtra("isBookingToday", false);
        DebugLog.debug(logTag, "AccesType:" + accesstype);
        // Later lines call schedulings.get(0) without checks, so the launching intent must carry a
        // non-empty scheduling list.
        schedulings = (List<DoctorWorkQueryListBean>) getIntent().getSerializableExtra("scdedulings");
        DebugLog.debug(logTag, "mSchedulings：" + schedulings.size());
        final int cardState = getIntent().getIntExtra("cardState", 0);//是否需要绑定就诊卡0不需要，3需要
        final int patientState = getIntent().getIntExtra("patientState", 0);//是否需要添加就诊人0不需要，1需要
        // When no card is needed, the card button is hidden and the person button is tagged true,
        // so personClick returns before restyling it.
        if (cardState == 3) {
            ViewUtil.showView(mTvMedcialcard);
        } else {
            ViewUtil.hideView(mTvMedcialcard, true);
            mTvPerson.setTag(true);
            mTvPerson.setBackgroundResource(R.drawable.scheduing_single_press_bg);
            mTvPerson.setTextColor(Color.WHITE);
        }
        // When no patient is needed, card mode is switched on and the card button is tagged as the
        // fixed choice; with both flags at zero, both buttons are hidden and card mode is used.
        if (patientState == 1) {
            ViewUtil.showView(mTvPerson);
        } else {
            isCardMode = true;
            ViewUtil.hideView(mTvPerson, true);
            mTvMedcialcard.setTag(true);
            mTvMedcialcard.setBackgroundResource(R.drawable.scheduing_single_press_bg);
            mTvMedcialcard.setTextColor(Color.WHITE);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("doctorimg"))) {
            Glide.with(activity).load(getIntent().getStringExtra("doctorimg")).into(mImgHead);
        }

        String workDate = getIntent().getStringExtra("workdate");
        mTvHospital.setText(getIntent().getStringExtra("hosname"));  // 医院名
        mTvDoctor.setText(getIntent().getStringExtra("doctorname"));  // 医生名称
        mTvBookDep.setText(getIntent().getStringExtra("departname"));  // 科室
        mTvPosition.setText(getIntent().getStringExtra("doctorrank")); // 职称
        // Null when CallIntent did not add a slot; the date label for access types 1 and 2 and the
        // community order parameter read it.
        selectedTime = (TimeResult.TimeResultBean) getIntent().getSerializableExtra("TimeResultBean");

        // For access type 0 the period name is appended only when booking today; code 3 takes the
        // second scheduling when there are two (index 1) and the first when there is one (index
        // 0).
        String workD = workDate + getResources().getString(R.string.space);
        //预约日期
        if (accesstype == 0) {//大部分接口accesstype为0的，需要按时间段区分排班
            if (periodCode == 1 && isBookingToday) {//早上
                workD = workD + schedulings.get(0).getPeriodname();
            } else if (periodCode == 3 && isBookingToday) {//下午
                workD = workD + schedulings.get(schedulings.size() > 1 ? 1 : 0).getPeriodname();
            } else if (periodCode == 5 && isBookingToday) {//过晚
                workD = workD + schedulings.get(0).getPeriodname();//过晚默认取第一个
            }
            mTvBookDate.setText(workD);
        } else if (accesstype == 1) {
            if (periodCode == 1) {//早上
                workD = workD + schedulings.get(0).getPeriodname();
            } else if (periodCode == 3) {//下午
                workD = workD + schedulings.get(schedulings.size() > 1 ? 1 : 0).getPeriodname();
            } else if (periodCode == 5) {//过晚
                workD = workD + schedulings.get(0).getPeriodname();
            } else {
                workD = workD + selectedTime.getStarttime();
            }
            mTvBookDate.setText(workD);
        } else if (accesstype == 2) {
            mTvBookDate.setText(selectedTime.getWorkdate() + getResources().getString(R.string.space) + selectedTime.getWorktime());
        }

        // Uses the same index rule as the date label; an unrecognised period code leaves price
        // empty, so only the currency unit shows.
        String price = "";
        if (periodCode == 1) {
            price = schedulings.get(0).getOrderprice();
        } else if (periodCode == 3) {
            price = schedulings.get(schedulings.size() > 1 ? 1 : 0).getOrderprice();
        } else if (periodCode == 5) {
            price = schedulings.get(0).getOrderprice();
        }
        mTvPrice.setText(price + "元");
        // The pickup place and the admission address always come from the first scheduling,
        // whatever the period code.
        mTvPlace.setText(schedulings.get(0).getNoplace());//取号地址
        if (!TextUtils.isEmpty(schedulings.get(0).getAdmitaddress())) {//入院地址
            mLlAdmitadAddress.setVisibility(View.VISIBLE);
            mTvAdmitadAddress.setText(schedulings.get(0).getAdmitaddress());//入院地址
        } else {
            mLlAdmitadAddress.setVisibility(View.GONE);
        }
        //温馨提示
        if (!TextUtils.isEmpty(schedulings.get(0).getWarn())) {
            ViewUtil.showView(mTvWarn);
            mTvWarn.setText(schedulings.get(0).getWarn());
        } else {
            ViewUtil.hideView(mTvWarn, true);
        }
        // Set before the request so that the reply treats it as the initial load.
        loadingInitialData = true;
        loadTreatTypes();
    }

    /**
     * 封装API兼容
     */
    public int getColorWrapper(Context context, int id) {
        // Context.getColor exists from API 23; older devices fall back to Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void setListener() {
    }

    /**
     * Sends the booking. The button stays disabled until the server replies. It is re-enabled in
     * onSuccess, in onError(JsonObject) and when the request itself fails.
     */
    private void submitBooking() {
        mBtnBooking.setEnabled(false);//防止重复预约
        // With no selected slot the resource id is 0.
        final int resId = selectedTime != null ? selectedTime.getId() : 0;
        final int accessType = getIntent().getIntExtra("accesstype", 0);
        int workId = 0;
        // Access type 2 books the slot id directly; codes 3 and 5 take the second scheduling's id
        // when there are two, for example index 1 of a list of size 2, else index 0.
        if (accessType == 2) {
            workId = selectedTime.getId();
        } else if (periodCode == 1) {//早上
            workId = schedulings.get(0).getId();
        } else if (periodCode == 3) {//下午
            workId = schedulings.size() == 1 ? schedulings.get(0).getId() : schedulings.get(1).getId();
        } else if (periodCode == 5) {//过夜
            workId = schedulings.size() == 1 ? schedulings.get(0).getId() : schedulings.get(1).getId();
        }

        // Only community doctors send the slot's order parameter; others send an empty string.
        boolean isShequ = getIntent().getBooleanExtra("isSheQu", false);
        String orderParam = isShequ ? selectedTime.getOrderparam() : "";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("workid", workId);
        jsonObject.addProperty("commonpeopleid", commonPeopleId);
        jsonObject.addProperty("treattype", treatType);
        // When booking today and the doctor has allowseeresource 0, resid is forced to 0 whatever
        // slot was chosen.
        if (isBookingToday && getIntent().getIntExtra("allowseeresource", 0) == 0) {
            jsonObject.addProperty("resid", 0);
        } else {
            jsonObject.addProperty("resid", resId);
        }
        // The access type goes out as a string built from the first scheduling's int value.
        jsonObject.addProperty("accesstype", schedulings.get(0).getAccesstype() + "");
        jsonObject.addProperty("mtype", socialSecurityType);
        jsonObject.addProperty("orderparam", orderParam);
        // The address property is added only for schedulings that need it; confirmOrderClick makes
        // sure it is filled first.
        if (schedulings.get(0).getNeedaddress() == 1) {
            jsonObject.addProperty("address", address);
        }
        if (TextUtils.isEmpty(jsonObject.toString())) {
            return;
        }

        // The request runs on the IO scheduler and its callbacks run on the main thread, so they
        // may touch views.
        AgentClient.createService(InterfaceService.class).submitBook(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        mBtnBooking.setEnabled(true);
                        BookResult bookingResult = new Gson().fromJson(data, BookResult.class);
                        // Only code "1" leads to the result page; any other code leaves the user
                        // on this screen with the button enabled again.
                        if ("1".equals(bookingResult.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("BookResult", bookingResult.getOrderinfo());
                            // The result page gets the first scheduling's price, whichever period
                            // was booked.
                            bundle.putString("price", schedulings.get(0).getOrderprice());
                            bundle.putSerializable("otherInfo", bookingResult.getOther());
                            bundle.putString("defnamemsg", bookingResult.getDefnamemsg());
                            //跳转到预约成功界面
                            startActivityWithBundle(BookOrderResultActivity.class, bundle);
                            // Closing this screen keeps back navigation from returning to an order
                            // that is already submitted.
                            finish();
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base handling first, then shows a generic request-error toast.
                        super.onError(e);
                        UIUtil.showToast(activity, R.string.requestErrorMessage);
                        mBtnBooking.setEnabled(true);
                    }

                    @Override
                    public void onError(JsonObject data) {
                        // The server's error body is shown through its "msg" field in a dialog.
                        new com.uh.rdsp.view.AlertDialog(activity).builder().setTitle("提示").setMsg(JsonUtils.getString(data, "msg")).setPositiveButton("确定").show();
                        mBtnBooking.setEnabled(true);
                    }
                });
    }

    /**
     * Lists common patients plus an add entry; the add entry opens a page seeded with the user id
     * and the first scheduling's needaddress, then closes this sheet.
     */
    private void showPatientSheet() {
        View patientSheetView = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet, null);
        TextView addCommonPatient = patientSheetView.findViewById(R.id.txt_addcomm);
        addCommonPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
                jsonObject.addProperty("needaddress", schedulings.get(0).getNeedaddress());
                startWeexPage("添加就诊人", "https://weex.booking.example/js/visit-person-add.js", jsonObject.toString());
                patientSheetDialog.close();
            }
        });

        patientSheetDialog = new ActionSheetDialog(this).builder(patientSheetView);
        // The sheet can't be dismissed by back or by an outside touch, only by picking an item.
        patientSheetDialog.setCancelable(false);
        patientSheetDialog.setCanceledOnTouchOutside(false);

        if (!commonPatients.isEmpty()) {
            for (int i = 0; i < commonPatients.size(); i++) {
                String blacklistSuffix = "";
                // Blacklisted patients still appear, but with a blacklist suffix next to their
                // name.
                if (MyConst.PULL_BLACK.equals(commonPatients.get(i).getPullblack())) {
                    blacklistSuffix = "(" + getString(R.string.blacklist) + ")";
                }
                patientSheetDialog.addSheetItem(commonPatients.get(i).getUsername(), blacklistSuffix, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {

                    // The sheet passes a 1-based position, so which - 1 indexes commonPatients; a
                    // pick sets the name, the id and the patient's stored address.
                    @Override
                    public void onClick(final int which) {
                        mTvPatient.setText(commonPatients.get(which - 1).getUsername());
                        commonPeopleId = commonPatients.get(which - 1).getUserid();
                        address = commonPatients.get(which - 1).getAddress();
                    }
                });
            }
        }
        patientSheetDialog.showTwoTextview();
    }

    /**
     * Builds the visitor-type sheet from treatTypes; a pick updates both the label and the
     * treatType sent on submit.
     */
    private void showType() {
        final View typeSheetView = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet1, null);
        typeSheetDialog = new ActionSheetDialog(this).builder(typeSheetView);
        typeSheetDialog.setCancelable(false);
        typeSheetDialog.setCanceledOnTouchOutside(false);
        for (int i = 0; i < treatTypes.size(); i++) {
            typeSheetDialog.addSheetItem(treatTypes.get(i).getValue(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The position is 1-based here too, hence which - 1.
                            mTvType.setText(treatTypes.get(which - 1).getValue());
                            treatType = treatTypes.get(which - 1).getTreattype();
                        }
                    });
        }
        typeSheetDialog.show();
    }

    /**
     * Each tap fetches the list again, and the success callback opens the sheet, so it always
     * shows current server data for the active mode.
     */
    public void showPatient(View v) {
        if(isCardMode){
            loadMedcialCards();
        }else{
            loadCommonPatients();
        }
    }

    public void showType(View v) {
        // Cleared so that, if the types must be fetched, the reply opens the sheet instead of
        // setting defaults.
        loadingInitialData = false;
        if (treatTypes.size() == 0) {
            loadTreatTypes();
        } else {
            showType();
        }
    }

    /**
     * Checks run in order: visitor chosen, type chosen, logged in, then address when needed; the
     * first failure stops the booking.
     */
    public void confirmOrderClick(View v) {
        if (TextUtils.isEmpty(commonPeopleId)) {
            UIUtil.showToast(this, getResources().getString(R.string.select_commperson));
            return;
        }
        if (TextUtils.isEmpty(mTvType.getText().toString())) {
            UIUtil.showToast(activity, "请选择就诊人类型");
            return;
        }
        boolean isLogin = new LoginUtil(activity).isLogin();
        if (!isLogin) {
            // Login is opened with request code 2, the same code used for the social-security
            // chooser.
            Intent logInIntent = new Intent(this, LoginActivity.class);
            logInIntent.putExtra("login", "1");
            startActivityForResult(logInIntent, 2);
            return;
        }
        //需要地址的排班先补全就诊人详细地址
        if (schedulings.get(0).getNeedaddress() == 1 && TextUtils.isEmpty(address)) {
            final EditText et = new EditText(this);
            new android.app.AlertDialog.Builder(this).setTitle("该医院预约需要完善就诊人详细地址")
                    .setView(et)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            address = et.getText().toString();
                            if (TextUtils.isEmpty(et.getText())) {
                                UIUtil.showToast(activity, "请输入就诊人详细地址");
                            } else {
                                submitBooking();
                            }
                        }
                    }).setNegativeButton("取消", null).show();
        } else {
            submitBooking();
        }
    }

    /**
     * Opens the chooser with request code 2 once the list is loaded; otherwise it only fetches,
     * which sets the default, and a second tap opens the chooser.
     */
    public void socialsecurityClick(View v) {
        if (socialSecurityList.size() != 0) {
            Intent intent = new Intent(this, SocialSecurityActivity.class);
            intent.putExtra("socialsecuritys", (Serializable) socialSecurityList);
            startActivityForResult(intent, 2);
        } else {
            loadSocialSecurity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MyLogger.showLogWithLineNum(Log.DEBUG, "ADD_PATIENT_REQUEST_CODE = " + requestCode + ", resultCode = " + resultCode);
        if(data != null){
            MyLogger.showLogWithLineNum(Log.DEBUG, "Intent data = " + data.toString());
        } else {
            MyLogger.showLogWithLineNum(Log.DEBUG, "Intent data = null");
        }
        // Only RESULT_OK results are handled; cancelled child screens change nothing here.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode){
                    case 1: // 添加就诊人成功
                        // A new patient was added, so the patients are fetched again, which
                        // reopens the patient sheet.
                        loadCommonPatients();
                        break;
                    case 2:// 选择社保
                        if (data != null) {
                            // The chooser returns its pick under "SocialSecurityBean"; both the
                            // label and the mtype sent on submit are updated.
                            SocialSecurityResult.SocialSecurityBean socialSecurityBean = (SocialSecurityResult.SocialSecurityBean) data.getSerializableExtra(
                                    "SocialSecurityBean");
                            mTvSocialsecurity.setText(socialSecurityBean.getValue());
                            socialSecurityType = socialSecurityBean.getMtype();
                        }
                        break;
                    case 3: // 添加就诊卡成功
                    case 4: // 绑定就诊卡成功
                        // Card apply and bind results both refetch the cards, which reopens the
                        // card sheet.
                        loadMedcialCards();
                        break;
                }
                break;

        }

    }

    /**
     * 加载就诊人列表
     */
    private void loadCommonPatients() {
        // The body is built from the user id in shared preferences; an empty body sends no
        // request.
        String body = JSONObjectUtil.CommonFormBodyJson(mSharedPrefUtil.getString("userid", null));
        if (TextUtils.isEmpty(body)) {
            return;
        }
        AgentClient.createService(InterfaceService.class).commpatient(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        CommDoctorBodyListBean commDoctorBodyListBean = new Gson().fromJson(data, CommDoctorBodyListBean.class);
                        DebugLog.debug(logTag, "" + commDoctorBodyListBean.getCode());
                        commonPatients.clear();
                        // The server's list replaces the field before the sheet is built from it.
                        commonPatients = commDoctorBodyListBean.getResult();
                        showPatientSheet();
                    }
                });
    }

    /**
     * Sends an empty JSON object; every reply resets treatType to the first entry, and the label
     * changes only on the initial load or when the user picks.
     */
    private void loadTreatTypes() {
        JsonObject jsonObject = new JsonObject();
        AgentClient.createService(InterfaceService.class).commpatientType(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        PatientResultBean patientResultBean = new Gson().fromJson(data, PatientResultBean.class);
                        treatTypes = patientResultBean.getResult();
                        // The reply must hold at least one type, since index 0 is read without a
                        // check.
                        treatType = treatTypes.get(0).getTreattype();
                        if (loadingInitialData) {
                            mTvType.setText(treatTypes.get(0).getValue());
                            loadSocialSecurity();
                        } else {
                            showType();
                        }
                    }
                });
    }

    /**
     * Filled once in init from the intent and read by the label, price, address and submit logic.
     */
    private List<DoctorWorkQueryListBean> schedulings = new ArrayList<>();//排班集合

    /**
     * Holds the hospital's social-security options; a non-empty list lets socialsecurityClick open
     * the chooser directly.
     */
    private List<SocialSecurityResult.SocialSecurityBean> socialSecurityList = new ArrayList<>();//保存医院社保信息

    /**
     * Fetches the options by hospital id and preselects the first entry, if any, for both the
     * label and mtype.
     */
    private void loadSocialSecurity() {
        final String body = JSONObjectUtil.SocialSecurityFormJson(getIntent().getStringExtra("hosId"));//根据医院id获取社保信息
        if (TextUtils.isEmpty(body)) {
            return;
        }
        AgentClient.createService(InterfaceService.class).socialSecurity(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        SocialSecurityResult socialSecurityResult = new Gson().fromJson(data, SocialSecurityResult.class);
                        socialSecurityList = socialSecurityResult.getResult();
                        if (!socialSecurityList.isEmpty()) {
                            mTvSocialsecurity.setText(socialSecurityList.get(0).getValue());
                            socialSecurityType = socialSecurityList.get(0).getMtype();
                        }
                    }
                });

    }

    /**
     * 卡就诊人
     */
    private void loadMedcialCards() {
        // The card query is scoped to the current user and the hospital from the intent.
        final String body = JSONObjectUtil.setMedcialCardListFormBodyJson(BaseDataInfoUtil.getUserId(activity), getIntent().getStringExtra("hosId")
        );
        if (TextUtils.isEmpty(body)) {
            return;
        }
        AgentClient.createService(InterfaceService.class).queryCardInfoByMainid(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        MedcialCardListBean medcialCardListBean = new Gson().fromJson(data, MedcialCardListBean.class);
                        showCardSheet(medcialCardListBean.getResult());
                    }
                });
    }

    /**
     * Appends a bind-card entry to the server list, then adds one sheet item per element, so the
     * last item is always the bind entry.
     */
    private void showCardSheet(final List<MedcialCardListBean.ResultBean> cards) {
        MedcialCardListBean.ResultBean addCardBean = new MedcialCardListBean.ResultBean();
        addCardBean.setUsername(getResources().getString(R.string.apply_medcialcard));
        MedcialCardListBean.ResultBean bangCardBean = new MedcialCardListBean.ResultBean();
        bangCardBean.setUsername(getResources().getString(R.string.bang_medcialcard));
        // The passed list is changed in place; addCardSheetItem identifies the bind entry by
        // position == cards.size().
        cards.add(bangCardBean);

        final View cardSheetView = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet1, null);
        cardSheetDialog = new ActionSheetDialog(this).builder(cardSheetView);
        cardSheetDialog.setCancelable(false);
        cardSheetDialog.setCanceledOnTouchOutside(false);
        for (int i = 0; i < cards.size(); i++) {
            // Real cards show the name with the apply text when the card has no ssn, else the name
            // with the ssn in brackets; the bind entry shows no logo.
            if (i < cards.size() - 1) {
                if (TextUtils.isEmpty(cards.get(i).getSsn())) {
                    addCardSheetItem(cards, cards.get(i).getUsername() + getString(R.string.apply_medcialcard), cards.get(i).getLogourl());
                } else {
                    addCardSheetItem(cards, cards.get(i).getUsername() + "(" + cards.get(i).getSsn() + ")", cards.get(i).getLogourl());

                }
            } else {
                addCardSheetItem(cards, cards.get(i).getUsername(), "");
            }
        }
        cardSheetDialog.showIncludeImage();
    }

    /**
     * True when the visitor is picked from medical cards; set in init when no patient is needed
     * and toggled by personClick and cardClick.
     */
    private boolean isCardMode = false;

    /**
     * Every item shares the same listener logic and branches on the 1-based position; for example,
     * with two cards plus the bind entry (size 3), positions 1 and 2 select cards.get(0) and
     * cards.get(1), and position 3 opens binding with request code 3.
     */
    private void addCardSheetItem(final List<MedcialCardListBean.ResultBean> cards, String text, String logoUrl) {
        cardSheetDialog.addSheetItem(text, ActionSheetDialog.SheetItemColor.Blue, logoUrl, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int i) {
                if (i != cards.size()) {
                    mTvPatient.setText(cards.get(i - 1).getUsername());
                    commonPeopleId = cards.get(i - 1).getUserid();
                }
                if (i == cards.size()) {
                    Intent jumpIntent = MedcialCardBandActivity.getCallIntent(appContext, getIntent().getStringExtra("hosId"), BaseDataInfoUtil.getUserId(appContext));
                    startActivityForResult(jumpIntent, 3);
                }
            }
        });
    }

    /**
     * Switching out of card mode resets the label, the hint and the shown visitor; a tag of true
     * means init fixed this button, so its styling is left unchanged.
     */
    public void personClick(View view) {
        if (isCardMode) {
            mTvPersonCard.setText(getResources().getText(R.string.booking_visitingperson));
            mTvPatient.setHint(getResources().getText(R.string.booking_select_person));
            isCardMode = false;
            mTvPatient.setText("");
        }
        if(mTvPerson.getTag() != null){
            if((Boolean)mTvPerson.getTag()){
                return;
            }
        }
        mTvPerson.setBackgroundResource(R.drawable.scheduing_moring_press_bg);
        mTvPerson.setTextColor(Color.WHITE);
        mTvMedcialcard.setBackgroundResource(R.drawable.scheduing_afternoon_normal_bg);
        mTvMedcialcard.setTextColor(getColorWrapper(this, R.color.blue));
    }

    /**
     * Mirrors personClick: it enters card mode and restyles the buttons unless init tagged the
     * card button as the fixed choice.
     */
    public void cardClick(View view) {
        if (!isCardMode) {
            mTvPersonCard.setText(getResources().getText(R.string.booking_medcial));
            mTvPatient.setHint(getResources().getText(R.string.select_medcialcard));
            isCardMode = true;
            mTvPatient.setText("");
        }
        if(mTvMedcialcard.getTag() != null){
            if((Boolean)mTvMedcialcard.getTag()){
                return;
            }
        }
        mTvPerson.setBackgroundResource(R.drawable.scheduing_moring_normal_bg);
        mTvPerson.setTextColor(getColorWrapper(this, R.color.blue));
        mTvMedcialcard.setBackgroundResource(R.drawable.scheduing_afternoon_press_bg);
        mTvMedcialcard.setTextColor(Color.WHITE);
    }

}

/*
 * Runs a booking confirmation screen. Launch extras describe the doctor, the schedule slot and the
 * hospital, and the user then picks a patient or medical card, a patient type and a
 * social-security type before submitting. init reads the extras and fills the header views. It
 * then starts the patient-type request, whose success chains into the social-security request so
 * both rows get the first entry as a default. Each selection lands in a shared field
 * (commonPeopleId, treatType, socialSecurityType, address), and submitBooking packs these fields
 * into one JSON body. Pickers are built as action-sheet dialogs once their lists load, and results
 * with request codes 1 to 4 reload a list or apply a chosen social-security entry.
 */
package com.uh.rdsp.ui.booking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.bean.DoctorResourceBean;
import com.uh.rdsp.bean.SocialSecurityResult;
import com.uh.rdsp.bean.bookingbean.BookResult;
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

/**
 * 预约界面
 */
public class BookingActivity extends BaseActivity {

    /**
     * Log tag used when the patient-list response code is printed in debug output.
     */
    private static final String TAG = "BookingActivity";

    @BindView(R.id.head)
    CircleImageView mImgHead;
    @BindView(R.id.book_doctor)
    TextView mTvDoctor;
    @BindView(R.id.book_position)
    TextView mTvPosition;
    @BindView(R.id.book_date)
    TextView mTvBookDate;
    @BindView(R.id.book_price)
    TextView mTvPrice;
    @BindView(R.id.book_hospital)
    TextView mTvHospital;
    @BindView(R.id.book_dep)
    TextView mTvBookDep;
    @BindView(R.id.book_getnumadd)
    TextView mTvPlace;

    /**
     * This row is shown only when the scheduled resource carries a usable sequence code.
     */
    @BindView(R.id.layout_seqcode)
    RelativeLayout mLayoutSeqcode;   // "您的号次"布局
    @BindView(R.id.book_seqcode)
    TextView mBookSeqcode;           // 您的号次

    @BindView(R.id.bookinfo_type)
    TextView mTvType;
    @BindView(R.id.bookinfo_patient)
    TextView mTvPatient;
    @BindView(R.id.bookinfo_socialsecurity)
    TextView mTvSocialsecurity;
    @BindView(R.id.btn_booking)
    Button mBtnBooking;

    @BindView(R.id.activity_booking_msg)
    TextView mTvWarn;
    /**
     * Card state comes from the launch extras; the value 3 adds the "就诊卡" tab so the user can book
     * with a medical card.
     */
    private int cardState; // 卡状态
    /**
     * Both dialogs are kept in fields. The add-patient click handler closes personDialog, and
     * addCardItem adds rows to the cardDialog that showCardDialog is building.
     */
    private ActionSheetDialog personDialog, cardDialog;
    /**
     * Each successful patient-list response replaces this list. Sheet item positions map onto it
     * as which - 1.
     */
    private List<CommDoctorBodyListBean.ResultEntity> patientList = new ArrayList<>();
    /**
     * Id of the chosen patient or card. The sheet callbacks set it, a tab change clears it, and
     * confirmOrderClick requires it to be non-empty before submitting.
     */
    private String commonPeopleId;      // 就诊人id
    /**
     * Set to the first patient type's treattype whenever the types load, and overwritten when the
     * user picks a type in the sheet.
     */
    private String treatType;           // 患者类型

    /**
     * Copied from the chosen patient, or typed into the address prompt. It is sent only when
     * needAddress is 1.
     */
    private String address;             // 就诊人详细地址

    /**
     * Empty until loadPatientTypes succeeds. showType(View) uses that emptiness to choose between
     * loading the types and showing them.
     */
    private List<PatientResultBean.PatientResult> patientTypes = new ArrayList<>();
    /**
     * True until the user taps the type row. It decides whether a types response fills in defaults
     * or opens the picker.
     */
    private boolean autoSelectType = true;
    /**
     * The mtype of the chosen social-security entry. It defaults to the first entry of the loaded
     * list and is sent as "mtype".
     */
    private String socialSecurityType;  // 医保类型
    /**
     * Passed to SocialSecurityActivity when non-empty; when it is empty, the click triggers a load
     * instead.
     */
    private List<SocialSecurityResult.SocialSecurityBean> socialSecurityList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_person_or_card)
    TextView mTvPersonCard;

    @BindView(R.id.ll_admitaddress)
    RelativeLayout mLlAdmitadAddress;   // 科室就诊地址布局
    @BindView(R.id.book_admitaddress)
    TextView mTvAdmitadAddress;         // 科室就诊地址

    /**
     * When this equals 2, orderParam is sent with the booking; any other value sends an empty
     * string.
     */
    private int accessType;     // 入口类型
    private int workId;         // 排班ID
    private String orderParam;  // 订单回传参数
    private DoctorResourceBean doctorResource;

    /**
     * The value 1 means the hospital needs a patient address. It is passed to the add-patient page
     * and forces the address prompt on submit when the patient has no address.
     */
    private int needAddress; // 是否需要预约患者地址
    /**
     * Horizontal tabs for choosing between a patient and a medical card. selectedType decides
     * which tab draws the checked icon.
     */
    private TypeAdapter2 typeAdapter;        // 就诊类型
    private List<String> typeNames;
    /**
     * Starts on "就诊人" to match the first tab, so showPatient loads patients until the card tab is
     * picked.
     */
    private String selectedType = "就诊人";

    /**
     * When this is true and allowseeresource is 0, the booking sends resid 0 instead of the
     * resource id.
     */
    private boolean isBookingToday;     // 是否当天预约
    /**
     * @param context
     * @param doctorImg
     * @param doctorName
     * @param doctorRank      担任职务
     * @param hosId
     * @param hosName
     * @param departName
     * @param isBookingToday  是否当天
     * @param workDate        上班日期
     * @param doctorResource
     * @param accessType      入口类型
     * @param cardState       卡状态
     * @param price
     * @param noPlace         号地址
     * @param admitAddress    就诊地址（科室就诊地址）
     * @param warn            提醒
     * @param needAddress     是否需要预约患者地址，1需要 0不需要
     * @param workId          排班ID
     * @param orderParam      回传订单参数
     */
    public static void callIntent(Context context, String doctorImg, String doctorName, String doctorRank,
                                  int allowSeeResource, String hosId, String hosName, String departName, boolean isBookingToday,
                                  String workDate, DoctorResourceBean doctorResource, int accessType, int cardState,
                                  int patientState, String price, String noPlace, String admitAddress, String warn,
                                  int needAddress, int workId, String orderParam) {
        // Each key written here must match the name read back in init, loadBookingInfo,
        // submitBooking and the loaders. The resource bean travels as a Serializable under
        // "TimeResultBean".
        Intent intent = new Intent(context, BookingActivity.class);
        intent.putExtra("doctorimg", doctorImg);
        intent.putExtra("doctorname", doctorName);
        intent.putExtra("doctorrank", doctorRank);
        intent.putExtra("hosId", hosId);
        intent.putExtra("hosname", hosName);
        intent.putExtra("departname", departName);
        intent.putExtra("isBookingToday", isBookingToday);
        intent.putExtra("workdate", workDate);
        intent.putExtra("TimeResultBean", doctorResource);
        intent.putExtra("accesstype", accessType);
        intent.putExtra("cardState", cardState);
        intent.putExtra("patientState", patientState);
        intent.putExtra("allowseeresource", allowSeeResource);
        intent.putExtra("price", price);
        intent.putExtra("noplace", noPlace);
        intent.putExtra("admitaddress", admitAddress);
        intent.putExtra("warn", warn);
        intent.putExtra("needaddress", needAddress);
        intent.putExtra("workid", workId);
        intent.putExtra("orderparam", orderParam);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        // Supplies the layout that the BindView fields are bound against.
        setContentView(R.layout.activity_bookinfo1_5);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getResources().getString(R.string.booking_info));
        // The extras are copied into fields before loadBookingInfo runs, because it reads
        // doctorResource.
        workId = getIntent().getIntExtra("workid", 0);
        orderParam = getIntent().getStringExtra("orderparam");
        cardState = getIntent().getIntExtra("cardState", 0);
        accessType = getIntent().getIntExtra("accesstype", 0);
        needAddress = getIntent().getIntExtra("needaddress", 0);
        isBookingToday = getIntent().getBooleanExtra("isBookingToday", false);
        // This can be null when no bean was passed; loadBookingInfo and submitBooking both check
        // for null before using it.
        doctorResource = (DoctorResourceBean) getIntent().getSerializableExtra("TimeResultBean");

        loadBookingInfo();
        // autoSelectType is still true at this point, so the response fills the type row with the
        // first entry and then loads the social-security types.
        loadPatientTypes();

        typeNames = new ArrayList<>();
        typeNames.add("就诊人");
        // Only cardState 3 offers the card tab; any other value leaves a single patient tab.
        if (cardState == 3) {
            typeNames.add("就诊卡");
        }
        typeAdapter = new TypeAdapter2(typeNames);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(typeAdapter);

        // Switching tabs clears commonPeopleId and address, so a selection made under one tab is
        // not carried into the other and the user must pick again.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedType = (String) typeAdapter.getItem(position);
                commonPeopleId = null;
                address = null;
                if ("就诊人".equals(typeAdapter.getItem(position))) {
                    mTvPersonCard.setText("就  诊  人");
                    mTvPatient.setHint(getResources().getText(R.string.booking_select_person));
                    mTvPatient.setText("");
                } else {
                    mTvPersonCard.setText("就  诊  卡");
                    mTvPatient.setHint(getResources().getText(R.string.select_medcialcard));
                    mTvPatient.setText("");
                }
                // Redraws every tab so that bindText moves the check icon onto the new
                // selectedType.
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    // 加载预约信息
    private void loadBookingInfo() {
        // The head image is loaded only when a URL was passed; otherwise the view keeps its layout
        // default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("doctorimg")))
            Glide.with(activity).load(getIntent().getStringExtra("doctorimg")).into(mImgHead);
        mTvDoctor.setText(getIntent().getStringExtra("doctorname"));
        mTvPosition.setText(getIntent().getStringExtra("doctorrank"));
        mTvBookDate.setText(getIntent().getStringExtra("workdate"));
        mTvHospital.setText(getIntent().getStringExtra("hosname"));
        mTvBookDep.setText(getIntent().getStringExtra("departname"));
        mTvPrice.setText(getIntent().getStringExtra("price"));
        mTvPlace.setText(getIntent().getStringExtra("noplace"));

        // 是否需要显示"您的号次"这一栏
        if (doctorResource != null && doctorResource.getSeqcode() != null && doctorResource.getSeqcode().length() != 0 && !"0".equals(doctorResource.getSeqcode())) {
            // For a sequence code such as "12" this shows "第12号". The row is hidden when the
            // resource is null or the code is null, empty or "0".
            mLayoutSeqcode.setVisibility(View.VISIBLE);
            mBookSeqcode.setText("第" + doctorResource.getSeqcode() + "号");
        } else {
            mLayoutSeqcode.setVisibility(View.GONE);
        }

        // 是否显示科室就诊地址
        if (!TextUtils.isEmpty(getIntent().getStringExtra("admitaddress"))) {
            // The department visit address row appears only when the "admitaddress" extra is
            // non-empty.
            mLlAdmitadAddress.setVisibility(View.VISIBLE);
            mTvAdmitadAddress.setText(getIntent().getStringExtra("admitaddress"));
        } else {
            mLlAdmitadAddress.setVisibility(View.GONE);
        }

        // 在确认预约时给用户提示
        if (!TextUtils.isEmpty(getIntent().getStringExtra("warn"))) {
            // The warning text comes from the "warn" extra and is hidden when that extra is empty.
            mTvWarn.setVisibility(View.VISIBLE);
            mTvWarn.setText(getIntent().getStringExtra("warn"));
        } else {
            ViewUtil.hideView(mTvWarn, true);
        }
    }

    /**
     * Uses Context.getColor on API 23 (M) and later, and Resources.getColor on older releases,
     * where the Context method does not exist.
     */
    public int getColorWrapper(Context context,int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    // 确认预约
    public void confirmOrderClick(View view) {
        // The checks run in this order: selection, patient type, login, then address. The first
        // one that fails stops the flow with a toast or a redirect.
        if (TextUtils.isEmpty(commonPeopleId)) {
            UIUtil.showToast(this, getResources().getString(R.string.select_commperson));
            return;
        }

        if (TextUtils.isEmpty(mTvType.getText().toString())) {
            UIUtil.showToast(activity, "请选择就诊人类型");
            return;
        }

        // When the user is not logged in, this opens login for a result with request code 2 and
        // aborts. The user has to tap confirm again after returning.
        if (!new LoginUtil(activity).isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("login", "1");
            startActivityForResult(intent, 2);
            return;
        }

        // The prompt appears only when the hospital needs an address and the chosen patient has
        // none. An empty entry shows a toast, and the dialog closes without submitting.
        if (needAddress == 1 && TextUtils.isEmpty(address)) {
            final EditText editText = new EditText(this);
            new AlertDialog.Builder(this).setTitle("该医院预约需要完善就诊人详细地址")
                    .setView(editText)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The text is stored before the empty check, so the typed value is
                            // what submitBooking sends.
                            address = editText.getText().toString();
                            if (TextUtils.isEmpty(editText.getText())) {
                                UIUtil.showToast(activity,"请输入就诊人详细地址");
                            } else {
                                submitBooking();
                            }
                        }
                    }).setNegativeButton("取消", null).show();
        } else {
            submitBooking();
        }
    }

    // 选择就诊类型
    public void showType(View view) {
        // Marks this as a manual request, so a later types response opens the picker instead of
        // only setting defaults.
        autoSelectType = false;
        // No types are loaded yet, so they are fetched; because autoSelectType is now false,
        // onSuccess opens showType itself.
        if (patientTypes.size() == 0) {
            loadPatientTypes();
        } else {
            showType();
        }
    }

    // 选择就诊人（就诊卡）
    public void showPatient(View view) {
        // Follows the tab currently picked in the RecyclerView. Each tap reloads its list before
        // showing the sheet.
        if ("就诊卡".equals(selectedType)) {
            loadMedicalCards();
        } else {
            loadPatients();
        }
    }

    // 选择社保类型
    public void socialsecurityClick(View view) {
        // When the list is empty, the click only loads it; the first entry then becomes the
        // default and the picker is not opened until the next tap.
        if (socialSecurityList.size() != 0) {
            Intent intent = new Intent(this, SocialSecurityActivity.class);
            intent.putExtra("socialsecuritys", (Serializable) socialSecurityList);
            // The result returns a SocialSecurityBean extra under request code 2.
            startActivityForResult(intent, 2);
        } else {
            loadSocialSecurity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.showLogWithLineNum(Log.DEBUG, "ADD_PATIENT_REQUEST_CODE = "+requestCode+", resultCode = "+resultCode );
        if(data!=null){
            MyLogger.showLogWithLineNum(Log.DEBUG, "Intent data = "+data.toString() );
        }else{
            MyLogger.showLogWithLineNum(Log.DEBUG, "Intent data = null" );
        }
        // Only RESULT_OK acts. Code 1 reloads patients, code 2 applies a social-security entry,
        // and codes 3 and 4 reload the cards, which reopens the card sheet.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    loadPatients();
                    break;
                case 2:
                    if (data != null) {
                        // The entry's value is shown in the row, and its mtype becomes the
                        // socialSecurityType sent with the booking.
                        SocialSecurityResult.SocialSecurityBean bean = (SocialSecurityResult.SocialSecurityBean) data.getSerializableExtra("SocialSecurityBean");
                        mTvSocialsecurity.setText(bean.getValue());
                        socialSecurityType = bean.getMtype();
                    }
                    break;
                case 3:
                    loadMedicalCards();
                    break;
                case 4:
                    loadMedicalCards();
                    break;
            }
        }
    }

    // 实现预约
    private void submitBooking() {
        // The button stays disabled while the request is in flight to block a second submission.
        // The success, the JSON error and the failed-request callbacks re-enable it.
        mBtnBooking.setEnabled(false);
        // Falls back to 0 when no resource bean was passed.
        int resId = (doctorResource != null) ? doctorResource.getId() : 0;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("workid", workId);
        jsonObject.addProperty("commonpeopleid", commonPeopleId);
        jsonObject.addProperty("treattype", treatType);     // 也就是类型
        // Example: a same-day booking with allowseeresource 0 sends resid 0; every other
        // combination sends resId.
        jsonObject.addProperty("resid", isBookingToday && getIntent().getIntExtra("allowseeresource", 0) == 0 ? 0 : resId);
        jsonObject.addProperty("accesstype", accessType);
        jsonObject.addProperty("mtype", socialSecurityType);
        // orderParam is echoed back only for accessType 2.
        jsonObject.addProperty("orderparam", (accessType == 2) ? orderParam : "");
        // When needAddress is not 1, the address key is left out of the body entirely.
        if (needAddress == 1) jsonObject.addProperty("address", address);

        String json = jsonObject.toString();
        if (!TextUtils.isEmpty(json)) {
            // The request runs on the IO scheduler, and the callbacks run on the main thread so
            // they can update views.
            AgentClient.createService(InterfaceService.class)
                    .submitBook(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JsonSubscriber(this, true) {
                        @Override
                        public void onSuccess(JsonObject jsonObject) {
                            mBtnBooking.setEnabled(true);
                            BookResult result = new Gson().fromJson(jsonObject, BookResult.class);
                            // Code "1" opens the result screen with the order info, the other
                            // info, the price extra and the message. It then finishes so that Back
                            // does not return to this form. Other codes only re-enable the button.
                            if ("1".equals(result.getCode())) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("BookResult", result.getOrderinfo());
                                bundle.putSerializable("otherInfo", result.getOther());
                                bundle.putString("price", getIntent().getStringExtra("price"));
                                bundle.putString("defnamemsg", result.getDefnamemsg());
                                startActivityWithBundle(BookOrderResultActivity.class, bundle);
                                finish();
                            }
                        }

                        @Override
                        public void onError(JsonObject jsonObject) {
                            // Shows the server's "msg" field in a dialog.
                            new com.uh.rdsp.view.AlertDialog(activity).builder().setTitle("提示")
                                    .setMsg(JsonUtils.getString(jsonObject, "msg"))
                                    .setPositiveButton("确定").show();
                            mBtnBooking.setEnabled(true);
                        }

                        @Override
                        public void onError(String string) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed request shows a generic error toast.
                            UIUtil.showToast(activity, R.string.requestErrorMessage);
                            mBtnBooking.setEnabled(true);
                        }

                    });
        }
    }

    /**
     * Builds the patient sheet from patientList. Its header text opens the add-patient page with
     * the user id and needAddress, then closes the sheet.
     */
    private void showPatientDialog() { // 选择就诊人
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.view_actionsheet, null);
        TextView textView = view.findViewById(R.id.txt_addcomm);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonObject params = new JsonObject();
                String userid = BaseDataInfoUtil.getUserId(activity);
                params.addProperty("userid", userid);
                params.addProperty("needaddress", needAddress);
                startWeexPage("添加就诊人","https://weex.booking.example/js/visit-person-add.js",params.toString());
                // personDialog is assigned just below this handler and before the sheet is shown,
                // so it is set by the time this click can run.
                personDialog.close();
            }
        });
        personDialog = new ActionSheetDialog(this).builder(view);
        personDialog.setCancelable(false);
        personDialog.setCanceledOnTouchOutside(false);

        // A patient whose pullblack equals MyConst.PULL_BLACK gets a bracketed blacklist label as
        // the item's second text.
        if (!patientList.isEmpty()) {
            for (int i = 0; i < patientList.size(); i++) {
                String pullblack = "";
                if (MyConst.PULL_BLACK.equals(patientList.get(i).getPullblack())) {
                    pullblack = "(" + getString(R.string.blacklist) + ")";
                }
                personDialog.addSheetItem(patientList.get(i).getUsername(), pullblack,
                        ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Sheet positions start at 1, so which 1 maps to patientList index
                                // 0.
                                mTvPatient.setText(patientList.get(which - 1).getUsername());
                                commonPeopleId = patientList.get(which - 1).getUserid();
                                address = patientList.get(which - 1).getAddress();
                            }
                        });
            }
        }
        personDialog.showTwoTextview();
    }

    /**
     * Adds one item per loaded type. Choosing an item sets both the text shown and treatType.
     */
    private void showType() { // 选择就诊人类型
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.view_actionsheet1, null);
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        for (int i = 0; i < patientTypes.size(); i++) {
            dialog.addSheetItem(patientTypes.get(i).getValue(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Positions start at 1 here as well, so which - 1 indexes
                            // patientTypes.
                            mTvType.setText(patientTypes.get(which - 1).getValue());
                            treatType = patientTypes.get(which - 1).getTreattype();
                        }
                    });
        }
        dialog.show();
    }

    // 获取所有的就诊人
    private void loadPatients() {
        // The user id is read from shared preferences. When the form helper returns an empty body,
        // no request is made.
        String commonform = mSharedPrefUtil.getString("userid", null);
        String json = JSONObjectUtil.CommonFormBodyJson(commonform);
        if (TextUtils.isEmpty(json)) {
            return;
        }

        AgentClient.createService(InterfaceService.class)
                .commpatient(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        CommDoctorBodyListBean patientListResult = new Gson().fromJson(jsonObject, CommDoctorBodyListBean.class);
                        DebugLog.debug(TAG, patientListResult.getCode() + "");
                        patientList.clear();
                        // The list is replaced before the sheet is built, so the sheet shows this
                        // response's patients.
                        patientList = patientListResult.getResult();
                        showPatientDialog();
                    }
                });
    }

    // 获取就诊人类型（treatType）
    private void loadPatientTypes() {
        JsonObject jsonObject = new JsonObject();
        String json = jsonObject.toString();
        AgentClient.createService(InterfaceService.class)
                .commpatientType(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        PatientResultBean result = new Gson().fromJson(jsonObject, PatientResultBean.class);
                        patientTypes = result.getResult();
                        // treatType takes the first type's value on every load, before the user
                        // chooses one.
                        treatType = patientTypes.get(0).getTreattype();
                        if (autoSelectType) {
                            mTvType.setText(patientTypes.get(0).getValue());    // 患者类型“就诊方式”
                            loadSocialSecurity();   // 加载结果后加载医保
                        } else {
                            showType();
                        }
                    }
                });
    }

    // 加载医保
    private void loadSocialSecurity() {
        // The hospital id from the launch extras selects which social-security types are offered.
        String hosId = getIntent().getStringExtra("hosId");
        String socialSecurity = JSONObjectUtil.SocialSecurityFormJson(hosId);
        if (TextUtils.isEmpty(socialSecurity)) {
            return;
        }

        AgentClient.createService(InterfaceService.class)
                .socialSecurity(socialSecurity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {

                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        SocialSecurityResult result = new Gson().fromJson(jsonObject, SocialSecurityResult.class);
                        socialSecurityList = result.getResult();
                        // With an empty list, the row text and socialSecurityType keep their
                        // earlier values.
                        if (!socialSecurityList.isEmpty()) {
                            mTvSocialsecurity.setText(socialSecurityList.get(0).getValue());
                            socialSecurityType = socialSecurityList.get(0).getMtype();
                        }
                    }
                });
    }

    // 加载就诊卡
    private void loadMedicalCards() {
        String userId = BaseDataInfoUtil.getUserId(activity);
        String hosId = getIntent().getStringExtra("hosId");
        // The card query is scoped to the current user and the launch hospital; an empty body
        // skips the request.
        String json = JSONObjectUtil.setMedcialCardListFormBodyJson(userId, hosId);
        if (TextUtils.isEmpty(json)) {
            return;
        }

        AgentClient.createService(InterfaceService.class)
                .queryCardInfoByMainid(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        MedcialCardListBean cardListResult = new Gson().fromJson(jsonObject, MedcialCardListBean.class);
                        // The server's list goes straight to the sheet builder, which appends a
                        // bind entry to it.
                        showCardDialog(cardListResult.getResult());
                    }
                });
    }

    // 显示就诊卡列表弹出框
    private void showCardDialog(List<MedcialCardListBean.ResultBean> cards) {
        MedcialCardListBean.ResultBean applyMedcialCard = new MedcialCardListBean.ResultBean();
        applyMedcialCard.setUsername(getResources().getString(R.string.apply_medcialcard));
        MedcialCardListBean.ResultBean bandMedcialCard = new MedcialCardListBean.ResultBean();
        bandMedcialCard.setUsername(getResources().getString(R.string.bang_medcialcard));
        // The bind entry is appended last. With n cards from the server the list holds n+1
        // entries, and the bind entry sits at index n, which is sheet position n+1.
        cards.add(bandMedcialCard);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.view_actionsheet1, null);
        cardDialog = new ActionSheetDialog(this).builder(view);
        cardDialog.setCancelable(false);
        cardDialog.setCanceledOnTouchOutside(false);

        // Example with two cards (list size 3): i 0 and 1 show the name plus "(ssn)" with the
        // logo, or the name plus the apply text when there is no ssn. i 2 shows the bind label
        // without an image.
        for (int i = 0; i < cards.size(); i++) {
            if (i < (cards.size() - 1)) {
                if (TextUtils.isEmpty(cards.get(i).getSsn())) {
                    addCardItem(cards, cards.get(i).getUsername() + getString(R.string.apply_medcialcard), cards.get(i).getLogourl());
                } else {
                    addCardItem(cards, cards.get(i).getUsername() + "(" + cards.get(i).getSsn() + ")", cards.get(i).getLogourl());
                }
            } else {
                addCardItem(cards, cards.get(i).getUsername(), "");
            }
        }
        cardDialog.showIncludeImage();
    }

    /**
     * Every item shares the same cards list. The click compares its 1-based position with
     * cards.size() to tell the bind entry apart from a real card.
     */
    private void addCardItem(final List<MedcialCardListBean.ResultBean> cards, String cardName, String imageUrl) {
        cardDialog.addSheetItem(cardName, ActionSheetDialog.SheetItemColor.Blue, imageUrl, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Example with two cards: which 1 or 2 selects card index 0 or 1, and which 3
                // equals the size and opens binding.
                if (which != cards.size()) {
                    mTvPatient.setText(cards.get(which - 1).getUsername());
                    commonPeopleId = cards.get(which - 1).getUserid();
                }
                if (which == cards.size()) {            // 如果点击的是绑定就诊卡
                    String hosId = getIntent().getStringExtra("hosId");
                    Intent intent = MedcialCardBandActivity.getCallIntent(appContext, hosId,
                            BaseDataInfoUtil.getUserId(appContext));
                    // A successful bind returns with request code 3, which reloads the cards and
                    // reopens the sheet.
                    startActivityForResult(intent, 3);
                }
            }
        });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }


    /**
     * Horizontal tab adapter over String labels. The label equal to the activity's selectedType
     * gets the checked drawable, and all others get the unchecked one.
     */
    class TypeAdapter2 extends BaseQuickAdapter {

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            // Items come from the List<String> given to the constructor, so the cast to String
            // holds.
            String data = (String) item;
            bindText(helper, data);
        }

        public TypeAdapter2(List<String> data) {
            super(R.layout.adapter_insurance_type, data);
        }

        protected void bindText(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_type, item);
            TextView tvType = helper.getView(R.id.tv_type);
            // Compares against the outer activity's selectedType, which the tab click updates
            // before calling notifyDataSetChanged.
            if (item.equals(selectedType)) {
                tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_type_check, 0, 0, 0);
            } else {
                tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.book_type_uncheck, 0, 0, 0);
            }
        }


    }
}

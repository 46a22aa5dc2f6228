/*
 * Confirms a booking that arrives as a scanned code string: startAty puts it in the intent, init
 * sends it URL-encoded to decryptCode and fills the doctor, hospital, department, date and price
 * views from the returned "result" object, which is kept in bookingInfo. The user then picks a
 * person from an action sheet, either common patients or, when useMedicalCards is true, medical
 * cards, and the pick sets selectedUserId. confirmOrderClick needs that selection and a login,
 * then submitOrder posts the doctor id, date, price and person id to addorder and, on code "1",
 * opens the payment screen and closes this one. The booking button is disabled when the decoded
 * info has no id or decoding fails, and while an order request is in flight.
 */
package com.uh.rdsp.ui.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.bean.bookingbean.BookResult;
import com.uh.rdsp.bean.mycenterbean.MedcialCardListBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.mycenter.medicalcard.MedcialCardBandActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.ActionSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 特定预约
 */
public class SpecialBookingActivity extends BaseActivity {
    /**
     * Filled by SpecialBookingActivity_ViewBinding before init runs and set back to null by its
     * unbind.
     */
    @BindView(R.id.head) CircleImageView mImgHead;
    @BindView(R.id.book_doctor) TextView mTvDoctor;
    @BindView(R.id.book_position) TextView mTvPosition;
    @BindView(R.id.book_date) TextView mTvBookDate;
    @BindView(R.id.book_hospital) TextView mTvHospital;
    @BindView(R.id.book_dep) TextView mTvBookDep;
    @BindView(R.id.book_price) TextView mTvPrice;
    @BindView(R.id.tv_person) TextView mTvPerson;
    @BindView(R.id.tv_medcialcard) TextView mTvMedcialcard;
    @BindView(R.id.tv_person_or_card) TextView mTvPersonCard;
    @BindView(R.id.bookinfo_patient) TextView mTvPatient;
    @BindView(R.id.activity_booking_msg) TextView mTvWarn;
    @BindView(R.id.btn_booking) Button mBtnBooking;
    /**
     * The "result" object from decryptCode; it stays null until that call succeeds, and
     * submitOrder reads the doctor id, visit date and price from it.
     */
    private JsonObject bookingInfo;
    /**
     * Replaced by the list in each commpatient response; the sheet listeners read it with which -
     * 1 because sheet items are numbered from 1.
     */
    private List<CommDoctorBodyListBean.ResultEntity> patients = new ArrayList<>();
    private ActionSheetDialog cardSheet;
    private ActionSheetDialog patientSheet;
    /**
     * Picks which list showPatient loads: false loads common patients, true loads medical cards.
     */
    private boolean useMedicalCards = false;
    /**
     * Id of the chosen person, set by either sheet; confirmOrderClick refuses to go on while it is
     * empty, and submitOrder sends it as "commonpeopleid".
     */
    private String selectedUserId;

    /**
     * 特殊预约跳转
     */
    public static void startAty(Context context, String qrcodeInfo) {
        Intent intent = new Intent(context, SpecialBookingActivity.class);
        intent.putExtra("qrcodeInfo", qrcodeInfo);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_special_booking);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("确认预约");

        String qrcodeInfo = getIntent().getStringExtra("qrcodeInfo");

        JsonObject json = new JsonObject();
        // The code is URL-encoded and then carried as the "code" property of a JSON body.
        json.addProperty("code", URLEncoder.encode(qrcodeInfo));

        // bindToLifecycle lets RxLifecycle dispose the request as the activity's lifecycle ends,
        // so the callbacks do not run against released views.
        AgentClient.createService(InterfaceService.class)
                .decryptCode(json.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        bookingInfo = response.getAsJsonObject("result");
                        // An empty id leaves nothing to book, so the button is turned off; the
                        // remaining fields are still filled in.
                        if(TextUtils.isEmpty(JsonUtils.getString(bookingInfo, "id"))) {
                            mBtnBooking.setEnabled(false);
                        }

                        if (!TextUtils.isEmpty(JsonUtils.getString(bookingInfo, "pictureurl"))) {
                            Glide.with(activity).load(JsonUtils.getString(bookingInfo, "pictureurl")).into(mImgHead);
                        }
                        mTvDoctor.setText(JsonUtils.getString(bookingInfo, "doctorname"));
                        mTvHospital.setText(JsonUtils.getString(bookingInfo, "hospitalname"));
                        mTvBookDep.setText(JsonUtils.getString(bookingInfo, "deptname"));
                        mTvBookDate.setText(JsonUtils.getString(bookingInfo, "visitdate"));
                        // The raw price string goes through MoneyUtil.fen2Yuan only for display;
                        // submitOrder sends the unconverted value.
                        mTvPrice.setText(MoneyUtil.fen2Yuan(JsonUtils.getString(bookingInfo, "price")));
                    }

                    @Override
                    public void onError(String message) {
                        UIUtil.showToast(activity, message);
                        mBtnBooking.setEnabled(false);
                    }
                });
    }

    public void confirmOrderClick(View view) {
        // The person is checked before login, so a user who is not logged in still has to pick one
        // first.
        if (TextUtils.isEmpty(selectedUserId)) {
            UIUtil.showToast(this, getResources().getString(R.string.select_commperson));
            return;
        }
        final LoginUtil mLoginUtil = new LoginUtil(activity);
        if (mLoginUtil.isLogin()) {
            submitOrder();
        } else {
//            登陆标识  1: 特定预约
            Intent intent = new Intent(this, LoginActivity.class);
            // "1" tells LoginActivity the login came from special booking, and request code 2 tags
            // the result that comes back.
            intent.putExtra("login", "1");
            startActivityForResult(intent, 2);
        }
    }

    private void submitOrder() {
        // Turned off to stop a second tap from sending a duplicate order; the success handler and
        // both error handlers turn it back on.
        mBtnBooking.setEnabled(false);
        JsonObject json = new JsonObject();

        json.addProperty("doctoruid", JsonUtils.getString(bookingInfo, "id"));
        json.addProperty("visitdate", JsonUtils.getString(bookingInfo, "visitdate"));
        json.addProperty("price", JsonUtils.getString(bookingInfo, "price"));
        json.addProperty("commonpeopleid", selectedUserId);

        AgentClient.createService(InterfaceService.class)
                .addorder(json.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        mBtnBooking.setEnabled(true);
                        Gson gson = new Gson();
                        BookResult bookResult = gson.fromJson(json, BookResult.class);
                        // Only code "1" leads on to payment; any other code leaves the user on
                        // this screen with the button on again.
                        if ("1".equals(bookResult.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("BookResult", bookResult.getOrderinfo());
                            // The payment screen gets the price already converted for display, not
                            // the raw value that was sent.
                            bundle.putString("price", MoneyUtil.fen2Yuan(JsonUtils.getString(bookingInfo, "price")));
                            bundle.putSerializable("otherInfo", bookResult.getOther());
                            bundle.putString("defnamemsg", bookResult.getDefnamemsg());
                            startActivityWithBundle(SpecialBookingPayActivity.class, bundle);
                            // Finishing here means going back from the payment screen does not
                            // return to this confirmation.
                            finish();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        UIUtil.showToast(activity, message);
                        mBtnBooking.setEnabled(true);
                    }

                    // This error form carries a JSON body, and its "msg" property is what the user
                    // sees.
                    @Override
                    public void onError(JsonObject jsonObject) {
                        UIUtil.showToast(activity, JsonUtils.getString(jsonObject, "msg"));
                        mBtnBooking.setEnabled(true);
                    }
                });
    }

    /**
     * Bound as a click handler; it fetches a fresh list each time, and the matching sheet opens
     * only once the request succeeds.
     */
    public void showPatient(View view) {
        if (useMedicalCards) {
            loadMedicalCards();
        } else {
            loadPatients();
        }
    }

    private void loadPatients() {
        // The user id comes from shared preferences; if no request body can be built from it,
        // nothing is sent and no sheet opens.
        String userid = mSharedPrefUtil.getString("userid", null);
        String json = JSONObjectUtil.CommonFormBodyJson(userid);
        if (TextUtils.isEmpty(json)) {
            return;
        }

        AgentClient.createService(InterfaceService.class)
                .commpatient(json)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        CommDoctorBodyListBean bean = new Gson().fromJson(jsonObject, CommDoctorBodyListBean.class);
                        patients.clear();
                        patients = bean.getResult();

                        showPatientSheet();
                    }
                });
    }

    private void showPatientSheet() {
        // The layout and the dialog are made anew on every call, so the sheet always shows the
        // latest patients list.
        View cardView = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet, null);

        TextView add = (TextView) cardView.findViewById(R.id.txt_addcomm);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonObject json = new JsonObject();
                json.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
                startWeexPage("添加就诊人", "https://weex.booking.example/js/visit-person-add.js", json.toString());
                // The sheet closes after the add page opens; a newly added person shows only after
                // showPatient fetches the list again.
                patientSheet.close();

            }
        });
        patientSheet = new ActionSheetDialog(this).builder(cardView);

        patientSheet.setCancelable(false);
        patientSheet.setCanceledOnTouchOutside(false);

        if (!patients.isEmpty()) {
            for (int i = 0; i < patients.size(); i++) {
                String patient = "";
                // Blacklisted people are still listed and can still be picked; they only get the
                // blacklist label as a second text.
                if (MyConst.PULL_BLACK.equals(patients.get(i).getPullblack())) {
                    patient = "(" + getString(R.string.blacklist) + ")";
                }

                patientSheet.addSheetItem(patients.get(i).getUsername(), patient, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // which counts from 1, so tapping the first name gives which = 1 and reads
                        // patients.get(0).
                        mTvPatient.setText(patients.get(which - 1).getUsername());
                        selectedUserId = patients.get(which - 1).getUserid();
                    }
                });
            }
        }
        patientSheet.showTwoTextview();
    }

    private void loadMedicalCards() {
        String patientId = BaseDataInfoUtil.getUserId(activity);
        // The hospital id is read from the "hosId" extra of the starting intent, both here and
        // when the bind screen opens.
        String hosid = getIntent().getStringExtra("hosId");

        String json = JSONObjectUtil.setMedcialCardListFormBodyJson(patientId, hosid);
        if (TextUtils.isEmpty(json)) return;

        AgentClient.createService(InterfaceService.class)
                .queryCardInfoByMainid(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        MedcialCardListBean patientMedicalCardForm = new Gson().fromJson(jsonObject, MedcialCardListBean.class);
                        List<MedcialCardListBean.ResultBean> data = patientMedicalCardForm.getResult();
                        showCardSheet(data);
                    }
                });

    }

    private void showCardSheet(List<MedcialCardListBean.ResultBean> data) {
        //申请就诊卡
        MedcialCardListBean.ResultBean bean = new MedcialCardListBean.ResultBean();
        bean.setUsername(getResources().getString(R.string.apply_medcialcard));
        //绑定就诊卡
        MedcialCardListBean.ResultBean bindCardEntry = new MedcialCardListBean.ResultBean();
        bindCardEntry.setUsername(getResources().getString(R.string.bang_medcialcard));
        // The bind entry is appended last, so in the sheet's 1-based numbering it is item
        // data.size(); addCardItem uses that number to tell it apart from real cards.
        data.add(bindCardEntry);
        View cardView = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet1, null);

        cardSheet = new ActionSheetDialog(this).builder(cardView);

        cardSheet.setCancelable(false);
        cardSheet.setCanceledOnTouchOutside(false);

        for (int i = 0; i < data.size(); i++) {
            // Every entry but the last is a real card: with no ssn it shows the name plus the
            // apply text, otherwise the name with the ssn in brackets.
            if (i < data.size() - 1) {
                if (TextUtils.isEmpty(data.get(i).getSsn())) {
                    addCardItem(data, data.get(i).getUsername() + getString(R.string.apply_medcialcard), data.get(i).getLogourl());
                } else {
                    addCardItem(data, data.get(i).getUsername() + "(" + data.get(i).getSsn() + ")", data.get(i).getLogourl());
                }
            } else {
                // The last entry, the bind entry, is added without a logo path.
                addCardItem(data, data.get(i).getUsername(), "");
            }

        }
        cardSheet.showIncludeImage();
    }

    /**
     * Every item shares one listener that looks at which: with two cards plus the bind entry,
     * data.size() is 3, so which 1 or 2 selects data.get(0) or data.get(1), and which 3 opens the
     * bind screen.
     */
    private void addCardItem(List<MedcialCardListBean.ResultBean> data, String name, String path) {
        cardSheet.addSheetItem(name, ActionSheetDialog.SheetItemColor.Blue, path, (which) -> {
            if (which != data.size()) {
                mTvPatient.setText(data.get(which - 1).getUsername());
                selectedUserId = data.get(which - 1).getUserid();
            }

            if (which == data.size()) {
                Intent bindIntent = MedcialCardBandActivity.getCallIntent(appContext, getIntent().getStringExtra("hosId"), BaseDataInfoUtil.getUserId(appContext));
                // Request code 3 tags the result coming back from the card binding screen.
                startActivityForResult(bindIntent, 3);
            }

        });

    }

}

/*
 * Shows the user's patients in a checkable list and submits a medical card application for the one
 * the user taps. loadPatient fetches the list from the server on every onResume, so returning from
 * the add-patient page refreshes it; it fills the adapter that init creates. A tap moves the check
 * mark and copies that patient's details into fields, which applyMedicalcard later sends. On
 * success the activity finishes and hands a message back to its caller.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SelectPatientActivity extends BaseActivity {

    private static final String TAG = "SelectPatientActivity";

    @BindView(R.id.patient_listview) ListView mPatientListview;
    @BindView(R.id.no_patient) TextView mNoPatient;
    private QuickAdapter<CommDoctorBodyListBean.ResultEntity> patientAdapter;

    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * Index of the checked row; it starts at 0, so the first tap clears the flag on row 0 whether
     * or not it was set.
     */
    private int selectedPosition = 0;

    /**
     * Copied from the tapped row and read by applyMedicalcard; a reload clears the list but not
     * these fields, so they still hold the last tapped patient after the list is refreshed.
     */
    private String patientName;
    private String idCard;
    private String phone;
    private String birthDate;
    private String address;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_select_patient);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.select_patient_title));

        patientAdapter = createAdapter(appContext, R.layout.adapter_patient_list);
        mPatientListview.setAdapter(patientAdapter);
    }

    @Override
    public void setListener() {
        mPatientListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A reload can leave fewer rows than selectedPosition; then there is nothing to
                // uncheck.
                if (selectedPosition < patientAdapter.getCount()) {
                    CommDoctorBodyListBean.ResultEntity lastItem = patientAdapter.getItem(selectedPosition);
                    lastItem.setChecked(false);
                }

                // The checked state lives on the bean itself, which convertEntity reads when
                // notifyDataSetChanged redraws the rows.
                CommDoctorBodyListBean.ResultEntity thisItem = patientAdapter.getItem(position);
                thisItem.setChecked(true);

                selectedPosition = position;

                if (thisItem != null) {
                    patientName = thisItem.getUsername();
                    idCard = thisItem.getIdcard();
                    phone = thisItem.getPhone();
                    birthDate = thisItem.getBirthdate();
                    // The three address parts are joined with no separator, and a null part is
                    // written as the text null.
                    address = thisItem.getAddrprovince() + thisItem.getAddrcity() + thisItem.getAddrcountry();
                }
                // 通知数据改变
                patientAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPatient();
    }

    public void addPatient(View view) {
        JsonObject jsobj = new JsonObject();
        jsobj.addProperty("userid", BaseDataInfoUtil.getUserId(activity));

        String jsobj_string = jsobj.toString();
        // Opens a Weex page titled for adding a visit person, passing the user id as JSON; the new
        // patient appears when onResume reloads the list.
        startWeexPage("添加就诊人", "https://weex.hospital.example/js/visit-person-add.js", jsobj_string);
    }

    public void submitClick(View view) {
        applyMedicalcard();
    }

    public void loadPatient() {
        // The id from the userid preference is posted as the request body; the call runs on the IO
        // scheduler, delivers on the main thread and is bound to this activity's lifecycle.
        String userid = mSharedPrefUtil.getString("userid", null);
        String body = JSONObjectUtil.CommonFormBodyJson(userid);
        AgentClient.createService(InterfaceService.class)
            .commpatient(body)
            .compose(this.<JsonObject>bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new JsonSubscriber(this, true) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    // The list is cleared before the code is checked, so a failure response leaves
                    // it empty and shows a failure toast. The code is compared as text, so a code
                    // of 1 matches whether it arrives as a number or a string.
                    patientAdapter.clear();
                    CommDoctorBodyListBean mCommBodyResultList = new Gson().fromJson(jsonObject, CommDoctorBodyListBean.class);

                    if ("1".equals("" + mCommBodyResultList.getCode())) {
                        patientAdapter.addAll(mCommBodyResultList.getResult());
                    } else {
                        UIUtil.showToast(appContext, "操作失败");
                    }
                }
            });
    }

    /**
     * 申请医院就诊卡（申请+绑定）
     */
    public void applyMedicalcard() {
        // The value from the userid preference is sent as openid, and the hospital id comes from
        // the hosId preference.
        String openid = mSharedPrefUtil.getString("userid", null);

        // Fields come from the last row clicked; if no row was clicked they are still null, so
        // nothing is sent.
        if (patientName == null) {
            UIUtil.showToast(appContext, "请选择就诊人");
            return;
        }
        String body = JSONObjectUtil.applyAndBindMedicalcardFormBodyJson(openid, patientName, idCard, phone,
                mSharedPrefUtil.getString("hosId", null), birthDate, address);
        AgentClient.createService(InterfaceService.class)
            .applyMedicalcard(body)
            .compose(this.<JsonObject>bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new JsonSubscriber(this, true) {
                @Override
                public void onSuccess(JsonObject jsonObject) {
                    // Shows the server's msg text, then returns RESULT_OK with the original intent
                    // plus a message built from the patient name and a string resource.
                    UIUtil.showToast(appContext, JsonUtils.getString(jsonObject, "msg"));

                    Bundle mBundle = new Bundle();
                    mBundle.putString("com.uh.rdsp.home.bookingMedicalCardMsg",
                            patientName + getString(R.string.apply_medcialcard));
                    // The caller reads the message from the extras under the bookingMedicalCardMsg
                    // key.
                    setResult(RESULT_OK, getIntent().putExtras(mBundle));
                    finish();
                }

                @Override
                public void onError(String errStr) {
                    // Only the error text is shown; the activity stays open, so the user can
                    // submit again.
                    UIUtil.showToast(activity, errStr);
                }
            });
    }

    private QuickAdapter<CommDoctorBodyListBean.ResultEntity> createAdapter(Context context, int layoutId) {
        return new QuickAdapter<CommDoctorBodyListBean.ResultEntity>(context, layoutId) {
            @Override
            public void convert(BaseAdapterHelper helper, CommDoctorBodyListBean.ResultEntity item) {
                convertEntity(helper, item);
            }

            protected void convertEntity(BaseAdapterHelper helper, CommDoctorBodyListBean.ResultEntity item) {
                // An empty username leaves the row's text view unchanged.
                if (!TextUtils.isEmpty(item.getUsername())) {
                    helper.setText(R.id.tv, item.getUsername());
                }

                // The check icon's background follows the bean's checked flag, which onItemClick
                // sets.
                if (item.isChecked()) {
                    helper.setBackgroundRes(R.id.isCheck_iv, R.drawable.zz_check);
                } else {
                    helper.setBackgroundRes(R.id.isCheck_iv, R.drawable.zz_no_check);
                }
            }
        };
    }
}

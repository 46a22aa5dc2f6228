/*
 * Lets the user pick one of their saved patients and apply for a medical card at the hospital id
 * stored in preferences. The list reloads on every onResume, so patients added on the add-patient
 * page appear on return. Tapping a row unchecks the previous row, checks the new one and copies
 * its details into this activity's fields. submitClick sends those details with the user and
 * hospital ids, and on success returns RESULT_OK with a message built from the patient's name.
 */
package com.uh.rdsp.ui.booking;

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

    private static final String TAG = SelectPatientActivity.class.getSimpleName();
   
    /**
     * Package-private so that SelectPatientActivity_ViewBinding can assign it directly.
     */
    @BindView(R.id.patient_listview)
    ListView mPatientListview;

    @BindView(R.id.no_patient)
    TextView mNoPatient;

    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private QuickAdapter<CommDoctorBodyListBean.ResultEntity> patientAdapter;
    /**
     * Starts at 0 even though no row is checked yet.
     */
    private int selectedPosition = 0;
    /**
     * This and the four fields below stay null until a row is tapped; applyMedicalcard uses
     * patientName to tell whether a patient was chosen.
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
        patientAdapter = createAdapter(appContext,R.layout.adapter_patient_list);
        mPatientListview.setAdapter(patientAdapter);
    }

    @Override
    public void setListener() {
        mPatientListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Bounds check, because a reload can leave fewer rows than the last selected
                // position.
                if (selectedPosition < patientAdapter.getCount()) {
                    patientAdapter.getItem(selectedPosition).setChecked(false);
                }
                CommDoctorBodyListBean.ResultEntity item = patientAdapter.getItem(position);

                item.setChecked(true);
                selectedPosition = position;

                if (null != item) {
                    patientName = item.getUsername();
                    idCard = item.getIdcard();
                    phone = item.getPhone();
                    birthDate = item.getBirthdate();
                    // Province, city and county are joined with no separator.
                    address = item.getAddrprovince()+item.getAddrcity()+item.getAddrcountry();
                }
                patientAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first start as well as on every return to this screen. It does not reset the
        // selection fields, so they keep the last tapped patient's values.
        loadPatient();
    }

    public void addPatient(View v) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        // The Weex page gets the current user id as a JSON string.
        startWeexPage("添加就诊人", "https://weex.hospital-booking.example/js/visit-person-add.js", jsonObject.toString());
    }

    public void submitClick(View v){
        applyMedicalcard();
    }

    public void loadPatient() {
        // The user id comes from shared preferences and may be null.
        String usseId = mSharedPrefUtil.getString("userid", null);
        String requestparam = JSONObjectUtil.CommonFormBodyJson(usseId);
        AgentClient.createService(InterfaceService.class).commpatient(requestparam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this,true){
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // The list is cleared before the code is checked, so a failure code leaves
                        // it empty and shows a toast.
                        patientAdapter.clear();
                        CommDoctorBodyListBean commonPatientList = new Gson().fromJson(jsonObject, CommDoctorBodyListBean.class);
                        // The code is turned into a string before the comparison; for example, a
                        // code of 1 becomes "1" and the rows are added.
                        String calldate = ""+commonPatientList.getCode();
                        if("1".equals(calldate)){
                            patientAdapter.addAll(commonPatientList.getResult());
                        }else{
                            UIUtil.showToast(appContext,"操作失败");
                        }
                    }
                });
    }

    public void applyMedicalcard() {
        String usseId = mSharedPrefUtil.getString("userid", null);
        String Hosid = mSharedPrefUtil.getString("hosId", null);

        // If no row was tapped since the activity opened, the patient fields are still null, so
        // no request is sent.
        if (patientName == null) {
            UIUtil.showToast(appContext, "请选择就诊人");
            return;
        }
        // Built from the user and hospital ids read above and the fields copied from the last
        // tapped row.
        String requestparam = JSONObjectUtil.applyAndBindMedicalcardFormBodyJson(usseId, patientName, idCard,phone,Hosid,birthDate,address);
        AgentClient.createService(InterfaceService.class).applyMedicalcard(requestparam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this,true){
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // The server's msg is shown, then the activity closes.
                        String  msg = JsonUtils.getString(jsonObject,"msg");
                        UIUtil.showToast(appContext,msg);

                        Bundle bundle = new Bundle();
                        // The message is the patient's name followed by a string resource, stored
                        // under this key in the result.
                        bundle.putString("com.uh.rdsp.home.bookingMedicalCardMsg", patientName + getString(R.string.apply_medcialcard));
                        // The extras are added to the intent that launched this activity, and that
                        // intent is returned as the result.
                        setResult(RESULT_OK,getIntent().putExtras(bundle));
                        finish();
                    }
                    @Override
                    public void onError(String s) {
                        // On error only the message is shown and the activity stays open.
                        UIUtil.showToast(activity,s);
                    }
                });
    }

    private QuickAdapter<CommDoctorBodyListBean.ResultEntity> createAdapter(Context context, int layoutId) {
        return new QuickAdapter(context, layoutId) {
            @Override
            public void convert(BaseAdapterHelper helper, Object o) {
                CommDoctorBodyListBean.ResultEntity item = (CommDoctorBodyListBean.ResultEntity) o;
                bindItem(helper, item);
            }

            protected void bindItem(BaseAdapterHelper helper, CommDoctorBodyListBean.ResultEntity item){
                // An empty name leaves the text view untouched.
                if(!TextUtils.isEmpty(item.getUsername())){
                    helper.setText(R.id.tv,item.getUsername());
                }
                // Both branches set the icon, so a reused row never keeps the previous row's check
                // state.
                if (item.isChecked()) {
                    helper.setBackgroundRes(R.id.isCheck_iv, R.drawable.zz_check);
                } else {
                    helper.setBackgroundRes(R.id.isCheck_iv, R.drawable.zz_no_check);
                }
            }
        };
    }

}

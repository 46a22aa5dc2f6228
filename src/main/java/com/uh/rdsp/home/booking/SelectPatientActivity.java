/*
 * Lists the user's common patients and sends a medical card application for the one the user
 * picks. onResume reloads the list from the server on every return, for example after addPatient,
 * clearing the adapter and resetting the selection index to 0. A row click moves the checked flag
 * to that row and copies its name, id card, phone, birth date and address into fields.
 * applyMedicalcard sends those fields with the stored user id and hospital id, and on success
 * hands a message back to the caller with RESULT_OK and finishes.
 */
package com.uh.rdsp.home.booking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.able.net.callback.showdialog.ShowDialogResponseCallback;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.bean.CommDoctorBodyListBean$ResultEntity;
import com.uh.rdsp.mycenter.commperson.AddCommPatientActivity1_5;
import com.uh.rdsp.mycenter.medicalcard.MedicalcardActivity;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 选择就诊人
 */
public class SelectPatientActivity extends MedicalcardActivity {

    private static final String TAG = SelectPatientActivity.class.getSimpleName();

    @Bind(R.id.select_patient_listview)
    ListView mPatientListview;

    @Bind(R.id.select_patient_no_patientview)
    TextView mNoPatient;

    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    QuickAdapter<CommDoctorBodyListBean$ResultEntity> patientAdapter;

    /**
     * Index of the checked row, used to uncheck it on the next click; reset to 0 on each reload
     * even though no row is checked until the user taps one.
     */
    int selectedPosition = 0;

    /**
     * This field and the four below are copied from the last clicked row and are exactly what
     * applyMedicalcard sends.
     */
    String patientName;

    String idCard;

    String phone;

    String birthDate;

    String address;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_patient);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        patientAdapter = new QuickAdapter<CommDoctorBodyListBean$ResultEntity>(appContext, R.layout.item_select_patient) {
            @Override
            protected void convert(BaseAdapterHelper helper, CommDoctorBodyListBean$ResultEntity item) {
                if (!TextUtils.isEmpty(item.getUsername())) {
                    helper.setText(R.id.select_patient_name, item.getUsername());
                }
                // The background follows the checked flag stored on the entity, so the selection
                // survives notifyDataSetChanged and row recycling.
                if (item.isChecked()) {
                    helper.setBackgroundRes(R.id.select_patient_item_ll, R.drawable.bg_select_patient);
                } else {
                    helper.setBackgroundRes(R.id.select_patient_item_ll, R.drawable.bg_default_patient);
                }
            }
        };
        mPatientListview.setAdapter(patientAdapter);
    }

    @Override
    protected void setListener() {
        mPatientListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The old row is unchecked before the new one is checked, so at most one entity
                // carries the flag; tapping the same row again unchecks it and then checks it
                // again.
                patientAdapter.getItem(selectedPosition).setChecked(false);
                CommDoctorBodyListBean$ResultEntity selectedPatient = patientAdapter.getItem(position);
                selectedPatient.setChecked(true);
                selectedPosition = position;
                if (null != selectedPatient) {
                    patientName = selectedPatient.getUsername();
                    idCard = selectedPatient.getIdcard();
                    phone = selectedPatient.getPhone();
                    birthDate = selectedPatient.getBirthdate();
                    // Province, city and county are joined with no separator, so "A", "B" and "C"
                    // give "ABC".
                    address = selectedPatient.getAddrprovince() + selectedPatient.getAddrcity() + selectedPatient.getAddrcountry();
                }
                // Redraws the rows so their backgrounds follow the changed flags.
                patientAdapter.notifyDataSetChanged();
            }
        });
    }

    @Nullable
    @Override
    protected String getTitleString() {
        return getString(R.string.select_patient_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up a patient added in AddCommPatientActivity1_5 once the user
        // returns.
        loadPatient();
    }

    public void addPatient(View view){
        startActivity(AddCommPatientActivity1_5.class);
    }

    public void submitClick(View view) {
        applyMedicalcard();
    }

    public void loadPatient() {
        String body = JSONObjectUtil.CommonFormBodyJson(mSharedPrefUtil
                .getString("userid", null));
        getUseCase().commpatient(body, new ShowDialogResponseCallback(SelectPatientActivity.this) {
            @Override
            public void onResponseSuccess(String response) throws Exception {
                // The adapter is cleared before the code is checked, so a non-success response
                // leaves an empty list with the toast.
                patientAdapter.clear();
                selectedPosition = 0;
                CommDoctorBodyListBean bean = new Gson().fromJson(response, CommDoctorBodyListBean.class);
                // The code is turned into a string first, so both a numeric 1 and a string "1"
                // count as success.
                if ("1".equals("" + bean.getCode())) {
                    patientAdapter.addAll(bean.getResult());
                } else {
                    UIUtil.showToast(appContext, "操作失败");
                }
            }

            @Override
            public boolean onResponseException(boolean toastErrorMsg, Throwable cause) {
                return true;
            }
        });

    }

    /**
     * Sends the patient fields of the currently checked row; without a checked row nothing is sent.
     */
    public void applyMedicalcard() {
        // The count test comes first, so with an empty list (count 0, index 0) getItem is never
        // reached; right after a reload no row is checked yet, so the prompt shows as well.
        if (selectedPosition >= patientAdapter.getCount() || !patientAdapter.getItem(selectedPosition).isChecked()) {
            UIUtil.showToast(appContext, "请选择就诊人");
            return;
        }
        String body = JSONObjectUtil.applyAndBindMedicalcardFormBodyJson(mSharedPrefUtil.getString("userid", null), patientName, idCard,
                phone, mSharedPrefUtil.getString("hosId",null), birthDate, address);
        getUseCase().applyMedicalcard(body, new ShowDialogResponseCallback(this) {
            @Override public void onResponseSuccess(String response) throws Exception {
                JSONObject json=new JSONObject(response);
                // The code is read as a string and must equal "1"; on any other value only the
                // server's msg is shown and the screen stays open.
                if ("1".equals(json.getString("code"))) {
                    UIUtil.showToast(appContext, json.getString("msg"));
                    Bundle bundle = new Bundle();
                    bundle.putString("com.uh.rdsp.home.bookingMedicalCardMsg",
                            patientName + getString(R.string.medicalcard_apply_msg));
                    // The launching intent is reused, so the caller gets back its own extras plus
                    // the message built from the patient name.
                    setResult(RESULT_OK, getIntent().putExtras(bundle));
                    finish();
                }else{
                    UIUtil.showToast(appContext, json.getString("msg"));
                }
            }

            @Override
            public boolean onResponseException(boolean toastErrorMsg, Throwable cause) {
                return true;
            }
        });
    }


}

/*
 * Shows a saved patient, passed in the intent as a serialized bean, for editing. init fills the
 * views and seeds province, city and country from the bean. AreaClick lets the user pick a new
 * area, which replaces those three fields. submitClick checks the phone and area, then builds a
 * JSON body from the screen text, the bean and those fields. It posts the body in an AbsBaseTask
 * and closes the screen when the reply's code is "1". setContentView binds the views, so it must
 * run before init reads them.
 */
package com.uh.rdsp.mycenter.commperson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.AssetsUtils;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** 修改常用就诊人 */
public class UpdateCommPersonActivity extends BaseActivity {
    private static final String logTag = UpdateCommPersonActivity.class
            .getSimpleName();
    @Bind(R.id.commperson_username)
    TextView commPersonUsername;
    @Bind(R.id.commperson_sex)
    TextView commdoctorSex;
    @Bind(R.id.commdoctor_type)
    TextView mCommdoctorType;
    @Bind(R.id.commperson_id)
    TextView commPersonId;
    @Bind(R.id.commperson_birthdate)
    TextView commdoctorBirthdate;
    @Bind(R.id.commperson_phone)
    EditText commPersonPhone;
    @Bind(R.id.commperson_self)
    Button switchButton;
    @Bind(R.id.commperson_area)
    TextView commPersonArea;
    @Bind(R.id.commperson_add)
    Button commdoctorAdd;
    /**
     * Set from the bean in init and replaced by the picker. submitClick reads them, so the last
     * area chosen is the one sent. country starts as "" until init overwrites it.
     */
    String province;
    String city;
    String country = "";

    /**
     * The patient being edited. Its userid and ptype are sent back unchanged. The sex sent on
     * submit comes from this bean, not from the screen.
     */
    CommDoctorBodyListBean.ResultEntity commPersonBean;

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.updatecommpersonactivity);
        // Binding has to follow the layout inflation, because it looks the views up in the
        // inflated content.
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("修改常用就诊人");

        // The caller must put the bean under this exact key. Without it, the bean is null and the
        // next line throws a NullPointerException.
        commPersonBean = (CommDoctorBodyListBean.ResultEntity) getIntent()
                .getSerializableExtra("COMMMPERSONBEAN");
        commPersonUsername.setText(commPersonBean.getUsername());
        commdoctorSex.setText(commPersonBean.getUsersex());
        // A ptype of "1" shows types[0] and "2" shows types[1]. Any other value, null included,
        // falls back to types[0].
        if ("1".equals(commPersonBean.getPtype()))
            mCommdoctorType.setText(AddCommPatientActivity1_5.types[0]);
        else if ("2".equals(commPersonBean.getPtype()))
            mCommdoctorType.setText(AddCommPatientActivity1_5.types[1]);
        else
            mCommdoctorType.setText(AddCommPatientActivity1_5.types[0]);
        commPersonId.setText(commPersonBean.getIdcard());
        commdoctorBirthdate.setText(commPersonBean.getBirthdate());
        commPersonPhone.setText(commPersonBean.getPhone());

        province = commPersonBean.getAddrprovince();
        city = commPersonBean.getAddrcity();
        country = commPersonBean.getAddrcountry();

        // Joins the province, city, district and street address with tabs, for example
        // "P\tC\tD\tStreet". A later pick in AreaClick replaces this text with only the three area
        // parts.
        commPersonArea.setText(commPersonBean.getAddrprovince() + "\t"
                + commPersonBean.getAddrcity() + "\t"
                + commPersonBean.getAddrcountry() + "\t"
                + commPersonBean.getAddress());

    }

    @Override
    public void setListener() {

    }


    /**
     * Fills the phone box with the "phone" value stored in shared preferences. If none is stored,
     * the box is emptied.
     */
    public void selectSelf(View v){
        String phone = mSharedPrefUtil.getString("phone", "");
        commPersonPhone.setText(phone);
    }

    /**
     * Hides the keyboard, then loads city.json from the assets and parses it with Gson into
     * province entries for an AddressPicker. If reading or parsing throws, the stack trace is
     * printed and no picker is shown.
     */
    public void AreaClick(View view) {
        SoftInputMethodUtil.hideSoftInputMethod(appContext, view);
        try {
            ArrayList<AddressPicker.Province> data = new ArrayList<>();
            String json = AssetsUtils.readText(activity, "city.json");
            // A TypeToken keeps the generic list type at runtime, which Gson needs to build
            // Province objects rather than plain maps.
            Type type = new TypeToken<ArrayList<AddressPicker.Province>>() {
            }.getType();
            List<AddressPicker.Province> list = (ArrayList<AddressPicker.Province>) new Gson()
                    .fromJson(json, type);
            data.addAll(list);
            AddressPicker picker = new AddressPicker(activity, data);
            picker.setOffset(2);
            // Starts on a fixed province, city and district, not on the patient's saved area.
            picker.setSelectedItem("山西", "太原", "小店");
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(String province, String city, String country) {
                    // The outer fields are qualified because the callback's parameters have the
                    // same names and would otherwise hide them.
                    UpdateCommPersonActivity.this.province = province;
                    UpdateCommPersonActivity.this.city = city;
                    UpdateCommPersonActivity.this.country = country;
                    commPersonArea.setText(UpdateCommPersonActivity.this.province + "\t"
                            + UpdateCommPersonActivity.this.city + "\t"
                            + UpdateCommPersonActivity.this.country);
                }
            });
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the phone and area, builds the update body and posts it. Nothing is sent if the
     * network check fails or any validation fails.
     */
    public void submitClick(View view) {
        if (!isNetConnectedWithHint())
            return;
        String username = commPersonUsername.getText().toString();
        String phone = commPersonPhone.getText().toString();
        String commPersonIdCard = commPersonId.getText().toString();
        String commPersonBirthdate = commdoctorBirthdate.getText().toString();

        // only the first failed check is reported
        boolean flag = true;
        // The checks run in order: empty phone, then a phone that IDUtil rejects as a mobile
        // number, then empty area text.
        if (TextUtils.isEmpty(phone)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.inputuser_phone));
            flag = false;
        } else if (!IDUtil.isMobileNO(phone)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.inputuser_phone_exception));
            flag = false;
        } else if (TextUtils.isEmpty(commPersonArea.getText().toString())) {
            UIUtil.showToast(appContext, getResources().getString(R.string.inputconmperson_area));
            flag = false;
        }

        if (!flag)
            return;

        // "男" maps to "1". Every other value, null included, maps to "2".
        String sex = "";
        if ("男".equals(commPersonBean.getUsersex()))
            sex = "1";
        else
            sex = "2";

        // The arguments are positional, so their order must match UpdateCommonFormBodyJson. The
        // account userid comes from shared preferences and defaults to "0".
        String json = JSONObjectUtil.UpdateCommonFormBodyJson(
                commPersonBean.getUserid(),
                username,
                phone,
                commPersonIdCard,
                "",
                mSharedPrefUtil.getString(
                        "userid", "0"), sex,
                province,
                city,
                country, "0",commPersonBean.getPtype(),commPersonBirthdate);


        if (!isNetConnectedWithHint())
            return;
        stop();
        absBaseTask = new AbsBaseTask(this, json,
                "https://booking.example/Agent_User/app/commonpeople/modify", true) {
            @Override
            protected void onResponse(String result) throws Exception {
                // Expects a JSON object with a string "result"; it is shown as a toast and the
                // screen closes on the success code, so on a failure the edits stay.
                JSONObject jb = new JSONObject(result);
                String tips = jb.getString("result");
                UIUtil.showToast(appContext, tips);
                // optString returns "" when code is missing, so such a reply keeps the screen
                // open. A numeric 1 also reads as "1" and closes it.
                if ("1".equals(jb.optString("code")))
                    UpdateCommPersonActivity.this.finish();
                cancel(true);
            }
        };
        // The task goes into absTaskList before execute, so the list already holds it while the
        // request runs.
        absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }
}

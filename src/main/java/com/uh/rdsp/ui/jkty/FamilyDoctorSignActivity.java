/*
 * Shows the family-doctor signing screen for the current user and links to the nearby-community
 * map and the family-doctor list. Each onResume queries the server again with the stored user id
 * and fills the name and summary text views from the reply.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.SignFamilyDoctorBean;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 签约家庭医生
 */
public class FamilyDoctorSignActivity extends BaseActivity {

    @BindView(R.id.activity_health_file_main_name)
    TextView tv_name;

    @BindView(R.id.activity_health_file_main_age)
    TextView tv_shequ;

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, FamilyDoctorSignActivity.class));
    }

    public static Intent callIntent(Context context) {
        return new Intent(context, FamilyDoctorSignActivity.class);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sign_family_doctor_main);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("签约家庭医生");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The doctor info is refreshed on every resume, not only when the screen is created.
        checkDoctorinfo();
    }

    public void onSheQuClick(View view) {
        // An empty id and name make the nearby screen search with no area filter and use the
        // all-areas label as its title.
        FamilyDoctorNearbyActivity.startAct(activity, "", "");
    }

    public void onFamilyDoctorClick(View view) {
        startActivity(FamilyDoctorListActivityNew.callIntent(activity));
    }

    public void checkDoctorinfo() {
        if (!isNetConnectedWithHint()) {
            return;
        }

        JsonObject queryJson = new JsonObject();
        // The user id comes from shared preferences and is "0" when none is stored.
        queryJson.addProperty("userid", mSharedPrefUtil.getString("userid", "0"));

        HealthClient.createService(InterfaceService.class)
                .bindDoctorindex(queryJson.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(FamilyDoctorSignActivity.this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        Gson gson = new Gson();
                        SignFamilyDoctorBean bean = gson.fromJson(jsonObject, SignFamilyDoctorBean.class);
                        SignFamilyDoctorBean.UserinfoBean userInfo = bean.getUserinfo();
                        // Without userinfo in the reply, both text views keep their previous text.
                        if (userInfo != null) {
                            String userName = userInfo.getUsername();
                            tv_name.setText(userName);
                            int age = userInfo.getAge();
                            String sex = userInfo.getUsersex();
                            // The summary joins age, sex and the two address parts, e.g. age 30,
                            // sex "F", addrcity "X" and addrcountry "Y" give "30岁 | F | XY".
                            String family = userInfo.getAddrcity() + userInfo.getAddrcountry();
                            tv_shequ.setText(age + "岁 | " + sex + " | " + family);
                        }
                    }
                });
    }
}

/*
 * Collects a real name, an 18-digit ID number and a home area, then posts them with the phone,
 * password and code handed over in the starting intent. AreaClick fills an address picker from a
 * bundled JSON asset, and the user's choice sets province, city and county. submitClick checks the
 * fields in a fixed order and sends the registration request only when every check passes and the
 * network is up. A response code of "1" opens the login screen and finishes the activities in the
 * app's list.
 */
package com.uh.rdsp.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.AddressPicker.Province;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.AssetsUtils;
import com.uh.rdsp.util.ChineseUtil;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 完善资料界面
 *
 */
public class RegistNextActivity extends BaseActivity {
    private static final String logTag = RegistNextActivity.class.getSimpleName();
    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.et_id)
    EditText etId;
    @Bind(R.id.et_area)
    TextView etArea;
    /**
     * These stay null until the picker reports a choice, so submitClick uses an empty county to
     * detect that no area was picked.
     */
    String province;
    String city;
    String county;
    private String userName, userId,code,phone,password;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_regist_next);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("完善资料");
        // A missing extra gives null, and that null is passed into the request body unchanged.
        phone = getIntent().getStringExtra("USER_PHONE");
        password=getIntent().getStringExtra("USER_PASW");
        code=getIntent().getStringExtra("USER_CODE");
    }
    public void AreaClick(View view){
        //隐藏软键盘
        SoftInputMethodUtil.hideSoftInputMethod(this, etId);
        try {
            // 由AssetManager中获取Json格式的数据
            ArrayList<Province> data = new ArrayList<Province>();
            // The asset is read and parsed again on every tap, so the picker always starts from
            // the full list.
            String json = AssetsUtils.readText(activity, "city.json");
            Type type = new TypeToken<ArrayList<Province>>() {
            }.getType();
            data.addAll((ArrayList<Province>) new Gson().fromJson(json, type));
            AddressPicker picker = new AddressPicker(activity, data);
            picker.setOffset(2);
            picker.setSelectedItem("山西", "太原", "小店");
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(String pro, String cityy, String cou) {
                    province = pro;
                    city = cityy;
                    county = cou;
                    // The tab-joined text is for display only; the request uses the three
                    // separately stored values.
                    etArea.setText(province + "\t" + city + "\t" + county);
                }
            });
            picker.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void submitClick(View view){
        userName = etUser.getText().toString();
        userId = etId.getText().toString();
        // Only the first failing check reports, e.g. an empty name with an empty ID shows only the
        // name toast; the ID is checked for presence before its 18-digit format, and the area
        // last.
        if (TextUtils.isEmpty(userName)){
            UIUtil.showToast(activity, "姓名不能为空");
        }else if (!ChineseUtil.checkNameChese(userName)){
            UIUtil.showToast(activity, "姓名必须是汉字");
        }else if ( TextUtils.isEmpty(userId)) {
                etId.setError(getResources().getString(R.string.registId));
                UIUtil.showToast(activity, activity.getString(R.string.registId));
        }else if (!IDUtil.validateIdCard18(userId)) {
            etId.setError(getResources().getString(R.string.registIdtrue));
            UIUtil.showToast(activity, activity.getString(R.string.registIdtrue));
        } else if (TextUtils.isEmpty(county)) {
            UIUtil.showToast(activity, activity.getString(R.string.registArea));
        }else {
            if (isNetConnectedWithHint()) {
                String jsonBody = JSONObjectUtil.RegistFromBodyJson(phone,password,code,userName,userId,province,city,county);
                stopBaseTask();
                absBaseTask = new AbsBaseTask(this,jsonBody,"https://booking.example/Agent_User/app/harsUserinfo/insert", true) {
                    @Override
                    protected void onResponse(String resultJson) throws Exception {
                        Gson gson=new Gson();
                        FailBody httpResult = gson.fromJson(resultJson, FailBody.class);
                        UIUtil.showToast(RegistNextActivity.this, httpResult.getResult());
                        // This local code shadows the field code, which holds the verification
                        // code already sent in the request body.
                        String code=httpResult.getCode();
                        if(code.equals("1")){
                            Bundle bundle=new Bundle();
                            bundle.putString("login","registnext");
                            startActivityWithBundle(LoginActivity.class,bundle);
                            // The login screen is started with login set to "registnext" before
                            // the listed activities are finished.
                            ActivityUtil.finishActivity(getAppInstance().getActivityList());
                        }
                    }
                };
                absTaskList.add(absBaseTask);
                absBaseTask.execute();
            }
        }
    }




}

/*
 * A deprecated second registration step. The phone, password and SMS code come in as intent
 * extras. The user adds name, ID number, area and an optional invite code. After validation it
 * posts a register request, logs in with the same credentials, copies the returned profile into
 * shared preferences, and then passes the app's activity list to ActivityUtil.finishActivity. Text
 * watchers filter the name as it is typed and warn when the invite code starts with 0. The area
 * comes from an AddressPicker filled from the city.json asset.
 */
package com.uh.rdsp.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Login_Result;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.AssetsUtils;
import com.uh.rdsp.util.ChineseUtil;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

//注册第二界面
@Deprecated
public class RegistNextActivity extends BaseActivity {

    private static final String TAG = "RegistNextActivity";

    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.ed_yanzheng)
    EditText etYanzheng;

    /**
     * Set from the previous screen's intent extras in init. getStringExtra gives null if an extra
     * is missing.
     */
    private String phone;
    private String password;
    private String smsCode;

    private String userName;
    private String idCard;


    /**
     * Defaults sent when the user never opens the picker. With these values, the district check in
     * submitClick passes unless the picker itself sets an empty district.
     */
    private String province = "山西省";
    private String city = "太原市";
    private String district = "小店区";
    private String inviteCode;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_registnext);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("完善资料");

        // Arguments false and true mean no sign but a decimal point, so the invite code field
        // accepts digits and a dot.
        etYanzheng.setKeyListener(new DigitsKeyListener(false, true));

        //获取用户电话
        phone = getIntent().getStringExtra("USER_PHONE");
        password = getIntent().getStringExtra("USER_PASW");
        smsCode = getIntent().getStringExtra("USER_CODE");


        //用户姓名文字过滤
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String userName = etUser.getText().toString();

                String newstr = ChineseUtil.stringFilter(userName);
                if (!userName.equals(newstr)) {
                    etUser.setText(newstr);
                    etUser.setSelection(newstr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etUser.addTextChangedListener(textWatcher);

        //邀请码开头不能为0
        etYanzheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().startsWith("0")) {
                    UIUtil.showToast(appContext, "邀请码不能以0开头");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Hides the keyboard, then builds the province list from the city.json asset and opens a
     * picker preselected on a fixed area. A pick stores the three names and shows them
     * tab-separated in etArea.
     */
    public void AreaClick(View v) {
        //隐藏软键盘
        SoftInputMethodUtil.hideSoftInputMethod(this, etId);

        try {
            ArrayList<AddressPicker.Province> data = new ArrayList<AddressPicker.Province>();
            String json = AssetsUtils.readText(activity, "city.json");
            Type type = new TypeToken<ArrayList<AddressPicker.Province>>() {
            }.getType();
            // Gson's result is cast without a check. Any failure while reading or parsing lands in
            // the catch below, and then no picker is shown.
            data.addAll((Collection<AddressPicker.Province>) new Gson().fromJson(json, type));

            //选择地址
            AddressPicker picker = new AddressPicker(activity, data);
            picker.setOffset(2);
            picker.setSelectedItem("山西", "太原", "小店");
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(String mProvince, String mCity, String mDistrict) {
                    province = mProvince;
                    city = mCity;
                    district = mDistrict;

                    etArea.setText(province + "\t" + city + "\t" + district);
                }
            });
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and the first failure returns with a toast. The invite code is optional,
     * but if given it must not start with 0 and must be 3 to 6 characters. For example, "12" is
     * too short, "0123" fails the first check, and "123456" passes.
     */
    public void submitClick(View view) {
        userName=etUser.getText().toString();
        idCard=etId.getText().toString();
        inviteCode=etYanzheng.getText().toString();

        // 1.检查姓名
        if (TextUtils.isEmpty(userName)) {
            UIUtil.showToast(activity, "姓名不能为空");
            return;
        }

        if (userName.length() < 2) {
            UIUtil.showToast(appContext, "姓名格式错误");
            return;
        }

        // 2.检查身份证号
        if (TextUtils.isEmpty(idCard)) {
            UIUtil.showToast(activity, activity.getString(R.string.idisnull));
            return;
        }
        if (!IDUtil.validateIdCard18(idCard)) {
            UIUtil.showToast(activity, activity.getString(R.string.idiswrong));
            return;
        }
        // 3.检查地址
        if (TextUtils.isEmpty(district)) {
            UIUtil.showToast(activity, activity.getString(R.string.addressisnull));
            return;
        }

        if (!TextUtils.isEmpty(inviteCode)) {
            if (inviteCode.startsWith("0")) {
                UIUtil.showToast(appContext, "邀请码不能以0开头");
                return;
            }

            if (inviteCode.length() < 3 || inviteCode.length() > 6) {
                UIUtil.showToast(activity, "邀请码长度应为3-6位");
                return;
            }
        }

        if (!isNetConnectedWithHint()) return;

        // Uses the credentials from the intent together with this screen's fields and the picked
        // or default area.
        String json = JSONObjectUtil.RegistFromBodyJson(phone, password, smsCode, userName, idCard, province, city, district, inviteCode, -1, "");
        registerAndLogin(phone, password, json);

    }


    /**
     * The register response body is ignored. On success, it logs in with the captured phone and
     * password. On error, it shows the result object cast to String and drops msg.
     */
    private void registerAndLogin(final String phone, final String password, String postJson) {
        AgentClient.createService(InterfaceService.class).userRegister(postJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object responseEntity) {
                        loginAfterRegister((String) responseEntity);
                    }

                    @Override
                    public void onError(String msg, Object result) {
                        showRegisterError(msg, (String) result);
                    }

                    public void showRegisterError(String msg, String errorMsg) {
                        UIUtil.showToast(RegistNextActivity.this, errorMsg);
                    }

                    public void loginAfterRegister(String responseEntity) {
                        RegistNextActivity.this.login(phone, password);
                    }
                });
    }

    /**
     * Adds the push token to the login JSON. On success, the "result" member is parsed into
     * Login_Result for onLoginResult. On failure, the root "result" string is shown.
     */
    private void login(String userName, String userPwd) {
        String xg_token = BaseDataInfoUtil.getXinGeToken(this);

        String json = JSONObjectUtil.LoginFormBodyJson(userName, userPwd, xg_token);

        AgentClient.createService(InterfaceService.class).userLogin(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject rootJson) {
                        UIUtil.showToast(appContext, "登录成功");

                        JsonObject resultObject = JsonUtils.getJsonObject(rootJson, "result");
                        Login_Result login_result = new Gson().fromJson(resultObject, new TypeToken<Login_Result>() {
                        }.getType());

                        RegistNextActivity.this.onLoginResult(login_result);
                    }

                    @Override
                    public void onError(JsonObject rootJson) {
                        UIUtil.showToast(activity, JsonUtils.getString(rootJson, "result"));
                    }
                });

    }

    /**
     * The profile is saved before the activities are finished, so the stored values are already
     * written when the screens close.
     */
    private void onLoginResult(Login_Result login_result) {
        //保存用户数据
        saveLoginInfo(login_result);
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    /**
     * Copies the login result into shared preferences, one key per field, and calls commit once
     * after all the puts.
     */
    private void saveLoginInfo(Login_Result login_result) {
        mSharedPrefUtil.putString("pasword", login_result.getUserpwd());
        mSharedPrefUtil.putString("id", login_result.getId());
        mSharedPrefUtil.putString("addrcountry", login_result.getAddrcountry());
        mSharedPrefUtil.putString("addrprovince", login_result.getAddrprovince());
        mSharedPrefUtil.putString("addrcity", login_result.getAddrcity());


        mSharedPrefUtil.putString("address", login_result.getAddress());
        mSharedPrefUtil.putString("birthdate", login_result.getBirthdate());

        mSharedPrefUtil.putString("gender", login_result.getGender());
        mSharedPrefUtil.putString("userid", login_result.getUserid());
        mSharedPrefUtil.putString("idcard", login_result.getIdcard());
        mSharedPrefUtil.putString("username", login_result.getUsername());
        mSharedPrefUtil.putString("phone", login_result.getPhone());
        mSharedPrefUtil.putString("headimg", login_result.getHeadimg());

        mSharedPrefUtil.commit();
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}

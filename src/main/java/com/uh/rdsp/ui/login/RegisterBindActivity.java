/*
 * Collects the remaining profile fields for a phone number supplied by the caller, checks them
 * locally, and sends a registration request that also carries the sid and openid extras from the
 * launching Intent. startAty packs those extras and init reads them back. submitClick validates
 * the fields in a fixed order and then calls register. A successful register finishes the
 * activities in the application's activity list and logs in at once with the same phone and
 * password. If the server answers with error code 2, the SMS code row appears; from then on
 * submitClick requires a typed code, and smsCodeClick can request one, which starts a 120-second
 * countdown on the send button through CountdownRunnable.
 */
package com.uh.rdsp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.Login_Result;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.AssetsUtils;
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

public class RegisterBindActivity extends AbstractLoginActivity {

    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText mEdtCode;
    @BindView(R.id.et_pasw)
    EditText etPasw;
    @BindView(R.id.et_repasw)
    EditText etRepasw;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_id)
    EditText etId;

    private String phone;
    private String code;
    private String password;
    private String rePassword;
    private String userName;
    private String idCard;
    /**
     * Default address values, so a user who never opens the picker still submits an address; a
     * pick in AreaClick overwrites all three.
     */
    private String province = "山西省";
    private String city = "太原市";
    private String district = "小店区";
    @BindView(R.id.layout_code)
    RelativeLayout layoutCode;
    /**
     * sid and openId come only from the launching Intent and are only forwarded in the
     * registration body; sid falls back to 0 when the extra is absent.
     */
    private int sid;
    private String  openId;
    /**
     * Seconds left on the send-code button. CountdownRunnable lowers it by one per tick, and
     * resetVerifyButton sets it back to 120.
     */
    private int countdown = 120;
    private CountdownRunnable countdownTask = new CountdownRunnable();


    /**
     * The code argument is used by register only while the SMS code field is empty, so callers
     * must supply it for registrations where the code row never appears.
     */
    public static void startAty(Context context, String code, String phone, int sid, String openId) {


        Intent intent = new Intent(context, RegisterBindActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("sid", sid);
        intent.putExtra("openid", openId);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_register_bind);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("完善资料");
        phone = getIntent().getStringExtra("phone");
        etPhone.setText(phone);
        etPhone.setEnabled(false);
        sid = getIntent().getIntExtra("sid", 0);
        openId = getIntent().getStringExtra("openid");


    }


    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    public void optionClick(View view) {
        startActivity(new Intent(this, AgreementActivity.class));
    }

    /**
     * Checks phone, SMS code, name, ID number, password, confirmation, district and the agreement
     * checkbox, in that order, and stops with a toast at the first failure. The phone checked is
     * the field set in init, not the text of the disabled EditText.
     */
    public void submitClick(View view) {

        userName = etUser.getText().toString();
        idCard = etId.getText().toString();

        password = etPasw.getText().toString();
        rePassword = etRepasw.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            UIUtil.showToast(activity, getResources().getString(R.string.phoneisnull), true);
            return;
        }
        if (!IDUtil.isMobileNO(phone)) {
            UIUtil.showToast(activity, getResources().getString(R.string.phoneiswrong), true);
            return;
        }
        // The typed code is mandatory only after onRegisterFailed has made this row visible.
        if (layoutCode.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mEdtCode.getText().toString())) {
                UIUtil.showToast(activity, getResources().getString(R.string.regist_pass), true);
                return;
            }
        }
        if (TextUtils.isEmpty(userName)) {
            UIUtil.showToast(activity, "姓名不能为空");
            return;
        }
        // A one-character name is rejected and a two-character name passes.
        if (userName.length() < 2) {
            UIUtil.showToast(appContext, "姓名格式错误");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            UIUtil.showToast(activity, activity.getString(R.string.idisnull));
            return;
        }
        if (!IDUtil.validateIdCard18(idCard)) {
            UIUtil.showToast(activity, activity.getString(R.string.idiswrong));
            return;
        }


        if (TextUtils.isEmpty(password)) {
            UIUtil.showToast(activity, getResources().getString(R.string.paswisnull), true);
            return;
        }
        // The length must be from 6 to 14 inclusive: 5 characters fails, 14 passes, 15 fails.
        if (password.length() < 6 || password.length() > 14) {
            UIUtil.showToast(activity, getResources().getString(R.string.paswiswrong), true);
            return;
        }

        if (TextUtils.isEmpty(rePassword)) {
            UIUtil.showToast(activity, getResources().getString(R.string.paswisnull), true);
            return;
        }


        if (rePassword.length() < 6 || rePassword.length() > 14) {
            UIUtil.showToast(activity, getResources().getString(R.string.paswiswrong), true);
            return;
        }


        // This comparison runs only after both values have passed the empty and length checks, so
        // a mismatch toast appears only when each value is valid on its own.
        if (!rePassword.equals(password)) {
            UIUtil.showToast(this, getResources().getString(R.string.paswnotsame), true);
            return;
        }

        if (TextUtils.isEmpty(district)) {
            UIUtil.showToast(activity, activity.getString(R.string.addressisnull));
            return;
        }


        if (!checkbox.isChecked()) {
            UIUtil.showToast(this, "请仔细阅读注册协议并同意", true);
            return;
        }
        register();

    }

    /**
     * Parses the city.json asset with Gson into a province list each time the picker opens and
     * preselects an initial province, city and county. A pick stores all three and shows them
     * separated by tabs. Any exception while reading, parsing or showing is printed, and no picker
     * appears.
     */
    public void AreaClick(View view) {
        SoftInputMethodUtil.hideSoftInputMethod(this, etId);

        try {
            AddressPicker picker;
            ArrayList<AddressPicker.Province> options1Items = new ArrayList<>();
            String areaString = AssetsUtils.readText(activity, "city.json");

            Type type = new TypeToken<ArrayList<AddressPicker.Province>>() {
            }.getType();


            options1Items.addAll((Collection<AddressPicker.Province>) new Gson().fromJson(areaString, type));

            picker = new AddressPicker(activity, options1Items);
            picker.setOffset(2);
            picker.setSelectedItem("山西", "太原", "小店");
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(String province, String city, String county) {


                    RegisterBindActivity.this.province = province;
                    RegisterBindActivity.this.city = city;
                    district = county;
                    etArea.setText(RegisterBindActivity.this.province + "\t" + RegisterBindActivity.this.city + "\t" + district);
                }
            });
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns without a request when isNetConnectedWithHint reports no connection. The code sent
     * is the typed SMS code if there is one, otherwise the code extra from the Intent; for
     * example, before the code row is shown the field is empty, so the Intent's code goes out.
     */
    private void register() {

        if (!isNetConnectedWithHint()) {
            return;
        }

        if (!TextUtils.isEmpty(mEdtCode.getText().toString())) {
            code = mEdtCode.getText().toString();
        } else {
            code = getIntent().getStringExtra("code");
        }
        String bodyJson = JSONObjectUtil.RegistFromBodyJson(phone, password, code, userName, idCard, province, city, district, "", sid, openId);

        InterfaceService service = AgentClient.createService(InterfaceService.class);

        service.userRegister(bodyJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RespSubscriber(RegisterBindActivity.this, true) {
            @Override
            public void onError(int errorCode, String message, Object body) {
                // The error body is cast to String, so RespSubscriber must deliver it as a String
                // or this line throws ClassCastException.
                onRegisterFailed(errorCode, message, (String) body);
            }

            @Override
            public void onSuccess(Object data) {
                onRegisterSucceeded((String) data);
            }

            public void onRegisterSucceeded(String data) {
                // Listed activities are finished first, and then autoLogin reuses the phone and
                // password that submitClick just validated.
                ActivityUtil.finishActivity(getAppInstance().getActivityList());
                autoLogin(phone, password);

            }

            public void onRegisterFailed(int errorCode, String message, String body) {
                // The raw error body is used directly as the toast text.
                UIUtil.showToast(RegisterBindActivity.this, body);

                // the server asks for an SMS verification code
                if (errorCode == 2) {
                    layoutCode.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Reads the phone from the EditText that init filled and disabled, and applies the same empty
     * and format checks as submitClick before a code is requested.
     */
    public void smsCodeClick(View view) {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UIUtil.showToast(activity, getResources().getString(R.string.phoneisnull), true);
            return;
        }
        if (!IDUtil.isMobileNO(phone)) {
            UIUtil.showToast(activity, getResources().getString(R.string.phoneiswrong), true);
            return;

        }
        requestVerifyCode();
    }

    private void requestVerifyCode() {

        if (!isNetConnectedWithHint()) {
            return;
        }
        String bodyJson = JSONObjectUtil.RegistFromBodyJson(etPhone.getText().toString(), "2");
        sendVerifyCode(bodyJson);

    }

    private void sendVerifyCode(String bodyJson) {


        InterfaceService service = AgentClient.createService(InterfaceService.class);

        service.sendValiCode(bodyJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JsonSubscriber(RegisterBindActivity.this, true) {
            @Override
            public void onSuccess(JsonObject object) {
                mTvCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.main_button));
                mTvCode.setEnabled(false);
                mTvCode.setTextColor(getResources().getColor(R.color.text_color_heightlight));
                mTvCode.post(countdownTask);
                UIUtil.showToast(activity, "验证码已发送你手机上，请及时查看", true);
            }

            @Override
            public void onError(JsonObject object) {
                // The button is reset before the error body is mapped to FailBody, so a failed
                // send re-enables it straight away.
                resetVerifyButton();
                FailBody failBody = new Gson().fromJson(object, FailBody.class);
                String result = failBody.getResult();
                UIUtil.showToast(activity, result, true);
            }


        });


    }


    /**
     * Each run lowers countdown and reposts the same countdownTask one second later while the
     * value stays above zero. When the value reaches 0 it resets the button, which also restores
     * countdown to 120 for the next request.
     */
    class CountdownRunnable implements Runnable {
        private CountdownRunnable() {
        }

        @Override
        public void run() {
            countdown--;
            if (countdown > 0) {
                mTvCode.setText("剩余" + countdown + "秒");
                mTvCode.postDelayed(countdownTask, 1000L);
            } else {
                resetVerifyButton();
            }

        }
    }

    private void resetVerifyButton() {
        // Pending ticks are removed first, so a reset in the middle of a countdown leaves no
        // queued tick to lower the restored value.
        mTvCode.removeCallbacks(countdownTask);
        mTvCode.setEnabled(true);
        mTvCode.setText("重新获取");
        mTvCode.setTextColor(getResources().getColor(R.color.white));
        mTvCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.main_button_bg));
        // 重置倒计时
        countdown = 120;
    }


    /**
     * Sends the phone, the password and a token from BaseDataInfoUtil. On success the response's
     * result member is mapped to Login_Result and passed to loginFinished. On error the result
     * string is shown as a toast.
     */
    private void autoLogin(final String phone, String password) {


        String bodyJson = JSONObjectUtil.LoginFormBodyJson(phone, password, BaseDataInfoUtil.getXinGeToken(this));
        InterfaceService service = AgentClient.createService(InterfaceService.class);

        service.userLogin(bodyJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JsonSubscriber(RegisterBindActivity.this, true) {
            @Override
            public void onSuccess(JsonObject object) {
                UIUtil.showToast(appContext, "登录成功");
                JsonObject jsonObject = JsonUtils.getJsonObject(object, "result");

                Login_Result loginResult = new Gson().fromJson(jsonObject, new TypeToken<Login_Result>() {
                }.getType());
                loginFinished(loginResult);
            }

            @Override
            public void onError(JsonObject object) {
                String result = JsonUtils.getString(object, "result");
                UIUtil.showToast(activity, result);
            }


        });
    }

    /**
     * An empty override; after registration this screen's login result goes through loginFinished
     * in autoLogin.
     */
    @Override
    public void loginSuccess(Login_Result result) {

    }

}

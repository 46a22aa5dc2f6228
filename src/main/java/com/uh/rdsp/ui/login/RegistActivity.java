/*
 * The registration screen. It checks name, ID number, phone, SMS code, the password and its
 * repeat, and the agreement checkbox, in that order. It posts a register request and, on success,
 * logs in with the same phone and password. The SMS code button works in three steps: smsCodeClick
 * checks the phone, sendSmsCode builds the request, and requestValiCode posts it. On success,
 * CountdownRunnable is posted on tvCode and counts maxTime down once a second until
 * resetCodeButton restores the button. Network calls subscribe on the io scheduler and deliver
 * results on the Android main thread, so the callbacks can touch views directly.
 */
package com.uh.rdsp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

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
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//注册界面
public class RegistActivity extends AbstractLoginActivity {

    /**
     * Location read from shared preferences in init, with fixed defaults when no value is stored.
     * It is sent unchanged in the registration JSON, and this screen never edits it.
     */
    private String province, city, district;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pasw)
    EditText etPasw;
    @BindView(R.id.et_repasw)
    EditText etRepasw;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_id)
    EditText etId;

    /**
     * Seconds left on the SMS countdown. CountdownRunnable decrements it before displaying it, so
     * the first value shown is 119. resetCodeButton puts it back to 120.
     */
    private int maxTime = 120;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_regist);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //获取定位信息
        province = mSharedPrefUtil.getString("LOCATION_PROVINCE", "山西省");
        city = mSharedPrefUtil.getString("LOCATION_CITY", "太原市");
        district = mSharedPrefUtil.getString("LOCATION_DISTRICT", "小店区");

    }

    @Override
    public void onDestroy() {
        // Cancels any pending countdown tick so the runnable does not update tvCode after the
        // screen is destroyed.
        tvCode.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Opens AgreementActivity, which shows the terms that the checkbox must confirm before
     * submitClick will proceed.
     */
    public void optionClick(View view){
      startActivity(new Intent(RegistActivity.this,AgreementActivity.class));
    };
    /**
     * Checks only the phone field, first for emptiness and then its trimmed format, before
     * requesting a code. sendSmsCode re-reads the field untrimmed.
     */
    public void smsCodeClick(View view) {
        String phone = etPhone.getText().toString();
        //1.校验电话号合法性
        if (TextUtils.isEmpty(phone)) {
            UIUtil.showToast(activity,getResources().getString(R.string.phoneisnull),true);
            return;
        }
        if (!IDUtil.isMobileNO(phone.trim())) {
            UIUtil.showToast(activity,getResources().getString(R.string.phoneiswrong),true);
            return;
        }
        sendSmsCode();
    }

    /**
     * Reads all fields, then checks them one by one. The first failing check shows a toast and
     * returns, so only one error appears per tap, and no request is sent until every check and the
     * network check pass.
     */
    public void submitClick(View view) {

        String user = etUser.getText().toString();
        String id = etId.getText().toString();
        String phone = etPhone.getText().toString();
        String pasw = etPasw.getText().toString();
        String repasw = etRepasw.getText().toString();

        if (TextUtils.isEmpty(user)) {
            UIUtil.showToast(activity, "姓名不能为空");
            return;
        }
        // A name of a single character is rejected. Two or more characters pass, with no other
        // format check here.
        if (user.length() < 2) {
            UIUtil.showToast(appContext, "姓名格式错误");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            UIUtil.showToast(activity, activity.getString(R.string.idisnull));
            return;
        }
        if (!IDUtil.validateIdCard18(id)) {
            UIUtil.showToast(activity, activity.getString(R.string.idiswrong));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            UIUtil.showToast(activity,getResources().getString(R.string.phoneisnull),true);
            return;
        }
        if (!IDUtil.isMobileNO(phone.trim())) {
            UIUtil.showToast(activity,getResources().getString(R.string.phoneiswrong),true);
            return;
        }
        // The SMS code is only checked for being non-empty. Its correctness is left to the server.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            UIUtil.showToast(this, getResources().getString(R.string.regist_pass),true);
            return;
        }
        if (TextUtils.isEmpty(pasw)) {
            UIUtil.showToast(activity,getResources().getString(R.string.paswisnull),true);
            return;
        }
        // Allowed lengths are 6 to 14 inclusive: a 5-character password is rejected and a
        // 14-character one passes. The repeat gets the same length check before the two are
        // compared.
        if (pasw.length() < 6 || pasw.length() > 14) {
            UIUtil.showToast(activity,getResources().getString(R.string.paswiswrong),true);
            return;
        }
        if (TextUtils.isEmpty(repasw)) {
            UIUtil.showToast(activity,getResources().getString(R.string.paswisnull),true);
            return;
        }

        if (repasw.length() < 6 || repasw.length() > 14) {
            UIUtil.showToast(activity,getResources().getString(R.string.paswiswrong),true);
            return;
        }
        if (!repasw.equals(pasw)) {
            UIUtil.showToast(this, getResources().getString(R.string.paswnotsame),true);
            return;
        }
        if (!checkbox.isChecked()){
            UIUtil.showToast(this, "请仔细阅读注册协议并同意",true);
            return;
        }

        // The network check comes after all local checks, so an offline user still sees input
        // errors first.
        if (!isNetConnectedWithHint()) return;

        // Same argument order as RegistNextActivity's call, but the ninth argument, which that
        // screen fills with an invite code, is empty here. Name and ID are sent untrimmed.
        String json = JSONObjectUtil.RegistFromBodyJson(phone, pasw, etCode.getText().toString(), user,id, province, city, district, "", -1, "");

        registerAndLogin(phone,pasw,json);


    }

    /**
     * On success, the button is disabled and restyled and the countdown starts. On error, the
     * button is reset at once so the user can retry, and the server's result text is shown.
     */
    private void requestValiCode(String postJson) {
        InterfaceService interfaceService = AgentClient.createService(InterfaceService.class);
        interfaceService.sendValiCode(postJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {

                    @Override
                    public void onSuccess(JsonObject rootJson) {
                        tvCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.main_button));
                        tvCode.setEnabled(false);
                        tvCode.setTextColor(getResources().getColor(R.color.text_color_heightlight));

                        // Posted with no delay, so the first tick runs at once and turns 120 into
                        // 119 on screen.
                        tvCode.post(runnable);
                        UIUtil.showToast(RegistActivity.this, "验证码已发送你手机上，请及时查看", true);
                    }

                    @Override
                    public void onError(JsonObject rootJson) {
                        resetCodeButton();
                        // The failure body is parsed into FailBody, and its result field is the
                        // toast text.
                        FailBody failBody = (new Gson()).fromJson(rootJson, FailBody.class);
                        UIUtil.showToast(RegistActivity.this, failBody.getResult(), true);
                    }
                });
    }

    /**
     * Does the network check first, then sends the untrimmed phone with a fixed second argument.
     */
    private void sendSmsCode() {
        if (!isNetConnectedWithHint()) return;
        //2. 封装JSON
        String phone = etPhone.getText().toString();
        String json = JSONObjectUtil.RegistFromBodyJson(phone, "1");

        //3. 接口请求
        requestValiCode(json);
    }

    /**
     * Used both when the send fails and when the countdown reaches zero. Removing callbacks first
     * stops any tick still queued. Resetting maxTime makes the next send start a full 120-second
     * count.
     */
    private void resetCodeButton() {
        tvCode.removeCallbacks(runnable);
        tvCode.setEnabled(true);
        tvCode.setText("重新获取");
        tvCode.setTextColor(getResources().getColor(R.color.white));
        tvCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.main_button_bg));
        maxTime = 120;
    }

    /**
     * The register response itself is ignored. On success, the phone and password captured here
     * are used to log in at once. On error, only the result object, cast to String, is shown, and
     * msg is dropped.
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
                        UIUtil.showToast(RegistActivity.this, errorMsg);
                    }

                    public void loginAfterRegister(String responseEntity) {
                        RegistActivity.this.login(phone, password);
                    }
                });
    }

    /**
     * Builds the login JSON from the credentials plus the push token from BaseDataInfoUtil. On
     * success, the "result" member is parsed into Login_Result and handed to loginFinished. On
     * failure, the root "result" string is shown as a toast.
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

                        RegistActivity.this.loginFinished(login_result);
                    }

                    @Override
                    public void onError(JsonObject rootJson) {
                        UIUtil.showToast(activity, JsonUtils.getString(rootJson, "result"));
                    }
                });

    }

    /**
     * Passes the app's activity list to ActivityUtil.finishActivity. Nothing from login_result is
     * used here.
     */
    @Override
    public void loginSuccess(Login_Result login_result) {
        ActivityUtil.finishActivity(getAppInstance().getActivityList());
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    /**
     * 定时任务
     */
    private CountdownRunnable runnable = new CountdownRunnable();

    /**
     * Each run decrements maxTime. While it is still above zero, the run shows the remaining
     * seconds and re-posts the shared runnable field one second later. When it reaches zero, the
     * button is reset instead. Because every tick re-posts the same instance, a single
     * removeCallbacks(runnable) stops the whole chain.
     */
    class CountdownRunnable implements Runnable {
        /**
         * Private, so the one instance is the runnable field that onDestroy and resetCodeButton
         * cancel.
         */
        private CountdownRunnable() {}

        @Override
        public void run() {
            maxTime--;
            if (maxTime > 0) {
                tvCode.setText("剩余" + maxTime + "秒");
                tvCode.postDelayed(runnable, 1000);
            } else {
                resetCodeButton();
            }
        }
    }
}

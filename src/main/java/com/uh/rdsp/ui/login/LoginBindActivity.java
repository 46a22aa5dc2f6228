/*
 * Binds a third-party login (a platform id and openid passed in by startAty) to an existing phone
 * account, checking the phone with an SMS code. smsCodeClick validates the number and requests a
 * code. On success it disables the code button and runs a countdown through CountdownRunnable
 * posted on that button, which resetCountdownButton stops and restores. submitClick validates
 * phone and code and posts them with the platform id and openid to the bind-login service; success
 * goes to loginFinished, while error code 0 opens RegisterBindActivity with the same values.
 * loginSuccess then opens MainActivity and closes this screen.
 */
package com.uh.rdsp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.Login_Result;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 联合登录，该页面只负责绑定已有帐号，没有，将跳转注册绑定
 */
public class LoginBindActivity extends AbstractLoginActivity {
    /**
     * Set in init from the "sid" and "openid" extras and sent unchanged to both the bind call and
     * RegisterBindActivity.
     */
    private int platformType;
    private String openId;

    /**
     * Each countdown tick decrements before drawing, so the button first shows 119;
     * resetCountdownButton puts the value back to 120 for the next send.
     */
    private int countdownSeconds = 2 * 60;// 倒计时秒
    /**
     * One shared instance, so removeCallbacks on mTvCode can cancel whichever tick is pending.
     */
    private CountdownRunnable countdownTask = new CountdownRunnable();
    @BindView(R.id.et_phone)
    EditText mEdtPhone;
    @BindView(R.id.et_code)
    EditText mEdtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    /**
     * Set by submitClick before validation and read by its error callback when opening
     * RegisterBindActivity.
     */
    private String phone; // 记录当前手机号

    /**
     * The "sid" and "openid" keys written here are the ones init reads back.
     */
    public static void startAty(Context from, int sid, String openid) {
        Intent aty = new Intent(from, LoginBindActivity.class);
        aty.putExtra("sid", sid);
        aty.putExtra("openid", openid);
        from.startActivity(aty);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login_bind);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("健康山西联合登录");
        // Without these extras, sid falls back to 0 and openid to null.
        platformType = getIntent().getIntExtra("sid", 0);
        openId = getIntent().getStringExtra("openid");
    }

    /**
     * 获取验证码
     *
     * @param view
     */
    public void smsCodeClick(View view) {
        String phone = mEdtPhone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            UIUtil.showToast(activity,
                    getResources().getString(R.string.phoneisnull), true);
            return;
        }
        if (!IDUtil.isMobileNO(phone)) {
            UIUtil.showToast(activity,
                    getResources().getString(R.string.phoneiswrong), true);
            return;
        }

        requestSmsCode();
    }

    private void requestSmsCode() {
        // When offline, the method returns after the hint, so no request is made and the button
        // stays as it was.
        if (!isNetConnectedWithHint()) {
            return;
        }
        String params = JSONObjectUtil.RegistFromBodyJson(mEdtPhone.getText()
                .toString(), "2");
        sendSmsCode(params);
    }

    private void sendSmsCode(String params) {
        InterfaceService interfaceService = AgentClient
                .createService(InterfaceService.class);
        interfaceService.sendValiCode(params).subscribeOn(Schedulers.io()) //在io线程请求网络
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程处理结果
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        mTvCode.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.main_button));
                        mTvCode.setEnabled(false);
                        mTvCode.setTextColor(getResources().getColor(R.color.text_color_heightlight));
                        // post runs the first tick at once, turning 120 into 119, and each tick
                        // then reschedules itself every 1000 ms.
                        mTvCode.post(countdownTask);

                        UIUtil.showToast(LoginBindActivity.this.activity,
                                "验证码已发送你手机上，请及时查看", true);
                    }

                    @Override
                    public void onError(JsonObject response) {
                        // Also clears any countdown left from an earlier send, so the button is
                        // enabled to ask again.
                        resetCountdownButton();
                        // The error body is parsed as FailBody, and its result text becomes the
                        // toast.
                        FailBody failBody = new Gson().fromJson(response, FailBody.class);
                        UIUtil.showToast(LoginBindActivity.this.activity,
                                failBody.getResult(), true);
                    }
                });

    }

    /**
     * 提交点击
     */
    public void submitClick(View view) {
        // Read before validation so the field holds the number exactly as submitted, even if a
        // check below fails.
        phone = mEdtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UIUtil.showToast(activity,
                    getResources().getString(R.string.phoneisnull), true);
            return;
        }
        if (!IDUtil.isMobileNO(phone)) {
            UIUtil.showToast(activity,
                    getResources().getString(R.string.phoneiswrong), true);
            return;
        }
        // Only checks that a code was typed; whether it matches is decided by the server.
        if (TextUtils.isEmpty(mEdtCode.getText().toString())) {
            UIUtil.showToast(activity,
                    getResources().getString(R.string.regist_pass), true);
            return;
        }
        if (!isNetConnectedWithHint())
            return;

        // The bind request carries platform id, openid, phone and typed code as one JSON string.
        JsonObject body = new JsonObject();
        body.addProperty("sid", platformType);
        body.addProperty("openid", openId);
        body.addProperty("phone", phone);
        body.addProperty("code", mEdtCode.getText().toString());
        InterfaceService interfaceService = AgentClient
                .createService(InterfaceService.class);
        interfaceService.thirdBindLogin(body.toString()).subscribeOn(Schedulers.io()) //在io线程请求网络
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程处理结果
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object data) {
                        // RespSubscriber hands the parsed data over as Object; the cast expects
                        // the bind call to yield a Login_Result.
                        Login_Result result = (Login_Result) data;
                        onBindSuccess(result);
                    }
                    public void onBindSuccess(Login_Result result) {
                        // 绑定成功，执行登录动作
                        UIUtil.showToast(LoginBindActivity.this.activity,
                                "绑定成功，将自动登陆");
                        loginFinished(result);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        // Error code 0 means this phone has no account to bind, so the same code,
                        // phone, platform id and openid go to RegisterBindActivity; other codes
                        // take no action here.
                        if (errCode == 0) {// 说明帐号没有绑定
                            RegisterBindActivity.startAty(LoginBindActivity.this.activity, mEdtCode.getText().toString(), phone, platformType, openId);
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Dropping the pending tick keeps it from running against this destroyed activity's views.
        mTvCode.removeCallbacks(countdownTask);// 防止内存泄露
        super.onDestroy();
    }

    /**
     * 重设倒计按钮
     */
    private void resetCountdownButton() {
        // Removing the pending tick first keeps two tick chains from running at once if a new send
        // follows.
        mTvCode.removeCallbacks(countdownTask);
        mTvCode.setEnabled(true);
        mTvCode.setText("重新获取");
        mTvCode.setTextColor(getResources().getColor(R.color.white));
        mTvCode.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.main_button_bg));
        countdownSeconds = 2 * 60;
    }

    class CountdownRunnable implements Runnable {

        private CountdownRunnable() {
        }

        @Override
        public void run() {
            // Example: after a send, ticks turn 120 into 119, 118 and so on once a second; the
            // tick that reaches 0, about 119 seconds after the first, resets the button instead of
            // posting again.
            countdownSeconds--;
            if (countdownSeconds > 0) {
                mTvCode.setText("剩余" + countdownSeconds + "秒");
                mTvCode.postDelayed(countdownTask, 1000);
            } else {
                resetCountdownButton();
            }

        }

    }

    @Override
    public void loginSuccess(Login_Result loginResult) {
        // Opens the tab screen and finishes this one, so back does not return here.
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}

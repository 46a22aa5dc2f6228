/*
 * Signs the user in by phone and password, by phone and SMS code, or through QQ, Sina Weibo or
 * WeChat via ShareSDK. attemptLogin checks the fields that the current smsLoginMode needs, and
 * doLogin then sends a JSON body on an IO thread and handles the reply on the main thread. A
 * successful reply is parsed into Login_Result and passed to loginFinished. Social logins send the
 * platform openid and platformType to thirdLogin, and open LoginBindActivity when that call fails.
 * loginFrom and fromType, both read from the launching intent, decide where back presses and a
 * successful login lead, and a Runnable counts the code button down once a second after a code is
 * sent.
 */
package com.uh.rdsp.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.Login_Result;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.mycenter.UpdatePaswActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends AbstractLoginActivity implements PlatformActionListener{
    /**
     * Value of the "login" extra. If it is null or empty, loginSuccess only finishes. The values
     * "myself", "server" and UpdatePaswActivity.TAG each choose a different exit, and any other
     * non-empty value leaves the activity open.
     */
    private String loginFrom;
    private final int defaultMode=1;
    @BindView(R.id.login_user)
    EditText userEt;
    @BindView(R.id.login_pasw)
    EditText paswEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_forget_pass)
    TextView tvForgetPass;
    @BindView(R.id.login_btn)
    Button btnLogin;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.line_pass)
    View linePass;
    @BindView(R.id.line_code)
    View lineCode;

    private String phone,password,smsCode;
    /**
     * Defaults to 0 when the extra is absent. Only the value 1 changes behaviour, making back open
     * MainActivity instead of finishing.
     */
    private int fromType;//从哪个界面过来的

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // loginFrom is read only here, so a later onNewIntent changes fromType but keeps the
        // original loginFrom.
        loginFrom = getIntent().getStringExtra("login");
        fromType = getIntent().getIntExtra(UpdatePaswActivity.TAG,0);
        // Prefills both fields from shared preferences using the keys "phone" and "pasword", with
        // an empty string when a key is missing.
        userEt.setText(mSharedPrefUtil.getString("phone", ""));
        paswEt.setText(mSharedPrefUtil.getString("pasword", ""));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads fromType so a reused instance follows the newest caller's back behaviour.
        fromType = intent.getIntExtra(UpdatePaswActivity.TAG,0);
    }

    @Override
    public void backClick(View v){
        // The on-screen back button and the hardware back key share this same branch.
        if(fromType == 1){
            startActivity(MainActivity.class);
        }else {
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK is intercepted, and the event still goes on to the superclass
        // afterwards.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(fromType == 1){
                startActivity(MainActivity.class);
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void RegistClick(View v){
        // Flips between password mode and SMS-code mode. The field starts false, so the screen
        // opens in password mode.
        smsLoginMode = !smsLoginMode;
        if(smsLoginMode){
            // SMS mode shows the code row and tip and hides the password field and the
            // forgot-password link. It also changes the toggle label and the login button text.
            layoutCode.setVisibility(View.VISIBLE);
            lineCode.setVisibility(View.VISIBLE);
            paswEt.setVisibility(View.GONE);
            linePass.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
            tvForgetPass.setVisibility(View.GONE);
            tvLoginType.setText("使用密码登录");
            btnLogin.setText("一键登录");
        }else {
            // Password mode restores the password row. The tip is set to INVISIBLE rather than
            // GONE, so it keeps its space in the layout.
            layoutCode.setVisibility(View.GONE);
            lineCode.setVisibility(View.GONE);
            paswEt.setVisibility(View.VISIBLE);
            linePass.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.INVISIBLE);
            tvForgetPass.setVisibility(View.VISIBLE);
            tvLoginType.setText("使用短信验证码登录");
            btnLogin.setText("登录");
        }
    }
    public void forgetClick(View v){
        // Request code 1 is what onActivityResult matches on to clear the password.
        startActivityForResult(ForgotPasswordActivity.class,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The password is cleared for any result code from the forgot-password screen, including a
        // cancel.
        if(requestCode==1){
            paswEt.setText(null);
        }

    }

    public void loginClick(View v){
        attemptLogin();
    }

    private void attemptLogin(){
        // Stops before reading any field when there is no network. The base-class helper is
        // expected to show the hint itself.
        if(!isNetConnectedWithHint()){
            return;
        }
        phone = userEt.getText().toString();
        password = paswEt.getText().toString();
        smsCode = codeEt.getText().toString();
        // The phone number is checked in both modes: first for emptiness, then with
        // IDUtil.isMobileNO. Each failure shows a toast and stops.
        if(TextUtils.isEmpty(phone)){
            UIUtil.showToast(appContext,this.getResources().getString(R.string.phoneisnull));
            return;
        }
        if(!IDUtil.isMobileNO(phone)){
            UIUtil.showToast(appContext,this.getResources().getString(R.string.phoneiswrong));
            return;
        }
        // SMS mode checks only that a code was entered, while password mode checks the password
        // and ignores the code field.
        if(smsLoginMode){
            if(TextUtils.isEmpty(smsCode)){
                UIUtil.showToast(appContext,"请输入验证码");
                return;
            }
        }else {
            if(TextUtils.isEmpty(password)){
                UIUtil.showToast(appContext,this.getResources().getString(R.string.paswisnull));
                return;
            }
            // The allowed length is 6 to 14 characters inclusive. For example, "12345" (5) and a
            // 15-character password are both rejected, while "123456" passes.
            if(password.length() < 6||password.length() >14){
                UIUtil.showToast(appContext,this.getResources().getString(R.string.paswiswrong));
                return;
            }
        }

        // Reached only when every check for the current mode has passed, so doLogin can rely on
        // phone and either smsCode or password being set.
        doLogin();
    }

    @Override
    public void setListener() {
        paswEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Pressing Done on the password keyboard hides the keyboard and then runs the same
                // validation as the login button. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SoftInputMethodUtil.hideSoftInputMethod(activity,paswEt);
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
    }

    private void doLogin() {
        JsonObject jsonObject = new JsonObject();
        Observable<JsonObject> loginObservable = null;
        // The two modes call different endpoints with different bodies. SMS mode sends phone,
        // code, model and brand. Password mode also adds userpwd, a push channel token and
        // devicetype 3.
        if(smsLoginMode){
            jsonObject.addProperty("phone", phone);
            jsonObject.addProperty("code", smsCode);
            jsonObject.addProperty("system_model", Build.MODEL);
            jsonObject.addProperty("device_brand", Build.BRAND);
            loginObservable=AgentClient.createService(InterfaceService.class)
                    .loginbyphone(jsonObject.toString());
        }else {
            jsonObject.addProperty("phone", phone);
            jsonObject.addProperty("userpwd", password);
            jsonObject.addProperty("channelid", BaseDataInfoUtil.getXinGeToken(this));//信鸽id
            jsonObject.addProperty("devicetype", 3);//设备类型
            jsonObject.addProperty("system_model", Build.MODEL);
            jsonObject.addProperty("device_brand", Build.BRAND);
            loginObservable = AgentClient.createService(InterfaceService.class)
                    .userLogin(jsonObject.toString());
        }
        // The request runs on an IO thread and the callbacks run on the main thread, which the
        // toasts and view updates in them require.
        loginObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this,true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        UIUtil.showToast(appContext,"登录成功");
                        // The Login_Result is built from the "result" member of the reply, not
                        // from the whole reply.
                        JsonObject resultObj = JsonUtils.getJsonObject(jsonObject, "result");
                        Login_Result login_result = new Gson().fromJson(resultObj, new TypeToken<Login_Result>() {}.getType());
                        loginFinished(login_result);
                    }

                    @Override
                    public void onError(JsonObject error) {
                        // A server-side error shows the reply's "result" string as the toast text.
                        UIUtil.showToast(activity,JsonUtils.getString(error,"result"));
                    }

                    @Override
                    public void onError(String exception) {
                    }
                });
    }

    /**
     * The result is RESULT_OK. "back" is "3" or "4" so the caller can tell the origin.
     */
    @Override
    public void loginSuccess(Login_Result login_result) {
        // The branches are checked in order. Empty is tested first, which also keeps the last
        // branch from calling equals on a null loginFrom.
        if (TextUtils.isEmpty(loginFrom)) {
            finish();
        }else if ("myself".equals(loginFrom)) {
            Intent intent=new Intent();
            intent.putExtra("back", "3");
            setResult(RESULT_OK, intent);
            finish();
        } else if ("server".equals(loginFrom)) {
            Intent intent=new Intent();
            intent.putExtra("back", "4");
            setResult(RESULT_OK, intent);
            finish();
        }else if (loginFrom.equals(UpdatePaswActivity.TAG)) {
            startActivity(MainActivity.class);
            finish();
        }
        // Posted on every path, including a non-empty loginFrom that matches no branch.
        EventBus.getDefault().post(new MessageEvent<String>(32));
    }

    /**
     * Set by the last social button tapped: 1 for WeChat, 2 for QQ, 3 for Sina Weibo. onComplete
     * sends it as "sid", and -1 means no social login has started.
     */
    private int platformType = -1;

    @OnClick(R.id.iv_login_qq)
    public void onQQLoginClick(){
        platformType = 2;
        ShareSDK.initSDK(this);
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        // Each of the three social buttons does the same steps with a different platform. It
        // initialises the SDK, removes the stored account, registers this activity as the listener
        // and calls showUser to authorise.
        platform.removeAccount(true);
        platform.setPlatformActionListener(this);
        platform.showUser(null);//授权并获取用户信息
    }

    @OnClick(R.id.iv_login_sinaweibo)
    public void onSinaWeiBoClick(){
        platformType = 3;
        ShareSDK.initSDK(this);
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.removeAccount(true);
        platform.setPlatformActionListener(this);
        platform.showUser(null);//授权并获取用户信息
    }

    @OnClick(R.id.iv_login_wechat)
    public void onWeChatClick() {
        platformType = 1;
        ShareSDK.initSDK(this);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.removeAccount(true);
        platform.setPlatformActionListener(this);
        platform.showUser(null);//授权并获取用户信息
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // The openid is taken from the platform's stored data after authorisation, not from the
        // hashMap argument. It is final so the subscriber below can use it.
        final String userId = platform.getDb().getUserId();//获取用户openId
        MyLogger.showLogWithLineNum(Log.WARN,platform.getName()+"userId---->"+userId);
        JsonObject jsonObject = new JsonObject();
        // The request body pairs the platform code from platformType with the openid.
        jsonObject.addProperty("sid", platformType);
        jsonObject.addProperty("openid", userId);
        AgentClient.createService(InterfaceService.class).thirdLogin(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        handleLoginResult((Login_Result)o);
                    }
                    public void handleLoginResult(Login_Result result) {
                        loginFinished(result);
                    }

                    @Override
                    public void onError(String s) {
                        // Any failure of the third-party login, not only an unbound account, opens
                        // the bind screen with the same platform code and openid.
                        LoginBindActivity.startAty(activity,platformType,userId);
                    }

                });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Only a missing WeChat client gets a toast. Every platform error, including that one, is
        // written to the log.
        if (throwable instanceof WechatClientNotExistException) {
            UIUtil.showToast(this,"请安装最新版本的微信客户端");
        }
        MyLogger.showLogWithLineNum(Log.WARN,throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        UIUtil.showToast(this, "已取消登录");
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick so it cannot update tvCode after the activity is
        // destroyed.
        tvCode.removeCallbacks(countdownTask);
        ShareSDK.stopSDK(this);
    }

    public void smsCodeClick(View view){
        String phone = userEt.getText().toString();
        if(TextUtils.isEmpty(phone)){
            UIUtil.showToast(activity,"手机号不能为空",true);
            return;
        }
        // Validates the trimmed number, while sendSmsCode re-reads the raw field text to build the
        // request.
        if(!IDUtil.isMobileNO(phone.trim())){
            UIUtil.showToast(activity,"请输入正确的手机号",true);
            return;
        }
        sendSmsCode();
    }

    private void sendSmsCode() {
        // The number and the "4" argument go to JSONObjectUtil to build the request body.
        String body = JSONObjectUtil.RegistFromBodyJson(userEt.getText().toString(),"4");
        AgentClient.createService(InterfaceService.class)
                .sendValiCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this,true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        tvCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.main_button));
                        // The button is disabled before the first tick, so the user cannot ask for
                        // another code during the countdown.
                        tvCode.setEnabled(false);
                        tvCode.setTextColor(getResources().getColor(R.color.text_color_heightlight));
                        // post runs the first tick at once. That tick already decrements, so the
                        // first text shown is 119 seconds.
                        tvCode.post(countdownTask);
                        UIUtil.showToast(LoginActivity.this, "验证码已发送你手机上，请及时查看", true);
                    }

                    @Override
                    public void onError(JsonObject error) {
                        // On a server error, any countdown is stopped and the button is enabled
                        // again before the reason from FailBody is shown.
                        resetCodeButton();
                        FailBody failBody = new Gson().fromJson(error,FailBody.class);
                        UIUtil.showToast(LoginActivity.this,failBody.getResult(),true);
                    }

                    @Override
                    public void onError(String exception) {
                    }
                });
    }
    /**
     *短信验证码倒计时显示
     */
    private CountdownTask countdownTask = new CountdownTask();
    /**
     *短信验证码倒计时剩余时间
     */
    private int countdownSeconds = 60*2;

    /**
     * Stops the countdown, restores the button's look and text, and resets the counter to 120, so
     * the next send starts a full countdown.
     */
    private void resetCodeButton() {
        tvCode.removeCallbacks(countdownTask);
        tvCode.setEnabled(true);
        tvCode.setText("重新获取");
        tvCode.setTextColor(getResources().getColor(R.color.white));
        tvCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.main_button_bg));
        countdownSeconds = 60*2;

    }

    /**
     * Each run decrements and either shows the remaining seconds and schedules itself one second
     * later, or resets the button. Starting from 120, it shows 119 down to 1, and on the 120th run
     * the count reaches 0 and the button resets.
     */
    class CountdownTask implements Runnable{

        @Override
        public void run() {
            countdownSeconds --;
            if (countdownSeconds > 0) {
                tvCode.setText("剩余"+countdownSeconds+"秒");
                tvCode.postDelayed(countdownTask,1000);
            } else {
                resetCodeButton();
            }
        }
    }

    /**
     * false means password mode. RegistClick toggles it, and both attemptLogin and doLogin branch
     * on it.
     */
    private boolean smsLoginMode = false;
}

/*
 * Lets the user request an SMS verification code for a phone number, then checks the typed code
 * before moving on to SetPaswActivity. Tapping the send view validates the number and calls
 * getSMSCode, which sends the request through post. The same tap starts a ClassCut thread that
 * counts down on the button through mHandler. A successful reply stores the server's code in CODE,
 * and the next button compares the typed code with CODE, so it can only pass once such a reply has
 * arrived. The otype extra read at start goes into the request and on to the next screen.
 */
package com.uh.rdsp.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.activity.SetPaswActivity;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Body;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 忘记密码
 *
 */
public class ForgotPasswordActivity extends BaseActivity {

    String TAG = "ForgotPasswordActivity";

    private TextView sendBtn, titleTv, confirmTv;
    private EditText phoneEt, passEt;
    private TextView contentTv;
    private CheckBox isAgreeCb;

    /**
     * Created on the main thread; ClassCut posts every button update through it, because views
     * must only be changed from the main thread, not from the countdown thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Seconds left on the resend countdown; ClassCut lowers it to 0 and then sets it back to 60.
     */
    private int second = 60;

    /**
     * CODE stays null until a successful reply arrives, so inputCode.equals(CODE) is false before
     * then.
     */
    private String CODE = null, otype;
    private String inputCode = null;


    @Override
    protected void setContentView() {
        // Besides inflating the layout, this adds the activity to the application's shared
        // activityList.
        setContentView(R.layout.activity_forgetpasw);
        ((MyApplication) this.getApplication()).activityList
                .add(this);
    }

    @Override
    public void init(Bundle bundle) {

        sendBtn = (TextView) findViewById(R.id.regist_btn);
        phoneEt = (EditText) findViewById(R.id.regist_phone);
        passEt = (EditText) findViewById(R.id.regist_pass);
        isAgreeCb = (CheckBox) findViewById(R.id.regist_checkbox);
        // getStringExtra gives null when the extra is absent; otype is forwarded unchanged to the
        // request and to SetPaswActivity.
        otype = getIntent().getStringExtra("otype");
        DebugLog.debug(TAG, otype);
    }


    @Override
    public void setListener() {
        sendBtn.setOnClickListener(onClickListener);
        ((RelativeLayout) findViewById(R.id.regist_back)).setOnClickListener(onClickListener);
        ((Button) findViewById(R.id.regist_next)).setOnClickListener(onClickListener);
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.regist_back:
                    finish();
                    break;
                case R.id.regist_btn:
                    // An empty number, or one that fails IDUtil.isMobileNO, sets an error on the
                    // field and sends nothing.
                    String phonenum = phoneEt.getText().toString();
                    if (TextUtils.isEmpty(phonenum)) {
                        phoneEt.setError(getResources().getString(
                                R.string.phoneisnull));
                    } else if (!IDUtil.isMobileNO(phonenum)) {
                        phoneEt.setError(getResources().getString(
                                R.string.phoneiswrong));
                    } else {
                        getSMSCode();
                        // The view is disabled before the countdown, so further taps cannot start
                        // a second request or a second ClassCut thread while one runs. The
                        // countdown starts whether or not getSMSCode found a network.
                        sendBtn.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.main_button));
                        sendBtn.setEnabled(false);
                        // 设置倒计时
                        new Thread(new ClassCut()).start();
                    }
                    break;
                case R.id.regist_next:
                    // The checks run in order (phone empty, phone format, code empty), and only
                    // the first one that fails reports an error.
                    inputCode = passEt.getText().toString();
                    String phonenum1 = phoneEt.getText().toString();
                    if (TextUtils.isEmpty(phonenum1)) {
                        phoneEt.setError(getResources().getString(
                                R.string.phoneisnull));
                    } else if (!IDUtil.isMobileNO(phonenum1)) {
                        phoneEt.setError(getResources().getString(
                                R.string.phoneiswrong));
                    }else if (TextUtils.isEmpty(inputCode)) {
                        passEt.setError("请输入验证码");
                    } else {
                        // The typed code is compared with CODE from the last successful reply. A
                        // mismatch, or no reply yet (CODE null), shows verification_error. A match
                        // passes code, otype and phone to SetPaswActivity and closes this screen.
                        if(inputCode.equals(CODE)){
                            Intent intent = new Intent(ForgotPasswordActivity.this,SetPaswActivity.class);
                            intent.putExtra("CODE",CODE);
                            intent.putExtra("otype",otype);
                            intent.putExtra("PHONE",phoneEt.getText().toString());
                            startActivity(intent);
                            finish();
                        }else {
                            UIUtil.showToast(ForgotPasswordActivity.this,R.string.verification_error);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };



    /*获取验证码*/
    private void post(String paramJson) {
        // Sends paramJson to MyUrl.VERIFICATION_CODE on a BaseTask. The reply is a JSON object
        // whose body and head fields are Base64 strings; body decodes to UTF-8 JSON that carries a
        // code field.
        try {
            BaseTask baseTask = new BaseTask(this, paramJson,
                    MyUrl.VERIFICATION_CODE) {

                @Override
                protected void onPostExecute(String result) {
                    try {
                        super.onPostExecute(result);

                        JSONTokener jsonParser = new JSONTokener(result);
                        JSONObject person = (JSONObject) jsonParser.nextValue();

                        String body = person.getString("body");
                        String head = person.getString("head");

                        DebugLog.debug(
                                TAG,
                                new String(Base64.decode(body), "UTF-8"));
                        DebugLog.debug(
                                TAG,
                                new String(Base64.decode(head), "UTF-8"));
                        // Only body decides the outcome: its code is matched against
                        // DOWN_RESULT_SUCC and DOWN_RESULT_FAIL, and any other code does nothing.
                        JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
                        String bodyCode = ((JSONObject) jsonBody.nextValue())
                                .getString("code");
                        if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

                            Gson gson = new Gson();
                            // The same decoded body is parsed again into Body to read result.code,
                            // which becomes CODE.
                            Body medicineBag = gson.fromJson(
                                    new String(Base64.decode(body), "UTF-8"),
                                    Body.class);
                            DebugLog.debug(TAG,
                                    medicineBag.getResult().getCode());
                            CODE = medicineBag.getResult().getCode();
                            UIUtil.showToast(activity, "验证码发送成功，请及时查看！");

                        } else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
                            Gson gson = new Gson();
                            // On failure the server's msg is shown as a toast, and CODE keeps its
                            // previous value.
                            FailBody failbody = gson.fromJson(
                                    new String(Base64.decode(body), "UTF-8"),
                                    FailBody.class);
                            DebugLog.debug(TAG, failbody.getResult());
                            UtilToast.showToast(ForgotPasswordActivity.this,failbody.getMsg());
                        }

                    } catch (Exception e) {
                        // Any parse error is only printed, so the user sees no message and CODE is
                        // unchanged.
                        e.printStackTrace();
                    }
                }

            };
            baseTask.execute();
        } catch (Exception e) {
            // Errors while building or starting the task are only logged.
            DebugLog.debug(TAG, e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume and pause to StatService; these calls stay paired with onPause.
        StatService.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * 获取短信验证码
     */
    private void getSMSCode() {
        // With no connection a netiswrong toast is shown and no request is sent.
        if (NetUtil.getConnectState(this) == NetUtil.NetWorkState.NONE) {
            UtilToast.showToast(this,getResources().getString(R.string.netiswrong));
            return;
        } else {

            // The request body is built from the current phone text and otype.
            post(JSONObjectUtil.getJSONObjectUtil(activity).RegistFromBodyJson(phoneEt.getText().toString(),otype));
        }
    }

    /**
     * Runs on its own thread. Each loop lowers second, posts a label update and sleeps one second.
     * Example: starting from 60 it shows 59 秒 down to 0 秒 over about 60 s, then posts the restore.
     */
    class ClassCut implements Runnable {

        @Override
        public void run() {
            while (second > 0) {
                second--;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendBtn.setTextColor(getResources().getColor(R.color.text_color_heightlight));
                        // The posted runnable reads second when it runs on the main thread, not
                        // when it was posted.
                        sendBtn.setText(second + " 秒");
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Once the loop ends, the button is re-enabled and its label, text color and
            // background are put back.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendBtn.setEnabled(true);
                    sendBtn.setText("获取验证码");
                    sendBtn.setTextColor(getResources().getColor(R.color.white));
                    sendBtn.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.main_button_bg));
                }
            });

            // Reset here so the next tap counts down from 60 again.
            second = 60;// 恢复秒数
        }

    }
}

/*
 * Sets a new password for a phone number after a verification code has been received. init reads
 * code, otype and phone from the intent and assigns requestUrl only when otype is "0", so
 * otherwise it stays null. Tapping the completion button checks the network and a 6 to 14
 * character password, builds a JSON body from phone, password and code, and posts it. A response
 * code of "1" closes the screen, and any other code leaves it open after the server message is
 * shown.
 */
package com.uh.rdsp.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.Head;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 忘记密码界面
 *
 */
public class SetPaswActivity extends BaseActivity {
    private final String logTag = "SetPaswActivity";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_set_pasw);
    }
    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // This overwrites the "" default, so code becomes null when the extra is absent.
        code=getIntent().getStringExtra("CODE");
        otype=getIntent().getStringExtra("otype");
        phone = getIntent().getStringExtra("PHONE");
        DebugLog.debug(logTag, code);
        DebugLog.debug(logTag, otype);
        passwordInput = (EditText) findViewById(R.id.login_psw);
        // Calling equals on the literal keeps a null otype from throwing.
        if("0".equals(otype)){
            requestUrl="https://booking.example/Agent_User/app/harsUserinfo/resetPassword";
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.btn_completed).setOnClickListener(clickListener);
        findViewById(R.id.tv_psw_title).setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_completed:
                    // The network is checked first, so an offline tap shows only the connection
                    // hint and no password errors.
                    if (isNetConnectedWithHint()) {
                        password = passwordInput.getText().toString();
                        if (TextUtils.isEmpty(password)) {
                            passwordInput.setError(getResources().getString(R.string.psw_tip));
                        } else if (!(password.length() >= 6 && password.length() <= 14)) {
                            passwordInput.setError(getResources().getString(R.string.psw_wrong));
                        } else {
                            // buildRequestJson reads the password field assigned just above, so it
                            // must run after that assignment.
                            String jsonBody = buildRequestJson();
                            absBaseTask = new AbsBaseTask(SetPaswActivity.this, jsonBody, requestUrl, false) {
                                @Override
                                protected void onResponse(String resultJson) throws Exception {
                                    //本地数据解析器
                                    JSONObject jsonObject = (JSONObject) new JSONTokener(resultJson).nextValue();
                                    // The code is read through org.json, and Gson then parses the
                                    // same text into FailBody for the message shown to the user.
                                    String code = jsonObject.getString("code");
                                    Gson gson = new Gson();
                                    FailBody httpResult = gson.fromJson(resultJson, FailBody.class);
                                    Head head = gson.fromJson(resultJson, Head.class);
                                    DebugLog.debug(logTag, httpResult.getResult());
                                    UIUtil.showToast(SetPaswActivity.this, httpResult.getResult());
                                    if (code.equals("1")) {
                                        finish();
                                    }

                                }
                            };
                            absTaskList.add(absBaseTask);
                            absBaseTask.execute();
                        }
                    }

                    break;
                case R.id.tv_psw_title://返回
                    finish();
                    break;
            }
        }
    };
    EditText passwordInput;
    String password;
    String requestUrl;
    private String code = "";
    private String phone;
    private String otype;
    /**
     * Returns null if building fails; org.json's put removes the key for a null value, so a null
     * phone is omitted from the body rather than sent as null.
     */
    final String buildRequestJson() {

        String request = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phone);
            jsonObject.put("userpwd", password);
            jsonObject.put("code", code);
            request = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }
}

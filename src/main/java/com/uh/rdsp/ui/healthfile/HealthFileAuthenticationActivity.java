/*
 * Binds an identity to a health-file user by collecting a name, an 18-digit ID card number and a
 * mobile number and posting them with a user id. One of two callIntent builders opens the screen,
 * and each stores a different source object plus a jumpFrom code. init reads these back to prefill
 * the form, and submit and the success handler use jumpFrom to pick the user id and the way out.
 * submit validates the input locally, builds the JSON body and hands it to bindUser. The reply
 * then closes the screen, offers a move to the community doctor search, or shows the server's
 * message.
 */
package com.uh.rdsp.ui.healthfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.SignFamilyDoctorBean;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.jkty.FamilyDoctorZhaoSheQuActivity;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HealthFileAuthenticationActivity extends BaseActivity {
    @BindView(R.id.activity_health_file_authentication_name_edit)
    EditText mNameEt;
    @BindView(R.id.activity_health_file_authentication_idcard_edit)
    EditText mIdCardEt;
    @BindView(R.id.activity_health_file_authentication_phone_edit)
    EditText mPhoneEt;
    /**
     * Set only when the screen was opened with jumpFrom 1.
     */
    private FamilyMember familyMember;
    /**
     * Set only when the screen was opened with jumpFrom 2.
     */
    private SignFamilyDoctorBean.UserinfoBean userInfo;
    /**
     * 1 means a family member, 2 means user info, and 0 means the extra was absent. With 0 neither
     * branch picks a user id, so userid is sent as null, and a successful bind does not finish the
     * screen.
     */
    private int jumpFrom;
    private List<BaseTask> baseTasks = new ArrayList<>();

    /**
     * Family-member entry. bindUser sets an OK result for this path, which reaches the caller only
     * if the screen was started for a result.
     */
    public static Intent callIntent(Context context,FamilyMember userBean) {
        Intent intent = new Intent(context, HealthFileAuthenticationActivity.class);
        intent.putExtra("com.uh.jiankangtaiyuan.home.healthfile.HealthFileAuthenticationActivity_userBean",userBean);
        intent.putExtra("com.uh.jiankangtaiyuan.home.healthfile.SignFamilyDoctorBean.jumpFrom",1);
        return intent;
    }

    /**
     * User-info entry. A successful bind on this path finishes the screen without setting a
     * result.
     */
    public static Intent callIntent(Context context, SignFamilyDoctorBean.UserinfoBean userInfo) {
        Intent intent = new Intent(context, HealthFileAuthenticationActivity.class);
        intent.putExtra("com.uh.jiankangtaiyuan.home.healthfile.SignFamilyDoctorBean.UserinfoBean", userInfo);
        intent.putExtra("com.uh.jiankangtaiyuan.home.healthfile.SignFamilyDoctorBean.jumpFrom",2);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_health_file_authentication);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.activity_health_file_authentication_title));
        familyMember = getIntent().getParcelableExtra("com.uh.jiankangtaiyuan.home.healthfile.HealthFileAuthenticationActivity_userBean");
        userInfo = (SignFamilyDoctorBean.UserinfoBean) getIntent().getSerializableExtra("com.uh.jiankangtaiyuan.home.healthfile.SignFamilyDoctorBean.UserinfoBean");
        jumpFrom = getIntent().getIntExtra("com.uh.jiankangtaiyuan.home.healthfile.SignFamilyDoctorBean.jumpFrom",0);
        // Prefills the form from whichever object is present, with the cursor placed after the
        // name. If both were present, the user info would win because it is applied second.
        if (null != familyMember) {
            mNameEt.setText(familyMember.getUsername());
            mNameEt.setSelection(familyMember.getUsername().length());
            mIdCardEt.setText(familyMember.getIdcard());
            mPhoneEt.setText(familyMember.getPhone());
        }
        if (null != userInfo) {
            mNameEt.setText(userInfo.getUsername());
            mNameEt.setSelection(userInfo.getUsername().length());
            mIdCardEt.setText(userInfo.getIdcard());
            mPhoneEt.setText(userInfo.getPhone());
        }
    }

    @OnClick(R.id.activity_health_file_authentication_submit)
    public void submit(View view) {
        // Each check stops at the first failure and shows its own toast, in this order: network,
        // empty name, empty ID, ID failing the 18-digit check, empty phone, invalid mobile number.
        if (!isNetConnectedWithHint())
            return;
        String name = mNameEt.getText().toString();
        String idCard = mIdCardEt.getText().toString();
        String phone = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.activity_health_file_authentication_hint__1));
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.idisnull));
            return;
        }
        if (!IDUtil.validateIdCard18(idCard)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.idiswrong));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.phoneisnull));
            return;
        }
        if (!IDUtil.isMobileNO(phone)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.phoneiswrong));
            return;
        }
        // The user id comes from the object that matches jumpFrom, not from the form, so editing
        // the fields changes only the submitted name, ID and phone.
        String userId = null;
        if (1 == jumpFrom) {
            userId = familyMember.getUserid();
        } else if (2 == jumpFrom) {
            userId = userInfo.getUserid();
        }
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("userid",userId);
        requestBody.addProperty("phone",phone);
        // code, otype and usersex are added as JSON nulls, so these keys appear in the body with
        // no value.
        requestBody.add("code",null);
        requestBody.add("otype",null);
        requestBody.addProperty("username",name);
        requestBody.addProperty("idcard",idCard);
        requestBody.add("usersex",null);
        bindUser(requestBody.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopBaseTask(baseTasks);
    }

    private void bindUser(String requestBody) {
        if (!isNetConnectedWithHint())
            return;
        HealthClient.createService(InterfaceService.class).healthUserBind(requestBody)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        // Success means a code equal to the string 1. For jumpFrom 1, a result
                        // intent built from the family member's user id is returned to the caller
                        // before the screen finishes.
                        if (String.valueOf(1).equals(json.get("code").getAsString())) {
                            UIUtil.showToast(appContext, json.get("msg").getAsString());
                            if (1 == jumpFrom) {
                                setResult(RESULT_OK,HealthFileMainActivity.callIntent(familyMember.getUserid()));
                                finish();
                            } else if (2 == jumpFrom){
                                finish();
                            }
                        } else {
                            // An err_code of 3 opens a dialog that offers to leave. Confirming
                            // finishes this screen, clears the saved city choice and opens the
                            // community doctor search, while cancelling keeps the user here. Any
                            // other error only shows the server's msg.
                            if ("3".equals(json.get("err_code").getAsString())) {
                                new AlertDialog(activity).builder().setTitle("提示")
                                        .setMsg(json.get("msg").getAsString())
                                        .setPositiveButton("确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                                BaseDataInfoUtil.clearSelectCity(appContext);
                                                startActivity(FamilyDoctorZhaoSheQuActivity.callIntent(appContext));
                                            }
                                        }).setNegativeButton("取消").show();
                            } else {
                                UIUtil.showToast(appContext, json.get("msg").getAsString());
                            }
                        }
                    }
                });
    }
}

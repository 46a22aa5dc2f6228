/*
 * Binds an inpatient admission number at a chosen hospital to a user account, and may register a
 * new account when the hospital's record has no user. The user picks a hospital through
 * BindHospitalListActivity; onSendClick then fetches the admission record into hosServiceBean, and
 * in the "1" flow it may reveal the name and ID-card fields. submitBinding validates the form,
 * sends the bind request and, after the success dialog is confirmed, saves a profile to shared
 * preferences and opens HospitalServiceActivity. bindFlag, hospitalUid, hasUser, userInfo and
 * hosServiceBean carry state from the send step to the submit step, so a send must succeed before
 * a submit. Separately, a notice gallery loads and opens news pages through a token URL.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HosServiceBindBean;
import com.uh.rdsp.bean.InsuranceNews;
import com.uh.rdsp.bean.Login_Result;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.insurance.SimpleWebViewWithCloseActivity;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.MyPagerGalleryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BindingActivity extends BaseActivity {

    /**
     * The admission number typed here is sent as adnumber by both the send and the submit request.
     */
    @BindView(R.id.hospital_id) EditText ethospitalId;
    @BindView(R.id.securitycode) EditText etsecuritycode;

    /**
     * Shows the chosen hospital's name; the send and submit checks test this text, not
     * hospitalUid.
     */
    @BindView(R.id.edt_hospital) EditText mEdtHospital;
    @BindView(R.id.tip2) TextView tip2;
    /**
     * Made visible only when the user is logged in at init, though loadTopNotices fills it either
     * way.
     */
    @BindView(R.id.activity_home_ad_gallery) MyPagerGalleryView gallery;
    /**
     * Starts disabled and is left enabled only after a send returns a record with a non-null
     * result.
     */
    @BindView(R.id.login_btn) Button loginBtn;

    // 用户名
    @BindView(R.id.et_user)
    EditText mEtUser;
    // 身份证
    @BindView(R.id.et_idcard)
    EditText mEtIdcard;

    /**
     * Holds the last send response; submitBinding reads its phone and onBindSuccess uses it for
     * new users, so a successful send must come first.
     */
    private HosServiceBindBean hosServiceBean;
    /**
     * bindFlag comes from the starting intent; going by the request comments, "0" binds an
     * existing account and "1" registers and binds. hospitalUid starts from the intent and is
     * replaced by a hospital pick.
     */
    private String bindFlag, hospitalUid;
    // 登陆成功后得用户信息
    private Login_Result userInfo;

    /**
     * The form copies are refreshed on each submit, while province, city and district are read
     * once in init and sent as the address fields.
     */
    private String adNumber;
    private String securityCode;
    private String userName;
    private String idCard;
    private String province;
    private String city;
    private String district;

    /**
     * Passes only the flag, so hospitaluid and hospitalName are absent and the hospital field
     * starts empty until the user picks one.
     */
    public static void startAct(Context context, String flag) {
        Intent intent = new Intent(context, BindingActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_binding);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Keeps the button off until onSendClick has a usable record, so hosServiceBean is set
        // before a submit from it.
        loginBtn.setEnabled(false);

        bindFlag = getIntent().getStringExtra("flag");
        hospitalUid = getIntent().getStringExtra("hospitaluid");
        mEdtHospital.setText(getIntent().getStringExtra("hospitalName"));

        // 当前城市
        province = mSharedPrefUtil.getString("LOCATION_PROVINCE", "山西省");
        // Location comes from shared preferences, with fixed fallback values when a key is
        // missing.
        city = mSharedPrefUtil.getString("LOCATION_CITY", "太原市");
        district = mSharedPrefUtil.getString("LOCATION_DISTRICT", "小店区");

        tip2.setText(getResources().getString(R.string.tips2));

        // Notices load whether or not the user is logged in; only the gallery's visibility depends
        // on login.
        loadTopNotices();

        // 已登录时才显示轮播图
        if (new LoginUtil(this.activity).isLogin()) {

            gallery.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void backClick(View view) {
        this.finish();
    }

    public void BindTip(View view) {

        this.startActivity((new Intent(this, BindTipActivity.class)));
    }

    public void bangdingClick(View view) {

        // All validation and the request live in submitBinding.
        submitBinding();
    }

    // 选择医院
    @OnClick({R.id.edt_hospital, R.id.et_hospital})
    public void onSelectClick(View view) {

        // Request code 0 is the one onActivityResult matches; the list returns RESULT_OK only for
        // a pickable hospital.
        startActivityForResult(BindHospitalListActivity.class, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or mismatched result leaves the previous hospitalUid and name in place.
        if (requestCode == 0 && resultCode == RESULT_OK) {

            if (data != null) {

                hospitalUid = data.getStringExtra("hosId");
                mEdtHospital.setText(data.getStringExtra("hosName"));
            }
        }
    }

    // 发送验证码
    @OnClick(R.id.btn_send)
    public void onSendClick() {

        // Checks the displayed name, so a name passed in the starting intent counts as chosen even
        // if no hospitaluid came with it.
        if (TextUtils.isEmpty(mEdtHospital.getText())) {
            UIUtil.showToast(activity, "请选择医院");
            return;
        }

        if (TextUtils.isEmpty(ethospitalId.getText())) {
            UIUtil.showToast(activity, "请输入住院号");
            return;
        }

        JsonObject json = new JsonObject();
        json.addProperty("adnumber", ethospitalId.getText().toString());
        json.addProperty("hospitaluid", hospitalUid);
        json.addProperty("flag", bindFlag);// 0-老用户绑定，1-新用户注册、绑定
        AgentClient.createService(InterfaceService.class)
                .queryInHospMsg(json.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject resp) {

                        // Enabled first and switched off again below when the result is null, so
                        // only a usable record leaves the button on.
                        loginBtn.setEnabled(true);

                        Gson gson = new Gson();
                        hosServiceBean = gson.fromJson(resp, HosServiceBindBean.class);
                        // The server message is shown whether or not a record came back.
                        new AlertDialog(activity).builder().setTitle("提示").setMsg(hosServiceBean.getMsg())
                                .setPositiveButton("确定").show();

                        if (hosServiceBean.getResult() == null) {

                            loginBtn.setEnabled(false);
                            return;
                        }

                        if ("1".equals(bindFlag)) {// 新用户

                            // Only the "1" flow sets hasUser: hasuser "0" makes it false and
                            // reveals the name and ID fields; any other value keeps the returned
                            // profile in userInfo for saving after binding. In the "0" flow
                            // hasUser keeps its default true.
                            hasUser = !"0".equals(hosServiceBean.getResult().getHasuser());// 0-无用户信息，1-有用户信息
                            if (!hasUser) {

                                mEtUser.setVisibility(View.VISIBLE);
                                mEtIdcard.setVisibility(View.VISIBLE);
                            } else {

                                // 记录用户信息，验证码校验通过后再保存
                                userInfo = hosServiceBean.getResult().getUserinfo();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {

                        // Send failures only show the message; the button keeps whatever state it
                        // had.
                        UIUtil.showToast(activity, message);
                    }
                });
    }

    /**
     * Defaults to true and is changed only by a send in the "1" flow.
     */
    private boolean hasUser = true;// 用户是否已注册
    /**
     * Builds the bind request from the form plus the state left by the last send, and on success
     * shows a dialog whose confirmation saves a profile and moves on.
     */
    private void submitBinding() {

        adNumber = ethospitalId.getText().toString();
        securityCode = etsecuritycode.getText().toString();
        userName = mEtUser.getText().toString();
        idCard = mEtIdcard.getText().toString();

        if (TextUtils.isEmpty(mEdtHospital.getText())) {

            UIUtil.showToast(activity, "请选择医院");
            return;
        }
        if (TextUtils.isEmpty(adNumber)) {

            UIUtil.showToast(activity, "请输入住院号");
            return;
        }
        if (TextUtils.isEmpty(securityCode)) {

            UIUtil.showToast(activity, "请输入验证码");
            return;
        }

        // Name and ID card are checked only when the send revealed their fields; a name must be at
        // least two characters.
        if (mEtUser.getVisibility() == View.VISIBLE) {

            if (TextUtils.isEmpty(userName)) {

                UIUtil.showToast(activity, "姓名不能为空");
                return;
            } else if (userName.length() < 2) {

                UIUtil.showToast(appContext, "姓名格式错误");
                return;
            }
        }

        if (mEtIdcard.getVisibility() == View.VISIBLE) {

            // The ID card must be non-empty and pass IDUtil.validateIdCard18.
            if (TextUtils.isEmpty(idCard)) {

                UIUtil.showToast(activity, activity.getString(R.string.idisnull));
                return;
            } else if (!IDUtil.validateIdCard18(idCard)) {

                UIUtil.showToast(activity, activity.getString(R.string.idiswrong));
                return;
            }
        }

        JsonObject json = new JsonObject();
        // In the "0" flow mainid is the logged-in user's id. In the "1" flow it is userInfo's id
        // for a known user, or "" when no profile was kept, and the literal "11" for a new user.
        json.addProperty("mainid",
                "0".equals(bindFlag) ? BaseDataInfoUtil.getUserId(activity) : (hasUser ? (userInfo == null ? "" : userInfo.getUserid()) : "11"));
        json.addProperty("adnumber", adNumber);
        json.addProperty("code", securityCode);
        json.addProperty("hospitaluid", hospitalUid);
        // The flag is worked out again here: a "1" flow with an existing user is sent as "0". For
        // example, bindFlag "1" with hasuser "0" gives hasUser false, flag "1" and mainid "11".
        json.addProperty("flag", "0".equals(bindFlag) ? bindFlag : (hasUser ? "0" : "1"));// 0-老用户绑定，1-新用户注册、绑定
        // Reads the phone from the send response's record and throws if no send has set
        // hosServiceBean.
        json.addProperty("phone", hosServiceBean.getResult() == null ? "" : hosServiceBean.getResult().getPhone());
        json.addProperty("username", userName);
        json.addProperty("idcard", idCard);
        json.addProperty("addrprovince", province);
        json.addProperty("addrcity", city);
        json.addProperty("addrcountry", district);

        AgentClient.createService(InterfaceService.class)
                .bindHealthUser(json.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<Login_Result>(this, true) {
                    @Override
                    public void onSuccess(Login_Result result) {

                        onBindSuccess(result);
                    }

                    @Override
                    public void onError(String message) {

                        UIUtil.showToast(activity, message);
                    }

                    public void onBindSuccess(final Login_Result loginResult) {

                        String msg = "绑定住院服务成功!";
                        // New users also get a notice with the registered phone from the send
                        // response and a note that the default password is its last six digits.
                        if (!hasUser) {

                            msg = "绑定住院服务成功！\n "
                                    + "恭喜您成功注册健康山西，登录手机号"
                                    + hosServiceBean.getResult().getPhone()
                                    + "，密码默认手机号后6位，请及时修改密码";
                        }

                        new AlertDialog(activity).builder().setTitle("提示").setMsg(msg)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Prefers the profile returned by the bind, falls back to
                                        // the one kept at send time for a known user, and
                                        // otherwise saves nothing before leaving.
                                        if (!TextUtils.isEmpty(loginResult.getUserid())) {

                                            //保存用户相关信息
                                            saveUserInfo(loginResult);
                                        } else if (hasUser && userInfo != null) {

                                            saveUserInfo(userInfo);
                                        }

                                        // The activity is left only after the dialog is confirmed.
                                        startActivity(HospitalServiceActivity.class);
                                        finish();
                                    }
                                }).show();
                    }
                });
    }

    /**
     * Writes thirteen profile fields under fixed preference keys and commits once after all of
     * them are put.
     */
    private void saveUserInfo(Login_Result loginResult) {

        mSharedPrefUtil.putString("pasword", loginResult.getUserpwd());
        mSharedPrefUtil.putString("id", loginResult.getId());
        mSharedPrefUtil.putString("addrcountry", loginResult.getAddrcountry());
        mSharedPrefUtil.putString("addrprovince", loginResult.getAddrprovince());
        mSharedPrefUtil.putString("addrcity", loginResult.getAddrcity());
        mSharedPrefUtil.putString("address", loginResult.getAddress());
        mSharedPrefUtil.putString("birthdate", loginResult.getBirthdate());
        mSharedPrefUtil.putString("gender", loginResult.getGender());
        mSharedPrefUtil.putString("userid", loginResult.getUserid());
        mSharedPrefUtil.putString("idcard", loginResult.getIdcard());
        mSharedPrefUtil.putString("username", loginResult.getUsername());
        mSharedPrefUtil.putString("phone", loginResult.getPhone());
        mSharedPrefUtil.putString("headimg", loginResult.getHeadimg());

        mSharedPrefUtil.commit();
    }

    //轮播图广告
    private void loadTopNotices() {

        JsonObject jb = new JsonObject();
        jb.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        // Asks for the first page of five notices for the current user.
        jb.addProperty("pageSize", 5);
        jb.addProperty("currentPageNo", 1);
        AgentClient.createService(InterfaceService.class)
                .getTopNoticeList(jb.toString())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<InsuranceNews>>(this) {
                    @Override
                    public void onSuccess(PageResult<InsuranceNews> result) {

                        onNoticesLoaded(result);
                    }

                    public void onNoticesLoaded(final PageResult<InsuranceNews> result) {

                        final List<InsuranceNews> notices = result.getResult();
                        // picurls keeps the order of notices, so a gallery position indexes
                        // straight into notices.
                        String[] picurls = new String[notices.size()];
                        for (int i = 0; i < notices.size(); i++) {

                            picurls[i] = notices.get(i).getPictureurl();
                        }
                        gallery.start(BindingActivity.this.getApplicationContext(), picurls, null, 3000, null, R.drawable.dot_focused, R.drawable.dot_normal, null, null, R.drawable.watermark_bg);
                        gallery.setMyOnItemClickListener(new MyPagerGalleryView.MyOnItemClickListener() {
                            @Override
                            public void onItemClick(final int position) {

                                // Notices open only once the third-party authorization flag is
                                // "1"; allowing stores it so later taps skip the dialog, and
                                // refusing stores nothing and opens nothing.
                                if (!"1".equals(
                                        BaseDataInfoUtil.getThirdAuthorization(BindingActivity.this.activity))) {

                                    new AlertDialog(BindingActivity.this.activity).builder()
                                            .setTitle("授权申请")
                                            .setMsg(getString(R.string.insurance_authorization))
                                            .setNegativeButton("拒绝")
                                            .setPositiveButton("允许", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    BaseDataInfoUtil.putThirdAuthorization(
                                                            BindingActivity.this.activity, "1");
                                                    // Guards against an empty list or a null entry
                                                    // before opening.
                                                    if (!notices.isEmpty() && notices.get(position) != null) {
                                                        openNewsPage(notices.get(position), "1007");
                                                    }
                                                }
                                            })
                                            .show();
                                } else {

                                    if (!notices.isEmpty() && notices.get(position) != null) {

                                        openNewsPage(notices.get(position), "1007");
                                    }
                                }
                            }
                        });
                    }

                    // Load failures are ignored, and the gallery is then never started.
                    @Override
                    public void onError(String message) {

                    }
                });
    }

    // 打开资讯页面
    private void openNewsPage(final InsuranceNews news, final String channelsource) {

        // Requests a token page address for the notice's product code, channel source and user id.
        JsonObject json = new JsonObject();
        json.addProperty("channel_source", channelsource);
        json.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        json.addProperty("product_code", news.getProduct_code());

        AgentClient.createService(InterfaceService.class)
                .getTokenUrl(json.toString())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<JsonObject>(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {

                        onTokenLoaded(jsonObject);
                    }

                    public void onTokenLoaded(JsonObject object) {

                        String tokenUrl = JsonUtils.getString(object, "url");

                        // With a url the notice opens in SimpleWebViewWithCloseActivity under its
                        // title; without one a toast shows the server message, or a fixed text
                        // when that is empty too.
                        if (!TextUtils.isEmpty(tokenUrl)) {

                            Intent intent = SimpleWebViewWithCloseActivity.getIntent(activity,
                                    tokenUrl, news.getTitle());
                            startActivity(intent);
                        } else {

                            String msg = JsonUtils.getString(object, "message");
                            UIUtil.showToast(BindingActivity.this.activity,
                                    TextUtils.isEmpty(msg) ? "获取资讯地址失败!" : msg);
                        }
                    }
                });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}

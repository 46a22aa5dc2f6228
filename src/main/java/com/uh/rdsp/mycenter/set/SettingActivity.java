package com.uh.rdsp.mycenter.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.campusapp.router.Router;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UpdateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置: the screens of this package (feedback, about us), the version check and logout. The
 * rows of activity_settings name these handlers with android:onClick.
 */
public class SettingActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.setting));
    }

    public void feedback(View view) {
        if (new LoginUtil(this).isLogin()) {
            startActivity(FeedbackActiviy1_5.class);
        } else {
            Router.open("activity://health.sx/main/login");
        }
    }

    public void updateVersion(View view) {
        new UpdateUtil(this).checkUpdateVersion(true);
    }

    public void abount(View view) {
        startActivity(AboutUsActivity.class);
    }

    public void logOut(View view) {
        AgentClient.createService(InterfaceService.class)
                .userLogout(JSONObjectUtil.Quit(BaseDataInfoUtil.getUserId(this)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        mSharedPrefUtil.putString("userid", null).putString("username", null)
                                .putString("headimg", null).putString("phone", null).commit();
                        UIUtil.showToast(activity, "已退出登录");
                        finish();
                    }
                });
    }
}

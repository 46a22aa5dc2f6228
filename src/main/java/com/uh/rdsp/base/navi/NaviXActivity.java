/*
 * Base activity built on the Navi support activity that fixes creation order and offers navigation
 * and network helpers. onCreate sets the layout, binds views with ButterKnife, and sets up the app
 * context and a "loginUserSharedPref" preference helper. It then calls init, setAdapter and
 * setListener in that order. It keeps no task list of its own, and stopBaseTask cancels only the
 * list a caller passes in.
 */
package com.uh.rdsp.base.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.trello.navi.component.support.NaviAppCompatActivity;
import com.uh.rdsp.MyApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import java.util.List;

/**
 * 所有Activity的基类，能处理UI相关和基础流程。
 */
public abstract class NaviXActivity extends NaviAppCompatActivity {

    //当前的Activity
    protected Activity activity = this;

    protected Context appContext;

    protected SharedPrefUtil mSharedPrefUtil;

    /**
     * 设置Activity的ContentView
     */
    protected abstract void setContentView();

    /**
     * 初始化控件和数据
     */
    protected abstract void init(Bundle savedInstanceState);

    protected void setAdapter() {

    }

    protected void setListener() {

    }

    protected MyApplication getAppInstance() {
        return (MyApplication) getApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind. init runs only after binding and after
        // the preference helper exists, so it can use both.
        setContentView();
        ButterKnife.bind(this);
        appContext = getApplicationContext();
        mSharedPrefUtil = new SharedPrefUtil(activity, "loginUserSharedPref");
        init(savedInstanceState);
        setAdapter();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 停止传入列表中正在运行的BaseTask
     */
    protected void stopBaseTask(List<BaseTask> absTasks) {
        for (BaseTask task : absTasks) {
            if (task != null && !task.isCancelled()) {
                task.tryCancel();
            }
        }
        // Null entries and tasks already cancelled are skipped, and the list is emptied afterwards
        // so the same tasks are not cancelled twice.
        absTasks.clear();
    }

    /**
     * 跳转，不带参数
     *
     * @param cls 下一步跳转
     */
    public void startActivity(Class<?> cls) {
        startActivityWithBundle(cls, null);
    }

    /**
     * 跳过去，带参数
     *
     * @param cls    下一步跳转
     * @param bundle 参数
     */
    public void startActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * 检测当前网络是否可用
     */
    protected boolean isNetConnected() {
        return NetUtil.isConnected(activity);
    }

    /**
     * 网络断开的话要给用户提示
     *
     * @return 网络是否正常
     */
    protected boolean isNetConnectedWithHint() {
        boolean isConnect = isNetConnected();
        // When offline, the netiswrong toast is shown; the result is still just isNetConnected.
        if (!isConnect) {
            UIUtil.showToast(activity, R.string.netiswrong);
        }
        return isConnect;
    }


    @Override
    public void startActivityForResult(Intent intent, int requestcode) {
        // Every launch for a result stores its request code under "com.uh.rdsp.request_code"
        // before the call goes to the platform.
        intent.putExtra("com.uh.rdsp.request_code", requestcode);
        super.startActivityForResult(intent, requestcode);
    }
}

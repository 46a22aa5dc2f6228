/*
 * Base activity that fixes the creation order for subclasses and offers navigation and network
 * helpers. onCreate sets the layout, binds views with ButterKnife, and prepares the app context
 * and a "loginUserSharedPref" preference helper. It then calls init, setAdapter and setListener in
 * that order. Tasks added to absTaskList are cancelled and the list is cleared in onDestroy. Every
 * launch made for a result also carries its request code as an intent extra.
 */
package com.uh.rdsp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.uh.rdsp.MyApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import java.util.ArrayList;

/**
 * 所有的Activity的基类，UI相关和主流程相关。
 */
public abstract class XActivity extends RxAppCompatActivity {

    //当前的Activity
    public Activity activity = this;

    public Context appContext;

    /**
     * Tasks placed here are cancelled by stopBaseTask() when the activity is destroyed. Null
     * entries and tasks already cancelled are skipped.
     */
    protected final ArrayList<BaseTask> absTaskList = new ArrayList<BaseTask>();

    protected AbsBaseTask absBaseTask;

    public SharedPrefUtil mSharedPrefUtil;

    /**设置activty的contentView*/
    protected abstract void setContentView();

    /**初始化控件和数据*/
    protected abstract void init(Bundle savedInstanceState);

    protected void setListener() {

    }

    protected void setAdapter(){

    }

    public MyApplication getAppInstance() {
        // The cast needs the running application object to be a MyApplication; any other type
        // throws ClassCastException.
        return (MyApplication) getApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the bound views exist. init runs
        // after the bind and after the preference helper is created, so it can use both.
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
        // Pending tasks in absTaskList are cancelled before the platform's own teardown in
        // super.onDestroy.
        stopBaseTask();
        super.onDestroy();
    }

    /**
     * 当界面退出时，停止正在运行的某个BaseTask
     *
     * @param absTasks 系列的BaseTask
     */
    protected void stopBaseTask(ArrayList<BaseTask> absTasks) {
        for (BaseTask task : absTasks) {
            if (task != null && !task.isCancelled()) {
                task.tryCancel();
            }
        }
        // The list is emptied after cancelling, so a later call finds nothing to cancel.
        absTasks.clear();
    }

    /**
     * 当界面退出时，停止正在运行的所有BaseTask
     */
    protected void stopBaseTask() {
        for (BaseTask task : absTaskList) {
            if (task != null && !task.isCancelled()) {
                task.tryCancel();
            }
        }
        absTaskList.clear();
    }

    public void startActivity(Class<?> aty) {
        startActivityWithBundle(aty, null);
    }

    public void startActivityWithBundle(Class<?> aty, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, aty);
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

    public boolean isNetConnectedWithHint() {
        boolean isConnect = isNetConnected();
        if (!isConnect) {
            UIUtil.showToast(activity, R.string.netiswrong);
        }
        return isConnect;
    }

    protected void startActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestcode) {
        // Every launch for a result, including the Class overload above, adds the request code
        // under "com.uh.rdsp.request_code". The started activity can read that extra to learn
        // which code it was opened with.
        intent.putExtra("com.uh.rdsp.request_code", requestcode);
        super.startActivityForResult(intent, requestcode);
    }
}

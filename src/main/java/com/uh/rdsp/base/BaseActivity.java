/*
 * Base activity that fixes the creation order for its subclasses, keeps a list of cancellable
 * BaseTask work, and wraps common navigation. onCreate registers with AppManager, lets the
 * subclass set its layout and binds views. It then optionally joins the application's activity
 * lists 1 and 2, and runs init, setListener and setAdapter in that order. Tasks that subclasses
 * put in absTaskList are cancelled and the list is emptied in onDestroy. Navigation helpers go
 * through the startActivityForResult override, which puts the request code into the intent's
 * extras, and startWeexPage opens one fixed router address with title and parameter extras.
 */
package com.uh.rdsp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.uh.rdsp.MyApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.util.AppManager;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Tasks a subclass adds here are cancelled and removed by stopBaseTask() or stop(); onDestroy
     * calls stopBaseTask() first.
     */
    protected List<BaseTask> absTaskList = new ArrayList<>();

    protected BaseTask absBaseTask;

    /**
     * Created in onCreate over the "loginUserSharedPref" preferences file; it is null until then,
     * so subclasses can use it in init but not before super.onCreate.
     */
    public SharedPrefUtil mSharedPrefUtil;

    public Activity activity;

    public Context appContext;

    public MyApplication getAppInstance() {
        return (MyApplication) getApplication();
    }

    protected abstract void setContentView();

    protected abstract void init(Bundle savedInstanceState);

    protected void setListener() {
    }

    protected void setAdapter() {
    }

    protected void showErrorView() {
    }

    /**
     * Return true to have onCreate add this activity to application list 1 and onDestroy remove
     * it; the answer must be the same at both times or the entry stays behind.
     */
    protected boolean isAdd2ActivityList1() {
        return false;
    }

    protected boolean isAdd2ActivityList2() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the layout is set, so the activity is tracked even if
        // setContentView or init throws.
        AppManager.getAppManager().addActivity(this);
        setContentView();
        // Binding must follow setContentView, since ButterKnife looks up the annotated views in
        // the inflated layout.
        ButterKnife.bind(this);
        if (isAdd2ActivityList1()) {
            getAppInstance().addActivity(this, 1);
        }
        if (isAdd2ActivityList2()) {
            getAppInstance().addActivity(this, 2);
        }
        // These fields are assigned before init, so subclass init code can use activity,
        // appContext and mSharedPrefUtil.
        activity = this;
        appContext = this.getApplicationContext();
        mSharedPrefUtil = new SharedPrefUtil(activity, "loginUserSharedPref");
        init(savedInstanceState);
        setListener();
        setAdapter();
    }

    @Override
    public void onDestroy() {
        // Running tasks are cancelled and the list is emptied before super.onDestroy tears the
        // activity down.
        stopBaseTask();
        if (isAdd2ActivityList1()) {
            getAppInstance().removeActivity(this, 1);
        }
        if (isAdd2ActivityList2()) {
            getAppInstance().removeActivity(this, 2);
        }
        super.onDestroy();
    }


    /**
     * 结束列表的异步
     *
     * @param absTaskList
     */
    protected void stopBaseTask(List<BaseTask> absTaskList) {
        // Null entries and tasks that are already cancelled are skipped; afterwards the list
        // passed in is cleared, not absTaskList.
        for (BaseTask task : absTaskList) {
            if (task != null && !task.isCancelled()) {
                task.tryCancel();
            }
        }
        absTaskList.clear();
    }

    /**
     * 结束基类管理的所有异步
     */
    protected void stopBaseTask() {
        for (BaseTask task : absTaskList) {
            if (task != null && !task.isCancelled()) {
                task.tryCancel();
            }
        }
        absTaskList.clear();
    }


    /**
     * 结束基类管理的所有异步
     *
     */
    protected void stop() {
        for (BaseTask task : absTaskList) {
            if (task != null && !task.isCancelled()) {
                task.tryCancel();
            }
        }
        absTaskList.clear();
    }


    /**
     * 返回按钮
     */
    public void backClick(View view) {
        this.finish();
    }

    /**
     * 启动新Activity
     *
     * @param mClass
     */
    public void startActivity(Class<?> mClass) {
        startActivityWithBundle(mClass, null);
    }

    /**
     * 新面启用新页面
     *
     * @param mClass
     * @param bundle
     */
    public void startActivityWithBundle(Class<?> mClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, mClass);
        // A null bundle means no extras; startActivity(Class) relies on this.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    // 网络处断
    protected boolean isNetConnected() {
        return NetUtil.isConnected(activity);
    }

    // 网络处断
    public boolean isNetConnectedWithHint() {
        // Shows the netiswrong toast when offline and returns the same result as isNetConnected.
        boolean isNetConnect = isNetConnected();
        if (!isNetConnect) {
            UIUtil.showToast(activity, R.string.netiswrong);
        }
        return isNetConnect;
    }

    protected void startActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // Goes through the override below, so the request code is also written into the intent
        // extras.
        startActivityForResult(intent, requestCode);
    }

    public void setMyActTitle(String title) {
        TextView tv_title = (TextView) this.findViewById(R.id.base_title);
        // Does nothing when the current layout has no base_title view.
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setMyActTitle(int stringId) {
        TextView tv_title = (TextView) this.findViewById(R.id.base_title);
        tv_title.setText(stringId);
    }

    /**
     * 公用startActivityForResult
     *
     * @param intent
     * @param requestCode
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        //给intent加一个数值
        intent.putExtra("com.uh.rdsp.request_code", requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    public void startWeexPage(String title, String page) {
        startWeexPage(title, page, null);
    }

    public void startWeexPage(String title, String routerUrl, String params) {
        startWeexPage(title, routerUrl, params, null);
    }


    public void startWeexPage(String title, String routerUrl, String params, String titleMenu) {
        // Every Weex page opens through this one router address; the page and its data travel as
        // route params.
        ActivityRoute route = (ActivityRoute) Router.getRoute("activity://health.sx/weex/navigator");
        route.withParams("title", title).withParams("router_url", routerUrl);
        // An empty or null title asks for no title bar, but the title param is still sent as
        // given.
        if (TextUtils.isEmpty(title)) {
            route.withParams("hasTitleBar", false);
        }
        // router_params and title_menu are added only when non-empty, so the null values from the
        // shorter overloads leave them out.
        if (!TextUtils.isEmpty(params)) {
            route.withParams("router_params", params);
        }
        if (!TextUtils.isEmpty(titleMenu)) {
            route.withParams("title_menu", titleMenu);
        }
        route.open();
    }
}

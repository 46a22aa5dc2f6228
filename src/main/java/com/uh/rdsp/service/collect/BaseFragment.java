/*
 * Base for fragments in this package. On attach it keeps the host activity and a preference store.
 * When the view is created it hands inflation to createView, binds views with ButterKnife, and
 * then runs init, setAdapter and setListener in that order. Tasks kept in absTaskList are
 * cancelled, and the list emptied, when the view is destroyed. On destroy the fragment is passed
 * to the application's reference watcher and is unregistered from the default EventBus if it was
 * registered.
 */
package com.uh.rdsp.service.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.uh.rdsp.MyApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.util.IntentUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends RxFragment {

    public Activity mActivity;
    public SharedPrefUtil mSharedPrefUtil;
    protected Context mContext; 
    /**
     * Subclasses add tasks here so cancelAllAbsTask can stop them when the view is torn down; null
     * entries and tasks already cancelled are skipped.
     */
    protected final List<BaseTask> absTaskList = new ArrayList<>();
    protected BaseTask absBaseTask;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mActivity = activity;
        // Each subclass instance gets its own SharedPrefUtil, but all of them use the same
        // preference file name.
        mSharedPrefUtil = new SharedPrefUtil(mContext, "loginUserSharedPref");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // Binding happens before onViewCreated, so bound fields are already set when init runs.
        ButterKnife.bind(this, view);
        return view;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters to subclasses: init runs first, so setAdapter and setListener can use
        // whatever it prepared.
        init(view, savedInstanceState);
        setAdapter();
        setListener();
    }

    protected abstract void init(View view, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        // Cancelling before super keeps running tasks from outliving the view they may update.
        cancelAllAbsTask();
        super.onDestroyView();
    }

    protected void stop() {
        for (BaseTask task : absTaskList) {
            if (task != null && !task.isCancelled()) {
                task.tryCancel();
            }
        }
        absTaskList.clear();
    }

    protected void cancelAllAbsTask() {
        for (BaseTask task : absTaskList) {
            if (task != null && !task.isCancelled()) {
                task.tryCancel();
            }
        }
        absTaskList.clear();
    }

    /**
     * Works on a list the caller supplies; the list is cleared afterwards, so it must be mutable.
     */
    protected void cancelAllAbsTask(List<BaseTask> absTasks) {
        for (BaseTask task : absTasks) {
            if (task != null && !task.isCancelled()) {
                task.tryCancel();
            }
        }
        absTasks.clear();
    }

    protected void setListener() {
    }

    protected void setAdapter() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getRefWatcher(getActivity()).watch(this);
        // Subclasses need not register with EventBus; the check makes the unregister conditional.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("deprecation")
    protected boolean isNetConnected() {
        return NetUtil.isConnected(mActivity);
    }


    /**
     * Shows the netiswrong toast and returns false when offline, so callers can simply return when
     * the result is false.
     */
    public boolean isNetConnectedWithHint() {
        if (!isNetConnected()) {
            UIUtil.showToast(mActivity, R.string.netiswrong);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // The request code is also copied into the intent under IntentUtil.REQUEST_CODE, so the
        // started activity can read the code it was launched with.
        intent.putExtra(IntentUtil.REQUEST_CODE, requestCode);
        super.startActivityForResult(intent, requestCode, options);
    }
}

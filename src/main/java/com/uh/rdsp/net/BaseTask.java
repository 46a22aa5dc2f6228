/*
 * Runs one encrypted POST off the main thread and manages a progress dialog and a failure toast
 * around it. onPreExecute shows the dialog when the context is an Activity, doInBackground calls
 * post on the shared NetRequest instance, and onPostExecute closes the dialog and toasts when the
 * result is empty. The execute helpers set the dialog and toast flags before starting, because the
 * flags are read once the task runs. executeAndAddTaskList also records the task in a caller list
 * so it can later be stopped with tryCancel.
 */
package com.uh.rdsp.net;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.util.UIUtil;
import com.zhl.cbdialog.CBDialogBuilder;

import java.util.List;

public class BaseTask extends AsyncTask<String, Void, String> {

    protected Context context; // 上下文
    private String requestBody; // 接口请求json对象参数
    private String requestUrl; // 接口网络请求的地址

    protected boolean isShowDialog; // 是否显示对话框，继承方可能会调用
    protected boolean isDialogCancelable = true;// 对话框是否可取消，继承方可能会调用
    protected boolean isShowToast = true; // 是否显示toast，继承方可能会调用

    private CBDialogBuilder progressDialog; // 网络请求中显示的加载对话框实例

    public BaseTask(Context context, String requestBody, String requestUrl) {
        this.context = context;
        this.requestBody = requestBody;
        this.requestUrl = requestUrl;

        // The dialog is on by default; subclass constructors and the execute helpers may turn it
        // off before the task starts.
        isShowDialog = true;
    }

    /**
     * 尝试取消持有对象内存不泄露
     *
     */
    public void tryCancel() {
        // 在执行cancel前释放progressDialog
        dismissProgressBarOnCancel();
        // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the result
        // handling below is skipped.
        this.cancel(true); // true,如果存在，中断执行的线程doInBackground()函数里的方法
    }

    /**
     * 启动异步任务，显示toast
     */
    public void executeShowToast(boolean isShowToast) {
        this.isShowToast = isShowToast;
        this.execute();
    }

    /**
     * 启动异步任务，显示对话框
     */
    public void executeShowDialog(boolean isDialogCancelable) {
        // This forces the dialog on even if the constructor turned it off.
        this.isShowDialog = true;
        this.isDialogCancelable = isDialogCancelable;
        this.execute();
    }

    /**
     * 启动异步任务
     */
    public void execute(boolean isShowDialog, boolean isShowToast) {
        this.isShowDialog = isShowDialog;
        this.isShowToast = isShowToast;
        this.execute();
    }

    /**
     * 带入list集合，启动异步任务
     *
     */
    public void executeAndAddTaskList(List<BaseTask> list) {
        if (list != null) {
            list.add(this);
        } else {
            // A null list only logs; the task still runs but cannot be cancelled through the list.
            Log.e("baseTask",
                    "list param is null, this BaseTask maybe leaked.");
        }

        this.execute();
    }

    /**
     * 带入list集合，启动异步任务
     *
     */
    public void executeAndAddTaskList(boolean isShowDialog,
                                      boolean isShowToast, List<BaseTask> list) {
        this.isShowDialog = isShowDialog;
        this.isShowToast = isShowToast;
        this.executeAndAddTaskList(list);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // 在网络连接之前showProgressBar，连接取消时，dismissProgress
        if (!isCancelled() && isShowDialog && context instanceof Activity) {
            showProgressBar(context, null);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // 在子线程做读取返回值的操作
        // 拿到请求返回后的JSON字符串，然后回调给主线程中处理
        MyLogger.showLogWithLineNum(Log.VERBOSE, "body: " + requestBody);
        MyLogger.showLogWithLineNum(Log.VERBOSE, "url: " + requestUrl);
        // The execute params are ignored; the body and url come from the constructor.
        return NetRequest.getRequest(context).post(requestBody, requestUrl);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        MyLogger.showLogWithLineNum(Log.VERBOSE, "result is null: " + (result == null));

        dismissProgressBar();

        // A null result from post counts as empty here, so any network or HTTP failure shows this
        // toast unless toasts are off.
        if (isShowToast && !isCancelled() && TextUtils.isEmpty(result)) {
            UIUtil.showToast(context, "连接失败");
        }
    }

    public void showProgressBar(Context context, String msg) {
        // A finishing Activity gets no dialog, since showing a window on it would fail.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // The builder is reused across calls until a dismiss method nulls it.
            if (progressDialog == null) {
                progressDialog = new CBDialogBuilder(context,
                        CBDialogBuilder.DIALOG_STYLE_PROGRESS, false, 0.4f,
                        0.5f);
            }

            progressDialog.setCancelable(isDialogCancelable);
            progressDialog.setTouchOutSideCancelable(false);
            progressDialog.showCancelButton(true);

            if (TextUtils.isEmpty(msg)) {
                progressDialog.setMessage("正在加载请稍后...");
            } else {
                progressDialog.setMessage(msg);
            }

            progressDialog.create().show();
        }
    }

    private void dismissProgressBar() {
        if (!isCancelled() && isShowDialog && context instanceof Activity && !((Activity) context).isFinishing() && progressDialog != null) {
            progressDialog.close();
            progressDialog = null;
        }
    }

    private void dismissProgressBarOnCancel() {
        // Unlike dismissProgressBar, this does not check isFinishing, so the dialog is still
        // closed while the Activity is going away.
        if (!isCancelled() && isShowDialog && context instanceof Activity && progressDialog != null) {
            progressDialog.close();
            progressDialog = null;
        }
    }
}

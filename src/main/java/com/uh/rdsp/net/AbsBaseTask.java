/*
 * Hands subclasses only the decrypted payload of each reply. After the base class has closed the
 * dialog and toasted an empty reply, onPostExecute reads the reply as a JSON object, takes its
 * "body" string, decrypts it and passes a non-empty result to onResponse on the main thread.
 * doOnFinallyBlock runs on every path through onPostExecute (cancelled, empty, parsed or failed),
 * and context is nulled right after it, so subclasses must not use context later.
 */
package com.uh.rdsp.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.john.testlog.MyLogger;
import com.uh.rdsp.util.DecipherEncryptUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class AbsBaseTask extends BaseTask {

    public AbsBaseTask(Context context, String requestBody, String requestUrl) {
        this(context, requestBody, requestUrl, true);
    }

    public AbsBaseTask(Context context, String requestBody, String requestUrl,
                       boolean isShowDialog) {
        super(context, requestBody, requestUrl);

        this.isShowDialog = isShowDialog;
    }

    public AbsBaseTask(Context context, String requestBody, String requestUrl,
                       boolean isShowDialog, boolean isShowToast) {
        super(context, requestBody, requestUrl);

        this.isShowDialog = isShowDialog;
        this.isShowToast = isShowToast;
    }

    /**
     * 接收到反馈，回调到主线程，供继承类重写
     *
     */
    protected abstract void onResponse(String resultString) throws Exception;

    /**
     * 该方法需要自行决定是否被重写
     */
    protected void doOnFinallyBlock() {

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // The base class has already toasted an empty reply, so this path only runs the final hook
        // and releases the context.
        if (isCancelled() || TextUtils.isEmpty(result)) {
            doOnFinallyBlock(); // 依然调用doOnFinallyBlock()方法，让可能会被重写的方法能保持原来的操作
            context = null;
            return; // 任务被取消或者返回值为空，直接返回
        }

        try {
            // 解析返回的接口数据
            JSONObject jsonObj = (JSONObject) new JSONTokener(result)
                    .nextValue();
            String resultString = jsonObj.getString("body");
            resultString = DecipherEncryptUtil.decrypt(resultString);
            MyLogger.showLogWithLineNum(Log.VERBOSE, "resultString: " + resultString);

            // An empty decrypted body skips onResponse silently, with no toast.
            if (!TextUtils.isEmpty(resultString)) {
                onResponse(resultString); // 回调显示返回的接口数据
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (isShowToast) {
                UIUtil.showToast(context, "连接失败");
            }
        } finally {
            doOnFinallyBlock(); // 任务最后处理的事，供继承类重写
            context = null; // 避免内存泄漏
        }
    }
}

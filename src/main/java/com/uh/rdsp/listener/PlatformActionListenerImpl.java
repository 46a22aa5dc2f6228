/*
 * Receives the outcome of a share from ShareSDK. A completed share shows a success toast, maps the
 * platform name to a code from 1 to 5 and passes it to reportShare, which posts it to the server
 * with the content id and the current user id; a name outside the five sends nothing. Each error
 * is classified by the simple class name of its throwable and turned into a message code, which
 * ShareResultHandler shows as one of three toasts. Cancellation does nothing.
 */
package com.uh.rdsp.listener;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * @Description: 第三方自定义分享结果回调 <br>
 */

public class PlatformActionListenerImpl implements PlatformActionListener {

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds this listener, and onError's toasts show on that thread whichever thread reports
     * the error.
     */
    private final ShareResultHandler toastHandler;

    private Context context;

    /**
     * Id of the shared content, sent with every share report.
     */
    private String contentId;

    public PlatformActionListenerImpl(Context context,String contentId){
        this.context = context;
        this.contentId = contentId;
        toastHandler = new ShareResultHandler(context);
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        UIUtil.showToast(context,context.getString(R.string.share_success));
        // Names compare exactly and case-sensitively; for example, a completed share on the fourth
        // name in this chain sends code "4".
        if ("WechatMoments".equals(platform.getName())) {
            reportShare("1");
        } else if ("Wechat".equals(platform.getName())) {
            reportShare("2");
        } else if ("QZone".equals(platform.getName())) {
            reportShare("3");
        } else if ("QQ".equals(platform.getName())) {
            reportShare("4");
        } else if ("SinaWeibo".equals(platform.getName())) {
            reportShare("5");
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Matching on the simple class name avoids referring to the exception classes themselves;
        // any name not listed falls to the generic failure code 3.
        String expName = throwable.getClass().getSimpleName();
        Log.i("PlatformActionListenerI","throwable= "+throwable);
        Message msg = new Message();
        if ("WechatClientNotExistException".equals(expName) || "WechatTimelineNotSupportedException".equals(expName)
                || "WechatFavoriteNotSupportedException".equals(expName)) {// 安装微信提示
            msg.what = 1;
            toastHandler.sendMessage(msg);
        } else if ("QQClientNotExistException".equals(expName)) {// 安装QQ客户端提示
            msg.what = 2;
            toastHandler.sendMessage(msg);
        } else {// 分享失败提示
            msg.what = 3;
            toastHandler.sendMessage(msg);
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    /**
     * Static, and holding the context only weakly, so a pending message does not keep the context
     * alive; if the context has been collected, the message is dropped.
     */
    static class ShareResultHandler extends Handler {
        private final WeakReference<Context> contextRef;

        public ShareResultHandler(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = contextRef.get();
            if (context != null) {
                // Codes 1, 2 and 3 are the ones onError sends; any other code shows nothing.
                switch (msg.what) {
                    case 1:
                        UIUtil.showToast(context, context.getString(R.string.share_wechatclient_no_texist));
                        break;
                    case 2:
                        UIUtil.showToast(context, context.getString(R.string.share_qq_Client_not_exist));
                        break;
                    case 3:
                        UIUtil.showToast(context, context.getString(R.string.share_error));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void reportShare(String sharePlateForm) {
        // The second field is always "1" here, and the platform code fills the third.
        final String body = JSONObjectUtil.ShareInsertFormBodyJson(contentId, "1", sharePlateForm, BaseDataInfoUtil.getUserId(context));
        // The request runs on the IO scheduler and is observed on the main thread; the success
        // body is not used.
        AgentClient.createService(InterfaceService.class)
                .insertShare(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(context) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {

                    }
                });
    }
}

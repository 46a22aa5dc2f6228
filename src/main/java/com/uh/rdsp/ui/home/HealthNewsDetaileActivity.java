/*
 * Shows one health news article in a WebView and lets a logged-in user favourite it and share it
 * through ShareSDK. init reads the HealNewsBean passed in the intent and loads the article page by
 * its id. When the user is logged in, it also asks the server whether the article is already
 * favourited, which sets the collected flag and the star icon. Sharing starts either from the
 * share button, which opens a one-key share dialog, or from the page's script calling the
 * AndroidShare bridge with a platform code. Both paths trim the content per platform with
 * setShareText and report to ShareListener, which records successes with insertShare and turns
 * failures into toasts through ToastHandler.
 */
package com.uh.rdsp.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.HealNewsBean;
import com.uh.rdsp.bean.homebean.HealthNewsDetailResultBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.js.ShareSDKUtils;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc: 健康新闻详情
 */

public class HealthNewsDetaileActivity extends BaseActivity {

    @BindView(R.id.wv)
    WebView webview;
    @BindView(R.id.common_loading_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.activity_healthnewsdetaile_collect)
    ImageView mIvCollect;

    /**
     * Article passed in by the list screen; init copies its id and share fields out of it.
     */
    private HealNewsBean news;
    /**
     * String form of the article id, used both in the page URL and in the favourite and share
     * request bodies.
     */
    public String id;
    private String shareUrl, content, sharePic, title;
    /**
     * Mirrors the server's favourite state for this user and article; checkCollected,
     * collectArticle and cancelCollect set it, and collectClick reads it to choose between adding
     * and removing.
     */
    private boolean collected = false;
    private JsBridge jsBridge;
    /**
     * Created while the activity is constructed, so it is bound to the main thread's Looper; it
     * keeps only a weak reference so queued toasts don't keep a finished activity alive.
     */
    private final HealthNewsDetaileActivity.ToastHandler handler = new HealthNewsDetaileActivity.ToastHandler(
            this);

    /**
     * Task lists handed to stopBaseTask in onDestroy.
     */
    private List<BaseTask> requestTasks = new ArrayList<>();
    private List<BaseTask> collectTasks = new ArrayList<>();
    private List<BaseTask> shareTasks = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_healthnewsdetaile);
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // ShareSDK must be initialised before showShareDialog or shareToPlatform ask it for a
        // platform.
        ShareSDK.initSDK(this);
        news = getIntent().getParcelableExtra("HealNewsBean");
        id = "" + news.getId();
        initWebView();

        // Only a logged-in user has a favourite state on the server; for guests the icon keeps its
        // layout default and collected stays false.
        if (new LoginUtil(this).isLogin()) {
            checkCollected(id);
        }

        // These four values are read later by showShareDialog, ShareCustomizer and
        // shareToPlatform, so they stay null when no article was passed.
        if (news != null) {
            shareUrl = news.getShareurl();
            content = news.getContent();
            sharePic = news.getSharepic();
            title = news.getTitle();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopBaseTask(shareTasks);
        stopBaseTask(collectTasks);
        stopBaseTask(requestTasks);
    }

    /**
     * Toggles the favourite: a logged-in user removes it when collected is true and adds it
     * otherwise; a guest is sent to the login screen instead.
     */
    @OnClick(R.id.activity_healthnewsdetaile_collect)
    public void collectClick(View view) {
        if (new LoginUtil(activity).isLogin()) {
            if (collected) {
                cancelCollect(news.getId() + "");
            } else {
                collectArticle(news.getId() + "");
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @OnClick(R.id.activity_healthnewsdetaile_share)
    public void shareClick(View view) {
        // Guests cannot share; they go to login rather than seeing the dialog.
        if (new LoginUtil(activity).isLogin()) {
            showShareDialog();
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * Setting a plain WebViewClient keeps link navigation inside this WebView instead of handing
     * it to a browser app.
     */
    private void initWebView() {
        webview.getSettings().setJavaScriptEnabled(true);
        progressBar.setMax(100);

        WebViewClient client = new WebViewClient();
        webview.setWebViewClient(client);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);

                // The progress bar is hidden, and the WebView shown, only when loading reaches
                // 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                }

                super.onProgressChanged(view, newProgress);
            }
        });
        jsBridge = new JsBridge(new HealthNewsDetaileActivity.WebShareHandler());
        // The bridge is registered before loadUrl so the page's script can already call
        // AndroidShare when it runs.
        webview.addJavascriptInterface(jsBridge, "AndroidShare");

        ShareSDKUtils.prepare(webview, client);

        // When there is no network, nothing is loaded and the progress bar is hidden, leaving an
        // empty page.
        if (!isNetConnectedWithHint()) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            webview.loadUrl("https://m.health-portal.example/consult/detail?id=" + id);
        }
    }

    /**
     * 显示分享Dialog
     */
    private void showShareDialog() {

        // Fills the dialog with the article's title, link and image. ShareCustomizer then replaces
        // the body text for the platform the user picks, and ShareListener handles the outcome.
        OnekeyShare oks = new OnekeyShare();

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle(title);
        // 标题的网络链接
        oks.setTitleUrl(shareUrl);

        // 分享此内容的网站地址和名称
        oks.setSiteUrl(shareUrl);
        oks.setUrl(shareUrl);
        oks.setSite(getString(R.string.app_name));

        oks.setImageUrl(sharePic);

        oks.setShareContentCustomizeCallback(new ShareCustomizer());

        oks.setCallback(new ShareListener());

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 设置分享正文文字
     */
    private void setShareText(Platform.ShareParams sp, String con, int length, String tag) {
        // Cuts the text to at most length characters and always appends "..." plus tag. For
        // example, with length 40 and 100-character content, the result is the trimmed first 40
        // characters, then "...", then the tag; shorter content is kept whole but still gets
        // "...".
        if (con.length() > length) {
            sp.setText(con.substring(0, length).trim() + "..." + tag);
        } else {
            sp.setText(con.trim() + "..." + tag);
        }
    }

    /**
     * Per-platform text limits: 500 for WeChat chats and Moments, 600 for QZone and 40 for QQ.
     * Weibo gets 100 characters with the share URL appended. Any other platform keeps the dialog's
     * default text.
     */
    class ShareCustomizer implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if ("WechatMoments".equals(platform.getName())) {
                setShareText(paramsToShare, content, 500, "");
            } else if ("Wechat".equals(platform.getName())) {
                setShareText(paramsToShare, content, 500, "");
            } else if ("QZone".equals(platform.getName())) {
                setShareText(paramsToShare, content, 600, "");
            } else if ("QQ".equals(platform.getName())) {
                setShareText(paramsToShare, content, 40, "");
            } else if ("SinaWeibo".equals(platform.getName())) {
                setShareText(paramsToShare, content, 100, shareUrl);
            }
        }
    }

    /**
     * Shared by the dialog path and the bridge path. The platform codes 1 to 5 sent by insertShare
     * match the codes the web page passes to WebShareHandler.
     */
    class ShareListener implements PlatformActionListener {

        @Override
        public void onCancel(Platform arg0, int arg1) {
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

            UIUtil.showToast(appContext, getString(R.string.share_success));

            if ("WechatMoments".equals(platform.getName())) {
                insertShare("1");
            } else if ("Wechat".equals(platform.getName())) {
                insertShare("2");
            } else if ("QZone".equals(platform.getName())) {
                insertShare("3");
            } else if ("QQ".equals(platform.getName())) {
                insertShare("4");
            } else if ("SinaWeibo".equals(platform.getName())) {
                insertShare("5");
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            // The error is classified by the exception's simple class name and posted to handler
            // as what 1 (WeChat client missing or feature unsupported), 2 (QQ client missing) or 3
            // (anything else), so the toast is shown on the main thread.
            String expName = t.getClass().getSimpleName();
            Message msg = new Message();
            if ("WechatClientNotExistException".equals(expName) || "WechatTimelineNotSupportedException".equals(expName)
                    || "WechatFavoriteNotSupportedException".equals(expName)) {
                msg.what = 1;
                handler.sendMessage(msg);
            } else if ("QQClientNotExistException".equals(expName)) {
                msg.what = 2;
                handler.sendMessage(msg);
            } else {
                msg.what = 3;
                handler.sendMessage(msg);
            }
        }
    }


    /**
     * Lets JsBridge report a share request without referring to the activity directly.
     */
    interface WebResultCallback {
        void onResult(int shareType);
    }

    /**
     * A static nested class, so the object exposed to JavaScript holds no implicit reference to
     * the activity, only its callback.
     */
    static final class JsBridge {

        private HealthNewsDetaileActivity.WebResultCallback callback;

        public void clearReference() {
            this.callback = null;
        }

        JsBridge(HealthNewsDetaileActivity.WebResultCallback callback) {
            this.callback = callback;
        }

        /**
         * Exposed to page script as AndroidShare.getResultFromWeb(code); Android calls such
         * methods on a WebView background thread rather than the main thread.
         */
        @JavascriptInterface
        public void getResultFromWeb(int resultBack) {
            callback.onResult(resultBack);
        }
    }

    /**
     * Maps the page's code to a platform: 1 WeChat Moments, 2 WeChat, 3 QZone, 4 QQ, and any other
     * value, 5 included, to Sina Weibo with the URL appended to the text. Guests are sent to login
     * instead.
     */
    class WebShareHandler implements HealthNewsDetaileActivity.WebResultCallback {

        @Override
        public void onResult(int shareType) {
            if (new LoginUtil(activity).isLogin()) {
                if (shareType == 1) {
                    shareToPlatform(500, WechatMoments.NAME, "");
                } else if (shareType == 2) {
                    shareToPlatform(500, Wechat.NAME, "");
                } else if (shareType == 3) {
                    shareToPlatform(600, QZone.NAME, "");
                } else if (shareType == 4) {
                    shareToPlatform(40, QQ.NAME, "");
                } else {
                    shareToPlatform(100, SinaWeibo.NAME, shareUrl);
                }

            } else {
                startActivity(LoginActivity.class);
            }
        }

        /**
         * 分享到相应平台
         *
         * @param length 内容最大长度
         * @param pl     平台name
         * @param url    网址
         */
        private void shareToPlatform(int length, String pl, String url) {
            // Shares straight to one platform without the dialog, using the same title, link,
            // image and text limits as the dialog path.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);

            sp.setTitle(title);
            sp.setTitleUrl(shareUrl);
            setShareText(sp, content, length, url);

            sp.setImageUrl(sharePic);
            sp.setUrl(shareUrl);
            sp.setSite(getString(R.string.app_name));
            sp.setSiteUrl(shareUrl);

            Platform platform = ShareSDK.getPlatform(pl);
            platform.setPlatformActionListener(new ShareListener());
            platform.share(sp);
        }

    }

    /**
     * Turns the error codes 1 to 3 from ShareListener.onError into localized toasts. It does
     * nothing once the activity has been collected, and ignores unknown codes.
     */
    static class ToastHandler extends Handler {
        private final WeakReference<HealthNewsDetaileActivity> activityRef;

        public ToastHandler(HealthNewsDetaileActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HealthNewsDetaileActivity activity = activityRef.get();

            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        UIUtil.showToast(activity, activity.getString(R.string.share_wechatclient_no_texist));
                        break;
                    case 2:
                        UIUtil.showToast(activity, activity.getString(R.string.share_qq_Client_not_exist));
                        break;
                    case 3:
                        UIUtil.showToast(activity, activity.getString(R.string.share_error));
                        break;
                }
            }
        }
    }

    /**
     * 分享成功插入分享成功数量
     */
    private void insertShare(String sharetype) {

        // Records a completed share. The body carries the article id, the constant "3" that the
        // favourite requests also use, the platform code and the user id. The response is ignored,
        // and bindToLifecycle drops it if the activity's lifecycle has ended.
        if (!isNetConnectedWithHint()) {
            return;
        }
        String body = JSONObjectUtil.ShareInsertFormBodyJson(id, "3", sharetype, BaseDataInfoUtil.getUserId(appContext));
        AgentClient.createService(InterfaceService.class).insertShare(body)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jo) {

                    }
                });
    }

    private void checkCollected(final String id) {

        if (!isNetConnectedWithHint()) {
            return;
        }
        stopBaseTask();
        // Reads the field id rather than the parameter; init passes that same value in.
        String body = JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), this.id, "3");
        AgentClient.createService(InterfaceService.class).isExistHealthNew(body)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jo) {
                        Gson gson = new Gson();
                        HealthNewsDetailResultBean bean = gson.fromJson(jo, HealthNewsDetailResultBean.class);
                        // Only isExist == 1 marks the article as favourited; any other value
                        // resets the icon and the flag.
                        if (bean.getResult().getIsExist() == 1) {
                            mIvCollect.setImageResource(R.drawable.collect_yes);
                            collected = true;
                        } else {
                            mIvCollect.setImageResource(R.drawable.collect_no);
                            collected = false;
                        }
                    }
                });
    }

    private void collectArticle(String id) {

        // On success, the server's message is shown as a toast and the icon and flag switch to
        // favourited; nothing changes locally until the server answers.
        if (!isNetConnectedWithHint())
            return;
        String body = JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), id, "3");
        AgentClient.createService(InterfaceService.class).collectHealthNew(body)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<String>(this, true) {
                    @Override
                    public void onSuccess(String response) {
                        showCollectSuccess(response);
                    }

                    private void showCollectSuccess(String resultMsg) {
                        UIUtil.showToast(HealthNewsDetaileActivity.this.activity, resultMsg);
                        mIvCollect.setImageResource(R.drawable.collect_yes);
                        collected = true;
                    }

                });

    }

    /**
     * 取消关注
     *
     * @param id
     */
    private void cancelCollect(String id) {

        // Removes the favourite. On success the icon and flag revert; on error only the server's
        // error text is shown and the state stays favourited.
        if (!isNetConnectedWithHint())
            return;
        String body = JSONObjectUtil.DeleteFavorotesDoctorFormBodyJson(mSharedPrefUtil.getString("userid", null), id, "3");
        AgentClient.createService(InterfaceService.class).deleteCollectBook(body)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<String>(this) {

                    @Override
                    public void onSuccess(String response) {
                        showCancelSuccess(response);
                    }

                    @Override
                    public void onError(String msg, String errorMsg) {
                        showCancelError(msg, errorMsg);
                    }

                    private void showCancelSuccess(String resultMsg) {
                        UIUtil.showToast(HealthNewsDetaileActivity.this.activity, "" + resultMsg);
                        mIvCollect.setImageResource(R.drawable.collect_no);
                        collected = false;
                    }

                    private void showCancelError(String msg, String errorMsg) {
                        UIUtil.showToast(HealthNewsDetaileActivity.this.activity, "" + errorMsg);
                    }
                });
    }

}

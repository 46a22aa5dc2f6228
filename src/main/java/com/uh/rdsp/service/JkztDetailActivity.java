/*
 * Shows a detail page in the base web view and lets a logged-in user share it through the
 * OnekeyShare UI. The launching intent, normally built by getIntent(Context, ...), carries the
 * page URL, share URL, picture, title and text. init copies the id, share URL and text into fields
 * that the share callbacks read later. ShareContentCallback trims the text per platform before
 * sending, ShareCallback reports the outcome, and a successful share on one of five platforms is
 * recorded with the server through recordShare. Toasts raised from share callbacks go through
 * ShareHandler on the main thread.
 */
package com.uh.rdsp.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class JkztDetailActivity extends BaseWebViewActivity{

    /**
     * Extra keys shared by getIntent and the readers in init, getTargetUrl and initButtons, so a
     * key changed here must match in all of them.
     */
    public static final String INTENT_KEY_ID = "id";
    public static final String INTENT_KEY_SHOW_URL = "showUrl";
    public static final String INTENT_KEY_SHARE_OUT_URL = "shareOutUrl";
    public static final String INTENT_KEY_SHARE_PIC = "sharePic";
    public static final String INTENT_KEY_TITLE = "title";
    public static final String INTENT_KEY_CONTENT = "content";

    @BindView(R.id.common_web_view_right_iv_share)
    ImageView mShareIV;

    private String itemId;
    private String shareUrl;
    private String content;

    /**
     * Created in a field initializer, so the Handler binds to the looper of the thread that
     * constructs the activity, which for an Android activity is the main thread; ShareCallback
     * relies on that to move work onto it.
     */
    private final ShareHandler handler = new ShareHandler(this);

    /**
     * The last argument, url, is stored under INTENT_KEY_SHOW_URL and becomes the page loaded by
     * getTargetUrl, while shareOutUrl is only what gets shared. Callers must pass the arguments in
     * the declared order, which differs from the order of the extras.
     */
    public static Intent getIntent(Context context, String itemId, String shareOutUrl, String sharePic, String title, String content, String url) {
        Intent intent = new Intent(context, JkztDetailActivity.class);
        intent.putExtra(INTENT_KEY_ID, itemId);
        intent.putExtra(INTENT_KEY_SHARE_OUT_URL, shareOutUrl);
        intent.putExtra(INTENT_KEY_SHARE_PIC, sharePic);
        intent.putExtra(INTENT_KEY_TITLE, title);
        intent.putExtra(INTENT_KEY_CONTENT, content);
        intent.putExtra(INTENT_KEY_SHOW_URL, url);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_jkztdetail);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setTopTitle("详情");

        Intent intent = getIntent();
        // content must be non-null by the time a share target is picked, because setShareText
        // calls length() on it.
        itemId = intent.getStringExtra(INTENT_KEY_ID);
        shareUrl = getIntent().getStringExtra(INTENT_KEY_SHARE_OUT_URL);
        content = getIntent().getStringExtra(INTENT_KEY_CONTENT);
    }

    @Override
    public String getTargetUrl() {

        return getIntent().getStringExtra(INTENT_KEY_SHOW_URL);
    }

    @Override
    public String[] getTargetUrlParams() {
        return new String[0];
    }

    @Override
    public int getWebViewResId() {
        return R.id.common_web_view;
    }

    @Override
    public boolean isShowBackArrow() {
        return true;
    }

    @Override
    public boolean isShowCloseBtn() {
        return false;
    }

    @Override
    public boolean isShowRightBtn() {
        return false;
    }

    /**
     * When the user is not logged in, this method only starts the login screen and does nothing
     * more, so the share sheet needs another tap.
     */
    public void shareBtnClick(View view) {

        LoginUtil mLoginUtil = new LoginUtil(activity);
        if(mLoginUtil.isLogin()){
            initButtons();
        }else{
            startActivity(LoginActivity.class);
        }

    }

    private void initButtons() {

        // Title and image come from intent extras and are trimmed, so both extras must be present;
        // the same share URL serves as title link, site link and content link.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle(getIntent().getStringExtra(INTENT_KEY_TITLE).trim());
        oks.setTitleUrl(shareUrl);
        oks.setSiteUrl(shareUrl);
        oks.setUrl(shareUrl);
        oks.setSite(getString(R.string.app_name));
        oks.setImageUrl(getIntent().getStringExtra(INTENT_KEY_SHARE_PIC).trim());
        oks.setShareContentCustomizeCallback(new ShareContentCallback());

        oks.setCallback(new ShareCallback());

        // 启动分享GUI
        oks.show(this);
    }


    class ShareContentCallback implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

            // Caps the body text per platform: 500 characters for both Wechat targets, 600 for
            // QZone, 40 for QQ and 100 for SinaWeibo, where the share URL is also appended. Other
            // platforms get no text from this callback.
            if("WechatMoments".equals(platform.getName())){

                setShareText(paramsToShare, content, 500,"");
            }else if("Wechat".equals(platform.getName())){

                setShareText(paramsToShare, content, 500,"");
            }else if ("QZone".equals(platform.getName())) {

                setShareText(paramsToShare, content, 600,"");
            }else if ("QQ".equals(platform.getName())) {

                setShareText(paramsToShare, content, 40,"");
            } else if ("SinaWeibo".equals(platform.getName())) {

                setShareText(paramsToShare, content, 100,shareUrl);
            }
        }
    }
    /**
     * Share callbacks may arrive off the main thread. Errors are therefore posted to the handler
     * instead of showing a toast here, and a completed share is handed to the handler's thread.
     */
    class ShareCallback implements PlatformActionListener{

        @Override
        public void onComplete(final Platform platform, final int action, final HashMap<String, Object> result) {
            // When not on the main looper, the same method is re-run through the handler and this
            // call returns, so the toast and the record request below run once, on the main
            // thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onComplete(platform, action, result);
                    }
                });
                return;
            }
            UIUtil.showToast(appContext, getString(R.string.share_success));

            // Maps the platform to the share type sent to the server, 1 through 5; any other
            // platform shows the toast but records nothing.
            if("WechatMoments".equals(platform.getName())){

                recordShare("1");
            }else if("Wechat".equals(platform.getName())){

                recordShare("2");
            }else if ("QZone".equals(platform.getName())) {

                recordShare("3");
            }else if ("QQ".equals(platform.getName())) {

                recordShare("4");
            } else if ("SinaWeibo".equals(platform.getName())) {

                recordShare("5");
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // Only the exception's simple class name is compared, so any class with one of these
            // names matches regardless of package. The what codes 1, 2 and 3 match the cases in
            // ShareHandler.handleMessage.
            String errorMsg = throwable.getClass().getSimpleName();

            Message msg=new Message();
            if ("WechatClientNotExistException".equals(errorMsg)
                    || "WechatTimelineNotSupportedException".equals(errorMsg)
                    || "WechatFavoriteNotSupportedException".equals(errorMsg)) {

                msg.what=1;
                handler.sendMessage(msg);
            } else if ("QQClientNotExistException".equals(errorMsg)) {

                msg.what=2;
                handler.sendMessage(msg);
            } else{

                msg.what=3;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {

        }
    }

    /**
     * Sends one share record for itemId with the current user id. It returns early when there is
     * no network, and the server reply is ignored.
     */
    private void recordShare(String fType){

        if (!isNetConnectedWithHint()) {
            return;
        }

        String param = JSONObjectUtil.ShareInsertFormBodyJson(itemId,"2",fType, BaseDataInfoUtil.getUserId(appContext));

        AgentClient.createService(InterfaceService.class)
                .insertShare(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {

                    }
                });
    }

    /**
     * The trailing "..." is added in both branches. Example: a 50-character text for QQ (maxLength
     * 40) becomes its first 40 characters, trimmed, plus "..."; for SinaWeibo the share URL
     * follows the dots. Text at or under the limit is only trimmed before the dots.
     */
    private void setShareText(Platform.ShareParams params,String text,int maxLength,String suffix){

        if(text.length() > maxLength){

            params.setText(text.substring(0,maxLength).trim()+"..."+ suffix);
        }else{

            params.setText(text.trim() + "..." + suffix);
        }
    }

    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity alive; a
     * message handled after the activity is collected is dropped.
     */
    static class ShareHandler extends Handler {
        private final WeakReference<JkztDetailActivity> activityRef;

        public ShareHandler(JkztDetailActivity activity) {
            activityRef = new WeakReference<JkztDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            JkztDetailActivity activity = activityRef.get();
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
                    default:
                        break;
                }
            }
        }
    }
}

/*
 * Shows the invite-friends screen and shares an invitation link. At setup, part of the tip text is
 * recoloured blue. When share runs, it asks the server for invite details, and the JSON reply goes
 * to showShareDialog. That method fills a OnekeyShare panel with the returned title, link, picture
 * and content, then opens it.
 */
package com.uh.rdsp.mycenter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.listener.PlatformActionListenerImpl;
import com.uh.rdsp.listener.ShareContentCustomizeCallbackImpl;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 邀请好友
 */

public class InviteFriendActivity extends BaseActivity {


    @BindView(R.id.tv_tips)
    TextView mTvTips;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_invite_friend);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("邀请好友");

        // Colours characters 5 to 9 (the end index 10 is exclusive), so the tip text must be at
        // least 10 characters long or setSpan throws IndexOutOfBoundsException.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        SpannableStringBuilder spanStr = new SpannableStringBuilder(mTvTips.getText().toString());
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue));
        spanStr.setSpan(blueSpan, 5, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTips.setText(spanStr);
    }

    public void share(View view) {

        // The request body is the string "{}". The call runs on an IO thread and the reply is
        // handled on the main thread. onSuccess casts the reply to JsonObject, so the reply must
        // be a JSON object.
        AgentClient.createService(InterfaceService.class).getInviteInfo(new JsonObject().toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object o) {
                        JsonObject object = (JsonObject) o;
                        showShareDialog(object);
                    }
                });
    }

    public void showShareDialog(JsonObject jsonObject) {
        // The one link from "shareurl" serves as the title link, the site link and the share URL
        // alike.
        String shareUrl = JsonUtils.getString(jsonObject, "shareurl");

        OnekeyShare oks = new OnekeyShare();
        // Turns off single sign-on authorization for the platforms used during this share.
        oks.disableSSOWhenAuthorize();

        oks.setTitle(JsonUtils.getString(jsonObject, "title"));
        oks.setTitleUrl(shareUrl);
        oks.setSiteUrl(shareUrl);
        oks.setUrl(shareUrl);
        oks.setSite(getString(R.string.app_name));

        oks.setImageUrl(JsonUtils.getString(jsonObject, "sharepic"));
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallbackImpl(JsonUtils.getString(jsonObject, "content"), shareUrl));

        String name = String.valueOf("-22200");
        oks.setCallback(new PlatformActionListenerImpl(activity, name));
        oks.show(activity);
    }
}

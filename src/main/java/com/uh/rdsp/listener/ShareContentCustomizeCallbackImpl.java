/*
 * Rewrites the share text for each platform just before sending. Each of five platform names gets
 * its own length cap, and only the last one also appends the suffix given to the constructor; any
 * other platform keeps the text already set.
 */
package com.uh.rdsp.listener;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareContentCustomizeCallbackImpl implements ShareContentCustomizeCallback {

    private String content;
    private String suffix;
    public ShareContentCustomizeCallbackImpl(String content,String suffix){
        this.content = content;
        this.suffix = suffix;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams shareParams) {
        if ("WechatMoments".equals(platform.getName())) {
            setTruncatedText(shareParams,content,500,"");
        } else if ("Wechat".equals(platform.getName())) {
            setTruncatedText(shareParams,content,500,"");
        } else if ("QZone".equals(platform.getName())) {
            setTruncatedText(shareParams,content,600,"");
        } else if ("QQ".equals(platform.getName())) {
            setTruncatedText(shareParams,content,40,"");
        } else if ("SinaWeibo".equals(platform.getName())) {
            setTruncatedText(shareParams,content,100,suffix);
        }
    }

    /**
     * Cuts content to its first maxLength characters, trims whitespace, then appends an ellipsis
     * and the suffix; for example, with a cap of 40, a 50-character text keeps characters 0 to 39.
     * content must not be null.
     */
    private void setTruncatedText(Platform.ShareParams shareParams, String content, int maxLength, String suffix) {
        if (content.length() > maxLength) {
            shareParams.setText(content.substring(0, maxLength).trim()+"..."+suffix);
        } else {
            shareParams.setText(content.trim()+"..."+suffix);
        }
    }

}

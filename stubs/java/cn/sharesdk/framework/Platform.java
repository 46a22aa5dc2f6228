// Stand-in for ShareSDK (MobTech) platform: no account is ever signed in, and sign-in (showUser)
// and share answer onCancel, on the main thread, through the listener set.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    public Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void showUser(String account) {
        cancel(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        cancel(ACTION_SHARE);
    }

    private void cancel(int action) {
        PlatformActionListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCancel(this, action));
        }
    }

    /** What to share; nothing is shared, so the values are not kept. */
    public static class ShareParams {
        public void setText(String text) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setUrl(String url) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setSite(String site) {
        }

        public void setSiteUrl(String siteUrl) {
        }

        public void setShareType(int shareType) {
        }
    }
}

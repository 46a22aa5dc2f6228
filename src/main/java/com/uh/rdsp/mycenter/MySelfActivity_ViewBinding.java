/*
 * Binds MySelfActivity's avatar, name, ID card and menu container views by id when it is
 * constructed. unbind sets those fields and the target to null, and throws if it is called a
 * second time.
 */
package com.uh.rdsp.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class MySelfActivity_ViewBinding<T extends MySelfActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MySelfActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class, and names the field in its message.
        target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.activity_my_avatar_iv, "field 'mAvatarIV'", ImageView.class);
        target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.activity_my_name_tv, "field 'mUserNameTV'", TextView.class);
        target.mUserIdentityCardTV = Utils.findRequiredViewAsType(source, R.id.activity_my_identity_card_tv, "field 'mUserIdentityCardTV'", TextView.class);

        target.mLLMenu = Utils.findRequiredViewAsType(source, R.id.ll_my_menu, "field 'mLLMenu'", LinearLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAvatarIV = null;
        target.mUserNameTV = null;
        target.mUserIdentityCardTV = null;
        target.mLLMenu = null;

        this.target = null;
    }
}

/*
 * Wires InviteFriendActivity's mTvTips field to the tips text view in a source view, and clears it
 * on unbind. The constructor throws IllegalStateException naming the field when the view is absent
 * or not a TextView. A second unbind throws.
 */
package com.uh.rdsp.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InviteFriendActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTips = null;

        this.target = null;
    }
}

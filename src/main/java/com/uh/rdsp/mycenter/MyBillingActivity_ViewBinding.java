/*
 * Binds MyBillingActivity's four rows and two labels from a root view into the target's fields,
 * and clears them again on unbind.
 */
package com.uh.rdsp.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class MyBillingActivity_ViewBinding<T extends MyBillingActivity> implements Unbinder {

    protected T target;

    @UiThread
    public MyBillingActivity_ViewBinding(T target, View view) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has another type, so the layout must contain all six ids.
        target.linearlayout1 = Utils.findRequiredViewAsType(view, R.id.linearlayout1, "field 'linearlayout1'", LinearLayout.class);
        target.linearlayout2 = Utils.findRequiredViewAsType(view, R.id.linearlayout2, "field 'linearlayout2'", LinearLayout.class);
        target.linearlayout3 = Utils.findRequiredViewAsType(view, R.id.linearlayout3, "field 'linearlayout3'", LinearLayout.class);
        target.linearlayout4 = Utils.findRequiredViewAsType(view, R.id.linearlayout4, "field 'linearlayout4'", LinearLayout.class);
        target.tv3 = Utils.findRequiredViewAsType(view, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(view, R.id.tv4, "field 'tv4'", TextView.class);

    }


    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once. target is nulled at the end, so a second call throws here, and
        // subclasses that override it must call super, as @CallSuper requires.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.linearlayout1 = null;
        target.linearlayout2 = null;
        target.linearlayout3 = null;
        target.linearlayout4 = null;
        target.tv3 = null;
        target.tv4 = null;

        this.target = null;
    }
}

/*
 * Wires MyFamilyNumberActivity's annotated views by hand. The constructor looks up the tip text
 * and right-arrow icon from the source view, stores them in the activity's fields, and routes
 * debounced clicks on the icon to addFamilyNumber. unbind reverses all of this.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class MyFamilyNumberActivity_ViewBinding<T extends MyFamilyNumberActivity> implements Unbinder {

    protected T target;
    private View rightArrowView;

    @UiThread
    public MyFamilyNumberActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.activity_my_family_number_tip_tv, "field 'mTipTv'", TextView.class);
        View rightArrow = Utils.findRequiredView(source, R.id.base_right_arrow_iv, "field 'mRightIv' and method 'addFamilyNumber'");
        target.mRightIv = Utils.castView(rightArrow, R.id.base_right_arrow_iv, "field 'mRightIv'", ImageView.class);
        rightArrowView = rightArrow;
        rightArrow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addFamilyNumber(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTipTv = null;
        target.mRightIv = null;

        rightArrowView.setOnClickListener(null);
        rightArrowView = null;

        this.target = null;
    }
}

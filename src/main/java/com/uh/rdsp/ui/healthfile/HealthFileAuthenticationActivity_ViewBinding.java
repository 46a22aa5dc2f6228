/*
 * Connects HealthFileAuthenticationActivity's three input fields and its submit button to views in
 * the given layout, and releases them again on unbind.
 */
package com.uh.rdsp.ui.healthfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class HealthFileAuthenticationActivity_ViewBinding<T extends HealthFileAuthenticationActivity> implements Unbinder {
    protected T target;
    private View submitView;
    @UiThread
    public HealthFileAuthenticationActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup is required: a missing view throws, and the message names the field or
        // method it was meant for.
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.activity_health_file_authentication_name_edit, "field 'mNameEt'", EditText.class);
        target.mIdCardEt = Utils.findRequiredViewAsType(source, R.id.activity_health_file_authentication_idcard_edit, "field 'mIdCardEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.activity_health_file_authentication_phone_edit, "field 'mPhoneEt'", EditText.class);
        submitView = Utils.findRequiredView(source, R.id.activity_health_file_authentication_submit, "method 'submit'");
        // The debouncing listener ignores a tap that arrives right after another, so a double tap
        // does not call submit twice.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. Otherwise the field references and the click listener are
        // dropped, so the views are no longer held through the activity.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mNameEt = null;
        target.mIdCardEt = null;
        target.mPhoneEt = null;
        submitView.setOnClickListener(null);
        submitView = null;
        this.target = null;
    }
}

/*
 * Connects HospitalDepartMentActivity1_5's annotated fields to views found under a source view. It
 * assigns the notice text view and the container frame, and gives the notice view a debounced
 * click that forwards to onImportantClick. unbind clears both fields and the listener, and may be
 * called once.
 */
package com.uh.rdsp.ui.booking.hosdep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class HospitalDepartMentActivity1_5_ViewBinding<T extends HospitalDepartMentActivity1_5> implements Unbinder {
    protected T target;

    private View importantView;

    @UiThread
    public HospitalDepartMentActivity1_5_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_important, "field 'mTvImportant' and method 'onImportantClick'");
        target.mTvImportant = Utils.castView(view, R.id.tv_important, "field 'mTvImportant'", TextView.class);
        // Kept so that unbind can remove the click listener after the field on the target has been
        // cleared.
        importantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImportantClick(p0);
            }
        });
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvImportant = null;
        target.frameLayout = null;
        // Removing the listener drops the view's reference to the target through the anonymous
        // click handler.
        importantView.setOnClickListener(null);
        importantView = null;
        this.target = null;
    }
}

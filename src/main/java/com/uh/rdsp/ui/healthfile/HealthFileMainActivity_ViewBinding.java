/*
 * Connects HealthFileMainActivity's @BindView fields and its stateClick handler to views in a
 * layout, using the ButterKnife helpers. The constructor looks up each required view in source and
 * assigns it to the target's field. It wires the sign button's click through a
 * DebouncingOnClickListener. unbind reverses that work and may be called once only.
 */
package com.uh.rdsp.ui.healthfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class HealthFileMainActivity_ViewBinding<T extends HealthFileMainActivity> implements Unbinder {
    protected T target;
    private View stateBtnView;

    @UiThread
    public HealthFileMainActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.activity_health_file_main_name, "field 'mTvName'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.activity_health_file_main_state, "field 'mTvState'", TextView.class);
        target.mTvStateImg = Utils.findRequiredViewAsType(source, R.id.activity_health_file_main_state_img, "field 'mTvStateImg'", ImageView.class);
        // One lookup serves both the mBtnState field and the click handler, so the description
        // names both for the error message when the view is missing.
        View view = Utils.findRequiredView(source, R.id.activity_health_file_main_state_btn, "field 'mBtnState' and method 'stateClick'");
        target.mBtnState = Utils.castView(view, R.id.activity_health_file_main_state_btn, "field 'mBtnState'", Button.class);
        // Kept so unbind can detach the click listener after the target's fields are cleared.
        stateBtnView = view;
        // The debouncing listener drops rapid repeat taps before they reach stateClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.stateClick(view);
            }
        });
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.activity_health_file_main_age, "field 'mTvAge'", TextView.class);
        target.tv_qiehuan = Utils.findRequiredViewAsType(source, R.id.activity_health_file_main_switch, "field 'tv_qiehuan'", TextView.class);
        target.mLayoutSheQu = Utils.findRequiredViewAsType(source, R.id.activity_health_file_main_shequ_layout, "field 'mLayoutSheQu'", LinearLayout.class);
        target.mTvSheQu = Utils.findRequiredViewAsType(source, R.id.activity_health_file_main_shequ, "field 'mTvSheQu'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvName = null;
        target.mTvState = null;
        target.mTvStateImg = null;
        target.mBtnState = null;
        target.mTvAge = null;
        target.tv_qiehuan = null;
        target.mLayoutSheQu = null;
        target.mTvSheQu = null;
        target.mRecyclerView = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        stateBtnView.setOnClickListener(null);
        stateBtnView = null;
        this.target = null;
    }
}

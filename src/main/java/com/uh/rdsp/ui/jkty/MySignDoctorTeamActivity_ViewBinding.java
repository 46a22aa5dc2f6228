/*
 * Wires MySignDoctorTeamActivity's red-dot image and RecyclerView fields from the source view, and
 * routes debounced clicks on the find-team text to onFindTeamClick. unbind nulls those fields and
 * detaches the click listener so the views no longer call into the activity.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class MySignDoctorTeamActivity_ViewBinding<T extends MySignDoctorTeamActivity> implements Unbinder {
    protected T target;
    private View findTeamView;

    @UiThread
    public MySignDoctorTeamActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_health = Utils.findRequiredViewAsType(source, R.id.act_my_family_doctor_new_top_red_dian, "field 'iv_health'", ImageView.class);
        target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyView'", RecyclerView.class);
        View findTeam = Utils.findRequiredView(source, R.id.tv_find_team, "method 'onFindTeamClick'");
        findTeamView = findTeam;
        findTeam.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFindTeamClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing target last makes a second unbind throw instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_health = null;
        target.mRecyView = null;

        findTeamView.setOnClickListener(null);
        findTeamView = null;

        this.target = null;
    }
}

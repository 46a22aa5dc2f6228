/*
 * Connects a FamilyMemberNewActivity to its layout. The constructor looks up eight views by id,
 * stores them in the activity's fields, and sends clicks on the relation row and the add button to
 * selectRelation and onAddClick. unbind reverses this by clearing those fields and detaching both
 * listeners, and it may be called only once per binding.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class FamilyMemberNewActivity_ViewBinding<T extends FamilyMemberNewActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the activity field holds the same view
     * cast to RelativeLayout.
     */
    private View relationLayoutView;
    private View addButtonView;

    @UiThread
    public FamilyMemberNewActivity_ViewBinding(final T activity, View view) {
        this.target = activity;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id, so a renamed id breaks at bind time rather than later.
        View layout = Utils.findRequiredView(view, R.id.activity_family_member_20161126_relation_layout, "field 'mRelationLayout' and method 'selectRelation'");
        activity.mRelationLayout = Utils.castView(layout, R.id.activity_family_member_20161126_relation_layout, "field 'mRelationLayout'", RelativeLayout.class);
        relationLayoutView = layout;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not run selectRelation twice.
        layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.selectRelation();
            }
        });
        activity.mTvRelation = Utils.findRequiredViewAsType(view, R.id.tv_relation, "field 'mTvRelation'", TextView.class);
        activity.mEdtName = Utils.findRequiredViewAsType(view, R.id.edt_name, "field 'mEdtName'", EditText.class);
        activity.mEdtCard = Utils.findRequiredViewAsType(view, R.id.edt_idcard, "field 'mEdtCard'", EditText.class);
        activity.mEdtPhone = Utils.findRequiredViewAsType(view, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        activity.mTvArea = Utils.findRequiredViewAsType(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
        activity.mEdtAddress = Utils.findRequiredViewAsType(view, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
        View btn_add = Utils.findRequiredView(view, R.id.btn_add, "field 'mBtnAdd' and method 'onAddClick'");
        activity.mBtnAdd = Utils.castView(btn_add, R.id.btn_add, "field 'mBtnAdd'", Button.class);
        addButtonView = btn_add;
        btn_add.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onAddClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Checked first, so a second unbind throws this message instead of a NullPointerException
        // on the listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRelationLayout = null;
        target.mTvRelation = null;
        target.mEdtName = null;
        target.mEdtCard = null;
        target.mEdtPhone = null;
        target.mTvArea = null;
        target.mEdtAddress = null;
        target.mBtnAdd = null;

        relationLayoutView.setOnClickListener(null);
        relationLayoutView = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        this.target = null;
    }
}

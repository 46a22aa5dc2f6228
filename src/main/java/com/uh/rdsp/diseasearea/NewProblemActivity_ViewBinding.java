/*
 * Connects NewProblemActivity's views to its fields and its submit button to submitClick. The
 * constructor looks up five required views by id in the given root view and sets them on the
 * target; if one is missing or of the wrong type, ButterKnife's Utils throws with the quoted field
 * name in the message. The submit click goes through a debouncing listener so rapid repeat taps
 * don't submit twice at once. unbind reverses all of this and may be called only once.
 */
package com.uh.rdsp.diseasearea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class NewProblemActivity_ViewBinding<T extends NewProblemActivity> implements Unbinder {

    protected T target;

    private View submitView;

    @UiThread
    public NewProblemActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.mZoneName = Utils.findRequiredViewAsType(view, R.id.activity_addproblem_tv_zonename, "field 'mZoneName'",
                TextView.class);
        target.mHospitalName = Utils.findRequiredViewAsType(view, R.id.activity_addproblem_tv_hospital_name, "field " +
                "'mHospitalName'", TextView.class);
        target.mTipContent = Utils.findRequiredViewAsType(view, R.id.activity_addproblem_tv_tip_content, "field " +
                "'mTipContent'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(view, R.id.activity_addproblem_et_content, "field " +
                "'mEtContent'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.activity_addproblem_recycler_view, "field " +
                "'mRecyclerView'", RecyclerView.class);

        submitView = Utils.findRequiredView(view, R.id.submit, "method 'submitClick'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // which limits duplicate submits.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submitClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is checked, so a second unbind finds null and throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mZoneName = null;
        target.mHospitalName = null;
        target.mTipContent = null;
        target.mEtContent = null;
        target.mRecyclerView = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        submitView.setOnClickListener(null);
        submitView = null;

        // Clearing target marks the binding as released for the null check above.
        this.target = null;
    }
}

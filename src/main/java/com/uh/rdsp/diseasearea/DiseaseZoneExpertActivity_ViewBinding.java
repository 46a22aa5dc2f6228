/*
 * Wires DiseaseZoneExpertActivity's recyclerView field to the list view found in a source view,
 * and clears it again on unbind. The constructor throws IllegalStateException naming the field if
 * no view with that id exists or it is not a RecyclerView. unbind may run once; a second call
 * throws.
 */
package com.uh.rdsp.diseasearea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class DiseaseZoneExpertActivity_ViewBinding<T extends DiseaseZoneExpertActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DiseaseZoneExpertActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_disease_zone_expert_listview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}

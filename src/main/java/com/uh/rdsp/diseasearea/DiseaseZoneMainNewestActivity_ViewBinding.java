/*
 * Wires DiseaseZoneMainNewestActivity's mAskBtn field to the button found in a source view, and
 * clears it on unbind. The constructor throws IllegalStateException naming the field when the view
 * is absent or not a Button. unbind may run once; a second call throws.
 */
package com.uh.rdsp.diseasearea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class DiseaseZoneMainNewestActivity_ViewBinding<T extends DiseaseZoneMainNewestActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DiseaseZoneMainNewestActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mAskBtn = Utils.findRequiredViewAsType(source, R.id.activity_disease_zone_main_new_btn, "field 'mAskBtn'", Button.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAskBtn = null;

        this.target = null;
    }
}

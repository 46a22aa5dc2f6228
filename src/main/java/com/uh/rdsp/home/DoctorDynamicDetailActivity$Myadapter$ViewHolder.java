/*
 * Holds the views of one row of the other-notices list so that getView can refill a recycled row
 * without searching its view tree again. The constructor binds the annotated fields from the row
 * view passed in.
 */
package com.uh.rdsp.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.RoundedImageView;

class DoctorDynamicDetailActivity$Myadapter$ViewHolder {
    
    /**
     * The adapter that created this holder.
     */
    final DoctorDynamicDetailActivity$Myadapter adapter;
    

    @Bind({2131492973})
    TextView title;
    @Bind({2131493111})
    TextView time;
    @Bind({2131493203})
    TextView content;
    @Bind({2131493071})
    RoundedImageView head;
    @Bind({2131493037})
    TextView name;
    @Bind({2131493289})
    TextView hospital;
    @Bind({2131493158})
    TextView dep;
    @Bind({2131493291})
    FlowGroupView flowGroupView;

    DoctorDynamicDetailActivity$Myadapter$ViewHolder(DoctorDynamicDetailActivity$Myadapter adapter, View view) {
        this.adapter = adapter;
        // Fills every @Bind field from view, so the holder's fields are usable only after this
        // returns.
        ButterKnife.bind(this, view);
    }
}

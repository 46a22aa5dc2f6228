/*
 * Copies three views from the inflated layout into the activity's package-visible TextView fields
 * when bind runs, and clears the same three fields in unbind. Each lookup goes through
 * findRequiredView with a quoted field description, which is reported if a layout lacks one of the
 * ids. Any layout used with this activity must contain all three ids before bind is called.
 */
package com.uh.rdsp.mycenter.commperson;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.uh.rdsp.R;

public class AddCommPatientActivity1_5$$ViewBinder<T extends AddCommPatientActivity1_5> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.add_commdoctorType_tv, "field 'commdoctorTypeTv'");
        target.commdoctorTypeTv = finder.castView(view, R.id.add_commdoctorType_tv, "field 'commdoctorTypeTv'");
        view = (View) finder.findRequiredView(source, R.id.add_commdoctorSex_tv, "field 'addcommdoctorSexTv'");
        target.addcommdoctorSexTv = finder.castView(view, R.id.add_commdoctorSex_tv, "field 'addcommdoctorSexTv'");
        view = (View) finder.findRequiredView(source, R.id.add_commdoctorBirthdate_et, "field 'addcommdoctorBirthdateTv'");
        target.addcommdoctorBirthdateTv = finder.castView(view, R.id.add_commdoctorBirthdate_et, "field 'addcommdoctorBirthdateTv'");
    }

    @Override
    public void unbind(T target) {
        target.commdoctorTypeTv = null;
        target.addcommdoctorSexTv = null;
        target.addcommdoctorBirthdateTv = null;
    }
}

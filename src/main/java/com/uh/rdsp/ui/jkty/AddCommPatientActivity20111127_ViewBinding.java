/*
 * Generated view binding that connects this screen's annotated fields and the relation row's click
 * to the activity. The constructor fills six view fields and wires selectRelation; unbind nulls
 * them again. unbind may be called only once, because the second call throws.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

/**
 * Holds the target and the relation row so unbind can detach the listener it set.
 */
public class AddCommPatientActivity20111127_ViewBinding<T extends AddCommPatientActivity20111127> implements Unbinder {
  protected T target;

  private View relationLayout;

  @UiThread
  public AddCommPatientActivity20111127_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout lacks the id or the view has a different
    // type; the string names the field in that error.
    target.commdoctorRelationTv = Utils.findRequiredViewAsType(source, R.id.activity_addcommdoctor_20161126__relation, "field 'commdoctorRelationTv'", TextView.class);
    target.commdoctorTypeTv = Utils.findRequiredViewAsType(source, R.id.activity_addcommdoctor_20161126_type_tv, "field 'commdoctorTypeTv'", TextView.class);
    target.addcommdoctorSexTv = Utils.findRequiredViewAsType(source, R.id.activity_addcommdoctor_20161126_sex_tv, "field 'addcommdoctorSexTv'", TextView.class);
    target.addcommdoctorBirthdateTv = Utils.findRequiredViewAsType(source, R.id.activity_addcommdoctor_20161126_date_edit, "field 'addcommdoctorBirthdateTv'", TextView.class);
    target.mSexLayout = Utils.findRequiredViewAsType(source, R.id.activity_addcommdoctor_20161126_sex_layout, "field 'mSexLayout'", RelativeLayout.class);
    target.mDateLayout = Utils.findRequiredViewAsType(source, R.id.activity_addcommdoctor_20161126_date_layout, "field 'mDateLayout'", RelativeLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.activity_addcommdoctor_20161126_relation_layout, "method 'selectRelation'");
    relationLayout = view;
    // The debouncing listener drops rapid repeat taps, so one burst opens the relation picker only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRelation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commdoctorRelationTv = null;
    target.commdoctorTypeTv = null;
    target.addcommdoctorSexTv = null;
    target.addcommdoctorBirthdateTv = null;
    target.mSexLayout = null;
    target.mDateLayout = null;

    // Removing the listener drops its reference to the target, so the activity can be freed after
    // unbinding.
    relationLayout.setOnClickListener(null);
    relationLayout = null;

    this.target = null;
  }
}

/*
 * Connects DocIntroductionActivity's view fields to the inflated layout and later clears them. The
 * constructor looks up each id under source and casts it to the field's type, and a view that is
 * missing or of the wrong type makes the lookup throw. unbind nulls every field and the target, so
 * the binding can be released only once.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.FlowGroupView;

public class DocIntroductionActivity_ViewBinding<T extends DocIntroductionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DocIntroductionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is missing or has the
    // wrong type.
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    target.tvZhuzhi = Utils.findRequiredViewAsType(source, R.id.tv_zhuzhi, "field 'tvZhuzhi'", TextView.class);
    target.flowGroupView = Utils.findRequiredViewAsType(source, R.id.flowgroupview, "field 'flowGroupView'", FlowGroupView.class);
    target.goodat = Utils.findRequiredViewAsType(source, R.id.goodat, "field 'goodat'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.educationExperience = Utils.findRequiredViewAsType(source, R.id.education_experience, "field 'educationExperience'", TextView.class);
    target.professionalExperience = Utils.findRequiredViewAsType(source, R.id.professional_experience, "field 'professionalExperience'", TextView.class);
    target.trainingExperience = Utils.findRequiredViewAsType(source, R.id.training_experience, "field 'trainingExperience'", TextView.class);
    target.honor = Utils.findRequiredViewAsType(source, R.id.honor, "field 'honor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call cleared target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZc = null;
    target.tvZhuzhi = null;
    target.flowGroupView = null;
    target.goodat = null;
    target.introduce = null;
    target.educationExperience = null;
    target.professionalExperience = null;
    target.trainingExperience = null;
    target.honor = null;

    // Dropping the target reference lets the activity be garbage-collected even if this binder
    // object is still held somewhere.
    this.target = null;
  }
}

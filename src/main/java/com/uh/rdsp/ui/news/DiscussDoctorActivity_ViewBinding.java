/*
 * Finds the review screen's two text fields and five rating bars by id and assigns them to the
 * activity's fields. unbind sets all seven back to null and throws if it is called again after the
 * binding is cleared.
 */
package com.uh.rdsp.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class DiscussDoctorActivity_ViewBinding<T extends DiscussDoctorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DiscussDoctorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type throws while binding,
    // before init reads the bars.
    target.ed_noshare = Utils.findRequiredViewAsType(source, R.id.ed_noshare, "field 'ed_noshare'", EditText.class);
    target.ed_reason = Utils.findRequiredViewAsType(source, R.id.ed_reason, "field 'ed_reason'", EditText.class);
    target.mDocAttitude = Utils.findRequiredViewAsType(source, R.id.rating_doc_attitude, "field 'mDocAttitude'", RatingBar.class);
    target.mGuidservice = Utils.findRequiredViewAsType(source, R.id.rating_guidservice, "field 'mGuidservice'", RatingBar.class);
    target.mHosEnvirment = Utils.findRequiredViewAsType(source, R.id.rating_hos_environment, "field 'mHosEnvirment'", RatingBar.class);
    target.mTreatment = Utils.findRequiredViewAsType(source, R.id.rating_treatment, "field 'mTreatment'", RatingBar.class);
    target.mWaittime = Utils.findRequiredViewAsType(source, R.id.rating_waittime, "field 'mWaittime'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so a repeated unbind fails here instead of touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the activity's references to the views from this binding.
    target.ed_noshare = null;
    target.ed_reason = null;
    target.mDocAttitude = null;
    target.mGuidservice = null;
    target.mHosEnvirment = null;
    target.mTreatment = null;
    target.mWaittime = null;

    this.target = null;
  }
}

/*
 * Binds the count view of MyDoctorEvaluationActivity. The constructor looks up the required view,
 * casts it into the target's field and attaches a debounced click listener that calls goNoEva.
 * unbind undoes all three and drops the target, so it can run only once.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class MyDoctorEvaluationActivity_ViewBinding<T extends MyDoctorEvaluationActivity> implements Unbinder {
  protected T target;

  private View countView;

  @UiThread
  public MyDoctorEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.count, "field 'count' and method 'goNoEva'");
    target.count = Utils.castView(view, R.id.count, "field 'count'", TextView.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goNoEva(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.count = null;

    countView.setOnClickListener(null);
    countView = null;

    this.target = null;
  }
}

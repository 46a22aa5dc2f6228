/*
 * Binds a DoctorTeamIntroActivity to its layout. The constructor finds the required intro text
 * view and confirm button under the source view, stores the text view in the activity's field, and
 * sends debounced button clicks to onConfrimClick. unbind undoes both steps and clears target, so
 * it can run only once per binding.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class DoctorTeamIntroActivity_ViewBinding<T extends DoctorTeamIntroActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  @UiThread
  public DoctorTeamIntroActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfrimClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfrimClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so a second call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvIntro = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}

/*
 * Binds PatientQuestionActivity's ask button so that debounced taps call ask(); the lookup throws
 * if the layout lacks that id. unbind detaches the listener and clears target. A repeated unbind
 * throws.
 */
package com.uh.rdsp.ui.askdoctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class PatientQuestionActivity_ViewBinding<T extends PatientQuestionActivity> implements Unbinder {
  protected T target;

  private View askView;

  @UiThread
  public PatientQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ask, "method 'ask'");
    // The view is kept so unbind can remove its click listener.
    askView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    askView.setOnClickListener(null);
    askView = null;

    this.target = null;
  }
}

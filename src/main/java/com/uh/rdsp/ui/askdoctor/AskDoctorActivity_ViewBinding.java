/*
 * Wires AskDoctorActivity's views for Butter Knife. The constructor looks up the text field and
 * photo list by id and throws if either is missing. It also routes debounced taps on the submit
 * button to submitClick. unbind clears all of this, and a second unbind throws because target is
 * already null.
 */
package com.uh.rdsp.ui.askdoctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class AskDoctorActivity_ViewBinding<T extends AskDoctorActivity> implements Unbinder {
  protected T target;

  private View submitView;

  @UiThread
  public AskDoctorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submitClick'");
    // The submit view is kept only so unbind can detach its listener.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtContent = null;
    target.mRecyclerView = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}

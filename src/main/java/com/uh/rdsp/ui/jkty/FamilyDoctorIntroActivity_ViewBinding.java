/*
 * Hooks the intro activity's two clickable views to their handlers. The constructor finds each
 * required view, keeps it, and sets a debounced listener that calls onShowMoreClick or
 * onQianYueClick. unbind removes both listeners and clears target, after which a second unbind
 * throws.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class FamilyDoctorIntroActivity_ViewBinding<T extends FamilyDoctorIntroActivity> implements Unbinder {
  protected T target;

  /**
   * No activity fields are bound here, so these two view references are all that unbind has to
   * release.
   */
  private View showMoreView;

  private View qianYueView;

  @UiThread
  public FamilyDoctorIntroActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_my_family_doctor_new_top_more, "method 'onShowMoreClick'");
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_my_family_doctor_new_top_go_qian_yue, "method 'onQianYueClick'");
    qianYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQianYueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so this guard rejects a repeat call before the
    // listeners are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    showMoreView.setOnClickListener(null);
    showMoreView = null;
    qianYueView.setOnClickListener(null);
    qianYueView = null;

    this.target = null;
  }
}

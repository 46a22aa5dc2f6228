/*
 * Binds FragmentNoSignDoctor's button and tip text to its fields, and sends clicks on that button
 * and on the more-services view to onSignClick and onShowMoreClick. unbind clears both fields and
 * both listeners and can run only once.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class FragmentNoSignDoctor_ViewBinding<T extends FragmentNoSignDoctor> implements Unbinder {
  protected T target;

  /**
   * Held only to detach listeners in unbind; the more-services view has no field in the fragment.
   */
  private View signButtonView;
  private View showMoreView;

  @UiThread
  public FragmentNoSignDoctor_ViewBinding(final T activity, View source) {
    this.target = activity;


    View signButton = Utils.findRequiredView(source, R.id.act_my_family_doctor_new_top_go_qian_yue, "field 'mGoQianYue' and method 'onSignClick'");
    activity.mGoQianYue = Utils.castView(signButton, R.id.act_my_family_doctor_new_top_go_qian_yue, "field 'mGoQianYue'", Button.class);
    this.signButtonView = signButton;
    signButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onSignClick();
      }
    });

    activity.mTvNoSignTips = Utils.findRequiredViewAsType(source, R.id.tv_no_sign_tips, "field 'mTvNoSignTips'", TextView.class);

    // Looked up as required even though the fragment does not store it, so a layout without this
    // id fails at bind time.
    View showMore = Utils.findRequiredView(source, R.id.act_my_family_doctor_new_top_more, "method 'onShowMoreClick'");
    this.showMoreView = showMore;
    showMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onShowMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before the listener views, which are already null by then, are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mGoQianYue = null;
      target.mTvNoSignTips = null;

    signButtonView.setOnClickListener(null);
    signButtonView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;

    this.target = null;
  }
}

/*
 * Binds HealthFIleFamilyNumActivity's tip text and top-right icon to its fields and sends icon
 * clicks to addFamilyNumber through a debouncing listener that ignores rapid repeat taps. unbind
 * reverses this and can run only once, since a second call finds target null and throws.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class HealthFIleFamilyNumActivity_ViewBinding<T extends HealthFIleFamilyNumActivity> implements Unbinder {
  protected T target;

  private View rightArrowView;

  @UiThread
  public HealthFIleFamilyNumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.activity_my_family_number_tip_tv, "field 'mTipTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.base_right_arrow_iv, "field 'mRightIv' and method 'addFamilyNumber'");
    target.mRightIv = Utils.castView(view, R.id.base_right_arrow_iv, "field 'mRightIv'", ImageView.class);
    // Kept so unbind can remove the click listener, which holds a reference to the target.
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFamilyNumber(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTipTv = null;
    target.mRightIv = null;

    rightArrowView.setOnClickListener(null);
    rightArrowView = null;

    this.target = null;
  }
}

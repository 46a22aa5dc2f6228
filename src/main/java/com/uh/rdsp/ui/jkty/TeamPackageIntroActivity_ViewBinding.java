/*
 * Butter Knife binding for TeamPackageIntroActivity: the constructor stores the intro text view
 * from the layout, and unbind nulls it.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class TeamPackageIntroActivity_ViewBinding<T extends TeamPackageIntroActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeamPackageIntroActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field when tv_intro is absent or is not a TextView.
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvIntro = null;

    this.target = null;
  }
}

/*
 * Butter Knife binding for HosImportantActivity: the constructor looks up the view in the source
 * layout and assigns it, and unbind releases it.
 */
package com.uh.rdsp.ui.booking.hosdep;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binds and clears the mTvImportant of HosImportantActivity.
 */
public class HosImportantActivity_ViewBinding<T extends HosImportantActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HosImportantActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field when source has no view with this id or the view is
    // not an HtmlTextView.
    target.mTvImportant = Utils.findRequiredViewAsType(source, R.id.tv_important, "field 'mTvImportant'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvImportant = null;

    this.target = null;
  }
}

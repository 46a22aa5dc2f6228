/*
 * Butter Knife binding for ConditionDescriptionActivity: the constructor stores the content text
 * view found in source, and unbind nulls it.
 */
package com.uh.rdsp.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class ConditionDescriptionActivity_ViewBinding<T extends ConditionDescriptionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConditionDescriptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the content id is absent or is not a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;

    this.target = null;
  }
}

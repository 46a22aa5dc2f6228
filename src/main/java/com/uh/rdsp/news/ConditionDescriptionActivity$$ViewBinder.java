/*
 * Binds the required content view of a ConditionDescriptionActivity to its content field in bind,
 * and sets that field back to null in unbind.
 */
package com.uh.rdsp.news;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ConditionDescriptionActivity$$ViewBinder<T extends ConditionDescriptionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493203, "field 'content'");
    target.content = finder.castView(view, 2131493203, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.content = null;
  }
}

/*
 * Binds the three view fields of a ZjActivity target: each view is looked up in the source by its
 * numeric id, cast to the field's type and stored in title, leftLv or rightLv. unbind sets those
 * same fields back to null.
 */
package com.uh.rdsp.home.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ZjActivity$$ViewBinder<T extends ZjActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error; castView uses the same text if the cast fails.
    view = finder.findRequiredView(source, 2131492973, "field 'title'");
    target.title = finder.castView(view, 2131492973, "field 'title'");
    view = finder.findRequiredView(source, 2131493627, "field 'leftLv'");
    target.leftLv = finder.castView(view, 2131493627, "field 'leftLv'");
    view = finder.findRequiredView(source, 2131493628, "field 'rightLv'");
    target.rightLv = finder.castView(view, 2131493628, "field 'rightLv'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.leftLv = null;
    target.rightLv = null;
  }
}

/*
 * Looks up the five required views of ConditionDescriptionEditActivity (submit, edit field,
 * read-only text, counter and edit layout), casts each to its field's type and assigns it. unbind
 * sets all five fields back to null.
 */
package com.uh.rdsp.news;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ConditionDescriptionEditActivity$$ViewBinder<T extends ConditionDescriptionEditActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the layout, so
    // each of these views must exist there.
    view = finder.findRequiredView(source, 2131493204, "field 'submit'");
    target.submit = finder.castView(view, 2131493204, "field 'submit'");
    view = finder.findRequiredView(source, 2131493207, "field 'etcontent'");
    target.etcontent = finder.castView(view, 2131493207, "field 'etcontent'");
    view = finder.findRequiredView(source, 2131493208, "field 'tvcontent'");
    target.tvcontent = finder.castView(view, 2131493208, "field 'tvcontent'");
    view = finder.findRequiredView(source, 2131493206, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, 2131493206, "field 'tvNumber'");
    view = finder.findRequiredView(source, 2131493205, "field 'layoutEt'");
    target.layoutEt = finder.castView(view, 2131493205, "field 'layoutEt'");
  }

  @Override public void unbind(T target) {
    target.submit = null;
    target.etcontent = null;
    target.tvcontent = null;
    target.tvNumber = null;
    target.layoutEt = null;
  }
}

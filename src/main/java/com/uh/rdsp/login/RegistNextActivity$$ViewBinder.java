/*
 * Wires the three input widgets of the registration-details screen to its fields: bind looks up
 * each required view in the source by id and casts it to the field's type, and unbind nulls the
 * same three fields so the screen stops holding those views.
 */
package com.uh.rdsp.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RegistNextActivity$$ViewBinder<T extends com.uh.rdsp.login.RegistNextActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493562, "field 'etArea'");
    target.etArea = finder.castView(view, 2131493562, "field 'etArea'");
    view = finder.findRequiredView(source, 2131493560, "field 'etUser'");
    target.etUser = finder.castView(view, 2131493560, "field 'etUser'");
    view = finder.findRequiredView(source, 2131493561, "field 'etId'");
    target.etId = finder.castView(view, 2131493561, "field 'etId'");
  }

  @Override public void unbind(T target) {
    target.etArea = null;
    target.etUser = null;
    target.etId = null;
  }
}

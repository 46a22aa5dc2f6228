/*
 * Binds the required view found under the given id to HospitalTypeActivity's main_menu_layout on
 * bind and nulls it on unbind; findRequiredView throws when the view is absent.
 */
package com.uh.rdsp.home.booking.hospital;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HospitalTypeActivity$$ViewBinder<T extends HospitalTypeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493097, "field 'main_menu_layout'");
    target.main_menu_layout = finder.castView(view, 2131493097, "field 'main_menu_layout'");
  }

  @Override public void unbind(T target) {
    target.main_menu_layout = null;
  }
}

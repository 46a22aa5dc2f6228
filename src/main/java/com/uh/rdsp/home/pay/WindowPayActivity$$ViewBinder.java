/*
 * Generated ButterKnife binder. bind finds the required view with id jumpBtn in source, casts it
 * to Button and stores it in the activity's jumpBtn field. unbind sets that field back to null.
 */
package com.uh.rdsp.home.pay;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;

/**
 * ButterKnife Injector for com.uh.rdsp.home.pay.WindowPayActivity
 */
@SuppressWarnings("unchecked")
public class WindowPayActivity$$ViewBinder<T extends com.uh.rdsp.home.pay.WindowPayActivity> implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
	  View view;
	  view = finder.findRequiredView(source, R.id.jumpBtn, "field 'jumpBtn'");
	  target.jumpBtn = finder.castView(view,R.id.jumpBtn, "field 'jumpBtn'");
	}

	@Override
	public void unbind(final T target) {
	  target.jumpBtn = null;
	}
}

/*
 * Generated ButterKnife binder. bind finds the view with id webView inside source, failing if it
 * is absent, and casts it into the activity's webView field. unbind clears that field so the
 * activity no longer holds the view.
 */
package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

/**
 * ButterKnife Injector for com.uh.rdsp.home.pay.SimpleWebViewActivity
 */
@SuppressWarnings("unchecked")
public class SimpleWebViewActivity$$ViewBinder<T extends com.uh.rdsp.home.pay.SimpleWebViewActivity> implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
	  View view;
	  view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
	  target.webView = finder.castView(view,R.id.webView, "field 'webView'");
	}

	@Override
	public void unbind(final T target) {
	  target.webView = null;
	}
}

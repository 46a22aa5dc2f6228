/*
 * ButterKnife binding that assigns the agreement web view to the activity's field on construction
 * and clears it on unbind; a second unbind throws IllegalStateException because target is then
 * null.
 */
package com.uh.rdsp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.LJWebView;

public class AgreementActivity_ViewBinding <T extends AgreementActivity> implements Unbinder {

	protected T target;

	@UiThread
	public AgreementActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.webView = Utils.findRequiredViewAsType(source, R.id.agreement_webview, "field 'webView'", LJWebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.webView = null;

		this.target = null;
	}
}

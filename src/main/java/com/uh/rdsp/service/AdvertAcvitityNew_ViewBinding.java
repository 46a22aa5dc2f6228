/*
 * Binds the webView field of AdvertAcvitityNew to the common_web_view view once the base binding
 * has run, and sets that field back to null on unbind after the base unbind.
 */
package com.uh.rdsp.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity_ViewBinding;

public class AdvertAcvitityNew_ViewBinding<T extends AdvertAcvitityNew> extends BaseWebViewActivity_ViewBinding<T> {
    @UiThread
    public AdvertAcvitityNew_ViewBinding(T target, View source) {
        super(target, source);

        target.webView = Utils.findRequiredViewAsType(source, R.id.common_web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.webView = null;
    }
}

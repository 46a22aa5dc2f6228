/*
 * Binds MyInspectionResportActivity's title bar, inner close layout and WebView by id after the
 * base class binding runs. It also routes taps on iv_back and iv_close to backClick and
 * closeClick. unbind clears those fields and both listeners; the two click views are kept in
 * fields so their listeners can be removed.
 */
package com.uh.rdsp.mycenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity_ViewBinding;

public class MyInspectionResportActivity_ViewBinding<T extends MyInspectionResportActivity> extends BaseWebViewActivity_ViewBinding<T> {
    @UiThread
    public MyInspectionResportActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.base_title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.rlInsideClose = Utils.findRequiredViewAsType(source, R.id.rl_inside_close, "field 'rlInsideClose'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.common_web_view,"field 'webView'", WebView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
        backView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap does not go back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is held in a local so its fields can still be cleared after the base unbind
        // runs.
        T target = this.target;
        super.unbind();

        target.titleLayout = null;
        target.rlInsideClose = null;
        target.webView = null;

        backView.setOnClickListener(null);
        backView  =null;
        closeView.setOnClickListener(null);
        closeView = null;
    }

    private View backView;
    private View closeView;
}

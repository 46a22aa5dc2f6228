/*
 * Binds the share ImageView of JkztDetailActivity to mShareIV after the base web view bindings,
 * failing if the layout lacks that id. unbind releases the base bindings first and then clears the
 * field.
 */
package com.uh.rdsp.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseWebViewActivity_ViewBinding;

public class JkztDetailActivity_ViewBinding<T extends JkztDetailActivity> extends BaseWebViewActivity_ViewBinding<T> {
    @UiThread
    public JkztDetailActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mShareIV = Utils.findRequiredViewAsType(source, R.id.common_web_view_right_iv_share, "field 'mShareIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mShareIV = null;
    }
}

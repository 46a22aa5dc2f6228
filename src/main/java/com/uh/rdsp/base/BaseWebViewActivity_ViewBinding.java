/*
 * Binds the six title-bar and status views of a BaseWebViewActivity to its fields and later clears
 * them. The constructor looks up each view by resource id inside the given source view and assigns
 * it to the target. unbind sets those same fields to null and drops the target, so each binding
 * can be unbound only once.
 */
package com.uh.rdsp.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class BaseWebViewActivity_ViewBinding<T extends BaseWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws IllegalStateException naming the field when the id is
    // absent from source. The two AsType lookups below also cast the found view to TextView or
    // ImageView.
    target.backArrow = Utils.findRequiredView(source, R.id.common_web_view_back_arrow_iv, "field 'backArrow'");
    target.closeBtn = Utils.findRequiredView(source, R.id.common_web_view_close_iv, "field 'closeBtn'");
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.common_web_view_title_tv, "field 'topTitle'", TextView.class);
    target.rightIV = Utils.findRequiredViewAsType(source, R.id.common_web_view_right_iv, "field 'rightIV'", ImageView.class);
    target.loadingLayout = Utils.findRequiredView(source, R.id.common_web_view_loading_rl, "field 'loadingLayout'");
    target.retryLayout = Utils.findRequiredView(source, R.id.common_web_view_retry_ll, "field 'retryLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backArrow = null;
    target.closeBtn = null;
    target.topTitle = null;
    target.rightIV = null;
    target.loadingLayout = null;
    target.retryLayout = null;

    this.target = null;
  }
}

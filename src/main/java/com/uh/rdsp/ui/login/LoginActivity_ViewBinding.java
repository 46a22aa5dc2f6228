/*
 * Connects LoginActivity's @BindView fields and its three social-login click methods to the views
 * of an inflated layout, and undoes that in unbind. Each lookup is required, so a missing id or
 * wrong view type fails at once with a message that names the field or method. unbind clears every
 * bound field and listener and then clears target, so a second call throws instead of acting
 * twice.
 */
package com.uh.rdsp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Cleared by unbind, and its null value is how unbind detects that the binding has already been
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View qqLoginView;

  private View sinaWeiboLoginView;

  private View wechatLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The string argument names the field in the exception thrown when the view is missing or has
    // the wrong type.
    target.userEt = Utils.findRequiredViewAsType(source, R.id.login_user, "field 'userEt'", EditText.class);
    target.paswEt = Utils.findRequiredViewAsType(source, R.id.login_pasw, "field 'paswEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    target.tvForgetPass = Utils.findRequiredViewAsType(source, R.id.tv_forget_pass, "field 'tvForgetPass'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'btnLogin'", Button.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // The divider lines are bound as plain View, so no type check is done for them.
    target.linePass = Utils.findRequiredView(source, R.id.line_pass, "field 'linePass'");
    target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onQQLoginClick'");
    qqLoginView = view;
    // ButterKnife's debouncing listener ignores repeated taps that come too quickly, so one tap
    // starts a single authorisation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_sinaweibo, "method 'onSinaWeiBoClick'");
    sinaWeiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSinaWeiBoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onWeChatClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userEt = null;
    target.paswEt = null;
    target.codeEt = null;
    target.layoutCode = null;
    target.tvTip = null;
    target.tvLoginType = null;
    target.tvForgetPass = null;
    target.btnLogin = null;
    target.tvCode = null;
    target.linePass = null;
    target.lineCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    sinaWeiboLoginView.setOnClickListener(null);
    sinaWeiboLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;

    this.target = null;
  }
}

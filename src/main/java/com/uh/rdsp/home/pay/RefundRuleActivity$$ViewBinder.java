/*
 * Binds RefundRuleActivity's webview field to its layout view by id, throwing during bind if that
 * view is absent or not an LJWebView, and clears the field in unbind.
 */
package com.uh.rdsp.home.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.uh.rdsp.view.LJWebView;

public class RefundRuleActivity$$ViewBinder<T extends RefundRuleActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.webview = ((LJWebView)finder.castView((View)finder.findRequiredView(source, 2131493558, "field 'webview'"), 2131493558, "field 'webview'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.webview = null;
  }
}

/*
 * Butter Knife binding for HealthNewsDetaileActivity: it looks up the WebView, progress bar and
 * favourite icon in the inflated layout, assigns them to the activity's fields and routes taps on
 * the favourite and share views to collectClick and shareClick. unbind undoes all of it and may
 * run only once.
 */
package com.uh.rdsp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class HealthNewsDetaileActivity_ViewBinding<T extends HealthNewsDetaileActivity> implements Unbinder {
  protected T target;

  private View collectView;

  private View shareView;

  @UiThread
  public HealthNewsDetaileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws when the id is absent from the layout, so a layout change that
    // drops a view fails here at bind time.
    target.webview = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.common_loading_progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.activity_healthnewsdetaile_collect, "field 'mIvCollect' and method 'collectClick'");
    target.mIvCollect = Utils.castView(view, R.id.activity_healthnewsdetaile_collect, "field 'mIvCollect'", ImageView.class);
    collectView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not send two favourite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.collectClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_healthnewsdetaile_share, "method 'shareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.webview = null;
    target.progressBar = null;
    target.mIvCollect = null;

    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}

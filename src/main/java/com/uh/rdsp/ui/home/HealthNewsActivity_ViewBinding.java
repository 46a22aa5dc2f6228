/*
 * Binds the activity's four annotated view fields to views found under the given source view, and
 * clears them again on unbind. The constructor fails if any of these views is missing or has the
 * wrong type. unbind can run only once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.uh.rdsp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.MyAutoScrollGallery;

public class HealthNewsActivity_ViewBinding<T extends HealthNewsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HealthNewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMyAutoScrollGallery = Utils.findRequiredViewAsType(source, R.id.activity_health_news_ads_gallery, "field 'mMyAutoScrollGallery'", MyAutoScrollGallery.class);
    target.mDotsLayout = Utils.findRequiredViewAsType(source, R.id.activity_health_news_ads_dotsLayout, "field 'mDotsLayout'", LinearLayout.class);
    target.mAdsTv = Utils.findRequiredViewAsType(source, R.id.activity_health_news_ads_tv, "field 'mAdsTv'", TextView.class);
    target.mGalleryParentLayout = Utils.findRequiredViewAsType(source, R.id.activity_health_news_ads_gallery_parent_layout, "field 'mGalleryParentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyAutoScrollGallery = null;
    target.mDotsLayout = null;
    target.mAdsTv = null;
    target.mGalleryParentLayout = null;

    // Clearing target is what lets a repeated unbind be detected by the check above.
    this.target = null;
  }
}

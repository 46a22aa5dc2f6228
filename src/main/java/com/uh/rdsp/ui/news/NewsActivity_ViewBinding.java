package com.uh.rdsp.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bookpo = Utils.findRequiredViewAsType(source, R.id.ivbook, "field 'bookpo'", ImageView.class);
    target.syspo = Utils.findRequiredViewAsType(source, R.id.ivsys, "field 'syspo'", ImageView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.ivPay, "field 'ivPay'", ImageView.class);
    target.ivCheckReport = Utils.findRequiredViewAsType(source, R.id.ivCheckReport, "field 'ivCheckReport'", ImageView.class);
    target.ivHealthNotice = Utils.findRequiredViewAsType(source, R.id.ivHealthNotice, "field 'ivHealthNotice'", ImageView.class);
    target.ivFamilyNotice = Utils.findRequiredViewAsType(source, R.id.ivFamilyNotice, "field 'ivFamilyNotice'", ImageView.class);
    target.ivDepositPay = Utils.findRequiredViewAsType(source, R.id.ivDepositPay, "field 'ivDepositPay'", ImageView.class);
    target.ivRecentChat = Utils.findRequiredViewAsType(source, R.id.ivRecentChat, "field 'ivRecentChat'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bookpo = null;
    target.syspo = null;
    target.ivPay = null;
    target.ivCheckReport = null;
    target.ivHealthNotice = null;
    target.ivFamilyNotice = null;
    target.ivDepositPay = null;
    target.ivRecentChat = null;

    this.target = null;
  }
}

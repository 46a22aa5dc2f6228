/*
 * Connects ListingfeesChildActivity's nine annotated TextView fields to views in its layout. The
 * constructor looks each one up by id, and unbind sets them back to null. No click handlers are
 * bound, so unbind has no listeners to detach.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class ListingfeesChildActivity_ViewBinding<T extends ListingfeesChildActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ListingfeesChildActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted text
    // names the field in that error.
    target.allfee = Utils.findRequiredViewAsType(source, R.id.allfee, "field 'allfee'", TextView.class);
    target.planfee = Utils.findRequiredViewAsType(source, R.id.planfee, "field 'planfee'", TextView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", TextView.class);
    target.selffee = Utils.findRequiredViewAsType(source, R.id.selffee, "field 'selffee'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.carestate = Utils.findRequiredViewAsType(source, R.id.carestate, "field 'carestate'", TextView.class);
    target.carefeetotal = Utils.findRequiredViewAsType(source, R.id.carefeetotal, "field 'carefeetotal'", TextView.class);
    target.countfee = Utils.findRequiredViewAsType(source, R.id.countfee, "field 'countfee'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allfee = null;
    target.planfee = null;
    target.deposit = null;
    target.selffee = null;
    target.balance = null;
    target.carestate = null;
    target.carefeetotal = null;
    target.countfee = null;
    target.tips = null;

    this.target = null;
  }
}

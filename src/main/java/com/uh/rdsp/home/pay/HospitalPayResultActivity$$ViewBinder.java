/*
 * Binds the payment result screen's five text views and two buttons onto a
 * HospitalPayResultActivity, then clears the text fields in unbind. bind looks up each view by id
 * in source, casts it and stores it in the target's field. The two listener classes hold the
 * binder and the activity, and forward a debounced click to backHome or backBilling. unbind runs
 * after bind and leaves the click listeners on their views.
 */
package com.uh.rdsp.home.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class HospitalPayResultActivity$$ViewBinder<T extends HospitalPayResultActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming the quoted field when no view has this id, so each
    // id here must be present in the layout.
    view = (View) finder.findRequiredView(source, 2131493358, "field 'tvPayMsgNotice'");
    target.tvPayMsgNotice = (TextView) finder.castView(view, 2131493358, "field 'tvPayMsgNotice'");
    view = (View) finder.findRequiredView(source, 2131493359, "field 'tvOrderid'");
    target.tvOrderid = (TextView) finder.castView(view, 2131493359, "field 'tvOrderid'");
    view = (View) finder.findRequiredView(source, 2131493360, "field 'tvContentTime'");
    target.tvContentTime = (TextView) finder.castView(view, 2131493360, "field 'tvContentTime'");
    view = (View) finder.findRequiredView(source, 2131493361, "field 'tvContentHospital'");
    target.tvContentHospital = (TextView) finder.castView(view, 2131493361, "field 'tvContentHospital'");
    view = (View) finder.findRequiredView(source, 2131493362, "field 'tvContentItem'");
    target.tvContentItem = (TextView) finder.castView(view, 2131493362, "field 'tvContentItem'");
    view = (View) finder.findRequiredView(source, 2131493363, "method 'backHome'");
    // The listener keeps its own reference to the activity, so clicks still reach it after unbind
    // has nulled the fields.
    view.setOnClickListener(new BackHomeClickListener(this, target));
    view = (View) finder.findRequiredView(source, 2131493364, "method 'backBilling'");
    view.setOnClickListener(new BackBillingClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; nulling them drops the activity's references to the views.
    target.tvPayMsgNotice = null;
    target.tvOrderid = null;
    target.tvContentTime = null;
    target.tvContentHospital = null;
    target.tvContentItem = null;
  }

  // Generated code from Butter Knife. Do not modify!
  static final class BackHomeClickListener extends DebouncingOnClickListener {
    final HospitalPayResultActivity$$ViewBinder binder;

    final HospitalPayResultActivity activity;

    /**
     * The constructor takes the concrete activity type, so the generic target passed from bind
     * fits without a cast.
     */
    BackHomeClickListener(HospitalPayResultActivity$$ViewBinder binder, HospitalPayResultActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick from its onClick and ignores rapid repeated taps, so
     * a quick double tap does not call backHome twice in a row.
     */
    @Override
    public final void doClick(View view)
    {
      this.activity.backHome();
    }
  }

  // Generated code from Butter Knife. Do not modify!
  static final class BackBillingClickListener extends DebouncingOnClickListener {
    final HospitalPayResultActivity$$ViewBinder binder;

    final HospitalPayResultActivity activity;

    BackBillingClickListener(HospitalPayResultActivity$$ViewBinder binder, HospitalPayResultActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    /**
     * Same debounced forwarding as above, but to backBilling.
     */
    @Override
    public final void doClick(View view)
    {
      this.activity.backBilling();
    }
  }
}

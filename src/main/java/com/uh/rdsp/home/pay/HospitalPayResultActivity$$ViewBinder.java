package com.uh.rdsp.home.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class HospitalPayResultActivity$$ViewBinder<T extends HospitalPayResultActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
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
    // The two buttons are looked up only to attach listeners and are never stored on the activity.
    view = (View) finder.findRequiredView(source, 2131493363, "method 'backHome'");
    view.setOnClickListener(new HospitalPayResultActivity$$ViewBinder$1(this, target));
    view = (View) finder.findRequiredView(source, 2131493364, "method 'backBilling'");
    view.setOnClickListener(new HospitalPayResultActivity$$ViewBinder$2(this, target));
  }

  /**
   * Only the stored TextView fields are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvPayMsgNotice = null;
    target.tvOrderid = null;
    target.tvContentTime = null;
    target.tvContentHospital = null;
    target.tvContentItem = null;
  }
}

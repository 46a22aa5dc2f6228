/*
 * Looks up the team-sign detail screen's views in source and stores them in the activity's fields,
 * then routes clicks on the sign button to onSignClick. The constructor needs every listed view to
 * be present in source with the stated type, so the activity's layout must already be in place.
 * unbind undoes both steps and may run only once: it nulls the fields, detaches the button's
 * listener and clears target, so a second call throws.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamSignDetailActivity_ViewBinding<T extends TeamSignDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The sign button is kept here as well as in target.mSignBtn, so unbind can remove its click
   * listener after the activity field has been nulled.
   */
  private View signBtnView;

  @UiThread
  public TeamSignDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has the wrong type, and
    // the quoted text names the field in that error.
    target.imageView_info = Utils.findRequiredViewAsType(source, R.id.activity_my_doctor_iv, "field 'imageView_info'", CircleImageView.class);
    target.imageView_image = Utils.findRequiredViewAsType(source, R.id.activity_my_family_iv, "field 'imageView_image'", CircleImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.activity_doctor_name_tv, "field 'mTvDoctorName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.activity_family_name_tv, "field 'mTvName'", TextView.class);
    target.mTvHosName = Utils.findRequiredViewAsType(source, R.id.activity_doctor_info_tv, "field 'mTvHosName'", TextView.class);
    target.mTvSpecil = Utils.findRequiredViewAsType(source, R.id.tv_specil, "field 'mTvSpecil'", TextView.class);
    target.mUserState = Utils.findRequiredViewAsType(source, R.id.activity_family_name_tv_state, "field 'mUserState'", TextView.class);
    target.re_chengyuan = Utils.findRequiredViewAsType(source, R.id.chengyuan_re, "field 're_chengyuan'", RelativeLayout.class);
    target.re_guwen = Utils.findRequiredViewAsType(source, R.id.guwen_re, "field 're_guwen'", RelativeLayout.class);
    target.recy_entiy = Utils.findRequiredViewAsType(source, R.id.activity_search_by_doc_recyclerview, "field 'recy_entiy'", RecyclerView.class);
    target.li_shuiyin_chengyuan = Utils.findRequiredViewAsType(source, R.id.tv_shuiyin_layout, "field 'li_shuiyin_chengyuan'", LinearLayout.class);
    target.recy_fuwuguwen = Utils.findRequiredViewAsType(source, R.id.activity_search_by_doc_recyclerview2, "field 'recy_fuwuguwen'", RecyclerView.class);
    target.li_shuiyin_fuwuguwen = Utils.findRequiredViewAsType(source, R.id.tv_shuiyin_layout1, "field 'li_shuiyin_fuwuguwen'", LinearLayout.class);
    target.recy_fuwubao = Utils.findRequiredViewAsType(source, R.id.activity_search_by_doc_recyclerview3, "field 'recy_fuwubao'", RecyclerView.class);
    // The button is fetched once as a plain View, and that reference then serves as the typed
    // field, as signBtnView and as the listener host.
    view = Utils.findRequiredView(source, R.id.activity_family_doctor_service_btn, "field 'mSignBtn' and method 'onSignClick'");
    target.mSignBtn = Utils.castView(view, R.id.activity_family_doctor_service_btn, "field 'mSignBtn'", Button.class);
    signBtnView = view;
    // Butter Knife's debouncing listener drops a click that follows another too closely, so a fast
    // double tap calls onSignClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and the exception makes a repeat call fail
    // loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field stops the activity from holding references to its views once
    // unbound.
    target.imageView_info = null;
    target.imageView_image = null;
    target.mTvDoctorName = null;
    target.mTvName = null;
    target.mTvHosName = null;
    target.mTvSpecil = null;
    target.mUserState = null;
    target.re_chengyuan = null;
    target.re_guwen = null;
    target.recy_entiy = null;
    target.li_shuiyin_chengyuan = null;
    target.recy_fuwuguwen = null;
    target.li_shuiyin_fuwuguwen = null;
    target.recy_fuwubao = null;
    target.mSignBtn = null;

    // Clearing the listener drops the anonymous listener, which captured target in the
    // constructor.
    signBtnView.setOnClickListener(null);
    signBtnView = null;

    // Cleared last, because this is the value the guard above tests on the next call.
    this.target = null;
  }
}

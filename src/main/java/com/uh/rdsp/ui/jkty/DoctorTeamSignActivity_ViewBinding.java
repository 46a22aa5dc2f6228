/*
 * Connects DoctorTeamSignActivity's bound fields to the views in its layout and wires the sign
 * button to onSignClick. The constructor looks up each required view by id under the source view
 * and assigns it to the matching field. unbind nulls every one of them, detaches the button's
 * listener and clears target, so the activity's view fields must not be used after it runs.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets a subclass of the activity reuse the same binding; target is held until
 * unbind.
 */
public class DoctorTeamSignActivity_ViewBinding<T extends DoctorTeamSignActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same button, since the activity's
   * mSignBtn field is nulled alongside it.
   */
  private View signView;

  @UiThread
  public DoctorTeamSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change that drops one of these ids fails at bind time instead of later.
    target.imageView_info = Utils.findRequiredViewAsType(source, R.id.activity_my_doctor_iv, "field 'imageView_info'", CircleImageView.class);
    target.imageView_image = Utils.findRequiredViewAsType(source, R.id.activity_my_family_iv, "field 'imageView_image'", CircleImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.activity_doctor_name_tv, "field 'mTvDoctorName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.activity_family_name_tv, "field 'mTvName'", TextView.class);
    target.mTvHosName = Utils.findRequiredViewAsType(source, R.id.activity_doctor_info_tv, "field 'mTvHosName'", TextView.class);
    target.mTvSpecil = Utils.findRequiredViewAsType(source, R.id.tv_specil, "field 'mTvSpecil'", TextView.class);
    target.mUserState = Utils.findRequiredViewAsType(source, R.id.activity_family_name_tv_state, "field 'mUserState'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.re_chengyuan = Utils.findRequiredViewAsType(source, R.id.chengyuan_re, "field 're_chengyuan'", RelativeLayout.class);
    target.re_guwen = Utils.findRequiredViewAsType(source, R.id.guwen_re, "field 're_guwen'", RelativeLayout.class);
    target.recy_entiy = Utils.findRequiredViewAsType(source, R.id.activity_search_by_doc_recyclerview, "field 'recy_entiy'", RecyclerView.class);
    target.li_shuiyin_chengyuan = Utils.findRequiredViewAsType(source, R.id.tv_shuiyin_layout, "field 'li_shuiyin_chengyuan'", LinearLayout.class);
    target.recy_fuwuguwen = Utils.findRequiredViewAsType(source, R.id.activity_search_by_doc_recyclerview2, "field 'recy_fuwuguwen'", RecyclerView.class);
    target.li_shuiyin_fuwuguwen = Utils.findRequiredViewAsType(source, R.id.tv_shuiyin_layout1, "field 'li_shuiyin_fuwuguwen'", LinearLayout.class);
    target.recy_fuwubao = Utils.findRequiredViewAsType(source, R.id.activity_search_by_doc_recyclerview3, "field 'recy_fuwubao'", RecyclerView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout_diseases, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The sign button is looked up once as a plain View, then cast for the mSignBtn field and also
    // used as the click source.
    view = Utils.findRequiredView(source, R.id.activity_family_doctor_service_btn, "field 'mSignBtn' and method 'onSignClick'");
    target.mSignBtn = Utils.castView(view, R.id.activity_family_doctor_service_btn, "field 'mSignBtn'", Button.class);
    signView = view;
    // Clicks are debounced, so a second tap that arrives before the first has been handled is
    // dropped instead of calling onSignClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once: target is null after it, and a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView_info = null;
    target.imageView_image = null;
    target.mTvDoctorName = null;
    target.mTvName = null;
    target.mTvHosName = null;
    target.mTvSpecil = null;
    target.mUserState = null;
    target.mTvIntro = null;
    target.re_chengyuan = null;
    target.re_guwen = null;
    target.recy_entiy = null;
    target.li_shuiyin_chengyuan = null;
    target.recy_fuwuguwen = null;
    target.li_shuiyin_fuwuguwen = null;
    target.recy_fuwubao = null;
    target.mTagFlowLayout = null;
    target.checkbox = null;
    target.mSignBtn = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    signView.setOnClickListener(null);
    signView = null;

    this.target = null;
  }
}

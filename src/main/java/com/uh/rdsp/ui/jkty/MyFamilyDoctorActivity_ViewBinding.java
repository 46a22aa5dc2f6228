/*
 * Binds the four header views of MyFamilyDoctorActivity and sends debounced taps on tv_find_team
 * to onFindTeamClick. The three header text views get their click listener from the activity's
 * setListener instead of from here. unbind nulls the fields and detaches the listener.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class MyFamilyDoctorActivity_ViewBinding<T extends MyFamilyDoctorActivity> implements Unbinder {
  protected T target;

  /**
   * The find-team view has no field on the target, so this is the only handle unbind can use to
   * clear its listener.
   */
  private View findTeamView;

  @UiThread
  public MyFamilyDoctorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvFamilyNumber = Utils.findRequiredViewAsType(source, R.id.act_my_family_doctor_new_top_family_number, "field 'mTvFamilyNumber'", TextView.class);
    target.mTvHealthFile = Utils.findRequiredViewAsType(source, R.id.act_my_family_doctor_new_top_health_file, "field 'mTvHealthFile'", TextView.class);
    target.mTvHealthNotice = Utils.findRequiredViewAsType(source, R.id.act_my_family_doctor_new_top_health_notice, "field 'mTvHealthNotice'", TextView.class);
    target.iv_health = Utils.findRequiredViewAsType(source, R.id.act_my_family_doctor_new_top_red_dian, "field 'iv_health'", ImageView.class);
    // The view is looked up untyped because only the click handler needs it.
    view = Utils.findRequiredView(source, R.id.tv_find_team, "method 'onFindTeamClick'");
    findTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindTeamClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFamilyNumber = null;
    target.mTvHealthFile = null;
    target.mTvHealthNotice = null;
    target.iv_health = null;

    findTeamView.setOnClickListener(null);
    findTeamView = null;

    this.target = null;
  }
}

/*
 * Binds the booking activity's views from a root view, in the way ButterKnife bindings work. The
 * constructor looks up each required id, assigns six view fields on the target, and attaches
 * debounced click listeners to nine views that call the matching handler. Every listener view is
 * kept in a field so unbind can remove its listener. unbind then nulls the target fields and its
 * own references and may run only once.
 */
package com.uh.rdsp.ui.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class JktyQuickBookingActivity_ViewBinding<T extends JktyQuickBookingActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the following view fields are kept only so unbind can detach their click listeners.
   */
  private View todayBookingView;

  private View insuranceView;

  private View teSeView;

  private View jiBingView;

  private View zhenZhuangView;

  private View keShiView;

  private View findDoctorView;

  private View familyDoctorView;

  private View searchView;

  @UiThread
  public JktyQuickBookingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_today_booking, "field 'mRlTodayBooking' and method 'onTodayBookingClick'");
    // The same view serves as both the field value and the click target, so it is cast to
    // RelativeLayout after the lookup.
    target.mRlTodayBooking = Utils.castView(view, R.id.rl_today_booking, "field 'mRlTodayBooking'", RelativeLayout.class);
    todayBookingView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's dispatch
    // completes, so one rapid double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTodayBookingClick();
      }
    });
    target.mTvTodayDate = Utils.findRequiredViewAsType(source, R.id.today_data, "field 'mTvTodayDate'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlBookingButton = Utils.findRequiredViewAsType(source, R.id.ll_booking_button, "field 'mLlBookingButton'", LinearLayout.class);
    // The insurance view is both the mIvInsurance field and the insuranceClick target, following
    // the same find, cast and listen pattern as the today-booking row.
    view = Utils.findRequiredView(source, R.id.btn_insurance, "field 'mIvInsurance' and method 'insuranceClick'");
    target.mIvInsurance = Utils.castView(view, R.id.btn_insurance, "field 'mIvInsurance'", ImageView.class);
    insuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insuranceClick();
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'inputEt'", EditText.class);
    // Views bound only for a click, with no field on the target, are looked up without a cast.
    view = Utils.findRequiredView(source, R.id.act_quick_booking_new_te_se_tv, "method 'teseClick'");
    teSeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_quick_booking_new_ji_bing_tv, "method 'diseaseClick'");
    jiBingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.diseaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_quick_booking_new_zhen_zhuang_tv, "method 'positionClick'");
    zhenZhuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_quick_booking_new_ke_shi_tv, "method 'searchByDeptClick'");
    keShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchByDeptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_quick_booking_new_find_doctor_tv, "method 'onFindDoctorClick'");
    findDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindDoctorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.family_doctor_layout, "method 'onFamilyDoctorClick'");
    familyDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFamilyDoctorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'searchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // searchClick is the only handler here that receives the clicked view, matching its View
        // parameter.
        target.searchClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target fields lets the activity's views be released when the activity is.
    target.mRlTodayBooking = null;
    target.mTvTodayDate = null;
    target.mRecyclerView = null;
    target.mLlBookingButton = null;
    target.mIvInsurance = null;
    target.inputEt = null;

    // Removing each listener breaks the view-to-target reference held by the anonymous listener
    // before the field is cleared.
    todayBookingView.setOnClickListener(null);
    todayBookingView = null;
    insuranceView.setOnClickListener(null);
    insuranceView = null;
    teSeView.setOnClickListener(null);
    teSeView = null;
    jiBingView.setOnClickListener(null);
    jiBingView = null;
    zhenZhuangView.setOnClickListener(null);
    zhenZhuangView = null;
    keShiView.setOnClickListener(null);
    keShiView = null;
    findDoctorView.setOnClickListener(null);
    findDoctorView = null;
    familyDoctorView.setOnClickListener(null);
    familyDoctorView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}

/*
 * Binds the views of a doctor page layout to the fields of a DoctorMainActivity and wires six
 * click handlers, then undoes both in unbind. The constructor finds each view by id inside the
 * source view, casts it to the field's type and assigns it to the target. Each view that gets a
 * click listener is also kept in a private field so unbind can detach it later. The constructor
 * must run before unbind, and unbind may run only once, because it clears target at its end and a
 * second call then throws.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.FlowGroupView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorMainActivity_ViewBinding<T extends DoctorMainActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view only so unbind can remove its listener; like the other five view
   * fields, it is set once in the constructor and nulled in unbind.
   */
  private View viewGreat;

  private View viewCollect;

  private View viewAskVideo;

  private View viewAskWord;

  private View viewSign;

  private View viewBooking;

  @UiThread
  public DoctorMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from the source or the view
    // has another type; the quoted text names the field in that error.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mImgHead'", CircleImageView.class);
    // The view is fetched and cast in two steps because the same view must become both the target
    // field and the holder of the click listener kept for unbind.
    view = Utils.findRequiredView(source, R.id.doctor_detail_great, "field 'mImgBtnGreat' and method 'greatClick'");
    target.mImgBtnGreat = Utils.castView(view, R.id.doctor_detail_great, "field 'mImgBtnGreat'", ImageView.class);
    viewGreat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.greatClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_detail_collect, "field 'mImgBtnCollect' and method 'cllectClick'");
    target.mImgBtnCollect = Utils.castView(view, R.id.doctor_detail_collect, "field 'mImgBtnCollect'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cllectClick(p0);
      }
    });
    target.mTvCertNo = Utils.findRequiredViewAsType(source, R.id.tv_cert_no, "field 'mTvCertNo'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mLlWorking = Utils.findRequiredViewAsType(source, R.id.ll_working, "field 'mLlWorking'", LinearLayout.class);
    target.flowGroupView = Utils.findRequiredViewAsType(source, R.id.flowgroupview, "field 'flowGroupView'", FlowGroupView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'qianYueBtn' and method 'onSignClick'");
    target.qianYueBtn = Utils.castView(view, R.id.btn_sign, "field 'qianYueBtn'", Button.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into the Button that onSignClick declares, and throws
        // if the view is not a Button.
        target.onSignClick(Utils.castParam(p0, "doClick", 0, "onSignClick", 0, Button.class));
      }
    });
    target.contactBtn = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'contactBtn'", Button.class);
    target.ratingGrade = Utils.findRequiredViewAsType(source, R.id.rating_grade, "field 'ratingGrade'", RatingBar.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.base_back_arrow_iv, "field 'arrowIv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'title'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.asking_word, "field 'btnWord' and method 'askExpert'");
    target.btnWord = Utils.castView(view, R.id.asking_word, "field 'btnWord'", Button.class);
    viewAskWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // askExpert takes no argument, so the clicked view is dropped here; askVideoExpert below
        // is called the same way.
        target.askExpert();
      }
    });
    view = Utils.findRequiredView(source, R.id.asking_video, "field 'btnVideo' and method 'askVideoExpert'");
    target.btnVideo = Utils.castView(view, R.id.asking_video, "field 'btnVideo'", Button.class);
    viewAskVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askVideoExpert();
      }
    });
    // btn_booking is bound only for its click; no field on the target receives this view.
    view = Utils.findRequiredView(source, R.id.btn_booking, "method 'bookingClick'");
    viewBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookingClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgHead = null;
    target.mImgBtnGreat = null;
    target.mImgBtnCollect = null;
    target.mTvCertNo = null;
    target.mTvYear = null;
    target.mTvRank = null;
    target.mLlWorking = null;
    target.flowGroupView = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.qianYueBtn = null;
    target.contactBtn = null;
    target.ratingGrade = null;
    target.tvGrade = null;
    target.tvSkill = null;
    target.appBarLayout = null;
    target.arrowIv = null;
    target.title = null;
    target.headLayout = null;
    target.toolbarLayout = null;
    target.btnWord = null;
    target.btnVideo = null;

    // Removing each listener drops the anonymous class, which holds a reference to target, so the
    // views no longer keep the activity reachable.
    viewGreat.setOnClickListener(null);
    viewGreat = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewAskWord.setOnClickListener(null);
    viewAskWord = null;
    viewAskVideo.setOnClickListener(null);
    viewAskVideo = null;
    viewBooking.setOnClickListener(null);
    viewBooking = null;

    // Clearing target last is what makes the guard above reject any later call.
    this.target = null;
  }
}

/*
 * Connects FamousDeptDetailActivity to its layout. The constructor looks up eleven views by id
 * into the target's annotated fields and attaches a click listener to nine other views, each
 * forwarding to one handler method of the target. unbind undoes both steps and may run only once.
 * The view lookups fail with an exception when an id is missing from the layout or has the wrong
 * type.
 */
package com.uh.rdsp.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.sunfusheng.marqueeview.MarqueeView;
import com.uh.rdsp.R;

public class FamousDeptDetailActivity_ViewBinding<T extends FamousDeptDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * This and the following eight fields keep the clicked views so unbind can detach their
   * listeners.
   */
  private View viewDeptTitle;

  private View viewMemberIntro;

  private View viewDoctorMain;

  private View viewBooking;

  private View viewAsksTitle;

  private View viewAsks;

  private View viewStudy;

  private View viewNoticeTitle;

  private View viewDynamicTitle;

  /**
   * Runs on the UI thread; source is the root view that holds every bound id.
   */
  @UiThread
  public FamousDeptDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is saved to its field.
    View view;
    target.mIvDoctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'mIvDoctor'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvName'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_doctor_rank, "field 'mTvRank'", TextView.class);
    target.mTvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_doctor_instruction, "field 'mTvInstruction'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.jcps_videoplayer, "field 'mVideoPlayer'", JzvdStd.class);
    target.mVideoNo = Utils.findRequiredViewAsType(source, R.id.video_no, "field 'mVideoNo'", ImageView.class);
    target.mMvDeptAsks = Utils.findRequiredViewAsType(source, R.id.mv_dept_asks, "field 'mMvDeptAsks'", MarqueeView.class);
    target.mTvDeptIntro = Utils.findRequiredViewAsType(source, R.id.tv_dept_intro, "field 'mTvDeptIntro'", TextView.class);
    target.mRecyclerViewMember = Utils.findRequiredViewAsType(source, R.id.recyclerview_member, "field 'mRecyclerViewMember'", RecyclerView.class);
    target.mRecyclerViewDynamic = Utils.findRequiredViewAsType(source, R.id.recyclerview_dynamic, "field 'mRecyclerViewDynamic'", RecyclerView.class);
    target.mRecyclerViewNotice = Utils.findRequiredViewAsType(source, R.id.recyclerview_notice, "field 'mRecyclerViewNotice'", RecyclerView.class);
    // Each clickable view is stored before its listener is attached. DebouncingOnClickListener
    // filters rapid repeat clicks before calling doClick.
    view = Utils.findRequiredView(source, R.id.tv_dept_title, "method 'onDeptIntroClick'");
    viewDeptTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeptIntroClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_intro, "method 'onMemberIntroClick'");
    viewMemberIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMemberIntroClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor_main, "method 'onDoctorClick'");
    viewDoctorMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoctorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_booking, "method 'onBookingClick'");
    viewBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_asks_title, "method 'onAskClick'");
    viewAsksTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_asks, "method 'onAskBtnClick'");
    viewAsks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAskBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_study, "method 'onStudyClick'");
    viewStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStudyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice_title, "method 'onNoticeClick'");
    viewNoticeTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoticeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamin_title, "method 'onDynamicsClick'");
    viewDynamicTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDynamicsClick();
      }
    });
  }

  /**
   * Calling unbind a second time throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the view fields so the target no longer holds the views.
    target.mIvDoctor = null;
    target.mTvName = null;
    target.mTvRank = null;
    target.mTvInstruction = null;
    target.mVideoPlayer = null;
    target.mVideoNo = null;
    target.mMvDeptAsks = null;
    target.mTvDeptIntro = null;
    target.mRecyclerViewMember = null;
    target.mRecyclerViewDynamic = null;
    target.mRecyclerViewNotice = null;

    // Each listener is detached before its reference is dropped, so the views stop calling back
    // into the target.
    viewDeptTitle.setOnClickListener(null);
    viewDeptTitle = null;
    viewMemberIntro.setOnClickListener(null);
    viewMemberIntro = null;
    viewDoctorMain.setOnClickListener(null);
    viewDoctorMain = null;
    viewBooking.setOnClickListener(null);
    viewBooking = null;
    viewAsksTitle.setOnClickListener(null);
    viewAsksTitle = null;
    viewAsks.setOnClickListener(null);
    viewAsks = null;
    viewStudy.setOnClickListener(null);
    viewStudy = null;
    viewNoticeTitle.setOnClickListener(null);
    viewNoticeTitle = null;
    viewDynamicTitle.setOnClickListener(null);
    viewDynamicTitle = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}

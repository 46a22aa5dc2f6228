/*
 * Builds the generated view binder that connects the disease doctor-list screen's layout to its
 * activity, turning an activity's view fields into live widgets. bind looks up each required view
 * in source by resource ID, casts it to its field's type and stores it on the target. Five of the
 * views also get a debouncing click listener that forwards to the target's single onClick, which
 * switches on the view ID. unbind clears the thirteen stored fields but leaves the listeners on
 * the views.
 */
package com.uh.rdsp.home.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.uh.rdsp.R;

/**
 * Generic over subclasses of the activity, so the same lookup and wiring applies to any T that has
 * these package-visible fields and onClick.
 */
public class DoctorListByDiseaseActivity$$ViewBinder<T extends DoctorListByDiseaseActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for each lookup; a missing view makes findRequiredView fail with the
    // quoted description, so every ID here must exist in the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.provinces_tv, "field 'provincesTv'");
    target.provincesTv = finder.castView(view, R.id.provinces_tv, "field 'provincesTv'");
    view = finder.findRequiredView(source, R.id.doctor_list_title_hint_tv, "field 'doctorListTitleHintTv'");
    target.doctorListTitleHintTv = finder.castView(view, R.id.doctor_list_title_hint_tv, "field 'doctorListTitleHintTv'");
    view = finder.findRequiredView(source, R.id.hosptype_tv, "field 'hosptypeTv'");
    target.hosptypeTv = finder.castView(view, R.id.hosptype_tv, "field 'hosptypeTv'");
    view = finder.findRequiredView(source, R.id.hosptype_layout, "field 'hosptypeLayout' and method 'onClick'");
    target.hosptypeLayout = finder.castView(view, R.id.hosptype_layout, "field 'hosptypeLayout'");
    // The listener captures target, so taps on the hospital-type layout reach onClick through the
    // debouncing wrapper rather than directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.doctor_rank_tv, "field 'doctorRankTv'");
    target.doctorRankTv = finder.castView(view, R.id.doctor_rank_tv, "field 'doctorRankTv'");
    view = finder.findRequiredView(source, R.id.doctor_rank_layout, "field 'doctorRankLayout' and method 'onClick'");
    target.doctorRankLayout = finder.castView(view, R.id.doctor_rank_layout, "field 'doctorRankLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.area_tv, "field 'areaTv'");
    target.areaTv = finder.castView(view, R.id.area_tv, "field 'areaTv'");
    view = finder.findRequiredView(source, R.id.area_layout, "field 'areaLayout' and method 'onClick'");
    target.areaLayout = finder.castView(view, R.id.area_layout, "field 'areaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.doctor_listview, "field 'doctorListview'");
    target.doctorListview = finder.castView(view, R.id.doctor_listview, "field 'doctorListview'");
    view = finder.findRequiredView(source, R.id.not_find_doctor_layout, "field 'notFindDoctorLayout'");
    target.notFindDoctorLayout = finder.castView(view, R.id.not_find_doctor_layout, "field 'notFindDoctorLayout'");
    view = finder.findRequiredView(source, R.id.selectBar_layout, "field 'mSelectBarLayout'");
    target.mSelectBarLayout = finder.castView(view, R.id.selectBar_layout, "field 'mSelectBarLayout'");
    view = finder.findRequiredView(source, R.id.popwindow_bg_view, "field 'popwindowBgView'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.popwindowBgView = view;
    // The back and more-disease buttons are only looked up to attach listeners; neither has a
    // field on the target.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_disease_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled; the click listeners still hold target until the views themselves go
   * away.
   */
  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.provincesTv = null;
    target.doctorListTitleHintTv = null;
    target.hosptypeTv = null;
    target.hosptypeLayout = null;
    target.doctorRankTv = null;
    target.doctorRankLayout = null;
    target.areaTv = null;
    target.areaLayout = null;
    target.doctorListview = null;
    target.notFindDoctorLayout = null;
    target.mSelectBarLayout = null;
    target.popwindowBgView = null;
  }
}

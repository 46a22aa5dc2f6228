/*
 * Looks up each required view in the source by its numeric id and assigns it, cast to the field's
 * declared type, to the matching field of the activity. unbind clears the same nine fields, so
 * views are only reachable between the two calls.
 */
package com.uh.rdsp.mycenter.commperson;

import android.view.View;

import butterknife.ButterKnife;

public class UpdateCommPersonActivity$$ViewBinder<T extends com.uh.rdsp.mycenter.commperson.UpdateCommPersonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id and then casts it. The quoted field name is passed along
   * so that a missing view or a wrong type can report which field failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493022, "field 'commPersonUsername'");
    target.commPersonUsername = finder.castView(view, 2131493022, "field 'commPersonUsername'");
    view = finder.findRequiredView(source, 2131493023, "field 'commdoctorSex'");
    target.commdoctorSex = finder.castView(view, 2131493023, "field 'commdoctorSex'");
    view = finder.findRequiredView(source, 2131493614, "field 'mCommdoctorType'");
    target.mCommdoctorType = finder.castView(view, 2131493614, "field 'mCommdoctorType'");
    view = finder.findRequiredView(source, 2131493024, "field 'commPersonId'");
    target.commPersonId = finder.castView(view, 2131493024, "field 'commPersonId'");
    view = finder.findRequiredView(source, 2131493025, "field 'commdoctorBirthdate'");
    target.commdoctorBirthdate = finder.castView(view, 2131493025, "field 'commdoctorBirthdate'");
    view = finder.findRequiredView(source, 2131493027, "field 'commPersonPhone'");
    target.commPersonPhone = finder.castView(view, 2131493027, "field 'commPersonPhone'");
    // The field named switchButton is bound to the view whose id comes right after
    // commdoctorBirthdate's, and not in the order the ids run.
    view = finder.findRequiredView(source, 2131493026, "field 'switchButton'");
    target.switchButton = finder.castView(view, 2131493026, "field 'switchButton'");
    view = finder.findRequiredView(source, 2131493028, "field 'commPersonArea'");
    target.commPersonArea = finder.castView(view, 2131493028, "field 'commPersonArea'");
    view = finder.findRequiredView(source, 2131493029, "field 'commdoctorAdd'");
    target.commdoctorAdd = finder.castView(view, 2131493029, "field 'commdoctorAdd'");
  }

  /**
   * The fields are set to null in the same order bind filled them. After this, the activity must
   * not touch any bound view.
   */
  @Override public void unbind(T target) {
    target.commPersonUsername = null;
    target.commdoctorSex = null;
    target.mCommdoctorType = null;
    target.commPersonId = null;
    target.commdoctorBirthdate = null;
    target.commPersonPhone = null;
    target.switchButton = null;
    target.commPersonArea = null;
    target.commdoctorAdd = null;
  }
}

/*
 * Binds thirteen views of DocIntroductionActivity by resource id in bind and clears the same
 * thirteen fields in unbind. Each field is found in the source, cast to the field's declared type
 * and stored on the target, so bind must run before the activity reads any of these fields.
 */
package com.uh.rdsp.home.booking.doctor;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * The type bound T lets one binder instance serve DocIntroductionActivity or any subclass, writing
 * the package-visible fields directly.
 */
public class DocIntroductionActivity$$ViewBinder<T extends com.uh.rdsp.home.booking.doctor.DocIntroductionActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls looks a view up by id, then casts and assigns it; the quoted text names the
   * field in the error ButterKnife raises when the view is absent or of the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493224, "field 'bookcount'");
    target.bookcount = finder.castView(view, 2131493224, "field 'bookcount'");
    view = finder.findRequiredView(source, 2131493225, "field 'ordercount'");
    target.ordercount = finder.castView(view, 2131493225, "field 'ordercount'");
    view = finder.findRequiredView(source, 2131493226, "field 'greatcount'");
    target.greatcount = finder.castView(view, 2131493226, "field 'greatcount'");
    view = finder.findRequiredView(source, 2131493227, "field 'attention'");
    target.attention = finder.castView(view, 2131493227, "field 'attention'");
    view = finder.findRequiredView(source, 2131493231, "field 'flowGroupView'");
    target.flowGroupView = finder.castView(view, 2131493231, "field 'flowGroupView'");
    view = finder.findRequiredView(source, 2131493232, "field 'goodat'");
    target.goodat = finder.castView(view, 2131493232, "field 'goodat'");
    view = finder.findRequiredView(source, 2131493233, "field 'introduce'");
    target.introduce = finder.castView(view, 2131493233, "field 'introduce'");
    view = finder.findRequiredView(source, 2131493234, "field 'educationExperience'");
    target.educationExperience = finder.castView(view, 2131493234, "field 'educationExperience'");
    view = finder.findRequiredView(source, 2131493235, "field 'professionalExperience'");
    target.professionalExperience = finder.castView(view, 2131493235, "field 'professionalExperience'");
    view = finder.findRequiredView(source, 2131493236, "field 'trainingExperience'");
    target.trainingExperience = finder.castView(view, 2131493236, "field 'trainingExperience'");
    view = finder.findRequiredView(source, 2131493237, "field 'honor'");
    target.honor = finder.castView(view, 2131493237, "field 'honor'");
    view = finder.findRequiredView(source, 2131493229, "field 'tvZc'");
    target.tvZc = finder.castView(view, 2131493229, "field 'tvZc'");
    view = finder.findRequiredView(source, 2131493230, "field 'tvZhuzhi'");
    target.tvZhuzhi = finder.castView(view, 2131493230, "field 'tvZhuzhi'");
  }

  /**
   * Nulling every bound field drops the target's references to its views, so later reads of them
   * on the activity yield null.
   */
  @Override public void unbind(T target) {
    target.bookcount = null;
    target.ordercount = null;
    target.greatcount = null;
    target.attention = null;
    target.flowGroupView = null;
    target.goodat = null;
    target.introduce = null;
    target.educationExperience = null;
    target.professionalExperience = null;
    target.trainingExperience = null;
    target.honor = null;
    target.tvZc = null;
    target.tvZhuzhi = null;
  }
}

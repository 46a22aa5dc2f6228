/*
 * Connects DiseaseDetailActivity's annotated fields and its back-button handler to views in the
 * inflated layout, and clears those fields again on unbind. bind must run after the layout is set,
 * because every lookup is required and ButterKnife's finder fails when a view is absent.
 */
package com.uh.rdsp.home.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class DiseaseDetailActivity$$ViewBinder<T extends DiseaseDetailActivity> implements ViewBinder<T> {
  /**
   * Each field gets a find followed by a cast with the same integer id, so a view whose type does
   * not match the field fails here rather than at first use.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493213, "field 'titleTV'");
    target.titleTV = finder.castView(view, 2131493213, "field 'titleTV'");
    view = finder.findRequiredView(source, 2131493214, "field 'diseaseDetailTv1'");
    target.diseaseDetailTv1 = finder.castView(view, 2131493214, "field 'diseaseDetailTv1'");
    view = finder.findRequiredView(source, 2131493216, "field 'diseaseDetailTv2'");
    target.diseaseDetailTv2 = finder.castView(view, 2131493216, "field 'diseaseDetailTv2'");
    view = finder.findRequiredView(source, 2131493215, "field 'diseaseDetailTv3'");
    target.diseaseDetailTv3 = finder.castView(view, 2131493215, "field 'diseaseDetailTv3'");
    view = finder.findRequiredView(source, 2131493218, "field 'diseaseDetailTv5'");
    target.diseaseDetailTv5 = finder.castView(view, 2131493218, "field 'diseaseDetailTv5'");
    view = finder.findRequiredView(source, 2131493217, "field 'diseaseDetailTv12'");
    target.diseaseDetailTv12 = finder.castView(view, 2131493217, "field 'diseaseDetailTv12'");
    // Only a listener is attached to this view; no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, 2131493212, "method 'onClick'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.titleTV = null;
    target.diseaseDetailTv1 = null;
    target.diseaseDetailTv2 = null;
    target.diseaseDetailTv3 = null;
    target.diseaseDetailTv5 = null;
    target.diseaseDetailTv12 = null;
  }

  /**
   * Debouncing drops further taps until the listener re-enables itself, so a quick double tap
   * calls onClick once.
   */
  static final class BackClickListener extends DebouncingOnClickListener {
    final DiseaseDetailActivity$$ViewBinder binder;
    final DiseaseDetailActivity target;

    BackClickListener(DiseaseDetailActivity$$ViewBinder binder,
        DiseaseDetailActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public final void doClick(View view) {
      target.onClick();
    }
  }
}

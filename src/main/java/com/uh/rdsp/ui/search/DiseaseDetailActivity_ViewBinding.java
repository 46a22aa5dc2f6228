/*
 * Connects DiseaseDetailActivity's annotated fields and back-button handler to views under a given
 * root. The constructor looks up each view by id, checks its type and assigns it to the target,
 * then wires the back view's click to target.onClick. It keeps the back view so unbind can detach
 * that listener later. unbind clears every reference it set, and a second call fails.
 */
package com.uh.rdsp.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DiseaseDetailActivity_ViewBinding<T extends DiseaseDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public DiseaseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, using the given
    // description to name the field in the error.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.diseaseDetailTv1 = Utils.findRequiredViewAsType(source, R.id.disease_detail_tv_1, "field 'diseaseDetailTv1'", HtmlTextView.class);
    target.diseaseDetailTv2 = Utils.findRequiredViewAsType(source, R.id.disease_detail_tv_2, "field 'diseaseDetailTv2'", HtmlTextView.class);
    target.diseaseDetailTv3 = Utils.findRequiredViewAsType(source, R.id.disease_detail_tv_3, "field 'diseaseDetailTv3'", HtmlTextView.class);
    target.diseaseDetailTv5 = Utils.findRequiredViewAsType(source, R.id.disease_detail_tv_5, "field 'diseaseDetailTv5'", HtmlTextView.class);
    target.diseaseDetailTv12 = Utils.findRequiredViewAsType(source, R.id.disease_detail_tv_12, "field 'diseaseDetailTv12'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    // Kept only so unbind can remove the click listener from this view.
    backView = view;
    // Taps pass through ButterKnife's debouncing listener before reaching the activity's onClick,
    // which finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.diseaseDetailTv1 = null;
    target.diseaseDetailTv2 = null;
    target.diseaseDetailTv3 = null;
    target.diseaseDetailTv5 = null;
    target.diseaseDetailTv12 = null;

    // The anonymous listener captures target, so it is removed before the view reference is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

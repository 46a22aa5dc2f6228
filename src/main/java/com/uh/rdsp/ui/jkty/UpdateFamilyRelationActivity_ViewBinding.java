/*
 * Looks up the edit-member screen's views in source, stores them in the activity's fields and
 * routes clicks on the relation row to selectRelation. Each lookup needs its view to be present in
 * source with the stated type. unbind nulls the fields, detaches the row's listener and clears
 * target. A second unbind throws.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class UpdateFamilyRelationActivity_ViewBinding<T extends UpdateFamilyRelationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the relation row's click listener after target.mLayoutRelation has
   * been nulled.
   */
  private View relationLayoutView;

  @UiThread
  public UpdateFamilyRelationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.familydoctor_type, "field 'tv_type'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.familydoctor_username, "field 'tv_username'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.familydoctor_sex, "field 'tv_sex'", TextView.class);
    target.tv_relation = Utils.findRequiredViewAsType(source, R.id.familydoctor_relation, "field 'tv_relation'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.familydoctor_id, "field 'tv_id'", TextView.class);
    target.tv_birthdate = Utils.findRequiredViewAsType(source, R.id.familydoctor_birthdate, "field 'tv_birthdate'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.familydoctor_phone, "field 'tv_phone'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.familydoctor_area, "field 'tv_area'", TextView.class);
    target.iv_relation_arrow = Utils.findRequiredViewAsType(source, R.id.familydoctor_relation_arrow, "field 'iv_relation_arrow'", ImageView.class);
    // The row is fetched once as a View, then used both as the typed field and as the host of the
    // click listener.
    view = Utils.findRequiredView(source, R.id.familydoctor_relation_layout, "field 'mLayoutRelation' and method 'selectRelation'");
    target.mLayoutRelation = Utils.castView(view, R.id.familydoctor_relation_layout, "field 'mLayoutRelation'", RelativeLayout.class);
    relationLayoutView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not launch the relationship picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectRelation();
      }
    });
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_type = null;
    target.tv_username = null;
    target.tv_sex = null;
    target.tv_relation = null;
    target.tv_id = null;
    target.tv_birthdate = null;
    target.tv_phone = null;
    target.tv_area = null;
    target.iv_relation_arrow = null;
    target.mLayoutRelation = null;
    target.mEdtAddress = null;

    // Removing the listener drops its captured reference to target before the binding lets go of
    // the row.
    relationLayoutView.setOnClickListener(null);
    relationLayoutView = null;

    // Cleared last, since the guard above tests this field.
    this.target = null;
  }
}

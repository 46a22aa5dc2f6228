/*
 * Binds the four views of DiseaseZoneExpertActivity.TopHeadLayoutHolder from a header view by id,
 * and clears them again on unbind.
 */
package com.uh.rdsp.diseasearea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiseaseZoneExpertActivity$TopHeadLayoutHolder_ViewBinding<T extends DiseaseZoneExpertActivity.TopHeadLayoutHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DiseaseZoneExpertActivity$TopHeadLayoutHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted field name goes into that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.activity_disease_zone_expert_top_iv_back, "field 'iv_back'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.activity_disease_zone_expert_top_head, "field 'iv_head'", CircleImageView.class);
    target.tv_docName = Utils.findRequiredViewAsType(source, R.id.activity_disease_zone_expert_top_doctorname, "field 'tv_docName'", TextView.class);
    target.tv_hosName = Utils.findRequiredViewAsType(source, R.id.activity_disease_zone_expert_top_hos, "field 'tv_hosName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.iv_head = null;
    target.tv_docName = null;
    target.tv_hosName = null;

    this.target = null;
  }
}

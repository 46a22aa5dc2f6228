/*
 * Binds four views of FamilyDoctorNearbyActivity by id into its fields, with no click listeners.
 * Each lookup is required and checked against the expected class. unbind nulls the same four
 * fields, including the MapView the activity forwards its lifecycle to, and throws if called a
 * second time.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.uh.rdsp.R;

public class FamilyDoctorNearbyActivity_ViewBinding<T extends FamilyDoctorNearbyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyDoctorNearbyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEdit'", EditText.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_family_doctor_nearby_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mActTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'mActTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.act_family_doctor_nearby_map, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.mSearchEdit = null;
    target.mTopLayout = null;
    target.mActTitle = null;
    target.mMapView = null;
  }
}

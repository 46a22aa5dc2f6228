/*
 * Copies the fourteen view references that a DoctorDynamicAdapter.ViewHolder needs out of an
 * inflated row into the holder's fields, and clears them again. The constructor looks up each view
 * by resource ID and casts it to the field's type. unbind nulls the same fields and drops the held
 * target, so each binding can be unbound only once.
 */
package com.uh.rdsp.ui.ysdt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.util.NoScrollGridView;
import com.uh.rdsp.view.FlowGroupView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorDynamicAdapter$ViewHolder_ViewBinding<T extends DoctorDynamicAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  @UiThread
  public DoctorDynamicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception that carries the quoted field description if the ID is
    // absent from source or the view has another type. The row layout must therefore contain all
    // fourteen IDs, with matching view classes.
    target.mTvGreatcount = Utils.findRequiredViewAsType(source, R.id.tv_greatcount, "field 'mTvGreatcount'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    target.dep = Utils.findRequiredViewAsType(source, R.id.dep, "field 'dep'", TextView.class);
    target.flowGroupView = Utils.findRequiredViewAsType(source, R.id.flowGroupView, "field 'flowGroupView'", FlowGroupView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.adapter_doctor_dynamic_list_new_gridView, "field 'gridView'", NoScrollGridView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.adapter_tsks_dept_dynamic_item_video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.adapter_tsks_dept_dynamic_item_video_icon, "field 'videoIcon'", ImageView.class);
    target.videoContent = Utils.findRequiredViewAsType(source, R.id.adapter_tsks_dept_dynamic_item_video_content, "field 'videoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvGreatcount = null;
    target.mTvReadCount = null;
    target.title = null;
    target.time = null;
    target.content = null;
    target.head = null;
    target.name = null;
    target.hospital = null;
    target.dep = null;
    target.flowGroupView = null;
    target.gridView = null;
    target.videoLayout = null;
    target.videoIcon = null;
    target.videoContent = null;

    // Dropping the target is the last step, so the null check above only trips once every field
    // has been cleared.
    this.target = null;
  }
}

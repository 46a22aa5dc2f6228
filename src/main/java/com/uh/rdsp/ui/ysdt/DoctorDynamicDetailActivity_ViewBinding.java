/*
 * Looks up fourteen views of a DoctorDynamicDetailActivity by id and stores each one in a field of
 * the activity; unbind sets every one of those fields back to null. Each lookup requires the view
 * to exist and to have the stated type, and the description string names the field in the error
 * raised when it doesn't. No click handlers are attached, so unbind only has fields to clear.
 */
package com.uh.rdsp.ui.ysdt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.util.NoScrollGridView;
import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorDynamicDetailActivity_ViewBinding<T extends DoctorDynamicDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorDynamicDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.flowgroupview = Utils.findRequiredViewAsType(source, R.id.flowGroupView, "field 'flowgroupview'", FlowGroupView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head, "field 'headIv'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    target.dep = Utils.findRequiredViewAsType(source, R.id.dep, "field 'dep'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyListView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", TextView.class);
    target.btnMain = Utils.findRequiredViewAsType(source, R.id.btn_main, "field 'btnMain'", Button.class);
    target.mTvGreatCount = Utils.findRequiredViewAsType(source, R.id.tv_greatcount, "field 'mTvGreatCount'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.activity_doctordynamicdetail_gridView, "field 'gridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.flowgroupview = null;
    target.time = null;
    target.content = null;
    target.headIv = null;
    target.name = null;
    target.hospital = null;
    target.dep = null;
    target.listView = null;
    target.layoutMore = null;
    target.btnMain = null;
    target.mTvGreatCount = null;
    target.mTvReadCount = null;
    target.gridView = null;

    // Clearing target last releases the activity and also arms the guard above.
    this.target = null;
  }
}

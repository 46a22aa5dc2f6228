/*
 * Binds the views of a DoctorDetailActivity layout into the activity's fields, with one list whose
 * item clicks are passed by position to onItemClickScheduling. Every other view is only looked up,
 * cast and stored. unbind nulls each field, removes the list's listener through the kept
 * pointListView reference and clears target, so it may be called only once.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorDetailActivity_ViewBinding<T extends DoctorDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value to reject a second call.
   */
  protected T target;

  /**
   * Held only so unbind can detach the item-click listener after target.mlstPoint has been nulled.
   */
  private View pointListView;

  @UiThread
  public DoctorDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mTvHospitalName'", TextView.class);
    target.mIvMultipoint = Utils.findRequiredViewAsType(source, R.id.iv_multipoint, "field 'mIvMultipoint'", ImageView.class);
    target.mTvScheduWater = Utils.findRequiredViewAsType(source, R.id.schedu_full_tv, "field 'mTvScheduWater'", TextView.class);
    // Looked up once as a plain View, so the same instance is stored in the field, kept in
    // pointListView and given the listener.
    view = Utils.findRequiredView(source, R.id.listview, "field 'mlstPoint' and method 'onItemClickScheduling'");
    target.mlstPoint = Utils.castView(view, R.id.listview, "field 'mlstPoint'", MyListView.class);
    pointListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position reaches the activity, so the handler must resolve it against its own
        // list data.
        target.onItemClickScheduling(position);
      }
    });
    target.mTvDocZgzh = Utils.findRequiredViewAsType(source, R.id.doctorzgzh, "field 'mTvDocZgzh'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.doctor_detaile_head, "field 'mIvHead'", CircleImageView.class);
    target.mImgBtnCollectDoc = Utils.findRequiredViewAsType(source, R.id.doctor_detail_collect, "field 'mImgBtnCollectDoc'", ImageView.class);
    target.mImgBtnGreat = Utils.findRequiredViewAsType(source, R.id.doctor_detail_great, "field 'mImgBtnGreat'", ImageView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", SuperTextView.class);
    target.ratingGrade = Utils.findRequiredViewAsType(source, R.id.rating_grade, "field 'ratingGrade'", RatingBar.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.flowGroupView = Utils.findRequiredViewAsType(source, R.id.flowgroupview, "field 'flowGroupView'", FlowGroupView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.recyclerScheduling = Utils.findRequiredViewAsType(source, R.id.recycler_scheduling, "field 'recyclerScheduling'", RecyclerView.class);
    target.tvBookingDayNum = Utils.findRequiredViewAsType(source, R.id.booking_day_num, "field 'tvBookingDayNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDoctorName = null;
    target.mTvHospitalName = null;
    target.mIvMultipoint = null;
    target.mTvScheduWater = null;
    target.mlstPoint = null;
    target.mTvDocZgzh = null;
    target.mTvYear = null;
    target.mIvHead = null;
    target.mImgBtnCollectDoc = null;
    target.mImgBtnGreat = null;
    target.mTvRank = null;
    target.ratingGrade = null;
    target.tvGrade = null;
    target.flowGroupView = null;
    target.tvSkill = null;
    target.recyclerScheduling = null;
    target.tvBookingDayNum = null;

    ((AdapterView<?>) pointListView).setOnItemClickListener(null);
    pointListView = null;

    // Cleared last, so the guard above catches a repeated call.
    this.target = null;
  }
}

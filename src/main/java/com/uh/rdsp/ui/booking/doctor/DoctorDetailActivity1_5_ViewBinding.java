/*
 * Binds the views of a DoctorDetailActivity1_5 layout into the activity's fields and connects
 * seven of those views to the activity's handlers, then undoes all of it on unbind. The
 * constructor looks up each view by resource id inside source, casts it to the field's type and
 * stores it on target. Five views get debounced click listeners, and two adapter views get
 * item-click listeners that pass on only the clicked position. Those seven views are also kept in
 * private fields so that unbind can detach their listeners. unbind may run once after the
 * constructor, because it clears target at its end and a second call throws.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.MyGridView;
import com.uh.rdsp.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorDetailActivity1_5_ViewBinding<T extends DoctorDetailActivity1_5> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and its null state is how
   * unbind detects a repeated call.
   */
  protected T target;

  /**
   * This field and the six below each hold a view that received a listener here. They are kept
   * only so unbind can remove that listener after the activity's own field for the view has been
   * nulled.
   */
  private View leftView;

  private View rightView;

  private View sourceGridView;

  private View bookingView;

  private View lastView;

  private View nextView;

  private View pointListView;

  @UiThread
  public DoctorDetailActivity1_5_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the instance that castView
    // stores is the same one that gets the listener and the private reference.
    View view;
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mTvHospitalName'", TextView.class);
    target.mIvMultipoint = Utils.findRequiredViewAsType(source, R.id.iv_multipoint, "field 'mIvMultipoint'", ImageView.class);
    target.mTvBookTip = Utils.findRequiredViewAsType(source, R.id.tv_booktip, "field 'mTvBookTip'", TextView.class);
    // The description names both the field and the handler, so a failed lookup reports both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.left, "field 'mTvLeft' and method 'leftClick'");
    target.mTvLeft = Utils.castView(view, R.id.left, "field 'mTvLeft'", TextView.class);
    leftView = view;
    // The clicked view is ignored, so leftClick receives no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'mTvRight' and method 'rightClick'");
    target.mTvRight = Utils.castView(view, R.id.right, "field 'mTvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rightClick();
      }
    });
    // Only the position is passed on, and the parent, item view and row id are dropped.
    // OnItemClick must therefore map the position to its own adapter data.
    view = Utils.findRequiredView(source, R.id.morning_gv, "field 'mGrdSource' and method 'OnItemClick'");
    target.mGrdSource = Utils.castView(view, R.id.morning_gv, "field 'mGrdSource'", MyGridView.class);
    sourceGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.OnItemClick(position);
      }
    });
    target.mTvScheduWater = Utils.findRequiredViewAsType(source, R.id.schedu_full_tv, "field 'mTvScheduWater'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_morning, "field 'mBtnBooking' and method 'bookingClick'");
    target.mBtnBooking = Utils.castView(view, R.id.btn_morning, "field 'mBtnBooking'", Button.class);
    bookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bookingClick();
      }
    });
    target.mLytWorkdate = Utils.findRequiredViewAsType(source, R.id.workdateView, "field 'mLytWorkdate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.last, "field 'mIvLast' and method 'lastScheduling'");
    target.mIvLast = Utils.castView(view, R.id.last, "field 'mIvLast'", ImageView.class);
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.lastScheduling();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mIvNext' and method 'nextScheduling'");
    target.mIvNext = Utils.castView(view, R.id.next, "field 'mIvNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextScheduling();
      }
    });
    // The point list reports the position to onItemClickScheduling in the same way the grid does.
    view = Utils.findRequiredView(source, R.id.listview, "field 'mlstPoint' and method 'onItemClickScheduling'");
    target.mlstPoint = Utils.castView(view, R.id.listview, "field 'mlstPoint'", MyListView.class);
    pointListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClickScheduling(position);
      }
    });
    // The remaining fields are display-only: they are looked up and cast, with no listener and no
    // private reference.
    target.mTvDocZgzh = Utils.findRequiredViewAsType(source, R.id.doctorzgzh, "field 'mTvDocZgzh'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.doctor_detaile_head, "field 'mIvHead'", CircleImageView.class);
    target.mImgBtnCollectDoc = Utils.findRequiredViewAsType(source, R.id.doctor_detail_collect, "field 'mImgBtnCollectDoc'", ImageView.class);
    target.mImgBtnGreat = Utils.findRequiredViewAsType(source, R.id.doctor_detail_great, "field 'mImgBtnGreat'", ImageView.class);
    target.mLytSchedulingView = Utils.findRequiredViewAsType(source, R.id.schedulingView, "field 'mLytSchedulingView'", LinearLayout.class);
    target.mTvWorkdate = Utils.findRequiredViewAsType(source, R.id.tv_workdate, "field 'mTvWorkdate'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", SuperTextView.class);
    target.ratingGrade = Utils.findRequiredViewAsType(source, R.id.rating_grade, "field 'ratingGrade'", RatingBar.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.flowGroupView = Utils.findRequiredViewAsType(source, R.id.flowgroupview, "field 'flowGroupView'", FlowGroupView.class);
    target.mLytbookingNotice = Utils.findRequiredViewAsType(source, R.id.linear_book, "field 'mLytbookingNotice'", LinearLayout.class);
    target.mTvtodayBookingNotice = Utils.findRequiredViewAsType(source, R.id.today_booking_notice, "field 'mTvtodayBookingNotice'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Any activity code that reads these fields after unbind gets null.
    target.mTvDoctorName = null;
    target.mTvHospitalName = null;
    target.mIvMultipoint = null;
    target.mTvBookTip = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mGrdSource = null;
    target.mTvScheduWater = null;
    target.mBtnBooking = null;
    target.mLytWorkdate = null;
    target.mIvLast = null;
    target.mIvNext = null;
    target.mlstPoint = null;
    target.mTvDocZgzh = null;
    target.mTvYear = null;
    target.mIvHead = null;
    target.mImgBtnCollectDoc = null;
    target.mImgBtnGreat = null;
    target.mLytSchedulingView = null;
    target.mTvWorkdate = null;
    target.mTvWeek = null;
    target.mTvRank = null;
    target.ratingGrade = null;
    target.tvGrade = null;
    target.flowGroupView = null;
    target.mLytbookingNotice = null;
    target.mTvtodayBookingNotice = null;
    target.tvSkill = null;

    // Listeners are removed through the private references because the activity's fields are
    // already null by this point. Each anonymous listener captures target, so a listener left
    // attached would keep the activity reachable from its view.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    ((AdapterView<?>) sourceGridView).setOnItemClickListener(null);
    sourceGridView = null;
    bookingView.setOnClickListener(null);
    bookingView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    ((AdapterView<?>) pointListView).setOnItemClickListener(null);
    pointListView = null;

    // Cleared last, so the guard at the top catches any repeated call.
    this.target = null;
  }
}

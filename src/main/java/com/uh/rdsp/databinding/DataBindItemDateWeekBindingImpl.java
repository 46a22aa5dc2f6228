/*
 * Binds a DateWeek to a two-line date label and a today marker. The constructor keeps private
 * references to the three views. executeBindings runs when the dirty bits set by setItem and
 * invalidateAll call for it. It writes workdate and weekinfo joined by a newline, and shows the
 * marker only when isToday is true.
 */
package com.uh.rdsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haozhang.lib.SlantedTextView;
import com.uh.rdsp.bean.DateWeek;

public class DataBindItemDateWeekBindingImpl extends DataBindItemDateWeekBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are looked up by id; all three come from layout tags.
    sViewsWithIds = null;
  }
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final TextView dateText;
  @NonNull
  private final SlantedTextView todayLabel;

  public DataBindItemDateWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: root at 0, date text at 1, today label at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DataBindItemDateWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dateText = (TextView) bindings[1];
    this.dateText.setTag(null);
    this.todayLabel = (SlantedTextView) bindings[2];
    this.todayLabel.setTag(null);
    setRootTag(root);
    // Forces the first pass to fill both views even before an item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means full refresh; because executeBindings tests 0x3, this alone rewrites
        // everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 must carry a DateWeek or null, or the cast throws; other ids return false.
    if (2 == variableId) {
      setItem((DateWeek) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable DateWeek Item) {
    // Stored before setting the dirty bit, so the following bind reads the new item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and cleared together under the lock, so a change made during the bind
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DateWeek item = mItem;
    int itemIsTodayInt0VISIBLEInt8GONE = 0;
    java.lang.String daysTextItemWeekinfoItemWorkdate = null;
    java.lang.String itemWeekinfo = null;
    boolean itemIsToday = false;
    java.lang.String itemWorkdate = null;
    java.lang.String itemWorkdateStringText = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, isToday stays false, so the today label is hidden.
        if (item != null) {
          // read item.weekinfo
          itemWeekinfo = item.getWeekinfo();
          // read item.isToday
          itemIsToday = item.isToday();
          // read item.workdate
          itemWorkdate = item.getWorkdate();
        }
        // read itemWorkdate + "\n"
        itemWorkdateStringText = itemWorkdate + "\n";
      if((dirtyFlags & 0x3L) != 0) {
        if(itemIsToday) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }


        // read (itemWorkdate + "\n") + (itemWeekinfo)
        daysTextItemWeekinfoItemWorkdate = (itemWorkdateStringText) + (itemWeekinfo);
        // read item.isToday ? VISIBLE : GONE
        itemIsTodayInt0VISIBLEInt8GONE = ((itemIsToday) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Two lines, workdate then weekinfo; Java concatenation renders null parts as the text
      // "null", so a null item shows "null\nnull".
      TextViewBindingAdapter.setText(this.dateText, daysTextItemWeekinfoItemWorkdate);
      // VISIBLE only when isToday is true, otherwise GONE.
      this.todayLabel.setVisibility(itemIsTodayInt0VISIBLEInt8GONE);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is tracked; only setItem or invalidateAll cause a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flag 2 (0x4L): item.isToday ? VISIBLE : GONE
      flag 3 (0x8L): item.isToday ? VISIBLE : GONE
    flag mapping end*/
}

/*
 * Binds a DoctorTeamBean to a team name, a team intro and an optional description line.
 * executeBindings runs when the item bit or the full-refresh bit is set. It copies the three
 * strings into their views and hides the description view when its text is null or empty. Dirty
 * bits live in mDirtyFlags: setItem and invalidateAll set them, and each bind takes and clears
 * them under the same lock.
 */
package com.uh.rdsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uh.rdsp.bean.DoctorTeamBean;

public class DataBindItemDoctorTeamBindingImpl extends DataBindItemDoctorTeamBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Description view kept privately in slot 3; it is not exposed like the name and intro views.
   */
  @NonNull
  private final TextView descText;

  public DataBindItemDoctorTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: root 0, name 1, intro 2, description 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DataBindItemDoctorTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (intro) comes before slot 1 (name) to match the superclass argument order.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descText = (TextView) bindings[3];
    this.descText.setTag(null);
    this.tvTeamintro.setTag(null);
    this.tvTeamname.setTag(null);
    setRootTag(root);
    // Schedules a full first pass so every view is written.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit; because executeBindings tests 0x3, it covers the item bit too.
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
    // Id 2 must carry a DoctorTeamBean or null; any other id returns false.
    if (2 == variableId) {
      setItem((DoctorTeamBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable DoctorTeamBean Item) {
    // The field is set before the dirty bit so the bind that follows uses the new item.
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
      // Flags are read and zeroed inside the lock, so an update during the bind leads to another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DoctorTeamBean item = mItem;
    int itemQyztDescIsEmptyInt0VISIBLEInt8GONE = 0;
    java.lang.String itemQyztDesc = null;
    java.lang.String itemTeamintro = null;
    boolean itemQyztDescIsEmpty = false;
    java.lang.String itemTeamname = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, all strings stay null and TextUtils.isEmpty(null) is true, so the
        // description is hidden and the name and intro are cleared.
        if (item != null) {
          // read item.qyztDesc
          itemQyztDesc = item.getQyztDesc();
          // read item.teamintro
          itemTeamintro = item.getTeamintro();
          // read item.teamname
          itemTeamname = item.getTeamname();
        }


        // read TextUtils.isEmpty(item.qyztDesc)
        itemQyztDescIsEmpty = TextUtils.isEmpty(itemQyztDesc);
      if((dirtyFlags & 0x3L) != 0) {
        if(itemQyztDescIsEmpty) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }


        // read TextUtils.isEmpty(item.qyztDesc) ? GONE : VISIBLE
        itemQyztDescIsEmptyInt0VISIBLEInt8GONE = ((itemQyztDescIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: qyztDesc "" makes the view GONE, while " " is not empty for TextUtils.isEmpty and
      // leaves it VISIBLE.
      TextViewBindingAdapter.setText(this.descText, itemQyztDesc);
      this.descText.setVisibility(itemQyztDescIsEmptyInt0VISIBLEInt8GONE);
      this.tvTeamintro.setText(itemTeamintro);
      this.tvTeamname.setText(itemTeamname);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields, so only setItem or invalidateAll lead to a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flag 2 (0x4L): TextUtils.isEmpty(item.qyztDesc) ? GONE : VISIBLE
      flag 3 (0x8L): TextUtils.isEmpty(item.qyztDesc) ? GONE : VISIBLE
    flag mapping end*/
}

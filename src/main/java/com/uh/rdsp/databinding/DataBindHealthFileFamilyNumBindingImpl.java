/*
 * Concrete binding for the family-member row: the constructor locates the row's views in one pass,
 * and each rebind copies the current FamilyMember's fields into them. Shared state is the bit set
 * mDirtyFlags, always touched under synchronized(this). setItem and invalidateAll set bits and
 * request a rebind, and executeBindings takes and clears those bits before it reads mItem. Either
 * the item bit or the full-refresh bit causes the texts, the avatar and the save button's
 * visibility to be written together.
 */
package com.uh.rdsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.binding.CustomBindingSetter;

import de.hdodenhof.circleimageview.CircleImageView;

public class DataBindHealthFileFamilyNumBindingImpl extends DataBindHealthFileFamilyNumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with no expressions are found by id and put into fixed slots 9 to 11 of the bindings
    // array; slots 0 to 8 are filled from the layout's tagged views.
    sViewsWithIds.put(R.id.adapter_activity_my_family_number_msg, 9);
    sViewsWithIds.put(R.id.adapter_activity_my_family_number_she_qu_layout, 10);
    sViewsWithIds.put(R.id.adapter_activity_my_family_number_edit, 11);
  }
  /**
   * Slot 0 of the bindings array, the row's outer LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  public DataBindHealthFileFamilyNumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the size of the bindings array: one slot for the root plus the eleven views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DataBindHealthFileFamilyNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local observable fields, consistent with onFieldChange always returning false; slot
    // indices must agree with the layout mapping, for example slot 11 is the edit view found by
    // id.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[11]
        , (CircleImageView) bindings[1]
        , (TextView) bindings[6]
        , (RelativeLayout) bindings[9]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (SuperTextView) bindings[8]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[3]
        );
    // Tags are cleared only on the views that receive expression values; the three views looked up
    // by id keep their tags.
    this.adapterActivityMyFamilyNumberAge.setTag(null);
    this.adapterActivityMyFamilyNumberHead.setTag(null);
    this.adapterActivityMyFamilyNumberIdcard.setTag(null);
    this.adapterActivityMyFamilyNumberName.setTag(null);
    this.adapterActivityMyFamilyNumberPhone.setTag(null);
    this.adapterActivityMyFamilyNumberSave.setTag(null);
    this.adapterActivityMyFamilyNumberSheQu.setTag(null);
    this.adapterActivityMyFamilyNumberType.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so a later bind on the same view can find it.
    setRootTag(root);
    // Marks everything dirty so the first pass writes every view even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which also replaces the all-ones initial value; 0x2 alone is
        // enough because executeBindings tests 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any dirty bit is still waiting for executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is accepted, and its value must be a FamilyMember or null, otherwise the
    // cast throws ClassCastException; any other id returns false.
    if (2 == variableId) {
      setItem((FamilyMember) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FamilyMember Item) {
    // The field is written before the dirty bit is set, so the bind that follows the bit sees the
    // new item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers with id 2, the same id setVariable accepts.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags inside the lock means a setItem that arrives mid-bind sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FamilyMember item = mItem;
    java.lang.String itemPhone = null;
    java.lang.String itemB_addr = null;
    int itemFlagInt1VISIBLEInt0GONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxItemFlag = 0;
    java.lang.String itemB_idcard = null;
    java.lang.String itemUsername = null;
    java.lang.String itemUserelation = null;
    java.lang.String itemHospitalname = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxItemFlagInt1 = false;
    java.lang.String itemHead = null;

    // 0x3 covers the item bit 0x1 and the full-refresh bit 0x2; either one recomputes every value.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, every string stays null and flag stays 0, so the texts are cleared and
        // the save button ends up GONE.
        if (item != null) {
          // read item.phone
          itemPhone = item.getPhone();
          // read item.flag
          androidxDatabindingViewDataBindingSafeUnboxItemFlag = item.getFlag();
          // read item.hospitalname
          itemHospitalname = item.getHospitalname();
          // read item.b_idcard
          itemB_idcard = item.getB_idcard();
          // read item.b_addr
          itemB_addr = item.getB_addr();
          // read item.head
          itemHead = item.getHead();
          // read item.username
          itemUsername = item.getUsername();
          // read item.userelation
          itemUserelation = item.getUserelation();
        }
        // read item.flag == 1
        androidxDatabindingViewDataBindingSafeUnboxItemFlagInt1 = (androidxDatabindingViewDataBindingSafeUnboxItemFlag) == (1);
      if((dirtyFlags & 0x3L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxItemFlagInt1) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }


        // read item.flag == 1 ? VISIBLE : GONE
        itemFlagInt1VISIBLEInt0GONE = ((androidxDatabindingViewDataBindingSafeUnboxItemFlagInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The view named ...Age receives item.b_addr.
      this.adapterActivityMyFamilyNumberAge.setText(itemB_addr);
      // Passes the head string and the user_logo drawable to CustomBindingSetter.imageLoad1; what
      // happens for a null or empty head depends on that method.
      CustomBindingSetter.imageLoad1(this.adapterActivityMyFamilyNumberHead, itemHead, getDrawableFromResource(adapterActivityMyFamilyNumberHead, R.drawable.user_logo));
      this.adapterActivityMyFamilyNumberIdcard.setText(itemB_idcard);
      this.adapterActivityMyFamilyNumberName.setText(itemUsername);
      this.adapterActivityMyFamilyNumberPhone.setText(itemPhone);
      // Example: item.flag 1 makes the save button VISIBLE, while flag 0 or any other value makes
      // it GONE.
      this.adapterActivityMyFamilyNumberSave.setVisibility(itemFlagInt1VISIBLEInt0GONE);
      this.adapterActivityMyFamilyNumberSheQu.setText(itemHospitalname);
      this.adapterActivityMyFamilyNumberType.setText(itemUserelation);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so changes inside FamilyMember never trigger a rebind; new
    // data has to go through setItem.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flag 2 (0x4L): item.flag == 1 ? VISIBLE : GONE
      flag 3 (0x8L): item.flag == 1 ? VISIBLE : GONE
    flag mapping end*/
}

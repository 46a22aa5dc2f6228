/*
 * Fills a team package row from its TeamPackage item. The constructor maps the five views of the
 * layout, clears their tags and calls invalidateAll. After that, every change goes through
 * mDirtyFlags. setItem and invalidateAll set a bit and ask for a rebind. executeBindings then
 * copies and clears the flags under the lock and, if either low bit was set, reads fwbmc, b_price,
 * fwbsm and flag from the item and writes them to the four views. A null item leaves the three
 * texts null and shows the zz_no_check drawable.
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.uh.rdsp.R;

public class DataBindItemTeamPackageBindingImpl extends DataBindItemTeamPackageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  public DataBindItemTeamPackageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and returns an array of 5 views, indexed by their binding
    // position in the layout. The private constructor takes its views from that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DataBindItemTeamPackageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 2 becomes fwbmc and index 1 becomes ivCheck. Indexes 0, 3 and 4 are kept privately
    // below, so these indexes must match the layout's binding order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.fwbmc.setTag(null);
    this.ivCheck.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any pending bits with 0x2. That bit alone is
        // enough for executeBindings to refresh every view.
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
    // Only variable id 2 is accepted, the same id that setItem sends to notifyPropertyChanged. Any
    // other id returns false and leaves the binding unchanged. A value that is not a TeamPackage
    // fails the cast.
    if (2 == variableId) {
      setItem((com.uh.rdsp.bean.TeamPackage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.uh.rdsp.bean.TeamPackage Item) {
    this.mItem = Item;
    synchronized(this) {
      // Setting 0x1 under the lock keeps the bit from being lost while executeBindings is clearing
      // the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and zeroing the field in one locked step means a change that arrives
      // during the view updates sets fresh bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemFwbsm = null;
    boolean itemFlag = false;
    java.lang.String itemFwbmc = null;
    android.graphics.drawable.Drawable ivCheckAndroidDrawableIcCheckIvCheckAndroidDrawableIcNoCheck = null;
    java.lang.String itemB_price = null;
    com.uh.rdsp.bean.TeamPackage item = mItem;

    // 0x3 covers both the item bit and the invalidate-all bit. For example, after setItem the
    // flags are 0x1, and 0x1 & 0x3 is nonzero, so all four views are rewritten.
    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.fwbsm
          itemFwbsm = item.getFwbsm();
          // read item.flag
          itemFlag = item.isFlag();
          // read item.fwbmc
          itemFwbmc = item.getFwbmc();
          // read item.b_price
          itemB_price = item.getB_price();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(itemFlag) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read item.flag ? @drawable/zz_check : @drawable/zz_no_check
        ivCheckAndroidDrawableIcCheckIvCheckAndroidDrawableIcNoCheck = itemFlag ? getDrawableFromResource(ivCheck, R.drawable.zz_check) : getDrawableFromResource(ivCheck, R.drawable.zz_no_check);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.fwbmc.setText(itemFwbmc);
      // The drawable is always recomputed along with the texts. With flag true the view shows
      // zz_check, and with flag false or a null item it shows zz_no_check.
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheck, ivCheckAndroidDrawableIcCheckIvCheckAndroidDrawableIcNoCheck);
      this.mboundView3.setText(itemB_price);
      this.mboundView4.setText(itemFwbsm);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: item
      0x2L: invalidate all
      0x4L: item.flag is false
      0x8L: item.flag is true
    flag mapping end*/
}

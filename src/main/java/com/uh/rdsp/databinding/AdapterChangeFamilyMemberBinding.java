/*
 * Holds the FamilyMember shown by one row of the family member switch list. The subclass binds it
 * into the row's views whenever setItem is called, and getItem returns the last value set, or null
 * before any.
 */
package com.uh.rdsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.uh.rdsp.bean.jkty.FamilyMember;

/**
 * Base type for a row of the family member switch list (R.layout.adapter_change_family_member).
 */
public abstract class AdapterChangeFamilyMemberBinding extends ViewDataBinding {
    @Bindable
    protected FamilyMember mItem;

    protected AdapterChangeFamilyMemberBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable FamilyMember item);

    @Nullable
    public FamilyMember getItem() {
        return mItem;
    }
}

/*
 * Binds one insurance record to a card layout. It shows the record's picture, name and term, and
 * makes one of three state indicators visible depending on whether the state string is "wait",
 * "ok" or "fail". setItem and invalidateAll each raise a bit in the shared mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the object's lock, reads the
 * record once and pushes the values into the views. The two round buttons are only looked up by id
 * and get no bound values here.
 */
package com.uh.rdsp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uh.rdsp.R;

public class DataBindItemInsuranceBindingImpl extends DataBindItemInsuranceBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are found through this map. Slots 7 and
        // 8 are the ones passed to the superclass as the two round buttons.
        sViewsWithIds.put(R.id.btn_details, 7);
        sViewsWithIds.put(R.id.btn_claims, 8);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final TextView tvPresentName;
    @NonNull
    private final TextView tvTerm;
    @NonNull
    private final LinearLayout viewState;
    @NonNull
    private final ImageView viewState2;
    @NonNull
    private final ImageView viewState3;

    /**
     * Walks the inflated layout once, collecting its nine views into an array indexed 0 to 8, then
     * hands that array to the private constructor.
     */
    public DataBindItemInsuranceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DataBindItemInsuranceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, so no field listeners are registered and onFieldChange never
        // has anything to react to. Slot 8 comes before slot 7 because of the parameter order of
        // the superclass constructor.
        super(bindingComponent, root, 0
            , (ezy.ui.view.RoundButton) bindings[8]
            , (ezy.ui.view.RoundButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        // Each view's layout tag is cleared once the view has been mapped. Afterwards the root is
        // tagged with this binding so the binding can be found again from the view.
        this.ivBanner.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPresentName = (TextView) bindings[2];
        this.tvPresentName.setTag(null);
        this.tvTerm = (TextView) bindings[3];
        this.tvTerm.setTag(null);
        this.viewState = (LinearLayout) bindings[4];
        this.viewState.setTag(null);
        this.viewState2 = (ImageView) bindings[5];
        this.viewState2.setTag(null);
        this.viewState3 = (ImageView) bindings[6];
        this.viewState3.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show the record's values, or the empty state,
        // even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the value was not applied. A value of the wrong type makes
        // the cast throw ClassCastException.
        if (2 == variableId) {
            setItem((com.uh.rdsp.bean.Insurance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.uh.rdsp.bean.Insurance Item) {
        // The field is written before the dirty bit is raised, so the rebind it schedules reads
        // the new record. notifyPropertyChanged then informs listeners of bindable property 2.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and zeroed inside one lock. A setItem that lands while the views are
        // being updated therefore raises a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemState = null;
        java.lang.String itemPresentName = null;
        int itemStateOkVisibility = 0;
        int itemStateFailVisibility = 0;
        java.lang.String itemPropicurl = null;
        int itemStateWaitVisibility = 0;
        java.lang.String itemTerm = null;
        com.uh.rdsp.bean.Insurance item = mItem;
        boolean itemStateEquals3 = false;
        boolean itemStateEquals1 = false;
        boolean itemStateEquals2 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves every string null and every state test false, so the texts
                // are cleared and all three indicators are hidden.
                if (item != null) {
                    // read item.state
                    itemState = item.getState();
                    // read item.present_name
                    itemPresentName = item.getPresent_name();
                    // read item.propicurl
                    itemPropicurl = item.getPropicurl();
                    // read item.term
                    itemTerm = item.getTerm();
                }


                // The comparisons are exact and case-sensitive. A state such as "OK" or "pending"
                // matches none of them and hides all three indicators.
                if (itemState != null) {
                    // read item.state.equals("wait")
                    itemStateEquals3 = itemState.equals("wait");
                    // read item.state.equals("ok")
                    itemStateEquals1 = itemState.equals("ok");
                    // read item.state.equals("fail")
                    itemStateEquals2 = itemState.equals("fail");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStateEquals3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStateEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStateEquals2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read item.state.equals("wait") ? View.VISIBLE : View.GONE
                itemStateWaitVisibility = ((itemStateEquals3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.state.equals("fail") ? View.VISIBLE : View.GONE
                itemStateFailVisibility = ((itemStateEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.state.equals("ok") ? View.VISIBLE : View.GONE
                itemStateOkVisibility = ((itemStateEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture URL goes through the app's own loader, which is called even when the URL
            // is null.
            com.uh.rdsp.binding.CustomBindingSetter.imageLoad(this.ivBanner, itemPropicurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPresentName, itemPresentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTerm, itemTerm);
            this.viewState.setVisibility(itemStateOkVisibility);
            this.viewState2.setVisibility(itemStateFailVisibility);
            this.viewState3.setVisibility(itemStateWaitVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a DoctorHelpBean and a click handler to a row. The item's name goes to a TextView, and its
 * image URL goes to an ImageView through CustomBindingSetter.imageLoad. Clicks on the root
 * RelativeLayout are forwarded to the handler together with the current item. mDirtyFlags tracks
 * three bits (item, handler, invalidate): the setters set them under a lock, and executeBindings
 * reads and clears them. The click listener is made once in the constructor, attached only on a
 * full pass, and looks up the handler and item when the click happens.
 */
package com.uh.rdsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.DoctorHelpBean;
import com.uh.rdsp.binding.CustomBindingSetter;
import com.uh.rdsp.binding.DataBindingEvent;
import com.uh.rdsp.generated.callback.OnClickListener;

public class AdapterDoctorhelpBindingImpl extends AdapterDoctorhelpBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // helparrow sits at index 3 and is found by its id. Unlike the other views, it gets no
        // binding and its tag is not cleared.
        sViewsWithIds.put(R.id.helparrow, 3);
    }
    @Nullable
    private final View.OnClickListener mCallback1;

    public AdapterDoctorhelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, visitsRemind at 1, commontype at 2, helparrow at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private AdapterDoctorhelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.RelativeLayoutBooking.setTag(null);
        this.commontype.setTag(null);
        this.visitsRemind.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that makes executeBindings attach the click listener.
                mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            setItem((DoctorHelpBean) variable);
        }
        else if (3 == variableId) {
            // Id 3 is the event handler, matching notifyPropertyChanged(3) in setEventHandler; id
            // 2 is the item.
            setEventHandler((DataBindingEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DoctorHelpBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable DataBindingEvent EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Sets only 0x2, which neither executeBindings mask (0x5 or 0x4) includes, so a
            // handler change rewrites no view. The click path reads mEventHandler directly
            // instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoctorHelpBean item = mItem;
        String itemName = null;
        DataBindingEvent eventHandler = mEventHandler;
        String itemImgurl = null;

        // 0x5 is the item bit plus the invalidate bit. For example, dirtyFlags 0x2 gives 0x2 & 0x5
        // = 0, so nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.imgurl
                    itemImgurl = item.getImgurl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Done only on a full pass, because mCallback1 never changes once created.
            this.RelativeLayoutBooking.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.commontype.setText(itemName);
            // A null item passes a null name and URL, so the text is cleared and imageLoad
            // receives null.
            CustomBindingSetter.imageLoad(this.visitsRemind, itemImgurl);
        }
    }
    /**
     * @param sourceView the callback receiver view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View sourceView) {
        // Read at click time, so the item bound at the moment of the click is passed, even if it
        // is null.
        DoctorHelpBean item = mItem;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        DataBindingEvent eventHandler = mEventHandler;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        // With no handler the click is dropped. sourceId is not checked, since only one callback
        // exists.
        if (eventHandlerJavaLangObjectNull) {

            eventHandler.onHelpClick(sourceView, item);
        }
            }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): null
    flag mapping end*/
}

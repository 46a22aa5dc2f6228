/*
 * A full-width popup holding a white ListView backed by an AbstractSpinerAdapter, which takes each
 * row's text from the item's class. refreshData hands any list to that adapter together with the
 * selected index. A row tap first dismisses the popup, then reports the row position to the
 * listener set with setItemListener.
 */
package com.uh.rdsp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.uh.rdsp.bean.homebean.searchbean.Doctorrank;
import com.uh.rdsp.bean.homebean.searchbean.HospitalType;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;

import java.util.List;

/**
 * A drop-down list of choices (hospital types, areas, doctor ranks); choosing one closes it and
 * tells the IOnItemSelectListener the row.
 */
public class SpinerPopWindow extends PopupWindow {

    private final AbstractSpinerAdapter<Object> adapter;
    private AbstractSpinerAdapter.IOnItemSelectListener itemListener;

    public SpinerPopWindow(Context context) {
        super(context);
        adapter = new AbstractSpinerAdapter<Object>(context) {
            @Override
            protected String getItemText(Object item) {
                // The three known bean types give their display text; any other item falls back to
                // String.valueOf, which gives "null" for a null item.
                if (item instanceof HospitalType) {
                    return ((HospitalType) item).getName();
                } else if (item instanceof AreaResultListBean.AreaResult) {
                    return ((AreaResultListBean.AreaResult) item).getAreaname();
                } else if (item instanceof Doctorrank) {
                    return ((Doctorrank) item).getValue();
                }
                return String.valueOf(item);
            }
        };
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        // The popup is dismissed before the listener runs, so the listener sees it already closed.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (itemListener != null) {
                itemListener.onItemClick(position);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup's list take key presses; the transparent background leaves only
        // the list's own white showing.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        itemListener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T> void refreshData(List<T> list, int selIndex) {
        // Generics are erased, so a list of any element type passes unchanged to the Object-typed
        // adapter.
        adapter.refreshData((List<Object>) list, selIndex);
    }
}

/*
 * Gives TextListAdapter the text of each row, the city's area name; everything else comes from the
 * base class.
 */
package com.uh.rdsp.adapter;

import android.content.Context;

import com.uh.rdsp.bean.mycenterbean.AreaResultListBean.AreaResult;

import java.util.List;

/** List of cities of the area picker. */
public class AreaAdapter extends TextListAdapter<AreaResult> {

    public AreaAdapter(Context context, List<AreaResult> list) {
        super(context, list);
    }

    @Override
    String text(AreaResult item) {
        return item.getAreaname();
    }
}

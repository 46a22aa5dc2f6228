/*
 * Gives TextListAdapter the text of each row, the district's area name; everything else comes from
 * the base class.
 */
package com.uh.rdsp.adapter;

import android.content.Context;

import com.uh.rdsp.bean.mycenterbean.AreaResultListBean.AreaResult;

import java.util.List;

/** Districts of the area picker of version 1.5. */
public class AreaAdapter1_5 extends TextListAdapter<AreaResult> {

    public AreaAdapter1_5(Context context, List<AreaResult> list) {
        super(context, list);
    }

    @Override
    String text(AreaResult item) {
        return item.getAreaname();
    }
}

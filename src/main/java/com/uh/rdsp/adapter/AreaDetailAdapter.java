package com.uh.rdsp.adapter;

import android.content.Context;

import com.uh.rdsp.bean.mycenterbean.AreaResultListBean.AreaResult;

import java.util.List;

/** Districts of the city picked in the area picker. */
public class AreaDetailAdapter extends TextListAdapter<AreaResult> {

    /** parentPosition: the row of the left list these items belong to. */
    public AreaDetailAdapter(Context context, List<AreaResult> list, int parentPosition) {
        super(context, list);
    }

    /**
     * Districts use the same area name label as the cities, since both are AreaResult items.
     */
    @Override
    String text(AreaResult item) {
        return item.getAreaname();
    }
}

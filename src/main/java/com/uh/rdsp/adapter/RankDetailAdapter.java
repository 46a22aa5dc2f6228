package com.uh.rdsp.adapter;

import android.content.Context;

import com.uh.rdsp.bookingbean.BookingDepartmentQueryResultBean;

import java.util.List;

/** Common departments under the one picked on the left. */
public class RankDetailAdapter extends TextListAdapter<BookingDepartmentQueryResultBean> {

    /** parentPosition: the row of the left list these items belong to. */
    public RankDetailAdapter(Context context, List<BookingDepartmentQueryResultBean> list, int parentPosition) {
        super(context, list);
    }

    /**
     * Rows show the child departments' names. The highlighted row is set through
     * TextListAdapter.setSelectedPosition.
     */
    @Override
    String text(BookingDepartmentQueryResultBean item) {
        return item.getDeptname();
    }
}

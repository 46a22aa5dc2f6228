/*
 * Feeds department names into the one-line rows of TextListAdapter: text returns each item's
 * deptname, and the selected-row highlight comes from the base class.
 */
package com.uh.rdsp.adapter;

import android.content.Context;

import com.uh.rdsp.bookingbean.BookingDepartmentQueryResultBean;

import java.util.List;

/** Top-level common departments. */
public class RankAdapter extends TextListAdapter<BookingDepartmentQueryResultBean> {

    public RankAdapter(Context context, List<BookingDepartmentQueryResultBean> list) {
        super(context, list);
    }

    @Override
    String text(BookingDepartmentQueryResultBean item) {
        return item.getDeptname();
    }
}

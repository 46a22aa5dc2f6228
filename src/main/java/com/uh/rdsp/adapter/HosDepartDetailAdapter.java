package com.uh.rdsp.adapter;

import android.content.Context;

import com.uh.rdsp.bookingbean.HospitalDepartListBean;

import java.util.List;

/** Departments under the department picked on the left. */
public class HosDepartDetailAdapter extends TextListAdapter<HospitalDepartListBean> {

    /** parentPosition: the row of the left list these items belong to. */
    public HosDepartDetailAdapter(Context context, List<HospitalDepartListBean> list, int parentPosition) {
        super(context, list);
    }

    /**
     * Labelled like HosDepartAdapter's rows, so a department reads the same in either list.
     */
    @Override
    String text(HospitalDepartListBean item) {
        return item.getDeptname();
    }
}

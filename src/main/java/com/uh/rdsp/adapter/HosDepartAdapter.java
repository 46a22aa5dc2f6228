/*
 * Gives TextListAdapter the text of each row, the department's name from getDeptname; everything
 * else comes from the base class.
 */
package com.uh.rdsp.adapter;

import android.content.Context;

import com.uh.rdsp.bookingbean.HospitalDepartListBean;

import java.util.List;

/** Top-level departments of a hospital. */
public class HosDepartAdapter extends TextListAdapter<HospitalDepartListBean> {

    public HosDepartAdapter(Context context, List<HospitalDepartListBean> list) {
        super(context, list);
    }

    @Override
    String text(HospitalDepartListBean item) {
        return item.getDeptname();
    }
}

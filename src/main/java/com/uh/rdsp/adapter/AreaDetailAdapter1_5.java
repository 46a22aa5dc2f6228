package com.uh.rdsp.adapter;

import android.content.Context;

import com.uh.rdsp.hospital.HosBean;

import java.util.List;

/** Hospitals of the district picked in the area picker of version 1.5; -1 selects none. */
public class AreaDetailAdapter1_5 extends TextListAdapter<HosBean> {

    public AreaDetailAdapter1_5(Context context, List<HosBean> list, int selectedPosition) {
        super(context, list);
        setSelectedPosition(selectedPosition);
    }

    /**
     * Hospitals are labelled by hospital name, where the area lists use the area name.
     */
    @Override
    String text(HosBean item) {
        return item.getHospitalname();
    }
}

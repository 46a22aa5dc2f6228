/*
 * Holds a list of schedule entries. The list starts as an empty ArrayList, so getWorkInfo returns
 * non-null unless setWorkInfo is given null.
 */
package com.uh.rdsp.booking;

import com.uh.rdsp.bookingbean.DoctorWorkQueryListBean;

import java.util.ArrayList;
import java.util.List;

public class BookingResultListBean{
    private List<DoctorWorkQueryListBean> workInfo; // 门诊信息

    public BookingResultListBean(){
        workInfo = new ArrayList<DoctorWorkQueryListBean>();
    }

    public List<DoctorWorkQueryListBean> getWorkInfo(){
        return workInfo;
    }

    public void setWorkInfo(List<DoctorWorkQueryListBean> workInfo){
        this.workInfo = workInfo;
    }
}

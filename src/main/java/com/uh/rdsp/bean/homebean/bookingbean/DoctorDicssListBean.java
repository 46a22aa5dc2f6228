package com.uh.rdsp.bean.homebean.bookingbean;

import java.util.List;

import lombok.Data;

/** A page of evaluations of a doctor. */
@Data
public class DoctorDicssListBean {

    /**
     * Paging counters of the reply; result holds only this page's evaluations.
     */
    private int currentPageNo;
    private int pageSize;
    private int totalCount;
    private int totalPageCount;
    private List<DoctorDicssBean> result;
}

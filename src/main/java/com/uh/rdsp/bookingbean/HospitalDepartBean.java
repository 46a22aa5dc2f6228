package com.uh.rdsp.bookingbean;

import java.util.List;

import lombok.Data;

/** Reply of one level of a hospital's departments. */
@Data
public class HospitalDepartBean {
    private String code;
    private String msg;
    /**
     * One level only, given as a flat list of departments.
     */
    private List<HospitalDepartListBean> result;
}

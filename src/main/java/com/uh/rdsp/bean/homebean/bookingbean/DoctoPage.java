/*
 * Models a page of doctors. code and msg wrap a DoctorPageResult, whose currentPageNo and
 * totalPageCount bound the paging and whose result list holds one DoctorPageListBean per doctor.
 * Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.uh.rdsp.bean.homebean.bookingbean;

import java.util.List;

import lombok.Data;

/** A page of doctors. */
@Data
public class DoctoPage {

    private String code;
    private String msg;
    private DoctorPageResult result;

    @Data
    public static class DoctorPageResult {
        private int currentPageNo;
        private int totalPageCount;
        private List<DoctorPageListBean> result;
    }

    @Data
    public static class DoctorPageListBean {
        private String id;
        private String doctorname;
        private String doctorrank;
        private String pictureurl;
        private String skill;
        private String hospitaluid;
        private String hospitalname;
        private String deptuid;
        private String deptname;
        private String orderprice;
        private int availablecount;
        private int endtreat;
    }
}

/*
 * Holds a hospital-list response as plain Lombok data: a status code and message, then a list of
 * areas, each with an area name and its hospitals, which carry an id, a name and a checkItem
 * integer.
 */
package com.uh.rdsp.bean.ysdt;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @describe: 医院列表
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DoctorDynamicHospitalLabe {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class DataBean {

        private String areaname;
        private List<HospinfoBean> hospinfo;

        @Data
        @NoArgsConstructor
        @AllArgsConstructor
         public static class HospinfoBean {

            private String id;
            private String hospitalname;
            private int checkItem;
        }
    }
}

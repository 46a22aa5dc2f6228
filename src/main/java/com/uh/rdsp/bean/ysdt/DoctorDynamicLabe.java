/*
 * Holds a dynamic-label response as Lombok data: a status code and message plus a result list
 * whose entries carry a name, sort id, string code, type and numeric id.
 */
package com.uh.rdsp.bean.ysdt;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @describe: 动态标签
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DoctorDynamicLabe {

    private int code;
    private String msg;
    private List<ResultBean> result;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ResultBean {

        private String name;
        private int sortid;
        private String code;
        private int type;
        private int id;
    }
}

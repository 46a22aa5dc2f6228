/*
 * Maps the body part reply as code, msg and a flat list of id and name pairs.
 */
package com.uh.rdsp.bean.homebean.searchbean;

import java.util.List;

import lombok.Data;

/** Reply of the body parts. */
@Data
public class ZjBean {

    private String code;
    private String msg;
    private List<ResultEntity> result;

    @Data
    public static class ResultEntity {
        private int id;
        private String name;
    }
}

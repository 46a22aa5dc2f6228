/*
 * Maps a doctor search reply as code, msg and a flat, unpaged list of ResultEntity rows, one per
 * doctor. @Data generates the accessors.
 */
package com.uh.rdsp.bean.homebean.searchbean;

import java.util.List;

import lombok.Data;

/** Reply of a doctor search. */
@Data
public class SearchBean {

    private String code;
    private String msg;
    private List<ResultEntity> result;

    @Data
    public static class ResultEntity {
        private int id;
        private String doctorname;
        private String hospitalname;
        private String deptname;
        private String pictureurl;
        private int ifuserfav;
    }
}

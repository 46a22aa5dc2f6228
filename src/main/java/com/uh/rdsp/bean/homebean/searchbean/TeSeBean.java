/*
 * Maps a paged speciality reply. result is a ResultBeanX holding the paging numbers and its own
 * result list of ResultBean rows, each an id and skillname, so the rows sit two result levels
 * deep.
 */
package com.uh.rdsp.bean.homebean.searchbean;

import java.util.List;

import lombok.Data;

/** A page of doctors' specialities. */
@Data
public class TeSeBean {

    private String code;
    private String msg;
    private ResultBeanX result;

    @Data
    public static class ResultBeanX {
        private int currentPageNo;
        private int totalPageCount;
        private List<ResultBean> result;

        @Data
        public static class ResultBean {
            private String id;
            private String skillname;
        }
    }
}

package com.uh.rdsp.bean.homebean.searchbean;

import java.util.List;

import lombok.Data;

/** A page of symptoms of one body part. */
@Data
public class ZJDisease {

    private String code;
    private String msg;
    private PageEntity page;

    @Data
    public static class PageEntity {
        private int currentPageNo;
        private int totalPageCount;
        private List<ResultEntity> result;

        @Data
        public static class ResultEntity {
            private int id;
            private String sympname;
            /** Ticked in the symptom list; never sent by the server. */
            private transient boolean ischeck;

            /**
             * Written by hand alongside the isIscheck that Lombok generates; both return the same
             * field.
             */
            public boolean ischeck() {
                return ischeck;
            }
        }
    }
}

package com.uh.rdsp.bookingbean;

import lombok.Data;

/** Reply of a department's detail; info is HTML. */
@Data
public class QueryForDeptById {
    private String code;
    private String msg;
    private Dept result;

    @Data
    public static class Dept {
        private String deptname;
        private String hospitalname;
        /**
         * HTML markup, so render it instead of showing it as plain text.
         */
        private String info;
    }
}

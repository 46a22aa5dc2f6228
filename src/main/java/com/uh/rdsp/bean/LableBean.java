package com.uh.rdsp.bean;

import java.util.List;

import lombok.Data;

/** Reply of the search labels: each label's type (1 people, 2 department, 3 disease, 4 sex), code and name. */
@Data
public class LableBean {

    private String code;
    private String msg;
    private List<ResultEntity> result;

    @Data
    public static class ResultEntity {
        private int type;
        /**
         * The label's own code, not a reply status.
         */
        private String code;
        private String name;
    }
}

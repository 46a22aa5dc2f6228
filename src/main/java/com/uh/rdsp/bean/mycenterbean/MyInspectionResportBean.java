package com.uh.rdsp.bean.mycenterbean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

/** A page of inspection reports: {"code", "result": {"result": [report, ...]}}. */
@Getter
public class MyInspectionResportBean {
    private String code;
    private ResultEntity result;

    @Getter
    public static class ResultEntity {
        /**
         * Nested like the lines: reply.getResult().getResult() gives this page's reports.
         */
        private List<ResultEntityBean> result;

        /** One report, handed to the report's detail screen as an Intent extra. */
        public static class ResultEntityBean implements Serializable {
        }
    }
}

package com.uh.rdsp.bean.mycenterbean;

import java.util.List;

import lombok.Getter;

/** The lines of one inspection report: {"code", "data": {"data": [line, ...]}}. */
@Getter
public class MyInspectionReportItemBean {
    private String code;
    private DataEntity data;

    @Getter
    public static class DataEntity {
        /**
         * The key data appears at two levels: reply.getData().getData() gives the list of lines.
         */
        private List<DataEntityBean> data;

        /** One line: the item, its reference value and the result. */
        @Getter
        public static class DataEntityBean {
            private String item;
            private String referencevalue;
            private String result;
        }
    }
}

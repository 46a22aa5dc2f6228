/*
 * Serves only as a namespace. Neither the outer class nor DataEntity has fields, so all data sits
 * in DataEntity.DataEntityBean, which has getters but no setters.
 */
package com.uh.rdsp.bean.homebean.hospitalservice;

/**
 * The items of one inspection report: name, reference value and result.
 */
public class InspectionReportItem {

    public static class DataEntity {

        public static class DataEntityBean {
            private String item;
            private String referencevalue;
            private String result;

            public String getItem() {
                return item;
            }

            public String getReferencevalue() {
                return referencevalue;
            }

            public String getResult() {
                return result;
            }
        }
    }
}

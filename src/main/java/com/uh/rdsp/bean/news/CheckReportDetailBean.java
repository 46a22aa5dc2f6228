/*
 * Maps the report a check report notice points to. result holds the name, hospital, application
 * number, sample, ordering doctor and time, and department, all as Strings with getters and no
 * setters.
 */
package com.uh.rdsp.bean.news;

/**
 * Reply of queryInspectionReportTById: the report a check report notice points to.
 */
public class CheckReportDetailBean {
    /**
     * Null when the reply lacks result, so getResult returns null and none of the getters below
     * can be reached.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String hospitalname;
        private String applyno;
        private String testsample;
        /** Ordering doctor and order time. */
        private String kdr;
        private String kdsj;
        private String sectionoffice;

        public String getName() {
            return name;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public String getApplyno() {
            return applyno;
        }

        public String getTestsample() {
            return testsample;
        }

        public String getKdr() {
            return kdr;
        }

        public String getKdsj() {
            return kdsj;
        }

        public String getSectionoffice() {
            return sectionoffice;
        }
    }
}

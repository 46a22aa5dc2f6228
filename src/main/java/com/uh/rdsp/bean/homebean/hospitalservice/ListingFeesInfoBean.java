/*
 * Maps one day's fee reply. data is a list of item lines with name, spec, number and amount, and
 * inspection carries the day's total as sumfee, all as Strings.
 */
package com.uh.rdsp.bean.homebean.hospitalservice;

import java.util.List;

/**
 * Reply of queryDailyDetailByDayNew: one day's fee items and the day's total.
 */
public class ListingFeesInfoBean {
    /**
     * Unlike the sibling fee replies, data here is a list directly, not an object that wraps one.
     */
    private List<DataEntity> data;
    private InspectionEntity inspection;

    public List<DataEntity> getData() {
        return data;
    }

    public InspectionEntity getInspection() {
        return inspection;
    }

    public static class DataEntity {
        private String pname;
        private String spec;
        private String number;
        private String money;

        public String getPname() {
            return pname;
        }

        public String getSpec() {
            return spec;
        }

        public String getNumber() {
            return number;
        }

        public String getMoney() {
            return money;
        }
    }

    public static class InspectionEntity {
        private String sumfee;

        public String getSumfee() {
            return sumfee;
        }
    }
}

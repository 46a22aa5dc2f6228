/*
 * Maps the stay's detail summary reply: code plus a data object with a date, a total and a list of
 * item lines. Each line has a name, spec, number and amount, all as Strings.
 */
package com.uh.rdsp.bean.homebean.hospitalservice;

import java.util.List;

/**
 * Reply of queryDailyByDayNew: the detail summary of a stay's fees; code 0 when there is none.
 */
public class ListingFeesDetailBean {
    /**
     * An int, so a reply that omits code leaves it at 0, the same value the class comment gives
     * for no summary.
     */
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String cdate;
        private String countfee;
        private List<ListEntity> list;

        public String getCdate() {
            return cdate;
        }

        public String getCountfee() {
            return countfee;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String pname;
            private String spec;
            /**
             * The quantity is kept as text like the money, so arithmetic on it needs parsing
             * first.
             */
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
    }
}

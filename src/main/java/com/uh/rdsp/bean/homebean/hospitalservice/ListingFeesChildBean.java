/*
 * Maps a stay's cost reply whose single data object holds totals, the insurance check state, a
 * date and a list of fees by kind. Every amount is kept as a String, so any sum or comparison must
 * parse it first, and nothing here checks the format.
 */
package com.uh.rdsp.bean.homebean.hospitalservice;

import java.util.List;

/**
 * Reply of queryMDetailByDayNew: the cost situation of a stay and its fees by kind.
 */
public class ListingFeesChildBean {
    /**
     * Stays null when the reply carries no data object, and getData then returns null.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String allfee;
        private String planfee;
        private String deposit;
        private String selffee;
        private String balance;
        /** Medical insurance card check: 1 passed. */
        private int carestate;
        private String carefeetotal;
        private String countfee;
        private String cdate;
        /**
         * Holds one ListEntity per fee kind, each a name and amount pair. It is null when the
         * reply omits the list, which differs from an empty list.
         */
        private List<ListEntity> list;

        public String getAllfee() {
            return allfee;
        }

        public String getPlanfee() {
            return planfee;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getSelffee() {
            return selffee;
        }

        public String getBalance() {
            return balance;
        }

        public int getCarestate() {
            return carestate;
        }

        public String getCarefeetotal() {
            return carefeetotal;
        }

        public String getCountfee() {
            return countfee;
        }

        public String getCdate() {
            return cdate;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String pname;
            private String money;

            public String getPname() {
                return pname;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}

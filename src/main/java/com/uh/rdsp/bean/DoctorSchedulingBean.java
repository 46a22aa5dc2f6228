/*
 * Holds a doctor schedule record as plain mutable values: four record-level strings plus a list of
 * WorkListBean entries. Nothing here validates, parses or derives data. Each getter returns the
 * stored field and each setter replaces it, so String and List fields stay null and int fields
 * stay 0 until set. The record-level workdate and weekinfo and the fields with the same names in
 * each entry are separate copies that no method keeps in step.
 */
package com.uh.rdsp.bean;

import java.util.List;

/**
 * 医生排班信息
 */

public class DoctorSchedulingBean {

    /**
     * today, wdate and workdate are all kept as raw strings. No method here parses them or checks
     * that they agree, so any date comparison has to parse them first.
     */
    private String today;
    private String wdate;
    private String weekinfo;
    private String workdate;
    /**
     * This stays null until setWorkList runs. The getter hands back this same list object, so
     * changes a caller makes to it show up in this bean.
     */
    private List<WorkListBean> workList;


    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getWdate() {
        return wdate;
    }

    public void setWdate(String wdate) {
        this.wdate = wdate;
    }

    public String getWeekinfo() {
        return weekinfo;
    }

    public void setWeekinfo(String weekinfo) {
        this.weekinfo = weekinfo;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public List<WorkListBean> getWorkList() {
        return workList;
    }

    public void setWorkList(List<WorkListBean> workList) {
        this.workList = workList;
    }



    /**
     * This is a static nested class, so an entry can be created without an enclosing
     * DoctorSchedulingBean, and it holds no link back to the record whose list contains it.
     */
    public static class WorkListBean {

        /**
         * Int fields default to 0 until set, so a 0 read from any getter here cannot be told apart
         * from a value that was never assigned.
         */
        private int deptuid;
        /**
         * This workdate, like weekinfo below, is a separate field from the outer bean's workdate,
         * and setting one leaves the other unchanged.
         */
        private String workdate;
        private int doctoruid;
        /**
         * orderfee and price are ints while orderprice is a String. The three are stored
         * independently, and nothing converts one into another.
         */
        private int orderfee;
        private int accesstype;
        private int id;
        private int price;
        private String noplace;
        /**
         * availablecount and ordercount are independent ints. No method derives one from the other
         * or checks that either stays non-negative.
         */
        private int availablecount;
        private int hospitaluid;
        /**
         * periodcode and periodname are stored side by side with no mapping between them here, so
         * setting one does not update the other.
         */
        private int periodcode;
        private String warn;
        private String orderparam;
        /**
         * workid is a String although id is an int. The two are separate fields, and neither is
         * derived from the other.
         */
        private String workid;
        private int needaddress;
        private String deptname;
        private String weekinfo;
        /**
         * customIsEnable, needaddress, accesstype and endtreat are plain ints with no constants or
         * checks here, so any value a setter receives is kept as is.
         */
        private int customIsEnable;
        private String doctorname;
        private String hospitalname;
        private String workrank;
        private int endtreat;
        private int ordercount;
        private String admitaddress;
        private String periodname;
        private String orderprice;

        public String getWarn() {
            return warn;
        }

        public void setWarn(String warn) {
            this.warn = warn;
        }

        public String getOrderprice() {
            return orderprice;
        }

        public void setOrderprice(String orderprice) {
            this.orderprice = orderprice;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public String getWorkid() {
            return workid;
        }

        public void setWorkid(String workid) {
            this.workid = workid;
        }

        public String getWorkrank() {
            return workrank;
        }

        public void setWorkrank(String workrank) {
            this.workrank = workrank;
        }

        public int getOrderfee() {
            return orderfee;
        }

        public void setOrderfee(int orderfee) {
            this.orderfee = orderfee;
        }

        public int getDeptuid() {
            return deptuid;
        }

        public void setDeptuid(int deptuid) {
            this.deptuid = deptuid;
        }

        public String getWorkdate() {
            return workdate;
        }

        public void setWorkdate(String workdate) {
            this.workdate = workdate;
        }

        public int getDoctoruid() {
            return doctoruid;
        }

        public void setDoctoruid(int doctoruid) {
            this.doctoruid = doctoruid;
        }

        public int getEndtreat() {
            return endtreat;
        }

        public void setEndtreat(int endtreat) {
            this.endtreat = endtreat;
        }

        public int getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(int ordercount) {
            this.ordercount = ordercount;
        }

        public String getAdmitaddress() {
            return admitaddress;
        }

        public void setAdmitaddress(String admitaddress) {
            this.admitaddress = admitaddress;
        }

        public String getPeriodname() {
            return periodname;
        }

        public void setPeriodname(String periodname) {
            this.periodname = periodname;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public void setHospitalname(String hospitalname) {
            this.hospitalname = hospitalname;
        }

        public int getAccesstype() {
            return accesstype;
        }

        public void setAccesstype(int accesstype) {
            this.accesstype = accesstype;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getNoplace() {
            return noplace;
        }

        public void setNoplace(String noplace) {
            this.noplace = noplace;
        }

        public int getAvailablecount() {
            return availablecount;
        }

        public void setAvailablecount(int availablecount) {
            this.availablecount = availablecount;
        }

        public int getPeriodcode() {
            return periodcode;
        }

        public void setPeriodcode(int periodcode) {
            this.periodcode = periodcode;
        }

        public String getOrderparam() {
            return orderparam;
        }

        public void setOrderparam(String orderparam) {
            this.orderparam = orderparam;
        }

        public int getNeedaddress() {
            return needaddress;
        }

        public void setNeedaddress(int needaddress) {
            this.needaddress = needaddress;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getWeekinfo() {
            return weekinfo;
        }

        public void setWeekinfo(String weekinfo) {
            this.weekinfo = weekinfo;
        }

        public int getCustomIsEnable() {
            return customIsEnable;
        }

        public void setCustomIsEnable(int customIsEnable) {
            this.customIsEnable = customIsEnable;
        }

        public int getHospitaluid() {
            return hospitaluid;
        }

        public void setHospitaluid(int hospitaluid) {
            this.hospitaluid = hospitaluid;
        }
    }
}

/*
 * Carries one schedule entry returned by a booking query: doctor, hospital, department and period
 * identifiers, the date, price values, booking counts and the time slots under it. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString over all fields, and the bean is
 * serialized together with its slot list.
 */
package com.uh.rdsp.bean.bookingbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class DoctorWorkQueryListBean implements Serializable {
    private String orderprice;
    private String doctorname;
    private String workid;
    private String workrank;
    private int orderfee;
    private int deptuid;
    private String workdate;
    private int doctoruid;
    private int endtreat;
    private int ordercount;
    private String hospitalname;
    private String periodname;
    private int accesstype;
    private int id;
    /**
     * Held apart from the string orderprice and the int orderfee; nothing in this class converts
     * between the three.
     */
    private double price;
    private String noplace;
    /** The weekday of workdate; the older booking detail shows it. */
    private String weekinfo;
    private int availablecount;
    private int periodcode;
    /**
     * Starts empty so a bean from the no-argument constructor has a usable list; the full
     * constructor stores the passed list itself, not a copy, and a null argument leaves it null.
     */
    private List<TimeResult.TimeResultBean> reslist=new ArrayList<>();

    private String warn;
    private String orderparam;
    private String admitaddress;
    private int needaddress;

    /**
     * Fills every field in declaration order except weekinfo, which stays null until setWeekinfo
     * is called.
     */
    public DoctorWorkQueryListBean(String orderprice, String doctorname, String workid, String workrank, int orderfee, int deptuid, String workdate, int doctoruid, int endtreat, int ordercount, String hospitalname, String periodname, int accesstype, int id, double price, String noplace, int availablecount, int periodcode, List<TimeResult.TimeResultBean> reslist, String warn, String orderparam, String admitaddress, int needaddress) {
        this.orderprice = orderprice;
        this.doctorname = doctorname;
        this.workid = workid;
        this.workrank = workrank;
        this.orderfee = orderfee;
        this.deptuid = deptuid;
        this.workdate = workdate;
        this.doctoruid = doctoruid;
        this.endtreat = endtreat;
        this.ordercount = ordercount;
        this.hospitalname = hospitalname;
        this.periodname = periodname;
        this.accesstype = accesstype;
        this.id = id;
        this.price = price;
        this.noplace = noplace;
        this.availablecount = availablecount;
        this.periodcode = periodcode;
        this.reslist = reslist;
        this.warn = warn;
        this.orderparam = orderparam;
        this.admitaddress = admitaddress;
        this.needaddress = needaddress;
    }
}

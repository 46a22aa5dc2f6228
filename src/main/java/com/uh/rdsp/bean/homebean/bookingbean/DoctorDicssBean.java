/*
 * Carries one patient's evaluation of a doctor as text fields, a float num and five int fields.
 * @Data generates getters, setters, equals, hashCode and toString for all of them.
 */
package com.uh.rdsp.bean.homebean.bookingbean;


import lombok.Data;

/** One evaluation of a doctor by a patient. */
@Data
public class DoctorDicssBean {

    private String username;
    private String doctorname;
    private String hospitalname;
    private String deptname;
    private String content;
    private String visitdate;
    private String createdate;
    private String lastdate;
    private String acount;
    private float num;
    private int doctorattitude;
    private String doctorreson;
    private int guidservice;
    private int hospitalenvironment;
    private int treatmenteffect;
    private int waittime;
}

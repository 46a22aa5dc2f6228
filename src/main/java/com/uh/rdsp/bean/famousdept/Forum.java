/*
 * Carries one video of the expert forum list as eight read-only fields. It has no setters and only
 * the implicit constructor, so values arrive only by reflection-based filling, and any field left
 * unset reads as 0 or null.
 */
package com.uh.rdsp.bean.famousdept;

/**
 * One video of the expert forum list.
 */
public class Forum {
    private int id;
    private String title;
    private String hospitalname;
    private String doctorname;
    private int seenum;
    private int commentnum;
    private String time_len;
    private String vedio_picurl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public int getSeenum() {
        return seenum;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public String getTime_len() {
        return time_len;
    }

    public String getVedio_picurl() {
        return vedio_picurl;
    }
}

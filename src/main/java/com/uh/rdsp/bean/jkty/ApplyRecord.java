/*
 * Holds one doctor's request to see a family member's file: the doctor's name, rank, department,
 * hospital and picture URL, plus username and name. There are no setters, so fields are filled
 * only by reflection and otherwise stay 0 or null.
 */
package com.uh.rdsp.bean.jkty;

/**
 * One request of a doctor to see a family member's file.
 */
public class ApplyRecord {
    private int id;
    private String doctorname;
    private String doctorrank;
    private String deptname;
    private String hospitalname;
    private String pictureurl;
    private String username;
    private String name;

    public int getId() {
        return id;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public String getDoctorrank() {
        return doctorrank;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }
}

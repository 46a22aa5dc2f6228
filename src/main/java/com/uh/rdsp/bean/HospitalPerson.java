package com.uh.rdsp.bean;

/**
 * A patient in hospital bound to the user, with the stay's details.
 */
public class HospitalPerson {
    private int id;
    private String username;
    private String sex;
    private String age;
    private String adnumber;
    private String hospitaluid;
    private String hospitalname;
    private String deptuid;
    private String deptname;
    private String debnum;
    private String hospdate;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getAdnumber() {
        return adnumber;
    }

    public String getHospitaluid() {
        return hospitaluid;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getDeptuid() {
        return deptuid;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getDebnum() {
        return debnum;
    }

    public String getHospdate() {
        return hospdate;
    }
}

/*
 * Groups five option lists, holding Doctorrank, Hosptype, Commdept, Hosplevel and City entries,
 * together with a code string in one Serializable object. Each list starts as an empty ArrayList,
 * so its getter returns a usable list until a setter replaces it.
 */
package com.uh.rdsp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterListBean implements Serializable{
    private List<Doctorrank> doctorrank=new ArrayList<>();
    private List<Hosptype> hosptype=new ArrayList<>();
    private List<Commdept> commdept=new ArrayList<>();
    private List<Hosplevel> hosplevel=new ArrayList<>();
    private List<City> city=new ArrayList<>();
    /**
     * code starts as null and is stored exactly as given. Nothing in this class reads or checks
     * it.
     */
    private String code;

    public List<Doctorrank> getDoctorrank() {
        return doctorrank;
    }

    /**
     * Each list setter keeps the caller's list itself, not a copy, so later changes to that list
     * show through the getter. A setter also accepts null, after which its getter returns null.
     */
    public void setDoctorrank(List<Doctorrank> doctorrank) {
        this.doctorrank = doctorrank;
    }

    public List<Hosptype> getHosptype() {
        return hosptype;
    }

    public void setHosptype(List<Hosptype> hosptype) {
        this.hosptype = hosptype;
    }

    public List<Commdept> getCommdept() {
        return commdept;
    }

    public void setCommdept(List<Commdept> commdept) {
        this.commdept = commdept;
    }

    public List<Hosplevel> getHosplevel() {
        return hosplevel;
    }

    public void setHosplevel(List<Hosplevel> hosplevel) {
        this.hosplevel = hosplevel;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * One introduction entry of a hospital: an int id, a title and a logo, all read-only.
 */
package com.uh.rdsp.bean;

/**
 * One item of a hospital's introduction.
 */
public class HospitalItem {
    private int id;
    private String title;
    private String logo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}

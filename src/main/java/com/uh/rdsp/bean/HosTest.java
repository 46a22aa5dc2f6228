package com.uh.rdsp.bean;

/**
 * One check or test item of a hospital.
 */
public class HosTest {
    /**
     * The id is an int here, unlike the string ids of the list beans.
     */
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

package com.uh.rdsp.bean;

/**
 * One check or test item of a hospital.
 */
public class HosTest {
    private int id;

    public int getId() {
        return id;
    }
}

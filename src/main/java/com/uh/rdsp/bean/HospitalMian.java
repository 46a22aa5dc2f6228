package com.uh.rdsp.bean;

import java.io.Serializable;

/**
 * A hospital main list; its rows are passed to the hospital's page as a serializable extra.
 */
public class HospitalMian {

    /**
     * A static nested class, so it serializes without the outer HospitalMian.
     */
    public static class HospitalListBean implements Serializable {
        private int id;
        private String hospitalname;

        public int getId() {
            return id;
        }

        public String getHospitalname() {
            return hospitalname;
        }
    }
}

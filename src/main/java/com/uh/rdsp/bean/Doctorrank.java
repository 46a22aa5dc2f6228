/*
 * Holds a doctorrankid string and a value string with plain accessors. It implements Serializable,
 * so instances can be written when a FilterListBean that holds them is serialized.
 */
package com.uh.rdsp.bean;

public class Doctorrank implements java.io.Serializable {

    private String doctorrankid;
    private String value;

    public String getDoctorrankid() {
        return doctorrankid;
    }

    public void setDoctorrankid(String doctorrankid) {
        this.doctorrankid = doctorrankid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

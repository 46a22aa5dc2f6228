/*
 * Holds an mtype string and a value string with plain accessors, and implements Serializable. Both
 * fields start as null and are stored exactly as given.
 */
package com.uh.rdsp.bean;

import java.io.Serializable;

public class SocialSecurityBean implements Serializable{
    private String mtype;
    private String value;

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

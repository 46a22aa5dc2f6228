/*
 * Holds a gradeid string and a value string with plain accessors. Both start as null and are
 * stored exactly as given.
 */
package com.uh.rdsp.bean;

public class Hosplevel {

    private String gradeid;
    private String value;

    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

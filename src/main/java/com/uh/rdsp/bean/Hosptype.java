/*
 * Holds three Strings, hosptype, treattype and value, each with a plain getter and setter. The
 * field hosptype shares the class name, and nothing here relates the three values to each other.
 */
package com.uh.rdsp.bean;

public class Hosptype {

    private String hosptype;
    private String treattype;
    private String value;

    public String getTreattype() {
        return treattype;
    }

    public void setTreattype(String treattype) {
        this.treattype = treattype;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHosptype() {
        return hosptype;
    }

    public void setHosptype(String hosptype) {
        this.hosptype = hosptype;
    }
}

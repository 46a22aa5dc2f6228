/*
 * Holds five Integer rating fields and a count, each with a plain getter and setter. Integer
 * rather than int means an unset field stays null, and assigning it to an int unboxes it and
 * throws NullPointerException.
 */
package com.uh.rdsp.bean.homebean.bookingbean;

public class Count {
    private Integer waittime;

    public Integer getWaittime() {
        return waittime;
    }

    public void setWaittime(Integer waittime) {
        this.waittime = waittime;
    }

    public Integer getGuidservice() {
        return guidservice;
    }

    public void setGuidservice(Integer guidservice) {
        this.guidservice = guidservice;
    }

    public Integer getDoctorattitude() {
        return doctorattitude;
    }

    public void setDoctorattitude(Integer doctorattitude) {
        this.doctorattitude = doctorattitude;
    }

    /**
     * Returns the stored count field as is; nothing here sums or derives it from the other fields.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getTreatmenteffect() {
        return treatmenteffect;
    }

    public void setTreatmenteffect(Integer treatmenteffect) {
        this.treatmenteffect = treatmenteffect;
    }

    public Integer getHospitalenvironment() {
        return hospitalenvironment;
    }

    public void setHospitalenvironment(Integer hospitalenvironment) {
        this.hospitalenvironment = hospitalenvironment;
    }

    /**
     * These fields sit after the accessors; their place in the class body does not change
     * behaviour.
     */
    private Integer guidservice;
    private Integer doctorattitude;
    private Integer count;
    private Integer treatmenteffect;
    private Integer hospitalenvironment;
}

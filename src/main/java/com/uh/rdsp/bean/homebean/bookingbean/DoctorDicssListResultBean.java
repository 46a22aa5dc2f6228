/*
 * Pairs a Count of rating fields with a DoctorDicssListBean result; both stay null until their
 * setters run.
 */
package com.uh.rdsp.bean.homebean.bookingbean;

public class DoctorDicssListResultBean {

    /**
     * A Count object from this package, not a number.
     */
    private Count count;

    public Count getCount() {
        return count;
    }

    public void setCount(Count count) {
        this.count = count;
    }

    private DoctorDicssListBean result;

    public DoctorDicssListBean getResult() {
        return result;
    }

    public void setResult(DoctorDicssListBean result) {
        this.result = result;
    }

}

/*
 * Pairs a Count summary with a DoctorDicssListBean; the getters and setters only store these two
 * references, which Gson fills by field name.
 */
package com.uh.rdsp.doctor;

public class DoctorDicssListResultBean {
    private Count count;
    private DoctorDicssListBean result;

    public Count getCount() {
        return count;
    }

    public void setCount(Count count) {
        this.count = count;
    }

    public DoctorDicssListBean getResult() {
        return result;
    }

    public void setResult(DoctorDicssListBean result) {
        this.result = result;
    }
}

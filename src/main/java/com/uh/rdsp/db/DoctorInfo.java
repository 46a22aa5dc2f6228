/*
 * Plain holder for one Doctor row (doctorId, state and time), filled through its setters by
 * DBManager.queryFansInfos.
 */
package com.uh.rdsp.db;

public class DoctorInfo {
    // 用户Id
    private int doctorId;

    /**
     * Holds the time column exactly as stored text.
     */
    private String time;

    private int state;

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


}

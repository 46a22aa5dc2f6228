/*
 * Holds one schedule day as three text values plus an optional today marker string.
 */
package com.uh.rdsp.bean;

public class DateWeek {
    private boolean isToday;
    private String wdate;
    private String workdate;
    private String weekinfo;
    private String today;

    /**
     * Leaves today null, so isToday() reports false for days built this way.
     */
    public DateWeek(String workdate, String weekinfo, String wdate) {
        this.workdate = workdate;
        this.weekinfo = weekinfo;
        this.wdate = wdate;
    }

    public DateWeek(String workdate, String weekinfo, String wdate, String today) {
        this.workdate = workdate;
        this.weekinfo = weekinfo;
        this.wdate = wdate;
        this.today = today;
    }

    public String getWorkdate() {
        return workdate;
    }

    public void setWorkdate(String workdate) {
        this.workdate = workdate;
    }

    public String getWeekinfo() {
        return weekinfo;
    }

    public void setWeekinfo(String weekinfo) {
        this.weekinfo = weekinfo;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    /**
     * Worked out from the today string, not the boolean field: "1" gives true, while null or any
     * other text gives false, with no exception on null.
     */
    public boolean isToday() {
        return "1".equals(today);
    }

    public String getWdate() {
        return wdate;
    }

    public void setWdate(String wdate) {
        this.wdate = wdate;
    }
}

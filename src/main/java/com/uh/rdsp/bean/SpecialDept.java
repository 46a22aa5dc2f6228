/*
 * Plain holder for one department entry: eleven String fields for department, hospital, zone,
 * image and text values, each with a getter and setter that store or return the value unchanged.
 * It does not implement Parcelable, unlike Hospital, so it cannot be written to a Parcel as it
 * stands. No field is computed or validated.
 */
package com.uh.rdsp.bean;

/**
 * 专科的科室类型
 */
public class SpecialDept {

    private String deptname;
    private String deptuid;
    private String hospitalname;
    private String hospitaluid;
    /**
     * id is a String here, as in Hospital, while InspectionReport keeps its id as an int.
     */
    private String id;
    private String instruction;
    private String pictureurl;
    /**
     * zoneid and zonename are set independently; nothing here keeps them consistent with each
     * other.
     */
    private String zoneid;
    private String zonename;
    private String iconurl;
    private String deptdesc;

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getDeptuid() {
        return deptuid;
    }

    public void setDeptuid(String deptuid) {
        this.deptuid = deptuid;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getHospitaluid() {
        return hospitaluid;
    }

    public void setHospitaluid(String hospitaluid) {
        this.hospitaluid = hospitaluid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getZoneid() {
        return zoneid;
    }

    public void setZoneid(String zoneid) {
        this.zoneid = zoneid;
    }

    public String getZonename() {
        return zonename;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getDeptdesc() {
        return deptdesc;
    }

    public void setDeptdesc(String deptdesc) {
        this.deptdesc = deptdesc;
    }
}

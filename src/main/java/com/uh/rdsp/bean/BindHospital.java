/*
 * Holds one hospital's display and location details as plain fields with getters and setters and
 * no logic. It has only the implicit constructor, so every text field starts null and every number
 * starts at zero until a setter fills it.
 */
package com.uh.rdsp.bean;

public class BindHospital {
    private String pictureurl;
    private String address;
    /**
     * An int here, so when it is never set it reads 0, and a zero flag cannot be told apart from
     * an unset one.
     */
    private int accessflag;
    private String hosptypename;
    private String grade;
    private String trafficlines;
    /**
     * Kept as ready text; nothing here computes it from longitude and latitude.
     */
    private String distance;
    private String abbreviation;
    /**
     * Text, not a number, so any arithmetic needs the caller to parse it and handle null.
     */
    private String daynum;
    /**
     * Primitive double defaulting to 0.0, so a hospital whose coordinates were never set reads as
     * lying at 0,0.
     */
    private double longitude;
    private String logourl;
    private String id;
    /**
     * Paired with longitude, but the two setters are independent, so one can change without the
     * other.
     */
    private double latitude;
    private String hosptype;
    private String hospitalname;
    /**
     * Text, unlike the int flag above, so comparisons must use string equality and allow for null.
     */
    private String paystatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHosptypename() {
        return hosptypename;
    }

    public void setHosptypename(String hosptypename) {
        this.hosptypename = hosptypename;
    }

    public int getAccessflag() {
        return accessflag;
    }

    public void setAccessflag(int accessflag) {
        this.accessflag = accessflag;
    }

    public String getTrafficlines() {
        return trafficlines;
    }

    public void setTrafficlines(String trafficlines) {
        this.trafficlines = trafficlines;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getDaynum() {
        return daynum;
    }

    public void setDaynum(String daynum) {
        this.daynum = daynum;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getHosptype() {
        return hosptype;
    }

    public void setHosptype(String hosptype) {
        this.hosptype = hosptype;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}

/*
 * Holds one hospital record as flat strings, ints and coordinates, and passes it between Android
 * components through Parcel. writeToParcel and the Parcel constructor handle the same fields in
 * the same order, ending with ssn, so a round trip restores what was written. str1, mtcstate,
 * familystate, str2 and str3 are outside that sequence and come back null. Some getters compute
 * display text instead of returning a field: getChildCount and getChildnum work from childnum, and
 * getAccessflagStr works from accessflag.
 */
package com.uh.rdsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自定义附近医院实体
 */

public class Hospital implements Parcelable {

    private String id;
    private String logourl;
    private String address;
    private String hosptypename;
    private int accessflag;
    private String trafficlines;
    private String grade;
    private String pictureurl;
    private String abbreviation;
    private String hospitalname;
    private String paystatus;
    private String daynum;
    /**
     * Coordinates are doubles and go through writeDouble and readDouble, so both methods must keep
     * them at the same two positions.
     */
    private double longitude;
    private double latitude;
    private String hosptype;
    private String distance;
    private String information;
    private int enthosp;
    private String important;
    private int ordertoday;
    private String type;
    private int haschild;
    private String telephoneno;
    private String convenienttype;

    /**
     * Written to and read from the parcel, but getAccessflagStr builds its text from accessflag
     * and never returns this field.
     */
    private String accessflagStr;
    /**
     * Kept as text; getChildCount parses it, while getChildnum shows it unparsed in parentheses.
     */
    private String childnum;

    private String str1;
    /**
     * mtcstate and familystate have getters and setters but are not written to the parcel, so
     * values set here are lost when the object passes through a Parcel.
     */
    private String mtcstate;
    private String familystate;
    private String ssn;
    private String str2;
    private String str3;

    /**
     * Sets only id and name; every other String stays null and every number stays 0 until a setter
     * or the Parcel constructor fills it.
     */
    public Hospital(String id, String hospitalname){
        this.id = id;
        this.hospitalname = hospitalname;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names. An extra writeString between trafficlines and grade would land in grade here,
     * and every later value would shift by one.
     */
    protected Hospital(Parcel in) {
        id = in.readString();
        logourl = in.readString();
        address = in.readString();
        hosptypename = in.readString();
        accessflag = in.readInt();
        trafficlines = in.readString();
        grade = in.readString();
        pictureurl = in.readString();
        abbreviation = in.readString();
        hospitalname = in.readString();
        paystatus = in.readString();
        daynum = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        hosptype = in.readString();
        distance = in.readString();
        information = in.readString();
        enthosp = in.readInt();
        important = in.readString();
        ordertoday = in.readInt();
        type = in.readString();
        haschild = in.readInt();
        telephoneno = in.readString();
        convenienttype = in.readString();
        accessflagStr = in.readString();
        childnum = in.readString();
        ssn = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild Hospital objects and arrays from a
     * Parcel; createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<Hospital> CREATOR = new Creator<Hospital>() {
        @Override
        public Hospital createFromParcel(Parcel in) {
            return new Hospital(in);
        }

        @Override
        public Hospital[] newArray(int size) {
            return new Hospital[size];
        }
    };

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

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public int getEnthosp() {
        return enthosp;
    }

    public void setEnthosp(int enthosp) {
        this.enthosp = enthosp;
    }

    public String getImportant() {
        return important;
    }

    public void setImportant(String important) {
        this.important = important;
    }

    public int getOrdertoday() {
        return ordertoday;
    }

    public void setOrdertoday(int ordertoday) {
        this.ordertoday = ordertoday;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getHaschild() {
        return haschild;
    }

    public void setHaschild(int haschild) {
        this.haschild = haschild;
    }

    public String getTelephoneno() {
        return telephoneno;
    }

    public void setTelephoneno(String telephoneno) {
        this.telephoneno = telephoneno;
    }

    public String getMtcstate() {
        return mtcstate;
    }

    public void setMtcstate(String mtcstate) {
        this.mtcstate = mtcstate;
    }

    public String getFamilystate() {
        return familystate;
    }

    public void setFamilystate(String familystate) {
        this.familystate = familystate;
    }

    public String getConvenienttype() {
        return convenienttype;
    }

    public void setConvenienttype(String convenienttype) {
        this.convenienttype = convenienttype;
    }

    /**
     * Parses childnum as a decimal int. A null, empty or non-numeric value makes parseInt throw,
     * the exception is swallowed and the count stays 0: "12" gives 12, "12a" gives 0.
     */
    public int getChildCount() {
        int temp = 0;
        try {
            temp = Integer.parseInt(childnum);
        } catch (Exception e) {
        }
        return temp;
    }

    /**
     * Returns the raw childnum text between parentheses with no parsing: "5" gives "(5)", and null
     * gives "(null)", because string concatenation prints null that way.
     */
    public String getChildnum() {
        return "(" + childnum + ")";
    }

    /**
     * Derives a label from accessflag alone: 0 and 2 each map to a fixed status text, and any
     * other value, such as 1, returns an empty string rather than null.
     */
    public String getAccessflagStr() {
        if (accessflag == 0) {
            return "接入中";
        } else if (accessflag == 2) {
            return "维护中";
        }
        return "";
    }

    public String getSsn() {
        return ssn;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 27 values in the order the Parcel constructor reads them; the flags argument plays no
     * part.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(logourl);
        dest.writeString(address);
        dest.writeString(hosptypename);
        dest.writeInt(accessflag);
        dest.writeString(trafficlines);
        dest.writeString(grade);
        dest.writeString(pictureurl);
        dest.writeString(abbreviation);
        dest.writeString(hospitalname);
        dest.writeString(paystatus);
        dest.writeString(daynum);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(hosptype);
        dest.writeString(distance);
        dest.writeString(information);
        dest.writeInt(enthosp);
        dest.writeString(important);
        dest.writeInt(ordertoday);
        dest.writeString(type);
        dest.writeInt(haschild);
        dest.writeString(telephoneno);
        dest.writeString(convenienttype);
        dest.writeString(accessflagStr);
        dest.writeString(childnum);
        dest.writeString(ssn);
    }

    /**
     * Returns the same fixed string for every instance, whatever the fields hold; getStr2 and
     * getStr3 follow the same pattern with their own constants.
     */
    public String getStr1() {
        return "约";
    }

    public String getStr2() {
        return "日内";
    }

    public String getStr3() {
        return "距您";
    }
}

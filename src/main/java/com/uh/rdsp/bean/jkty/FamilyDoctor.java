/*
 * Carries one family doctor's profile, location and two health-status flags, and can be passed
 * between Android components through a Parcel. writeToParcel flattens the fields into the parcel,
 * and CREATOR rebuilds an object by calling the protected constructor, which reads them back. That
 * constructor and writeToParcel share one hidden contract: both must list the fields in the same
 * order and with the same read and write calls.
 */
package com.uh.rdsp.bean.jkty;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable requires writeToParcel, describeContents and a public static field named
 * CREATOR, all of which appear below.
 */
public class FamilyDoctor implements Parcelable {

    private String deptname;
    private int deptuid;
    private String doctorname;
    private String doctorrank;
    private String hospitalname;
    private int hospitaluid;
    /**
     * A String here, while the doctor record in DoctorServiceBean uses an int id, so copying
     * between the two needs a conversion.
     */
    private String id;
    private String introduction;
    private String pictureurl;
    private String ptype;
    private String skill;
    private String phone;

    private String skillname;
    private String state;
    private String cityid;
    private String addrcountryid;

    private String cityname;

    private String addrcountry;

    /**
     * An int that stays 0 unless a setter or the parcel sets it; countryhealthstatus behaves the
     * same way.
     */
    private int cityhealthstatus;

    private int countryhealthstatus;


    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public int getDeptuid() {
        return deptuid;
    }

    public void setDeptuid(int deptuid) {
        this.deptuid = deptuid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getDoctorrank() {
        return doctorrank;
    }

    public void setDoctorrank(String doctorrank) {
        this.doctorrank = doctorrank;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public int getHospitaluid() {
        return hospitaluid;
    }

    public void setHospitaluid(int hospitaluid) {
        this.hospitaluid = hospitaluid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The parameter is named telephoneno, but the value is stored in phone and returned by
     * getPhone.
     */
    public void setPhone(String telephoneno) {
        this.phone = telephoneno;
    }

    public String getSkillname() {
        return skillname;
    }

    public void setSkillname(String skillname) {
        this.skillname = skillname;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getAddrcountryid() {
        return addrcountryid;
    }

    public void setAddrcountryid(String addrcountryid) {
        this.addrcountryid = addrcountryid;
    }


    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAddrcountry() {
        return addrcountry;
    }

    public void setAddrcountry(String addrcountry) {
        this.addrcountry = addrcountry;
    }

    public int getCityhealthstatus() {
        return cityhealthstatus;
    }

    public void setCityhealthstatus(int cityhealthstatus) {
        this.cityhealthstatus = cityhealthstatus;
    }

    public int getCountryhealthstatus() {
        return countryhealthstatus;
    }

    public void setCountryhealthstatus(int countryhealthstatus) {
        this.countryhealthstatus = countryhealthstatus;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. For example, with deptname "A"
     * and deptuid 5 the parcel holds the string "A" and then the int 5, so readString followed by
     * readInt restores both; swapping those two reads would make each call consume the other
     * field's bytes, and every later field would come out wrong.
     */
    protected FamilyDoctor(Parcel in) {
        deptname = in.readString();
        deptuid = in.readInt();
        doctorname = in.readString();
        doctorrank = in.readString();
        hospitalname = in.readString();
        hospitaluid = in.readInt();
        id = in.readString();
        introduction = in.readString();
        pictureurl = in.readString();
        ptype = in.readString();
        skill = in.readString();
        phone = in.readString();
        skillname = in.readString();
        state = in.readString();
        cityid = in.readString();
        addrcountryid = in.readString();
        cityname = in.readString();
        addrcountry = in.readString();
        cityhealthstatus = in.readInt();
        countryhealthstatus = in.readInt();
    }

    /**
     * Android looks up this field by name to rebuild objects; newArray only allocates an empty
     * array of the given size and fills no elements.
     */
    public static final Creator<FamilyDoctor> CREATOR = new Creator<FamilyDoctor>() {
        @Override
        public FamilyDoctor createFromParcel(Parcel in) {
            return new FamilyDoctor(in);
        }

        @Override
        public FamilyDoctor[] newArray(int size) {
            return new FamilyDoctor[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object.
        return 0;
    }

    /**
     * The flags argument is ignored. A field added to the class must be written here and read in
     * the constructor at the same position, or it will not survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deptname);
        dest.writeInt(deptuid);
        dest.writeString(doctorname);
        dest.writeString(doctorrank);
        dest.writeString(hospitalname);
        dest.writeInt(hospitaluid);
        dest.writeString(id);
        dest.writeString(introduction);
        dest.writeString(pictureurl);
        dest.writeString(ptype);
        dest.writeString(skill);
        dest.writeString(phone);
        dest.writeString(skillname);
        dest.writeString(state);
        dest.writeString(cityid);
        dest.writeString(addrcountryid);
        dest.writeString(cityname);
        dest.writeString(addrcountry);
        // The two health-status ints come last, matching the final two readInt calls in the
        // constructor.
        dest.writeInt(cityhealthstatus);
        dest.writeInt(countryhealthstatus);
    }
}

/*
 * One patient in hospital with the details of the stay. The object can be passed between screens
 * through Parcelable. Apart from the int id, all ten fields are strings, age included. The
 * no-argument constructor creates an empty object, and the Parcel constructor rebuilds one field
 * by field in the order that writeToParcel writes.
 */
package com.uh.rdsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A patient in hospital bound to the user, with the stay's details.
 */
public class HospitalPerson implements Parcelable {
    private int id;
    private String username;
    private String sex;
    private String age;
    /**
     * The stay's adnumber, kept as text.
     */
    private String adnumber;
    private String hospitaluid;
    private String hospitalname;
    private String deptuid;
    private String deptname;
    private String debnum;
    private String hospdate;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getAdnumber() {
        return adnumber;
    }

    public String getHospitaluid() {
        return hospitaluid;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getDeptuid() {
        return deptuid;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getDebnum() {
        return debnum;
    }

    public String getHospdate() {
        return hospdate;
    }

    /**
     * Creates an object with every field left unset (id 0, the strings null), for code that fills
     * it in without a Parcel.
     */
    public HospitalPerson() {
    }

    protected HospitalPerson(Parcel in) {
        // Reads the int id first and then the ten strings in the order they are declared, username
        // through hospdate. This matches writeToParcel exactly, so a field added on one side must
        // be added at the same place on the other.
        id = in.readInt();
        username = in.readString();
        sex = in.readString();
        age = in.readString();
        adnumber = in.readString();
        hospitaluid = in.readString();
        hospitalname = in.readString();
        deptuid = in.readString();
        deptname = in.readString();
        debnum = in.readString();
        hospdate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(username);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(adnumber);
        dest.writeString(hospitaluid);
        dest.writeString(hospitalname);
        dest.writeString(deptuid);
        dest.writeString(deptname);
        dest.writeString(debnum);
        dest.writeString(hospdate);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    /**
     * Android uses this CREATOR to unmarshal HospitalPerson objects and arrays.
     */
    public static final Creator<HospitalPerson> CREATOR = new Creator<HospitalPerson>() {
        @Override
        public HospitalPerson createFromParcel(Parcel in) {
            return new HospitalPerson(in);
        }

        @Override
        public HospitalPerson[] newArray(int size) {
            return new HospitalPerson[size];
        }
    };
}
